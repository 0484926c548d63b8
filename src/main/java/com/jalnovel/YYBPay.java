package com.jalnovel;

import android.app.Activity;

import com.jalnovel.utils.Arrays;

/**
 * IPay plugin supporting createOrder and pay that hands parameter processing and payment to the
 * YYBSDK singleton. The Activity constructor exists for PluginFactory's reflective call, and the
 * argument is not kept.
 */
public class YYBPay implements IPay {
    private String[] supportedMethods = {"createOrder", "pay"};

    public YYBPay(Activity context) {
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // The match is exact and case-sensitive, so a name missing from supportedMethods, such as
        // productRequest, reports false.
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void productRequest(String channel, String productInfo, String loadType) {

    }

    @Override
    public PayParams ProcessPayParams(PayParams params) {
        return YYBSDK.getInstance().ProcessPayParams(params);
    }

    @Override
    public void pay(PayParams params) {
        YYBSDK.getInstance().pay(params);
    }
}
