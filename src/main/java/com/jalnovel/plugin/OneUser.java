/*
 * Front door for account calls; it forwards each one to the user plugin made by PluginFactory.
 * Every forwarding method first calls isInited, which reports code 3 through onInitResult and
 * skips the call when init has not run. It also keeps the isLogined flag, which is cleared here on
 * switchLogin and logout and also by YYBSDK.logout.
 */
package com.jalnovel.plugin;

import com.jalnovel.IUser;
import com.jalnovel.JalnoVel;
import com.jalnovel.PluginFactory;
import com.jalnovel.UserExtraData;

public class OneUser {
    private static OneUser instance = null;

    private IUser userPlugin = null;
    boolean isLogined = false;

    public void init() {
        // Plugin kind 1 is cast to IUser; init must run before any other call takes effect.
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(1);
    }

    public static OneUser getInstance() {
        if (instance == null) {
            instance = new OneUser();
        }
        return instance;
    }

    public boolean isSupport(String methodName) {
        if (!isInited()) {
            return false;
        }
        return userPlugin.isSupportMethod(methodName);
    }

    public void login() {
        if (!isInited()) {
            return;
        }
        userPlugin.login();
    }

    public void loginCustom(String param) {
        if (!isInited()) {
            return;
        }
        userPlugin.loginCustom(param);
    }

    public void switchLogin() {
        if (!isInited()) {
            return;
        }
        // The flag is cleared before the plugin call, so it is false even if the plugin does
        // nothing.
        setLogined(false);
        userPlugin.switchLogin();
    }

    public void showAccountCenter() {
        if (!isInited()) {
            return;
        }
        userPlugin.showAccountCenter();
    }

    public void logout() {
        if (!isInited()) {
            return;
        }
        setLogined(false);
        userPlugin.logout();
    }

    public void submitExtraData(UserExtraData extraData) {
        if (!isInited()) {
            return;
        }
        userPlugin.submitExtraData(extraData);
    }

    public void realNameRegister() {
        if (!isInited()) {
            return;
        }
        userPlugin.realNameRegister();
    }

    public void queryAntiAddiction() {
        if (!isInited()) {
            return;
        }
        userPlugin.queryAntiAddiction();
    }

    public void exit() {
        if (!isInited()) {
            return;
        }
        userPlugin.exit();
    }

    public boolean isInited() {
        // Unlike isSDKInited, this reports code 3 to JalnoVel every time it returns false.
        if (userPlugin == null) {
            JalnoVel.getInstance().onInitResult(3, "The sdk is not inited.");
            return false;
        }
        return true;
    }

    public boolean isSDKInited() {
        // Requires both that init ran and that the plugin itself reports being initialized,
        // without reporting anything to JalnoVel.
        if (userPlugin == null) {
            return false;
        }
        return userPlugin.isInited();
    }

    public void agreeUserAgreement() {
        if (!isInited()) {
            return;
        }
        userPlugin.agreeUserAgreement();
    }

    public boolean isLogined() {
        return isLogined;
    }

    public void setLogined(boolean logined) {
        this.isLogined = logined;
    }

    public String getUserChannelId() {
        if (!isInited()) {
            // Returns an empty string rather than null when not initialized.
            return "";
        }
        return userPlugin.getUserChannelId();
    }

    public void loadAd() {
        if (!isInited()) {
            return;
        }
        userPlugin.loadAd();
    }

    public boolean isAdLoaded() {
        if (!isInited()) {
            // Returns false when not initialized, after the init-failure report has been sent.
            return false;
        }
        return userPlugin.isAdLoaded();
    }

    public void showAd() {
        if (!isInited()) {
            return;
        }
        userPlugin.showAd();
    }

    public void setAdUserId(String userId) {
        if (!isInited()) {
            return;
        }
        userPlugin.setAdUserId(userId);
    }
}
