/*
 * Tests of the SDK against the YSDK and Unity stubs and a stub order server. Each test drives the
 * user or pay plugin and checks the code or msg of the next JSON message to Unity, a toast or stub
 * state.
 */
package com.jalnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.jalnovel.plugin.OneUser;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.unity3d.player.UnityPlayer;

import gameserver.OrderServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class JobsTest extends Harness {
    /**
     * Clears rechargeAmount so a new recharge can be seen, and waits for one only above 100, the
     * harness server's balance: 150 leads to a recharge, 50 does not.
     */
    private void pay(String price) throws Exception {
        PayParams params = new PayParams();
        params.setPrice(price);
        YSDKApi.rechargeAmount = null;
        pay.pay(params);
        if (Integer.parseInt(price) > 100) {
            waitFor(() -> YSDKApi.rechargeAmount != null);
        }
    }

    /**
     * Hands a recharge answer straight to the listener the stub kept, ahead of the stub's own
     * delayed answer.
     */
    private static void answer(int ret, int flag) {
        PayRet payRet = new PayRet();
        payRet.ret = ret;
        payRet.flag = flag;
        YSDKApi.payListener.OnPayNotify(payRet);
    }

    private static int code(String method) throws Exception {
        return await(method).getInt("code");
    }

    /**
     * A login before start() must reach Unity as OnInitResult code 3; start() then leads to code
     * 1.
     */
    @Test
    public void aCallBeforeTheStartIsNotInitedAndTheStartInitsBothPlugins() throws Exception {
        OneUser.getInstance().login();
        assertEquals(3, code("OnInitResult"));
        start();
        assertEquals(1, code("OnInitResult"));
    }

    /**
     * openid-1 is the stub's open_id for platform value 1. Success reports code 4, and the failure
     * 1002, sent through the stub's kept callback, reports code 5.
     */
    @Test
    public void loginSucceedsFailsAndIsKickedOut() throws Exception {
        start();
        user.login();
        assertEquals("openid-1", await("OnLoginResult").getString("msg"));
        assertTrue(user.isLogined());
        user.loginCustom("any");
        assertEquals(4, code("OnLoginResult"));

        UserLoginRet failed = new UserLoginRet();
        failed.errorCode = 1002;
        YSDKApi.loginCallback.onYsdkLoginFail(failed);
        assertEquals(5, code("OnLoginResult"));
        YSDKApi.loginCallback.onYsdkLoginKickOut(failed);
        await("OnLoginStateKickOut");
    }

    @Test
    public void logout() throws Exception {
        start();
        user.login();
        user.logout();
        assertEquals("user logout", await("OnLogoutResult").getString("msg"));
        assertFalse(user.isLogined() || YSDKApi.loggedIn);
    }

    /**
     * Clearing sent first lets the test prove that switchLogin, submitExtraData and exit send
     * nothing to Unity.
     */
    @Test
    public void supportFollowsThePluginsListsAndTheOtherCallsDoNothing() throws Exception {
        start();
        assertTrue(user.isSupport("logout") && pay.isSupport("createOrder"));
        assertFalse(user.isSupport("switchLogin") || pay.isSupport("productRequest"));
        UnityPlayer.sent.clear();
        user.switchLogin();
        user.submitExtraData(new UserExtraData());
        user.exit();
        assertEquals("yyb", user.getUserChannelId());
        assertTrue(UnityPlayer.sent.isEmpty());
    }

    /**
     * receiveResult drives the activity's onActivityResult, which must reach the stub through the
     * activity callback.
     */
    @Test
    public void anActivityResultReachesYsdk() throws Exception {
        start();
        Intent request = new Intent();
        controller.get().startActivityForResult(request, 42);
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(42, YSDKApi.lastRequestCode);
    }

    /**
     * createOrder must copy open_id into sdkId and sdkName and yyb into payChannel, and nest the
     * caller's ext as oExt in a JSON ext built from the stub login. Quotes are swapped only to
     * keep the expected string readable.
     */
    @Test
    public void createOrderFillsTheUserAndWrapsExt() throws Exception {
        start();
        user.login();
        PayParams params = new PayParams();
        params.setExt("gift");
        JSONObject order = new JSONObject(pay.createOrder(params));
        assertEquals("openid-1 openid-1 yyb", order.get("sdkId") + " " + order.get("sdkName") + " " + order.get("payChannel"));
        assertEquals("{'oExt':'gift','pf':'pf-standin','pfkey':'pfkey-standin','openid':'openid-1','platform':1,"
                + "'openkey':'paytoken-openid-1'}", order.getString("ext").replace('"', '\''));
    }

    /**
     * With a balance of 100, paying 50 gives code 21. Paying 150 asks for a recharge of 50 (150
     * less 100), and a paid answer followed by pause and resume gives 21. A third 150 pay, left to
     * the stub's unpaid answer, gives 25 once the clock moves one second.
     */
    @Test
    public void payWithinTheBalanceOrByRecharge() throws Exception {
        start();
        pay("50");
        assertEquals(21, code("OnPayResult"));
        pay("150");
        assertEquals("50", YSDKApi.rechargeAmount);
        answer(0, 0);
        controller.pause().resume();
        assertEquals(21, code("OnPayResult"));
        pay("150");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(25, code("OnPayResult"));
    }

    /**
     * A 150 pay with no recharge answer still reports 21 after pause and resume; the late answer
     * (1, 4001) must then send nothing mentioning Pay.
     */
    @Test
    public void aPayLeftOpenIsFinishedOnResume() throws Exception {
        start();
        pay("150");
        controller.pause().resume();
        assertEquals(21, code("OnPayResult"));
        answer(1, 4001);
        assertFalse(UnityPlayer.sent.toString().contains("Pay"));
    }

    /**
     * A fresh server has forgotten the issued order, so the paid answer gets code 22. The answer
     * (1, 3100) must show the asserted toast and send logout and pay messages.
     */
    @Test
    public void payErrors() throws Exception {
        start();
        pay("150");
        server.stop();
        server = new OrderServer(JalnoVel.getInstance().getSDKParams().getProperty("server_url"), 100);
        answer(0, 0);
        assertEquals(22, code("OnPayResult"));
        pay("150");
        answer(1, 3100);
        assertEquals("登录态过期，请重新登录", ShadowToast.getTextOfLatestToast());
        await("OnLogoutResult");
        await("OnPayResult");

        // With no active network, the next pay must report code 0.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pay("50");
        assertEquals(0, code("OnPayResult"));
        // Nulling server keeps stopServer from stopping it again; the next pay's prepare request
        // fails, giving code 27 and the asserted toast.
        server.stop();
        server = null;
        pay("50");
        assertEquals(27, code("OnPayResult"));
        assertEquals("获取订单失败", ShadowToast.getTextOfLatestToast());
    }
}
