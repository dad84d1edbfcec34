/*
 * Holds the process-wide permission guide: a catalogue of Permission items looked up by name, and
 * the logic that decides how to bring up a guide for one of them. GuideHandler receives message
 * 1001 carrying a Pair of Context and permission name. It then either shows the overlay directly
 * through show(), or starts the guide activity and schedules 500 ms follow-ups: 1002 relaunches
 * through a PendingIntent, and 1003 logs if the guide is still not shown. show() resolves the name
 * with findPermission, lazily builds a GuideWindow and a CloseReceiver, and attaches or refreshes
 * the overlay view. The window, the receiver and the shown flag are shared by these paths, and
 * release() tears them down.
 */
package app.permission.ui.view.item.guide;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.tbu.lib.permission.ui.R;
import com.tbu.lib.permission.ui.internal.view.GuideView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.permission.ui.view.PendingIntentLauncher;
import app.battery.permission.PermissionHelper;
import app.battery.permission.PermissionRule;
import app.battery.permission.PhoneUtils;
import app.battery.permission.PrefsHelper;
import app.battery.permission.StatsReporter;
import app.permission.ui.guide.model.BaseGuideActivity;
import app.permission.ui.guide.model.Permission;
import app.permission.ui.guide.model.PermissionManager;

import androidx.core.util.Pair;

import app.base.net.SdkFacade;

public final class PermissionGuide {
    /**
     * Three days in milliseconds (259,200,000). GuideHandler compares it with the time since the
     * stored last_pending_start to decide whether message 1001 may skip straight to the
     * PendingIntent launch.
     */
    public static final long INTERVAL = TimeUnit.DAYS.toMillis(3);

    /**
     * Entries registered at run time. findPermission searches this list first while holding its
     * monitor, so any code that changes the list must synchronize on the same object.
     */
    public final List<Permission> dynamicPermissions = new ArrayList<>();
    /**
     * Built-in catalogue, searched after dynamicPermissions. Several names share one item class;
     * both calendar names map to CalendarItem, for example, so they show the same title and
     * description. The first entry with a matching name wins.
     */
    public final Permission[] defaultPermissions = new Permission[]{
            new PhoneStateItem("android.permission.READ_PHONE_STATE"),
            new StorageItem("android.permission.WRITE_EXTERNAL_STORAGE"),
            new StorageItem("android.permission.READ_EXTERNAL_STORAGE"),
            // Android 11+: the storage rationales ask for all-files access instead.
            new StorageItem("android.permission.MANAGE_EXTERNAL_STORAGE"),
            new LocationItem("android.permission.ACCESS_FINE_LOCATION"),
            new LocationItem("android.permission.ACCESS_COARSE_LOCATION"),
            new CalendarItem("android.permission.READ_CALENDAR"),
            new CalendarItem("android.permission.WRITE_CALENDAR"),
            new CameraItem("android.permission.CAMERA"),
            new ContactsItem("android.permission.READ_CONTACTS"),
            new ContactsItem("android.permission.WRITE_CONTACTS"),
            new RecordAudioItem("android.permission.RECORD_AUDIO"),
            new CallPhoneItem("android.permission.CALL_PHONE"),
            new CallLogItem("android.permission.READ_CALL_LOG"),
            new CallLogItem("android.permission.WRITE_CALL_LOG"),
            new SmsItem("android.permission.SEND_SMS"),
            new SmsItem("android.permission.RECEIVE_SMS"),
            new SmsItem("android.permission.READ_SMS"),
            new BackgroundRunItem(PermissionHelper.BACKGROUND_KEY),
            new SystemManagerItem(PermissionHelper.SYSTEM_MANAGER_KEY),
            new NotificationListenItem("enabled_notification_listeners"),
            new NotificationItem("notification_display"),
            new WriteSettingsItem("android.permission.WRITE_SETTINGS"),
            new UsageStatsItem("android:get_usage_stats"),
            new PowerManagerItem(),
            new AccessibilityItem("accessibility_service"),
            new PrivateFileItem("permission_private_file"),
    };

