/*
 * Walkthrough of one game session: start, log in, create and pay an order of 60, pay again at 160,
 * and log out, printing each Unity message as it goes.
 */
package com.jalnovel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;

import java.time.Duration;

public class Example extends Harness {
    @Test
    public void playTheGame() throws Exception {
        start();
        user.login();
        PayParams params = new PayParams();
        params.setPrice("60");
        params.setPaySDK("yyb");
        params.setExt("60 gems");
        System.out.println("createOrder -> " + pay.createOrder(params));
        pay.pay(params);
        await("OnPayResult");

        params.setPrice("160");
        pay.pay(params);
        // 160 is more than the harness server's balance of 100, so the test waits for the stub to
        // record a recharge. It then moves the main looper's clock one second so the stub's
        // delayed unpaid answer runs.
        waitFor(() -> YSDKApi.rechargeAmount != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await("OnPayResult");
        user.logout();
    }
}
