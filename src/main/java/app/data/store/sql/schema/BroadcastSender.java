package app.data.store.sql.schema;

import android.content.Context;
import android.content.Intent;

/** Sends the login SDK's state broadcasts inside the app. */
public final class BroadcastSender {
    public static void send(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
