/*
 * Receives results that the WeChat SDK sends back to the app, passes type-5 results to the
 * Callback held by WechatPayHelper.INSTANCE, and then closes. onCreate and onNewIntent hand the
 * current intent to the IWXAPI handler, which calls onResp on this activity. onResp finishes the
 * activity for every response, so it lives for one delivery.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.ixdezo.pay.WechatPayHelper;
import app.ixdezo.pay.Callback;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class AuthGateActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Stays null if createWXAPI returns null, and then incoming intents are ignored.
     */
    public IWXAPI handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = WXAPIFactory.createWXAPI(this, "", false);
        if (handler != null) {
            try {
                handler.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // setIntent makes later getIntent calls return this intent, not the one that first
            // started the activity. Any exception in this block is swallowed without a trace.
            setIntent(intent);
            if (handler != null) {
                handler.handleIntent(intent, this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onReq(BaseReq request) {
    }

    @Override
    public void onResp(BaseResp result) {
        // A null response gives a null type, so nothing is reported and the activity goes straight
        // to finish.
        Integer type = result == null ? null : result.getType();
        if (type != null && type == 5) {
            switch (result.errCode) {
                // Code 0 resets; -2 and every other code pass the number as text to onKey,
                // e.g. "-2".
                case 0:
                    // The callback is looked up on each delivery. If none is registered, the
                    // result is dropped.
                    Callback api0 = WechatPayHelper.INSTANCE.getApi();
                    if (api0 != null) {
                        api0.onReset();
                    }
                    break;
                case -2:
                    Callback api = WechatPayHelper.INSTANCE.getApi();
                    if (api != null) {
                        api.onKey(String.valueOf(result.errCode));
                    }
                    break;
                default:
                    Callback api2 = WechatPayHelper.INSTANCE.getApi();
                    if (api2 != null) {
                        api2.onKey(String.valueOf(result.errCode));
                    }
                    break;
            }
        }
        // Runs whatever the type or code, so responses of other types are consumed without being
        // reported.
        finish();
    }
}
