package app.auth.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92eu93e.u92eu93e_2;
import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92eu93e.u930u92cu93cu93eu94bu92e;
import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92eu93e.u932u93cu92cu91f_2;

import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;
import u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

import app.main.main.paidguide.AppEnv;

public class SendAuthCodeActivity extends Activity implements u932u93cu92cu91f_2 {

    public u930u92cu93cu93eu94bu92e handler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes returned data to the handler; with no handler it is dropped.
        super.onActivityResult(requestCode, resultCode, data);
        if (handler != null) {
            handler.ल़बट(data, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created before checkIntent, which relies on it.
        handler = u92eu93e_2.ब़ज़(this, AppEnv.INSTANCE.getContext());
        if (handler != null) {
            handler.फइटबबइम(AppEnv.INSTANCE.getContext());
        }
        checkIntent();
    }

    public final void checkIntent() {
        try {
            // without a handler the activity stays open
            boolean processed = handler == null || handler.ल़बट(getIntent(), this);
            // Closes only when the handler reports the intent unprocessed; an exception leaves the
            // activity open.
            if (!processed) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent() calls see this intent.
        setIntent(intent);
        if (handler != null) {
            handler.ल़बट(intent, this);
        }
    }

    @Override
    public void ब़ज़(u92cu93cu91cu93c request) {
    }

    @Override
    public void फइटबबइम(u92bu907u91fu92cu92cu907u92e response) {
        // Only type 1 responses send a broadcast; others just close.
        if (response.फइटबबइम() == 1) {
            int errCode = response.ब़ज़;
            String code;
            if (errCode == 0) {
                u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u932u93cu92cu91f.u930u92cu93cu93eu94bu92e authResponse =
                        (response instanceof u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u932u93cu92cu91f.u930u92cu93cu93eu94bu92e)
                        ? (u907u93eu907u92eu932u932u93cu92c.u92cu92eu942u92b.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u932u93cu92cu91f.u930u92cu93cu93eu94bu92e) response : null;
                // The code is empty on a nonzero error, a response of another class, or a null
                // field, so receivers get "" and never null.
                code = (authResponse != null && authResponse.फइटबबइम != null)
                        ? authResponse.फइटबबइम : "";
            } else {
                code = "";
            }
            Intent broadcast = new Intent("org.njord.account.action.SEND_AUTH_CODE");
            // Limiting the broadcast to this package keeps it within the app.
            broadcast.setPackage(getPackageName());
            broadcast.putExtra("code", code);
            sendBroadcast(broadcast);
        }
        // Always closes after a response.
        finish();
    }
}
