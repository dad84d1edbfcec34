package org.cc.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.base.net.SdkFacade;

/**
 * The config SDK's cross-process service: a secondary process hands it an intent, and it
 * passes the intent on to the main process's receivers as a broadcast within this app.
 */
public final class CCService extends Service {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void startService(Intent intent) {
            Context context = SdkFacade.getContext();
            try {
                context.startService(new Intent(context, CCService.class).putExtra("cmd", intent));
            } catch (RuntimeException e) {
                // Not allowed from the background: the command is dropped.
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent cmd = intent != null ? (Intent) intent.getParcelableExtra("cmd") : null;
        if (cmd != null && cmd.getAction() != null) {
            sendBroadcast(cmd.setPackage(getPackageName()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
