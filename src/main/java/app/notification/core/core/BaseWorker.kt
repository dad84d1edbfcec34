/*
 * Builds an ongoing battery notification whose custom layout shows either a charging view or a
 * power-saving view, and keeps it refreshed. show creates the channel and posts at id 0.
 * buildRemoteViews reads a fresh battery snapshot, fills a new view through updateViews and
 * registers one PowerMonitor listener for that view. When the charging group or the level changes,
 * onSnapshotChanged stores the snapshot, and updateViews rebuilds both layouts and reposts through
 * the shared builder. Each fill also attaches PendingIntents, picking the tap target from paid
 * status, attribution status and the current state.
 */
package app.notification.core.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.core.core.notification.power.ApplicationLifecycleListener
import app.util.common.TimeFormat
import app.sdk.battery.ValdeZaNavigator
import app.core.core.service.FunctionRouter
import app.sdk.battery.StatusProvider
import app.sdk.battery.VipService
import app.net.status.cache.monitor.NetworkStatusProvider
import net.ads.request.params.bundle.AdRequestParams
import app.init.core.plugin.service.EventTracker
import app.init.core.AttributionInfo
import app.log.BatterySnapshot
import app.log.BatteryStatus
import app.log.PowerMonitor
import app.base.net.SdkFacade
import trade.cleanup.matrices.notification.R
import app.log.BatteryListener

class BaseWorker constructor(val context: Context) {

    /**
     * Last battery reading shown. While it is null every text except the title and the button
     * label is an empty string.
     */
    var snapshot: BatterySnapshot? = null
    /**
     * State value for charging. Compared with currentState to pick the charging texts, the report
     * flag and the tap target.
     */
    val slot01 = 1

    // 非 CHARGING 的状态都归入此组
    val stateOther = 2

    /**
     * Starts in the non-charging group until the first snapshot is read. Together with snapshot it
     * decides what updateViews produces.
     */
    var currentState = stateOther
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * One builder for channel "normal", the id that show creates. Settings applied in show stay on
     * it and are reused whenever updateViews reposts, so show is expected to run first.
     */
    val builder = NotificationCompat.Builder(context, "normal")
    var tag = "NotificTools"
    /**
     * The one listener this instance has registered with PowerMonitor. It is kept so the next
     * buildRemoteViews can remove it before adding its replacement.
     */
    private var listener: BatteryListener? = null

    /**
     * A null snapshot and every status other than BATTERY_STATUS_CHARGING yield stateOther (2).
     */
    fun stateOf(s: BatterySnapshot?): Int =
        if (s?.status == BatteryStatus.BATTERY_STATUS_CHARGING) slot01 else stateOther

    private fun onSnapshotChanged(remoteView: RemoteViews, s: BatterySnapshot) {
        val newState = stateOf(s)
        // Refreshes only on a group change or a level change. A reading that differs only in other
        // fields, such as temperature, is dropped, and snapshot keeps the older values.
        if (currentState != newState) {
            // 充电状态切换:立刻用新状态刷新通知
            snapshot = s
            currentState = newState
            // Fills the passed view first, then updateViews builds two fresh views and reposts,
            // which moves the listener onto the last of those views.
            updateViews(remoteView, true)
        } else if (snapshot?.level != s.level) {
            // 同一组内电量变化时刷新通知
            snapshot = s
            updateViews(remoteView, true)
        }
    }

