/*
 * Mutable holder for one payment. The caller sets price, server, pay SDK and ext, and the order
 * fields can be filled from the server's prepare answer. toJson serialises every declared field
 * for the request that OneVerify.payPrepare posts. Fields that have setters only leave the object
 * solely through toJson.
 */
package com.jalnovel;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class PayParams {
    private String price;
    private String serverId;
    private String paySDK;
    private String ext;
    private String sdkId;
    private String sdkName;
    private String payChannel;
    private String orderNo;
    private String sign;
    private String accessKey;
    private String sdkOrderNo;
    private String prepayId;
    private String noncestr;
    private String timestamp;
    private int balance;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getPaySDK() {
        return paySDK;
    }

    public void setPaySDK(String paySDK) {
        this.paySDK = paySDK;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSdkOrderNo(String sdkOrderNo) {
        this.sdkOrderNo = sdkOrderNo;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Each declared field becomes a JSON key with the field's name, including any field added
     * later. A null String field is left out, because JSONObject.put removes the key for a null
     * value, while balance is an int and is always written (0 when unset). For example, setting
     * only price 60 and ext gift gives {"price":"60","ext":"gift","balance":0}, with the key order
     * following getDeclaredFields, which is unspecified. Private fields can be read because the
     * reflective access is made from PayParams itself. A failure is only printed, and whatever was
     * put before it is returned.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Field field : PayParams.class.getDeclaredFields()) {
                json.put(field.getName(), field.get(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
