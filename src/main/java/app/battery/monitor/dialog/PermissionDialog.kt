/*
 * A permission prompt dialog whose button behaviour depends on a PermissionState. The caller
 * supplies the layout, and onCreate looks up the buttons for the chosen state with safe calls, so
 * a button id missing from the layout leaves that button without a listener. On creation the
 * dialog builds and sends a SearchArgs event. Each click builds and sends an AdRequestParams
 * event, dismisses the dialog, and then runs the follow-up work. STATE_ONE calls firstCallback on
 * agree; on refuse it saves usage state 1 and then calls secondCallback. STATE_TWO opens the usage
 * settings with whereFrom on agree and calls secondCallback on refuse.
 */
package app.battery.monitor.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import trade.battery.matrices.batterymonitor.R;

import net.ads.request.params.bundle.AdRequestParams;
import net.ads.request.params.bundle.SearchArgs;
import module.common.core.permission.dialog.ContentDialog;
import app.permission.usage.UsagePermissionUtils;

/**
 * Both callbacks default to null, so a button that would call an omitted callback only sends its
 * event and dismisses the dialog.
 */
class PermissionDialog constructor(
        activity: Activity, layoutId: Int, firstCallback: (() -> Unit)? = null,
    secondCallback: (() -> Unit)? = null, permissionState:PermissionState, whereFrom: Int
    ) : ContentDialog(activity, inflateView(activity, layoutId), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0.6f, android.R.color.transparent) {

    var activity: Activity = activity
        private set
    var firstCallback: (() -> Unit)? = firstCallback
        private set
    var secondCallback: (() -> Unit)? = secondCallback
        private set
    /**
     * Set only by the constructor and read once in onCreate, which chooses the button ids to bind.
     */
    private var permissionState: PermissionState = permissionState
    val whereFrom: Int = whereFrom

    companion object {

        /**
         * Inflates the dialog's layout into a new [FrameLayout] parent.
         *
         * @param context The context to use for inflating the layout.
         * @param layoutId The layout ID to inflate.
         * @return The [FrameLayout] parent holding the inflated layout.
         */
        private fun inflateView(context:Context, layoutId: Int): View {
            val parent: FrameLayout = FrameLayout(context)
            val view: View = LayoutInflater.from(context).inflate(layoutId, parent)
            return view
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);


        // STATE_THREE falls into else, so that dialog sends no event and binds no buttons; it can
        // close only through the dialog's own handling.
        when (permissionState) {
            PermissionState.STATE_ONE -> {
                SearchArgs().apply { setSortOrder("NotificationShow"); setPermission("Modifysystemsettingpermissions") }.build().send()
                findViewById<TextView>(R.id.tv_agree_one)?.setOnClickListener {
                    AdRequestParams().apply { setEvent("NotificationClick"); setPage("Modifysystemsettingpermissions") }.build().send()
                    dismiss()
                    firstCallback?.invoke()
                }
                findViewById<TextView>(R.id.tv_refuse_one)?.setOnClickListener {
                    AdRequestParams().apply { setEvent("NotificationNoClick"); setPage("Modifysystemsettingpermissions") }.build().send()
                    dismiss()
                    // The refusal is saved as usage state 1 before the caller's callback runs, so
                    // the callback sees the saved state.
                    UsagePermissionUtils.saveUsageState(activity, 1)
                    secondCallback?.invoke()
                }
            }
            PermissionState.STATE_TWO -> {
                SearchArgs().apply { setSortOrder("AllPopNotificationShow"); setPermission("Modifysystemsettingpermissions") }.build().send()
                findViewById<TextView>(R.id.tv_agree_two)?.setOnClickListener {
                    AdRequestParams().apply { setEvent("AllPopNotificationClick"); setPage("Modifysystemsettingpermissions") }.build().send()
                    dismiss()
                    // This path calls no callback, and the flow continues in the settings screen
                    // with whereFrom passed through.
                    UsagePermissionUtils.openUsageSettings(activity, whereFrom)
                }
                findViewById<TextView>(R.id.tv_refuse_two)?.setOnClickListener {
                    AdRequestParams().apply { setEvent("AllPopNotificationNoClick"); setPage("Modifysystemsettingpermissions") }.build().send()
                    dismiss()
                    secondCallback?.invoke()
                }
            }
            else -> {}
        }
    }
}
