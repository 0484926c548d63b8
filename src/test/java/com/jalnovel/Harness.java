/*
 * Robolectric base for the tests. Before each test the singletons and the stubs' shared state are
 * reset; start() builds the host activity and an order server holding a balance of 100; await
 * reads the messages the UnityPlayer stub collected. The fields user, pay and server stay null
 * until start() runs.
 */
package com.jalnovel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnovel.plugin.OnePay;
import com.jalnovel.plugin.OneUser;
import com.jalnovel.unity.JalnoVelUnityActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.unity3d.player.UnityPlayer;

import gameserver.OrderServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    ActivityController<JalnoVelUnityActivity> controller;
    OrderServer server;
    OneUser user;
    OnePay pay;

    @Before
    public void forgetLastRun() throws Exception {
        // Nulls each singleton's static instance field by reflection so getInstance builds a fresh
        // one; each named class must keep a static field called instance.
        for (String name : new String[]{"JalnoVel", "YYBSDK", "plugin.OneUser", "plugin.OnePay"}) {
            Field instance = Class.forName("com.jalnovel." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        YSDKApi.rechargeAmount = null;
        UnityPlayer.sent.clear();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    void start() throws Exception {
        controller = Robolectric.buildActivity(JalnoVelUnityActivity.class).setup();
        // Built after setup(), whose onCreate runs JalnoVel.init and so loads server_url; the
        // server listens on that URL's port.
        server = new OrderServer(JalnoVel.getInstance().getSDKParams().getProperty("server_url"), 100);
        user = OneUser.getInstance();
        pay = OnePay.getInstance();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds 10 ms apart, about five seconds, each running the ready main-looper
        // tasks; a timeout returns quietly and leaves the failure to the caller's next step.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static JSONObject await(String method) throws Exception {
        String prefix = "JalnoVel." + method + " ";
        String[] line = new String[1];
        // The one-element array lets the lambda keep the matched line. Removing it lets a later
        // await for the same method find the next message, and a timeout leaves null, which makes
        // the substring throw.
        waitFor(() -> (line[0] = UnityPlayer.sent.stream().filter(s -> s.startsWith(prefix)).findFirst()
                .orElse(null)) != null);
        UnityPlayer.sent.remove(line[0]);
        return new JSONObject(line[0].substring(prefix.length()));
    }
}
