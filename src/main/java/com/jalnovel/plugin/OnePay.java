/*
 * Front door for payments; it delegates to the pay plugin made by PluginFactory. init must run
 * first, and until then every call reports code 3 through onPayResult and does nothing. pay
 * fetches a server order on a background AsyncTask and copies the returned order fields into the
 * PayParams. Then, on the UI thread, it either reports failure or hands the order to the plugin,
 * whose own pay uses fields such as balance.
 */
package com.jalnovel.plugin;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalnovel.IPay;
import com.jalnovel.JalnoVel;
import com.jalnovel.PayParams;
import com.jalnovel.PluginFactory;
import com.jalnovel.verify.OneOrder;
import com.jalnovel.verify.OneVerify;

public class OnePay {
    private static OnePay instance = null;

    private IPay payPlugin = null;


    public static OnePay getInstance() {
        if (instance == null) {
            instance = new OnePay();
        }
        return instance;
    }

    private OnePay() {
    }

    public void init() {
        // Plugin kind 2 is cast to IPay, so a plugin of another type fails here with
        // ClassCastException.
        this.payPlugin = (IPay) PluginFactory.getInstance().initPlugin(2);
    }

    public boolean isSupport(String methodName) {
        if (!isInited()) {
            return false;
        }
        return payPlugin.isSupportMethod(methodName);
    }

    public void productRequest(String channel, String productInfo, String loadType) {
        if (!isInited()) {
            return;
        }
        getInstance().payPlugin.productRequest(channel, productInfo, loadType);
    }

    /**
     * Fills the user and channel fields and lets the plugin rewrite the params (YYBSDK wraps ext
     * with its login data). Returns the result as JSON, or null when not initialized.
     */
    public String createOrder(PayParams params){
        if(!isInited()) {
            return null;
        }
        //获取用户ID、用户名、渠道
        params.setSdkId(JalnoVel.getInstance().getSDKUserID());
        params.setSdkName(JalnoVel.getInstance().getSDKUsername());
        params.setPayChannel(JalnoVel.getInstance().getCurrChannel());
        params = getInstance().payPlugin.ProcessPayParams(params);
        return params.toJson();
    }

    public void pay(PayParams params) {
        if (!isInited()) {
            return;
        }
        new PayPrepareTask().execute(params);
    }

    class PayPrepareTask extends AsyncTask<PayParams, Void, PayParams> {
        @Override
        protected PayParams doInBackground(PayParams... params) {
            PayParams payParams = params[0];
            OneOrder oneOrder = OneVerify.payPrepare(payParams);
            // Fields are copied only on success, so a failed prepare leaves orderNo as it was,
            // which onPostExecute checks.
            if (oneOrder.isSuccess()) {
                payParams.setOrderNo(oneOrder.getOrderNo());
                payParams.setSign(oneOrder.getSign());
                payParams.setAccessKey(oneOrder.getAccessKey());
                payParams.setSdkOrderNo(oneOrder.getSdkOrderNo());
                payParams.setPrepayId(oneOrder.getPrepayId());
                payParams.setNoncestr(oneOrder.getNoncestr());
                payParams.setTimestamp(oneOrder.getTimestamp());
                payParams.setBalance(oneOrder.getBalance());
            }
            return payParams;
        }

        @Override
        protected void onPostExecute(PayParams payParams) {
            //orderno 为空说明获取订单失败
            if (payParams.getOrderNo() == null||TextUtils.isEmpty(payParams.getOrderNo())){
                Toast.makeText(JalnoVel.getInstance().getContext(),"获取订单失败",Toast.LENGTH_SHORT).show();
                JalnoVel.getInstance().onPayResult(27,"get orderno failed");
            } else {
                getInstance().payPlugin.pay(payParams);
            }

        }
    }

    public boolean isInited() {
        // Reports code 3 as a pay result whenever it returns false, so isSupport and the other
        // guarded calls also emit that result.
        if (this.payPlugin == null) {
            JalnoVel.getInstance().onPayResult(3, "The sdk is not inited. In OnePay");
            return false;
        }
        return true;
    }
}
