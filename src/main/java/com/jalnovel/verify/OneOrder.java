/*
 * Read-only view of the order server's prepare answer. A null object marks a failed request, and
 * isSuccess tests only for that. The getters use optString and optInt, so a missing key gives an
 * empty string or 0, but on a failed order they throw NullPointerException, so isSuccess must be
 * checked first.
 */
package com.jalnovel.verify;

import org.json.JSONObject;

public class OneOrder {
    private final JSONObject data;

    public OneOrder(JSONObject data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return data != null;
    }

    public String getOrderNo() {
        return data.optString("orderNo");
    }

    public String getSign() {
        return data.optString("sign");
    }

    public String getAccessKey() {
        return data.optString("accessKey");
    }

    public String getSdkOrderNo() {
        return data.optString("sdkOrderNo");
    }

    public String getPrepayId() {
        return data.optString("prepayId");
    }

    public String getNoncestr() {
        return data.optString("noncestr");
    }

    public String getTimestamp() {
        return data.optString("timestamp");
    }

    public int getBalance() {
        return data.optInt("balance");
    }
}
