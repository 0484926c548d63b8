/*
 * Connects Tencent YSDK login and recharge to the JalnoVel callbacks. initSDK registers lifecycle
 * hooks and initializes YSDK. login shows the YSDK login UI and forwards every result to one
 * shared YSDKCallback. ProcessPayParams packs that callback's login data into the order ext, and
 * pay either settles from the prefetched balance or asks YSDK to recharge the difference. The
 * payParams field holds the order while a recharge is open; either the pay callback or the next
 * onResume clears it and runs paySuccess, which posts the order to the pay notify URL on a
 * background thread.
 */
package com.jalnovel;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalnovel.plugin.OneUser;
import com.jalnovel.unity.JalnoVelUnityActivity;
import com.jalnovel.utils.HttpUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.login.IYsdkLoginController;
import com.tencent.ysdk.framework.login.SimpleYsdkLoginCallback;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.json.JSONException;
import org.json.JSONObject;

class YYBSDK {
    private static YYBSDK instance = null;

    /**
     * Set to StateInited by init and reset to StateInited by logout; isInited compares its
     * ordinal.
     */
    private SDKState state = SDKState.StateDefault;
    /**
     * One object serves as the YSDK user listener, the anti-addiction listener and the login
     * forwarder, and getExt reads the login result from its userLoginRet field.
     */
    private final YSDKCallback ysdkCallback = new YSDKCallback();
    /**
     * Order waiting on a YSDK recharge; it is non-null only between the recharge call in pay and
     * whichever of OnPayNotify or onResume handles it first.
     */
    private PayParams payParams;

    private YYBSDK() {
    }

    /**
     * Lazily created singleton with no locking; the first call creates the only instance.
     */
    static YYBSDK getInstance() {
        if (instance == null) {
            instance = new YYBSDK();
        }
        return instance;
    }

