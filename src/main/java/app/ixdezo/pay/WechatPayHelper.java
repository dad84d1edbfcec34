/*
 * Starts a WeChat payment from a WechatPayRes. It saves the app id, secret and prepay id in
 * PayResultStore, then registers the app with the WeChat SDK. It then builds a signed PayReq and
 * sends it. Before sending, it stores a Callback in the static api field; that Callback maps
 * WeChat's answer onto the caller's PayPopupListener. Because the field is static, each new pay
 * call replaces the callback left by the previous one.
 */
package app.ixdezo.pay;

import android.content.Context;
import android.util.Log;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WechatPayHelper {
    /**
     * Holds at most one pending callback. It is null after a pay call made without a listener.
     */
    public static Callback api;
    public static final WechatPayHelper INSTANCE = new WechatPayHelper();

    public final Callback getApi() {
        return api;
    }

    public final void pay(Context context, WechatPayRes res, final PayPopupListener listener) {
        if (PayFlags.isEnabled()) {
            Log.v("WechatPayHelper", Intrinsics.stringPlus("res = ", res));
        }
        // These values are stored before the install check, so they are kept even when WeChat is
        // missing and the payment fails.
        PayResultStore.INSTANCE.setWechatId(res.getWechatId());
        PayResultStore.INSTANCE.setWechatSecret(res.getWechatSecret());

        IWXAPI api2 = WXAPIFactory.createWXAPI(context, res.getWechatId(), false);
        api2.registerApp(res.getWechatId());
        try {
            // If WeChat is not installed, control falls through to onPayFail below. Only calls
            // inside this try are caught as onPayError; exceptions from createWXAPI or registerApp
            // above propagate to the caller.
            if (api2.isWXAppInstalled()) {
                PayReq req = createPayRequest(res);
                if (PayFlags.isEnabled()) {
                    Log.v("WechatPayHelper", "appId = " + req.appId + ", partnerId = " + req.partnerId + ",prepayId = " + req.prepayId + ",sign = " + req.sign + ",packageValue = " + req.packageValue + ",timeStamp = " + req.timeStamp + ",nonceStr = " + req.nonceStr);
                }
                // AuthGateActivity hands WeChat's answer to this callback.
                setApi(listener == null ? null : new Callback() {
                    public void onReset() {
                        listener.onPaySuccess();
                    }

                    public void onKey(String code) {
                        // A code of "-2" counts as a user cancel. Any other code, null included,
                        // is reported as a failure.
                        if ("-2".equals(code)) {
                            listener.onPayCancelled();
                        } else {
                            listener.onPayFail();
                        }
                    }
                });
                api2.sendReq(req);
                // Returning here keeps the not-installed failure below from being reported after a
                // request was sent.
                return;
            }
            if (listener != null) {
                listener.onPayFail();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onPayError();
            }
        }
    }

    public final PayReq createPayRequest(WechatPayRes res) {
        // Takes whole seconds from milliseconds, e.g. 1,700,000,000,123 gives "1700000000". The
        // timestamp and the nonce are generated fresh, so the matching fields of res are not used.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String nonceStr = LambdaBase.generateNonceStr();
        String prepayId = res.getPrepayId();

        // TreeMap iterates its keys in sorted order: appid, noncestr, package, partnerid,
        // prepayid, timestamp. The map handed to sign therefore has a fixed order and holds
        // exactly the values placed in the PayReq below.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appid", res.getWechatId());
        map.put("prepayid", prepayId);
        map.put("partnerid", res.getPartnerId());
        map.put("package", "Sign=WXPay");
        map.put("timestamp", time);
        map.put("noncestr", nonceStr);

        // The prepay id is saved as a side effect of building the request.
        PayResultStore.INSTANCE.setPrepayId(prepayId);

        PayReq payReq = new PayReq();
        payReq.appId = res.getWechatId();
        payReq.nonceStr = nonceStr;
        payReq.packageValue = "Sign=WXPay";
        payReq.partnerId = res.getPartnerId();
        payReq.prepayId = prepayId;
        payReq.sign = LambdaBase.sign(map);
        payReq.timeStamp = time;
        return payReq;
    }

    public final void setApi(Callback callback) {
        api = callback;
    }
}