    /**
     * Fills remoteView from snapshot and currentState, and skips every view call when remoteView
     * is null. With onlyState true it then posts two new views at id 0. With false it stops after
     * filling, which keeps buildRemoteViews from recursing.
     */
    fun updateViews(remoteView: RemoteViews?, onlyState: Boolean) {
        val s = snapshot
        var time: String
        var date: String
        var temp: String
        var percent: String
        var title: String
        var btn: String
        // Every fill reports a show event. A level change therefore sends three reports: one for
        // the updated view and one for each of the two rebuilt views.
        if (currentState == slot01) {
            AdRequestParams().let {
                it.setEntrance("FunctionEntranceShow")
                it.setFlag("Batterycharg")
                it.setTag(tag)
                it.build().report()
            }
            // At level 100 the duration line is blank. Below that, for example at level 80, it
            // shows the time to full from remainingToFull.
            if (s?.level == 100) {
                title = "已充满"
                date = ""
            } else {
                title = "预计充满时长"
                date = s?.let { TimeFormat.formatDuration(s.remainingToFull()) } ?: ""
            }
            // The raw temperature is divided by ten before the degree suffix is added.
            temp = s?.let { it.temperature.div(10).toString() + "°C" } ?: ""
            percent = s?.let { it.level.toString() + "%" } ?: ""
            btn = "充电优化"
        } else {
            AdRequestParams().let {
                it.setEntrance("FunctionEntranceShow")
                it.setFlag("Savepower")
                it.setTag(tag)
                it.build().report()
            }
            time = "可用时长"
            // The non-charging group shows remaining usage time from availableTime instead of time
            // to full.
            date = s?.let { TimeFormat.formatDuration(s.availableTime()) } ?: ""
            temp = s?.let { it.temperature.div(10).toString() + "°C" } ?: ""
            percent = s?.let { it.level.toString() + "%" } ?: ""
            title = time
            btn = "一键省电"
        }
        remoteView?.setTextViewText(R.id.tv_title, title)
        remoteView?.setTextViewText(R.id.tv_date, date)
        remoteView?.setTextViewText(R.id.tv_temperature, temp)
        remoteView?.setTextViewText(R.id.tv_percent, percent)
        remoteView?.setTextViewText(R.id.tv_btn, btn)
        // GONE removes the deep-clean button from the layout whenever
        // ApplicationLifecycleListener.isEnabled() is false.
        remoteView?.setViewVisibility(
            R.id.btn_deep_clean,
            if (ApplicationLifecycleListener.isEnabled()) View.VISIBLE else View.GONE
        )
        var savemode = "关闭"
        // Any value outside 1 to 4 keeps the initial label.
        when(saveModeType()){
            1->{
                savemode = "智能"
            }
            2->{
                savemode = "待机"
            }
            3->{
                savemode = "睡眠"
            }
            4->{
                savemode = "默认"
            }
        }
        remoteView?.setTextViewText(R.id.tv_save_mode_value, savemode)
        // Intents are rebuilt on every fill, so tap targets follow the state and the VIP status at
        // fill time.
        remoteView?.setOnClickPendingIntent(R.id.tv_btn, mainPendingIntent())
        remoteView?.setOnClickPendingIntent(R.id.btn_save_mode, powerSaveModePendingIntent())
        remoteView?.setOnClickPendingIntent(R.id.btn_deep_clean, deepCleanPendingIntent())
        if (onlyState.not()) return
        builder.setCustomContentView(buildRemoteViews())
        builder.setCustomBigContentView(buildRemoteViews())
        // Id 0 matches show, so this replaces the posted notification, and setOnlyAlertOnce from
        // show keeps the repost from alerting again.
        notificationManager.notify(0, builder.build())
    }

