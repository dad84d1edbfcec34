package app.auth.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92eu93e.u92eu93e_2;
import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92eu93e.u930u92cu93cu93eu94bu92e;
import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92eu93e.u932u93cu92cu91f_2;

import app.ixdezo.pay.WechatPayHelper;
import app.ixdezo.pay.Callback;

import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;
import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

public class AuthGateActivity extends Activity implements u932u93cu92cu91f_2 {

    public u930u92cu93cu93eu94bu92e handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the handler is null, incoming intents are never passed on.
        handler = u92eu93e_2.फइटबबइम(this, "", false);
        if (handler != null) {
            try {
                handler.ल़बट(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Set before handling so getIntent() returns the newest intent; exceptions here are
            // swallowed.
            setIntent(intent);
            if (handler != null) {
                handler.ल़बट(intent, this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void ब़ज़(u92cu93cu91cu93c request) {
    }

    @Override
    public void फइटबबइम(u92bu907u91fu92cu92cu907u92e result) {
        Integer type = result == null ? null : result.फइटबबइम();
        // Only type 5 results reach the Callback; a null result or any other type just closes the
        // screen.
        if (type != null && type == 5) {
            switch (result.ब़ज़) {
                // Code 0 resets; -2 and every other code pass the number as text to onMessage,
                // e.g. "-2".
                case 0:
                    Callback api0 = WechatPayHelper.INSTANCE.getApi();
                    if (api0 != null) {
                        api0.onReset();
                    }
                    break;
                case -2:
                    Callback api = WechatPayHelper.INSTANCE.getApi();
                    if (api != null) {
                        api.onMessage(String.valueOf(result.ब़ज़));
                    }
                    break;
                default:
                    Callback api2 = WechatPayHelper.INSTANCE.getApi();
                    if (api2 != null) {
                        api2.onMessage(String.valueOf(result.ब़ज़));
                    }
                    break;
            }
        }
        // Always closes, whatever the result, so this screen never outlives a callback.
        finish();
    }
}
