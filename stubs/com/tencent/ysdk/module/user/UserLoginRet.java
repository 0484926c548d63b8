package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's login result. */
public class UserLoginRet {
    public int errorCode;
    public int platform;
    public String open_id;
    public String pf;
    public String pf_key;
    public String payToken;
    public String accessToken;

    public String getPayToken() {
        return payToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
