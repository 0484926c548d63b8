/*
 * Contract for a user plugin covering login, logout, account, anti-addiction and ad calls.
 * OneUserAdapter already supplies the channel id and no-op ad methods for implementations that
 * extend it.
 */
package com.jalnovel;

public interface IUser {
    void login();

    void loginCustom(String ext);

    void switchLogin();

    boolean showAccountCenter();

    void logout();

    void submitExtraData(UserExtraData extraData);

    void realNameRegister();

    void queryAntiAddiction();

    void exit();

    void agreeUserAgreement();

    boolean isInited();

    boolean isSupportMethod(String methodName);

    String getUserChannelId();

    void loadAd();

    boolean isAdLoaded();

    void showAd();

    void setAdUserId(String userId);
}
