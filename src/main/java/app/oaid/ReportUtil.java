package app.oaid;

import android.os.Bundle;
import android.text.TextUtils;

import app.base.net.SdkFacade;
import app.core.security.util.RolloutBucket2;

public class ReportUtil {
    public static void reportEvent(String state, String result) {
        reportEvent(state, result, null);
    }

    public static void reportEvent(String state, String result, String message) {
        // Sends nothing unless the context is in rollout bucket 1.
        if (RolloutBucket2.isInBucket(SdkFacade.getContext(), 1)) {
            Bundle bundle = new Bundle();
            bundle.putString("action_s", state);
            // Empty values are left out of the bundle rather than stored blank.
            if (!TextUtils.isEmpty(result)) {
                bundle.putString("result_code_s", result);
            }
            if (!TextUtils.isEmpty(message)) {
                bundle.putString("text_s", message);
            }
            // Listener exceptions are swallowed so they do not reach the caller.
            try {
                SdkFacade.notifyListener("PH", 67247477, bundle);
            } catch (Exception unused) {
            }
        }
    }
}
