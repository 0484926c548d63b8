/*
 * Contract for a payment plugin, as YYBPay implements: support query, product request, parameter
 * processing and payment.
 */
package com.jalnovel;

public interface IPay {
    boolean isSupportMethod(String methodName);

    void productRequest(String channel, String productInfo, String loadType);

    PayParams ProcessPayParams(PayParams params);

    void pay(PayParams params);
}
