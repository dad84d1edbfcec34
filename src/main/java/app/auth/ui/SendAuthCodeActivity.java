/*
 * Turns a WeChat SDK response into an in-app broadcast that carries an authorization code.
 * onCreate creates and registers the IWXAPI with the id from PayResultStore, and checkIntent then
 * passes the launch intent to it. Later intents from onNewIntent and onActivityResult go through
 * the same handler. onResp broadcasts type-1 responses and then finishes.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseReq;

import app.ixdezo.pay.PayResultStore;

public class SendAuthCodeActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI handler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (handler != null) {
            // Result data is handed to the handler like a new intent, so a response that comes
            // back this way also reaches onResp.
            handler.handleIntent(data, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same stored id is used both to create and to register the API.
        handler = WXAPIFactory.createWXAPI(this, PayResultStore.INSTANCE.getWechatId());
        if (handler != null) {
            handler.registerApp(PayResultStore.INSTANCE.getWechatId());
        }
        checkIntent();
    }

    public final void checkIntent() {
        try {
            // without a handler the activity stays open
            boolean processed = handler == null || handler.handleIntent(getIntent(), this);
            // When handleIntent returns false, the activity closes at once.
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
        setIntent(intent);
        if (handler != null) {
            handler.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq request) {
    }

    @Override
    public void onResp(BaseResp response) {
        if (response.getType() == 1) {
            int errCode = response.errCode;
            String code;
            if (errCode == 0) {
                com.tencent.mm.opensdk.modelmsg.SendAuth.Resp authResponse =
                        (response instanceof com.tencent.mm.opensdk.modelmsg.SendAuth.Resp)
                        ? (com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) response : null;
                // The code is empty when the response is not a SendAuth.Resp or has no code. For
                // example, a success with a null code still broadcasts "".
                code = (authResponse != null && authResponse.code != null)
                        ? authResponse.code : "";
            } else {
                // Any nonzero errCode, such as -2, also broadcasts "", so the extra alone cannot
                // tell a failure from a success with no code.
                code = "";
            }
            Intent broadcast = new Intent("org.njord.account.action.SEND_AUTH_CODE");
            // Limits delivery to receivers in this app's own package.
            broadcast.setPackage(getPackageName());
            broadcast.putExtra("code", code);
            sendBroadcast(broadcast);
        }
        // Runs for every response type.
        finish();
    }
}
