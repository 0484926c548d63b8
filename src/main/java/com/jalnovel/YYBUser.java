/*
 * Adapts the YSDK wrapper to the user plugin interface. Constructing it initializes the SDK, both
 * login calls open the YSDK login UI, logout ends the session, and the remaining hooks do nothing.
 */
package com.jalnovel;

import android.app.Activity;

import com.jalnovel.utils.Arrays;

public class YYBUser extends OneUserAdapter {
    /**
     * Only these names answer true in isSupportMethod; login is not listed even though it is
     * implemented.
     */
    private String[] supportedMethods = {"loginCustom", "logout"};

    public YYBUser(Activity context) {
        YYBSDK.getInstance().initSDK(JalnoVel.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        YYBSDK.getInstance().login();
    }

    @Override
    public void loginCustom(String ext) {
        YYBSDK.getInstance().login();
    }

    @Override
    public void logout() {
        YYBSDK.getInstance().logout("user logout");
    }

    @Override
    public boolean isInited() {
        return YYBSDK.getInstance().isInited();
    }


    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void exit() {

    }

    @Override
    public void switchLogin() {

    }

    @Override
    public boolean showAccountCenter() {
        // No account center is shown, so this always returns false.
        return false;
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void agreeUserAgreement() {

    }
}
