package app.ixdezo.pay;

import android.content.Context;
import android.util.Log;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;
import wechat.request.message.model.api.CrashLogger;
import wechat.request.message.model.api.WxApi;
import wechat.request.message.model.response.AppContext;

public final class WechatPayHelper {
    public static Callback api;
    public static final WechatPayHelper INSTANCE = new WechatPayHelper();

    public final Callback getApi() {
        return api;
    }

    public final void pay(Context context, WechatPayRes res, PayPopupListener listener) {
        if (FeatureFlags.isLogEnabled()) {
            Log.v("WechatPayHelper", Intrinsics.stringPlus("res = ", res));
        }
        PayResultStore.INSTANCE.setWechatId(res.getWechatId());
        PayResultStore.INSTANCE.setWechatSecret(res.getWechatSecret());

        WxApi api2 = CrashLogger.create(context, res.getWechatId(), false);
        api2.setAppId(res.getWechatId());
        try {
            if (api2.isAvailable()) {
                AppContext req = createPayRequest(res);
                if (FeatureFlags.isLogEnabled()) {
                    Log.v("WechatPayHelper", "appId = " + req.appId + ", partnerId = " + req.partnerId + ",prepayId = " + req.prepayId + ",sign = " + req.sign + ",packageValue = " + req.packageValue + ",timeStamp = " + req.timeStamp + ",nonceStr = " + req.nonceStr);
                }
                api2.send(req);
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

    public final AppContext createPayRequest(WechatPayRes res) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String nonceStr = LambdaBase.generateNonceStr();
        String prepayId = res.getPrepayId();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("appid", res.getWechatId());
        map.put("prepayid", prepayId);
        map.put("partnerid", res.getPartnerId());
        map.put("package", "Sign=WXPay");
        map.put("timestamp", time);
        map.put("noncestr", nonceStr);

        PayResultStore.INSTANCE.setPrepayId(prepayId);

        AppContext payReq = new AppContext();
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
