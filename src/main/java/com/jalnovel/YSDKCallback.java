package com.jalnovel;

import com.jalnovel.plugin.OneUser;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Listener for YSDK login notices that keeps the latest result. On errorCode 0 it stores open_id
 * as both the SDK user id and name, marks OneUser logged in, and sends OnLoginResult with code 4
 * and the open_id. Any other errorCode sends code 5 with that error number.
 */
class YSDKCallback implements UserListener, AntiAddictListener {
    UserLoginRet userLoginRet;

    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        userLoginRet = ret;
        if (ret.errorCode == 0) {
            JalnoVel.getInstance().setSDKUser(ret.open_id, ret.open_id);
            OneUser.getInstance().setLogined(true);
            JalnoVel.getInstance().onLoginResult(4, ret.open_id);
        } else {
            JalnoVel.getInstance().onLoginResult(5, "login failed, errorCode " + ret.errorCode);
        }
    }
}
