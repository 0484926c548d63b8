package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's user listener. */
public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);
}
