package defPackage;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.auth.ui.AuthGateActivity;
import app.auth.ui.SendAuthCodeActivity;
import app.ixdezo.pay.Callback;
import app.ixdezo.pay.WechatPayHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens WeChat opens after its sign-in and pay pages hand their answers on and close. */
@RunWith(RobolectricTestRunner.class)
public class WechatCallbackTest {

    private static Intent fromWechat(int type, int errCode, String code) {
        return new Intent().putExtra("_wxapi_command_type", type)
                .putExtra("_wxapi_baseresp_errcode", errCode)
                .putExtra("_wxapi_sendauth_resp_token", code);
    }

    @Test
    public void signInAnswerBroadcastsItsCodeOnlyWhenGranted() {
        Activity granted = Robolectric.buildActivity(SendAuthCodeActivity.class, fromWechat(1, 0, "c0de")).setup().get();
        Activity denied = Robolectric.buildActivity(SendAuthCodeActivity.class, fromWechat(1, -4, "c0de")).setup().get();
        assertTrue(granted.isFinishing() && denied.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("org.njord.account.action.SEND_AUTH_CODE", sent.get(0).getAction());
        assertEquals("c0de", sent.get(0).getStringExtra("code"));
        assertEquals("", sent.get(1).getStringExtra("code"));
    }

    @Test
    public void payAnswerReachesTheCallback() {
        final List<String> got = new ArrayList<>();
        WechatPayHelper.INSTANCE.setApi(new Callback() {
            public void onReset() { got.add("paid"); }
            public void onKey(String code) { got.add(code); }
        });
        Activity paid = Robolectric.buildActivity(AuthGateActivity.class, fromWechat(5, 0, null)).setup().get();
        Robolectric.buildActivity(AuthGateActivity.class, fromWechat(5, -2, null)).setup();
        Robolectric.buildActivity(AuthGateActivity.class, fromWechat(1, 0, null)).setup();
        assertTrue(paid.isFinishing());
        assertEquals("[paid, -2]", got.toString());
    }
}
