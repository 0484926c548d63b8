package com.tencent.ysdk.framework.login;

import com.tencent.ysdk.module.user.UserLoginRet;

/** Stand-in for YSDK's login callback. */
public abstract class SimpleYsdkLoginCallback {
    public abstract void onYsdkLoginSuccess(UserLoginRet userLoginRet, IYsdkLoginController controller);

    public abstract boolean onYsdkLoginFail(UserLoginRet userLoginRet);

    public abstract void onYsdkLoginKickOut(UserLoginRet userLoginRet);
}
