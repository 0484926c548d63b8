/*
 * Process-wide singleton holding the host Activity, the settings read from the
 * jalnovel_sdk.properties asset, the current activity callback and the signed-in SDK user.
 * JalnoVelUnityActivity.onCreate calls init, and init must run before getContext or the settings
 * are used, since PluginFactory reads both. Each on...Result method turns a code and message into
 * the JSON string {"code":..,"msg":..} and sends it to the Unity object JalnoVel under a fixed
 * method name; logout and kick-out always send code 0.
 */
package com.jalnovel;

import android.app.Activity;
import android.util.Log;

import com.jalnovel.plugin.OnePay;
import com.jalnovel.plugin.OneUser;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class JalnoVel {
    private static JalnoVel instance = null;

    private Activity context;
    private final SDKParams sdkParams = new SDKParams();
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
    private String sdkUserID;
    private String sdkUsername;

    public static JalnoVel getInstance() {
        if (instance == null) {
            instance = new JalnoVel();
        }
        return instance;
    }

    /**
     * A missing or unreadable settings file is only logged: the plugins still initialise, and
     * every getProperty then gives null. Loading comes first so that anything OneUser and OnePay
     * read from getSDKParams during their init is already present.
     */
    public void init(Activity activity) {
        this.context = activity;
        try {
            sdkParams.load(activity.getAssets().open("jalnovel_sdk.properties"));
        } catch (Exception e) {
            Log.e("JalnoVel", "can not read the sdk settings", e);
        }
        OneUser.getInstance().init();
        OnePay.getInstance().init();
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public String getCurrChannel() {
        return sdkParams.getProperty("channel");
    }

    /**
     * Appends /pay/notify/ and the pay SDK name to server_url, so server_url S and paySDK yyb give
     * S/pay/notify/yyb; a missing server_url puts the text null in front.
     */
    public String getPayNotifyUrl(String paySDK) {
        return sdkParams.getProperty("server_url") + "/pay/notify/" + paySDK;
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public ActivityCallbackAdapter getActivityCallback() {
        return activityCallback;
    }

    /**
     * Package-private, so only classes in com.jalnovel, such as YSDKCallback, can set the user.
     */
    void setSDKUser(String userID, String username) {
        this.sdkUserID = userID;
        this.sdkUsername = username;
    }

    public String getSDKUserID() {
        return sdkUserID;
    }

    public String getSDKUsername() {
        return sdkUsername;
    }

    public void onInitResult(int code, String msg) {
        sendToUnity("OnInitResult", code, msg);
    }

    public void onLoginResult(int code, String msg) {
        sendToUnity("OnLoginResult", code, msg);
    }

    public void onLogoutResult(String msg) {
        sendToUnity("OnLogoutResult", 0, msg);
    }

    public void onLoginStateKickOut() {
        sendToUnity("OnLoginStateKickOut", 0, "kick out");
    }

    public void onPayResult(int code, String msg) {
        sendToUnity("OnPayResult", code, msg);
    }

    private void sendToUnity(String method, int code, String msg) {
        try {
            UnityPlayer.UnitySendMessage("JalnoVel", method, new JSONObject().put("code", code).put("msg", msg).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