    @SuppressLint("RemoteViewLayout")
    fun buildRemoteViews(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.cm_notification_big_remote_view)
        // Reads a new snapshot on each call instead of reusing the stored one, and recomputes
        // currentState from it.
        snapshot = PowerMonitor.getSnapshot()
        currentState = stateOf(snapshot)
        updateViews(remoteView, false)
        // 电池信息变化时刷新这份视图
        listener?.let { PowerMonitor.removeListener(it) }
        listener = BatteryListener { onSnapshotChanged(remoteView, it) }.also { PowerMonitor.addListener(it) }
        // Each call returns a fresh view and replaces the one listener with one holding it. Later
        // battery changes reach that view through onSnapshotChanged.
        return remoteView
    }


    fun mainPendingIntent(): PendingIntent {
        // Non-paid users whose status from NetworkStatusProvider equals UNNATURAL get the
        // VipService guide page instead of a feature page.
        val tick = vip().isPaidUser()
        val sdk = SdkFacade.getContext()
        val needQuery = NetworkStatusProvider.DEFAULT.get().readStatus(sdk) == AttributionInfo.UNNATURAL

        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        // 非 VIP 且为 UNNATURAL 类型时直接跳转
        if (tick.not() && needQuery) {
            val intent = VipService.INSTANCE.get().createGuideIntent(context).apply {
                action = Intent.ACTION_MAIN
                putExtra("from_source", "NotificTools")
            }
            return PendingIntent.getActivity(context, 0, intent, flag)
        }
        // Click events are reported here, when the PendingIntent is created during a fill, not
        // when the user taps.
        val intent: Intent = when (currentState) {
            slot01 -> {
                AdRequestParams().let {
                    it.setEntrance("FunctionEntranceClick")
                    it.setFlag("Batterycharg")
                    it.setTag(tag)
                    it.build().report()
                }
                chargeVipIntent()
            }
            else -> {
                AdRequestParams().let {
                    it.setEntrance("FunctionEntranceClick")
                    it.setFlag("Savepower")
                    it.setTag(tag)
                    it.build().report()
                }
                saveVipIntent()
            }
        }

        // Request code 1 keeps this PendingIntent apart from the others, which use 0, 2 and 3.
        return PendingIntent.getActivity(context, 1, intent, flag)
    }

    private fun chargeVipIntent(): Intent {
        val vip = vip()
        val remains = vip.getChargeTime()
        // A positive charge time with isRenewable opens the result page. Zero or less, or a
        // positive time without isRenewable, opens the normal page; for example, getChargeTime of
        // 0 gives chargeNormalIntent.
        return when {
            remains <= 0 -> chargeNormalIntent()
            remains > 0 && vip.isRenewable() -> chargeReopenIntent()
            else -> chargeNormalIntent()
        }
    }

    private fun chargeNormalIntent(): Intent =
        ValdeZaNavigator.LOCATOR.resolve().createIntent(context).apply { applyChargeExtras(this) }

    // 冷却期内直接进入结果页
    private fun chargeReopenIntent(): Intent =
        ValdeZaNavigator.LOCATOR.resolve().createResultIntent(context).apply {
            action = Intent.ACTION_MAIN
            putExtra("from_source", "NotificTools")
            putExtra("flag", "Batterycharg")
            putExtra("killAppCount", 0)
            putExtra("inColdTime", true)
        }

    private fun saveVipIntent(): Intent {
        val vip = vip()
        val start = vip.getStartTime()
        // A start time of zero or less opens the normal page. A positive start opens the result
        // page only while the power-saving cool-down (isPowerSaving) holds. Otherwise the default page opens, with the same extras
        // as the normal one.
        return when {
            start <= 0 -> saveNormalIntent()
            start > 0 && vip.isPowerSaving() -> saveReopenIntent()
            else -> saveDefaultIntent()
        }
    }

    private fun saveNormalIntent(): Intent =
        ValdeZaNavigator.LOCATOR.resolve().createIntent(context).apply {
            action = Intent.ACTION_MAIN
            putExtra("from_source", "NotificTools")
            putExtra("flag", "Savepower")
        }

    // 冷却期内直接进入结果页
    private fun saveReopenIntent(): Intent =
        ValdeZaNavigator.LOCATOR.resolve().createResultIntent(context).apply {
            action = Intent.ACTION_MAIN
            putExtra("from_source", "NotificTools")
            putExtra("flag", "Savepower")
            putExtra("killAppCount", 0)
            putExtra("inColdTime", true)
        }

    private fun saveDefaultIntent(): Intent =
        ValdeZaNavigator.LOCATOR.resolve().createIntent(context).apply {
            action = Intent.ACTION_MAIN
            putExtra("from_source", "NotificTools")
            putExtra("flag", "Savepower")
        }

    /**
     * Gives the charging intent the same action and source extras as the save intents, but with
     * the Batterycharg flag. It changes the passed intent in place.
     */
    fun applyChargeExtras(intent: Intent) {
        intent.apply {
            action = Intent.ACTION_MAIN
            putExtra("from_source", "NotificTools")
            putExtra("flag", "Batterycharg")
        }
    }


    fun deepCleanPendingIntent(): PendingIntent? {
        // The target is resolved through FunctionRouter with the SDK context, while the
        // PendingIntent uses this instance's context.
        val intent = FunctionRouter.instance.getIntent(SdkFacade.getContext(), "DEEP_CLEAN").apply {
            action = Intent.ACTION_MAIN
            putExtra("from_source", "NotificTools")
        }
        return PendingIntent.getActivity(
            context, 3, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Used in the shown code only as the content intent set in show, so tapping outside the
     * buttons opens this target.
     */
    fun homePendingIntent(): PendingIntent? {
        val intent = FunctionRouter.instance.getIntent(SdkFacade.getContext(), "Home").apply {
            action = Intent.ACTION_MAIN
            putExtra("from_source", "NotificTools")
        }
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getActivity(context, 0, intent, flag)
    }

    /**
     * Attached to btn_save_mode on each fill, with request code 2.
     */
    fun powerSaveModePendingIntent(): PendingIntent {
        val intent = FunctionRouter.instance.getIntent(SdkFacade.getContext(), "POWER_SAVE_MODE").apply {
            action = Intent.ACTION_MAIN
            putExtra("from_source", "NotificTools")
        }
        return PendingIntent.getActivity(context, 2, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun show() {
        // When isBannerEnabled is false, nothing is posted and no listener is registered.
        val enabled = vip().isBannerEnabled()
        if (enabled.not()) return

        // Channels exist only from API 26. This id must equal the builder's "normal" for posts to
        // use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.app_name)
            val channel = NotificationChannel(
                "normal", channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }


        builder.apply {
            setSmallIcon(R.drawable.cm_notification_temperature)
            setContentTitle(context.getString(R.string.app_name))
            // Each buildRemoteViews call replaces the listener, so after these two lines it
            // follows the big-content view.
            setCustomContentView(buildRemoteViews())
            setCustomBigContentView(buildRemoteViews())
            // 2 is the highest priority value, used on versions without channels.
            setPriority(2)
            setContentIntent(homePendingIntent())
            setDefaults(Notification.DEFAULT_ALL)
            setOnlyAlertOnce(true)
            // Together with setOngoing, this keeps the notification from being removed by a tap.
            setAutoCancel(false)
            setOngoing(true)

        }

        notificationManager.notify(0, builder.build())
        // The show event is recorded once per show call, after the post.
        EventTracker().let {
            it.record("NotificToolShow")
            it.build().report()
        }
    }

    /**
     * Looked up on every call instead of being cached.
     */
    private fun vip(): VipService = VipService.INSTANCE.get()

    /** The current power-saving mode (1 to 4). */
    private fun saveModeType(): Int = StatusProvider.INSTANCE.get().getSaveModeType()
}
