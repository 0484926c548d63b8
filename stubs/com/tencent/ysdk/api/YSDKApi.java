package com.tencent.ysdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.login.SimpleYsdkLoginCallback;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Stand-in for Tencent YSDK (sign-in and billing service, not rebuilt). Login succeeds at once for a stand-in user;
 * a recharge answers unpaid a second later, as the player leaves the pay UI.
 */
public class YSDKApi {
    public static SimpleYsdkLoginCallback loginCallback;
    public static PayListener payListener;
    public static String rechargeAmount;
    public static boolean loggedIn;
    public static int lastRequestCode = -1;

    public static void init() {
    }

    public static void setUserListener(UserListener listener) {
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
    }

    public static void loginWithUi(YsdkLoginConfig config, Context context, SimpleYsdkLoginCallback callback) {
        loginCallback = callback;
        UserLoginRet ret = new UserLoginRet();
        ret.platform = config.platforms[0].val();
        ret.open_id = "openid-" + ret.platform;
        ret.pf = "pf-standin";
        ret.pf_key = "pfkey-standin";
        ret.payToken = "paytoken-" + ret.open_id;
        ret.accessToken = "accesstoken-" + ret.open_id;
        loggedIn = true;
        callback.onYsdkLoginSuccess(ret, () -> { });
    }

    public static void logout() {
        loggedIn = false;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData, String ext,
                                PayListener listener) {
        payListener = listener;
        rechargeAmount = saveValue;
        PayRet ret = new PayRet();
        ret.payState = 1;
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.OnPayNotify(ret), 1000);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastRequestCode = requestCode;
    }
}
