package com.tencent.ysdk.framework.login;

/** Stand-in for YSDK's login controller. */
public interface IYsdkLoginController {
    void onGameLoginSuccess();
}