    /**
     * Registered on the first show() call that passes the lookup, and unregistered and cleared in
     * release().
     */
    public CloseReceiver closeReceiver;
    /**
     * Created lazily by show(). release() releases it and sets it to null, so the next show()
     * builds a fresh window.
     */
    public GuideWindow guideWindow;
    /**
     * Read through isShown() by GuideHandler's 1002 and 1003 branches. It decides whether a
     * fallback launch runs or a reopen error is logged.
     */
    public boolean shown;
    public Set<String> ignoreList = new HashSet<>();
    public Handler handler;

    private PermissionGuide() {
        // GuideHandler uses Handler's no-argument constructor, so it binds to the Looper of the
        // thread that first calls getInstance(). That thread must have a Looper.
        this.handler = new GuideHandler(this);
    }

    /**
     * Returns the single instance, which is created when PermissionGuideHolder is first
     * initialized, on the first call here.
     */
    public static PermissionGuide getInstance() {
        return PermissionGuideHolder.get();
    }

    public static long getInterval() {
        return INTERVAL;
    }

    /**
     * Shows or refreshes the overlay guide for key on receiver. An unknown key is logged as
     * guide_rule_empty and nothing is created. The first successful call builds the window and
     * registers the close receiver, and later calls reuse both. When the view already exists, its
     * GuideView is reset; if the view is still attached, it is restored to full width and message
     * 1001 is posted to the window's own handler.
     */
    public static void show(PermissionGuide receiver, String key) {
        if (getInstance().findPermission(key) == null) {
            StatsReporter.logEvent("guide_rule_empty", key);
            return;
        }
        if (receiver.guideWindow == null) {
            receiver.guideWindow = new GuideWindow();
        }
        if (receiver.closeReceiver == null) {
            receiver.closeReceiver = new CloseReceiver();
            // Listens for the app's own check_permission_close action and for the system
            // close-system-dialogs broadcast, which is sent when the user presses Home or opens
            // recents.
            IntentFilter filter = new IntentFilter("check_permission_close");
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // The app's own action needs a not-exported receiver from Android 13 (required from 14).
            if (Build.VERSION.SDK_INT >= 33) {
                SdkFacade.getContext().registerReceiver(receiver.closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                SdkFacade.getContext().registerReceiver(receiver.closeReceiver, filter);
            }
        }
        GuideWindow window = receiver.guideWindow;
        // Looked up again to assign it. If this lookup returns null, the window and receiver
        // created above stay in place for the next call.
        window.permission = getInstance().findPermission(key);
        if (window.permission == null) {
            StatsReporter.logEvent("guide_rule_empty", key);
            return;
        }
        View view = window.closeView;
        if (view == null) {
            // First use: inflates the guide layout without a parent and keeps its root as
            // closeView and the GuideView inside it as guideView. The window becomes both the
            // close button's click listener and a global layout listener.
            window.guideView = (GuideView) (window.closeView = LayoutInflater.from(SdkFacade.getContext())
                    .inflate(R.layout.permission_ui_window_permission_anim, null)).findViewById(R.id.gv_guide_layout);
            window.closeView.findViewById(R.id.iv_close).setOnClickListener(window);
            window.closeView.getViewTreeObserver().addOnGlobalLayoutListener(window);
        } else {
            ((GuideView) view.findViewById(R.id.gv_guide_layout)).reset();
            // The resize and the 1001 message only apply while the view is still attached; a
            // detached view is re-added further down instead.
            if (window.closeView.getParent() != null) {
                Message message = Message.obtain();
                message.what = 1001;
                message.obj = window.guideView;
                // The params are edited in place and pushed with updateViewLayout only when they
                // differ, so a window that already has the right size skips the call.
                WindowManager.LayoutParams params = window.closeParams;
                // the window already shows: bring it back to full width, content height
                if (params.width != WindowManager.LayoutParams.MATCH_PARENT
                        || params.height != WindowManager.LayoutParams.WRAP_CONTENT) {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    try {
                        window.windowManager.updateViewLayout(window.closeView, params);
                    } catch (Exception e) {
                        StatsReporter.logEvent("guide_window_error", "update-initAddView");
                    }
                }
                // Posted to the window's handler, not to GuideHandler, and it carries the
                // GuideView rather than a Pair.
                window.handler.sendMessage(message);
            }
        }
        ((GuideView) window.closeView.findViewById(R.id.gv_guide_layout)).setPermission(window.permission);
        // Adds the view only when it has no parent, so a view that is already attached is not
        // added twice. Any failure is logged instead of thrown.
        if (window.closeView.getParent() == null) {
            try {
                window.windowManager.addView(window.closeView, window.closeParams);
            } catch (Exception e) {
                StatsReporter.logEvent("guide_window_error", "add-initAddView");
            }
        }
        // hide the collapsed view while the guide is shown
        View collapsed = window.openView;
        // openParams is shrunk to 0 by 0 only while the collapsed view is attached, because
        // updateViewLayout needs a view that has been added.
        if (collapsed != null && collapsed.getParent() != null) {
            WindowManager.LayoutParams params = window.openParams;
            params.width = 0;
            params.height = 0;
            window.guideView.setAlpha(0.0F);
            try {
                window.windowManager.updateViewLayout(window.openView, window.openParams);
            } catch (Exception e) {
                StatsReporter.logEvent("guide_window_error", "update-initAddView");
            }
        }
    }

    /**
     * Static accessor for the shown flag, used by GuideHandler to decide on fallbacks and logging.
     */
    public static boolean isShown(PermissionGuide receiver) {
        return receiver.shown;
    }

    /**
     * Returns the first Permission whose name equals key, searching dynamicPermissions before
     * defaultPermissions, so a runtime entry overrides a built-in one with the same name. Returns
     * null when neither list has it.
     */
    public final Permission findPermission(String key) {
        //优先从动态列表中获取
        synchronized (dynamicPermissions) {
            for (Permission permission : dynamicPermissions) {
                if (permission.getName().equals(key)) {
                    return permission;
                }
            }
        }
        for (Permission permission : defaultPermissions) {
            if (permission.getName().equals(key)) {
                return permission;
            }
        }
        return null;
    }


    /**
     * Clears every queued GuideHandler message first, so a pending start or check does not run
     * after teardown. Then it unregisters the receiver and releases the window, nulling both so
     * show() can rebuild them. Finally it broadcasts close_permission_guide, limited to this app's
     * package.
     */
    public final void release() {
        handler.removeCallbacksAndMessages(null);
        if (closeReceiver != null) {
            SdkFacade.getContext().unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
        if (guideWindow != null) {
            guideWindow.release();
            guideWindow = null;
        }
        SdkFacade.getContext().sendBroadcast(new Intent("close_permission_guide").setPackage(SdkFacade.getContext().getPackageName()));
    }

    public static final class PermissionGuideHolder {
        /**
         * Initialized when the holder class loads, that is on the first get(), which also creates
         * the handler on the calling thread.
         */
        public static final PermissionGuide INSTANCE = new PermissionGuide();

        public static PermissionGuide get() {
            return INSTANCE;
        }
    }

    // Handles the guide start (1001), delayed start (1002) and reopen check (1003) messages
    public static final class GuideHandler extends Handler {
        /**
         * The guide whose shown flag and show() entry point the messages act on.
         */
        public final PermissionGuide guide;

        public GuideHandler(PermissionGuide guide) {
            this.guide = guide;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every queued message is dropped before handling, so a new message cancels any
            // pending 1002 fallback or 1003 check.
            removeCallbacksAndMessages(null);
            Context context;
            String name;
            // msg.obj must be a Pair of Context and String. Any other object causes a cast
            // exception, which is caught, and the message is ignored.
            try {
                context = (Context) ((Pair) msg.obj).first;
                name = (String) ((Pair) msg.obj).second;
            } catch (Exception e) {
                return;
            }

            if (context == null || TextUtils.isEmpty(name)) {
                return;
            }

            // last_pending_start defaults to 0, so before the first fallback launch the elapsed
            // time always exceeds INTERVAL.
            long lastPendStartTime = PrefsHelper.getLongPref(context, "last_pending_start", 0L);
            int startNumber = PrefsHelper.getIntPref(context, "guide_start_number", 0);

            switch (msg.what) {
                case 1001:
                    // Direct overlay path: on Lollipop or later, with the system-manager
                    // permission granted and the device lacking both call permission and a SIM
                    // card, the overlay is shown at once and no activity is started.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            && PermissionHelper.isGranted(context, PermissionHelper.SYSTEM_MANAGER_KEY)
                            && !PhoneUtils.hasCallPermission()
                            && !PhoneUtils.hasSimCard()) {
                        // Only the notification-listener guide is counted in the
                        // show_permission_guide event.
                        if ("enabled_notification_listeners".equals(name)) {
                            StatsReporter.logEvent("show_permission_guide");
                        }
                        PermissionGuide.show(guide, name);
                        return;
                    }

                    // 判断permission rule是否可用
                    PermissionRule rule = PermissionHelper.getRule(name);
                    // A rule that reports itself unavailable on this device stops the guide and
                    // logs brand, model and release. A missing rule (null) lets the guide
                    // continue.
                    if (rule != null && !rule.isAvailable(context)) {
                        StatsReporter.logEvent("guide_page_start_error",
                                Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE, name);
                        return;
                    }

                    // For example, after three fallback launches the counter is 3. If the latest
                    // stored start is under three days old, the activity is launched straight away
                    // through the PendingIntent, without the 500 ms fallback.
                    if (startNumber >= 3
                            && (System.currentTimeMillis() - lastPendStartTime) <= PermissionGuide.getInterval()) {
                        startGuide(context, name);
                        return;
                    }

                    // Otherwise the activity is started directly, and message 1002 with the same
                    // Pair is queued 500 ms later as a fallback in case the guide did not come up.
                    Message message = Message.obtain();
                    message.what = 1002;
                    message.obj = msg.obj;
                    sendMessageDelayed(message, 500L);
                    BaseGuideActivity.startGuideActivity(PermissionManager.getConfig().getGuideClass(name), context, name);
                    break;
                case 1002:
                    // Fallback: acts only if the guide is still not shown 500 ms after the direct
                    // start.
                    if (!PermissionGuide.isShown(guide)) {
                        startGuide(context, name);

                        // The counter stops at 3: it goes 0, 1, 2, 3 over the first three
                        // fallbacks and then stays at 3.
                        if (startNumber < 3) {
                            PrefsHelper.putIntPref(context, "guide_start_number", startNumber + 1);
                        }

                        // The timestamp is refreshed only once the stored one is more than
                        // INTERVAL old, so each three-day window counts from the first fallback in
                        // it, not the latest one.
                        if ((System.currentTimeMillis() - lastPendStartTime) > PermissionGuide.getInterval()) {
                            PrefsHelper.putLongPref(context, "last_pending_start", System.currentTimeMillis());
                        }
                    }
                    break;
                case 1003:
                    // Still not shown 500 ms after a PendingIntent launch: this is only logged,
                    // with no further retry.
                    if (!PermissionGuide.isShown(guide)) {
                        StatsReporter.logEvent("pending_intent_reopen_error",
                                Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    }
                    break;
            }
        }

        /**
         * Launches the guide activity through a PendingIntent and schedules the 1003 check. It is
         * called both from the 1001 shortcut and from the 1002 fallback.
         */
        public final void startGuide(Context context, String name) {
            // Explicit intent for the guide activity class configured for name. It gets CLEAR_TOP
            // and the inner_action action before it is wrapped.
            Intent intent = BaseGuideActivity.createIntent(PermissionManager.getConfig().getGuideClass(name), context, name);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("inner_action");
            // Request code 10102 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent
            // and replace its extras with the latest intent. FLAG_IMMUTABLE prevents the
            // PendingIntent's intent from being filled in by whoever sends it.
            PendingIntentLauncher.launch(context, PendingIntent.getActivity(context, 10102, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            // check after 500ms whether the guide has come up
            sendMessageDelayed(obtainMessage(1003, new Pair<>(context, name)), 500L);
        }
    }
}