    void setActivityCallback() {
        ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter() {
            @Override
            public void onNewIntent(Intent intent) {
                Log.i("Unity", "YYB onNewIntent");
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.i("Unity", "YYB onActivityResult");
                // Forwards activity results to YSDK; the other hooks here only log.
                YSDKApi.onActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onResume() {
                Log.i("Unity", "YYB onResume");
                // Coming back to the game with an order still pending treats the recharge as done
                // and notifies the server. Clearing the field makes a later OnPayNotify return
                // early, so paySuccess runs once.
                if (payParams != null) {
                    paySuccess(payParams);
                    payParams = null;
                }
            }

            @Override
            public void onPause() {
                Log.i("Unity", "YYB onPause");
            }

            @Override
            public void onStop() {
                Log.i("Unity", "YYB onStop");
            }

            @Override
            public void onDestroy() {
                Log.i("Unity", "YYB onDestroy");
            }

            @Override
            public void onRestart() {
                Log.i("Unity", "YYB onRestart");
            }

            @Override
            public void onStart() {
                Log.i("Unity", "YYB onStart");
            }

            @Override
            public void onCreate() {
                Log.i("Unity", "YYB onCreate");
            }
        };

        JalnoVel.getInstance().setActivityCallback(activityCallback);
    }

    void initSDK(SDKParams params) {
        setActivityCallback();
        init();
    }

    private void init() {
        YSDKApi.init();
        YSDKApi.setUserListener(ysdkCallback);
        YSDKApi.setAntiAddictListener(ysdkCallback);
        // Code 1 is reported as soon as these calls return, and from here on isInited is true.
        state = SDKState.StateInited;
        JalnoVel.getInstance().onInitResult(1, "sdk init success");
    }

    void login() {
        //获取Yyb登录参数（qq/wx）
        YsdkLoginConfig loginConfig = new YsdkLoginConfig.Builder().configPhoneLoginPlatform(true)
                .configCouponViewShownInActivityClassName(JalnoVelUnityActivity.class.getName())
                .configYsdkAutoLogin(true)
                .configLoginPlatform(ePlatform.QQ, ePlatform.WX)
                .configShowCloseButton(false)
                .configShowLoginFailToast(false)
                .configYsdkAntiAddictionDialog(true)
                .configLoginUiOrientation(YsdkLoginConfig.YsdkLoginUiOrientation.LANDSCAPE)
                .create();

        // Both success and failure go to ysdkCallback.OnLoginNotify, so login results are handled
        // in one place; a kick-out goes straight to JalnoVel.
        YSDKApi.loginWithUi(loginConfig, JalnoVel.getInstance().getContext(), new SimpleYsdkLoginCallback() {
            @Override
            public void onYsdkLoginSuccess(UserLoginRet userLoginRet, IYsdkLoginController controller) {
                Log.i("JalnoVel", "  登录成功 openid " + userLoginRet.open_id);
                ysdkCallback.OnLoginNotify(userLoginRet);
                // Tells the YSDK controller that the game accepted the login, after the result has
                // been forwarded.
                controller.onGameLoginSuccess();
            }

            @Override
            public boolean onYsdkLoginFail(UserLoginRet userLoginRet) {
                Log.i("JalnoVel", " onYsdkLoginFail errorCode : " + userLoginRet.errorCode);
                ysdkCallback.OnLoginNotify(userLoginRet);
                return false;
            }

            @Override
            public void onYsdkLoginKickOut(UserLoginRet userLoginRet) {
                JalnoVel.getInstance().onLoginStateKickOut();
            }
        });
    }

    void logout(String ext) {
        // Drops back to StateInited rather than the default state, so isInited stays true and
        // login can be called again without init.
        state = SDKState.StateInited;
        OneUser.getInstance().setLogined(false);
        JalnoVel.getInstance().onLogoutResult(ext);
        // Local state and the JalnoVel listener are updated before YSDK is told to log out.
        YSDKApi.logout();
    }

    /**
     * Rewrites ext in place and returns the same object. Example: ext "abc" after a QQ login
     * becomes a JSON string with oExt "abc" plus pf, pfkey, openid, platform and openkey.
     */
    PayParams ProcessPayParams(PayParams params) {
        Log.d("Unity", "tencent ProcessPayParams");
        params.setExt(getExt(params).toString());
        return params;
    }

    private String getExt(PayParams params) {
        Log.d("Unity", "tencent getExt");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oExt", params.getExt());
            // Reads ysdkCallback.userLoginRet, so a login must have been reported before an order
            // is processed.
            jsonObject.put("pf", ysdkCallback.userLoginRet.pf);
            jsonObject.put("pfkey", ysdkCallback.userLoginRet.pf_key);
            jsonObject.put("openid", ysdkCallback.userLoginRet.open_id);
            jsonObject.put("platform", ysdkCallback.userLoginRet.platform);
            // openkey is the pay token for QQ and the access token for WX or Phone; any other
            // platform value leaves openkey out.
            if (ysdkCallback.userLoginRet.platform == ePlatform.QQ.val()) {
                jsonObject.put("openkey", ysdkCallback.userLoginRet.getPayToken());
            } else if (ysdkCallback.userLoginRet.platform == ePlatform.WX.val()) {
                jsonObject.put("openkey", ysdkCallback.userLoginRet.getAccessToken());
            } else if (ysdkCallback.userLoginRet.platform == ePlatform.Phone.val()) {
                jsonObject.put("openkey", ysdkCallback.userLoginRet.getAccessToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    void pay(final PayParams params) {
        if (!isInited()) {
            JalnoVel.getInstance().onPayResult(3, "The sdk is not inited.");
            return;
        }
        if (!SDKTools.isNetworkAvailable(JalnoVel.getInstance().getContext())) {
            JalnoVel.getInstance().onPayResult(0, "The network now is unavailable");
            return;
        }
        // The price is truncated to whole units: "6.99" goes through Double and becomes 6, while
        // "6" parses directly. A non-numeric price throws NumberFormatException out of pay.
        String priceString = params.getPrice();
        int price;
        if (priceString.contains(".")) {
            price = Double.valueOf(priceString).intValue();
        } else {
            price = Integer.parseInt(priceString);
        }
        // The balance comes from the order prepared by OnePay. If it covers the price, no recharge
        // happens. Example: price 10 and balance 4 give a diff of 6, so amt "6" is recharged.
        int balance = params.getBalance();
        if (balance >= price) {
            paySuccess(params);
        } else {
            int diff = price - balance;
            String amt = String.valueOf(diff);
            String serverId = params.getServerId();
            String ext = params.getExt();
            // Stored before recharge so that onResume can finish the order if the app comes back
            // before the callback.
            payParams = params;
            YSDKApi.recharge(serverId, amt, false, null, ext, new PayListener() {
                @Override
                public void OnPayNotify(PayRet ret) {
                    String msg = ret.toString();
                    Log.i("Unity", "应用宝支付回调: " + msg);
                    // A null field means onResume already handled this order, so the callback must
                    // not report again.
                    if (payParams == null) {
                        return;
                    }
                    if (ret.ret == 0) {
                        // With ret 0, payState 0 settles the order through paySuccess and 1
                        // reports code 25; any other state reports 22.
                        switch (ret.payState) {
                            case 0:
                                payParams = null;
                                paySuccess(params);
                                break;
                            case 1:
                                payParams = null;
                                JalnoVel.getInstance().onPayResult(25, msg);
                                break;
                            default:
                                payParams = null;
                                JalnoVel.getInstance().onPayResult(22, msg);
                                break;
                        }
                    } else {
                        payParams = null;
                        switch (ret.flag) {
                            // Flag 3100 shows a toast asking the player to log in again, reports
                            // 22 and logs the user out.
                            case 3100:
                                Toast.makeText(JalnoVel.getInstance().getContext(), "登录态过期，请重新登录", Toast.LENGTH_LONG).show();
                                Log.e("Unity", "登录态过期，请重新登录");
                                JalnoVel.getInstance().onPayResult(22, msg);
                                YYBSDK.getInstance().logout("");
                                break;
                            case 4002:
                                JalnoVel.getInstance().onPayResult(22, msg);
                                break;
                            case 4001:
                                JalnoVel.getInstance().onPayResult(25, msg);
                                break;
                            default:
                                JalnoVel.getInstance().onPayResult(22, msg);
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * The parameter shadows the payParams field, so the order passed in is still used after the
     * field is cleared.
     */
    private void paySuccess(PayParams payParams) {
        Log.i("JalnoVel", "pay success");
        final String url = JalnoVel.getInstance().getPayNotifyUrl(payParams.getPaySDK());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("orderNo", payParams.getOrderNo());
                    obj.put("ext", payParams.getExt());
                    String result = HttpUtils.httpPost(url, obj);
                    // Only the exact body SUCCESS maps to 21; any other body maps to 22.
                    if (result.equals("SUCCESS")) {
                        JalnoVel.getInstance().onPayResult(21, result);
                    } else {
                        JalnoVel.getInstance().onPayResult(22, result);
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so no pay result is reported for them.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    boolean isInited() {
        // True for StateInited and for any state declared after it.
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

}
