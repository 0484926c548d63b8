/*
 * Requests an order by posting the params' JSON to server_url plus /pay/prepare. An unreachable
 * server yields an empty body whose JSON parse throws, so every failure ends as an unsuccessful
 * OneOrder rather than an exception.
 */
package com.jalnovel.verify;

import android.util.Log;

import com.jalnovel.JalnoVel;
import com.jalnovel.PayParams;
import com.jalnovel.utils.HttpUtils;

import org.json.JSONObject;

public class OneVerify {
    public static OneOrder payPrepare(PayParams params) {
        String url = JalnoVel.getInstance().getSDKParams().getProperty("server_url") + "/pay/prepare";
        try {
            return new OneOrder(new JSONObject(HttpUtils.httpPost(url, new JSONObject(params.toJson()))));
        } catch (Exception e) {
            Log.e("JalnoVel", "pay prepare failed", e);
            return new OneOrder(null);
        }
    }
}
