package app.patch.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.base.net.SdkFacade;
import app.tinker.core.ListenerHolder;
import app.tinker.core.TinkerInstaller;
import app.core.security.util.StringDecoder;

@SuppressLint({"LongLogTag"})
public final class ForegroundPatchMonitor extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    public static ForegroundPatchMonitor INSTANCE = new ForegroundPatchMonitor();
    public transient int activityCount = 0;
    public Runnable checkRunnable = new Runnable() {
        @Override
        public final void run() {
            PatchUtils.check();
        }
    };
    public Handler handler;
    public boolean pendingCheck;
    public int stopCount = 0;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.activityCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.activityCount = Math.max(this.activityCount - 1, 0);
        this.stopCount++;
        if (TinkerInstaller.isEnabled()) {
            if (this.stopCount % 10 == 0) {
                ListenerHolder.getListener().onFinished();
            }
            if (SdkFacade.hasPermission()) {
                scheduleCheck();
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                this.pendingCheck = true;
                scheduleCheck();
            } else if (StringDecoder.decode("").equals(action)) {
                this.pendingCheck = true;
                if (this.activityCount <= 0) {
                    new Thread(this.checkRunnable).start();
                }
            } else {
                ListenerHolder.getListener().onFinished();
            }
        }
    }

    public static void init() {
        ForegroundPatchMonitor foregroundPatchMonitor = INSTANCE;
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        foregroundPatchMonitor.handler = foregroundPatchMonitor.new DelayedPatchHandler(handlerThread.getLooper());
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        SdkFacade.getContext().registerReceiver(foregroundPatchMonitor, intentFilter);
    }

    public static void registerReceivers() {
        if (SdkFacade.hasPermission()) {
            IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));
            SdkFacade.getContext().registerReceiver(INSTANCE, intentFilter);
        }
        IntentFilter intentFilter2 = new IntentFilter(StringDecoder.decode(""));
        SdkFacade.getContext().registerReceiver(INSTANCE, intentFilter2);
    }

    // Delays the check by a minute while no activity is in the foreground
    public final void scheduleCheck() {
        if (this.pendingCheck && this.activityCount <= 0) {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeMessages(16);
                this.handler.sendEmptyMessageDelayed(16, 60000);
            }
        }
    }

    public static void registerActivityCallbacks() {
        Application application = SdkFacade.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    public static void sendRetryBroadcast() {
        Context context = SdkFacade.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendPatchBroadcast() {
        Context context = SdkFacade.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static int getActivityCount(ForegroundPatchMonitor monitor) {
        return monitor.activityCount;
    }

    public final class DelayedPatchHandler extends Handler {
        public DelayedPatchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            if (ForegroundPatchMonitor.getActivityCount(ForegroundPatchMonitor.this) > 0) {
                return;
            }
            ForegroundPatchMonitor.sendPatchBroadcast();
        }
    }
}
