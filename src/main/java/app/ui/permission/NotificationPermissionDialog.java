/*
 * Shows a permission prompt whose buttons and analytics event names depend on the State it is
 * given, and sends each click to a static handler. The constructor inflates the given layout and
 * stores the activity, the refuse callback and the state. onCreate reads that state to send a show
 * event and wire either the "one" or the "two" button pair. Agree handlers send a click event,
 * dismiss the dialog and open the write-settings screen for the stored activity. Refuse handlers
 * send a click event, dismiss the dialog and call the optional refuse callback; the STATE_ONE
 * refuse also records a write state of 1.
 */
package app.ui.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import trade.battery.matrices.valdeza.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import module.common.core.permission.dialog.ContentDialog;
import module.common.core.permission.state.State;
import app.battery.util.WriteSettingPermissionHelper;
import app.stats.core.report.event.ClickEvent;
import app.stats.core.report.event.ShowEvent;

public final class NotificationPermissionDialog extends ContentDialog {
    /**
     * Set at construction and read in onCreate; a value other than STATE_ONE or STATE_TWO leaves
     * the dialog with no click listeners.
     */
    public State permissionState;

    /**
     * May be null; both refuse handlers check it before invoking it.
     */
    public Function0<Unit> onRefuse;

    public Activity activity;

    public final Activity getActivity() {
        return this.activity;
    }

    public final Function0<Unit> getOnRefuse() {
        return this.onRefuse;
    }

    /**
     * inflate with a non-null root attaches the layout to that new FrameLayout and returns the
     * FrameLayout, so the dialog content is this wrapper holding the inflated views; the numeric
     * arguments pass straight to ContentDialog.
     */
    public NotificationPermissionDialog(Activity context, int layoutId, Function0<Unit> agreeAction, Function0<Unit> onRefuse, State permissionState) {
        super(
                context,
                LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context)),
                -1,
                0,
                0,
                0.6f,
                0,
                88,
                null
        );
        this.activity = context;
        this.onRefuse = onRefuse;
        this.permissionState = permissionState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each branch sends its own show event each time onCreate runs and looks up its own button
        // ids, so the supplied layout must contain the ids that match the state.
        switch (permissionState) {
            case STATE_ONE: {
                ShowEvent showEvent = new ShowEvent();
                showEvent.setName("NotificationShow");
                showEvent.setCategory("Modifysystemsettingpermissions");
                showEvent.build().send();
                TextView textView = this.findViewById(R.id.tv_agree_one);
                // findViewById returns null when the layout lacks the id, and the button is then
                // left without a listener rather than failing.
                if (textView != null) {
                    textView.setOnClickListener(v -> handleAgree(this, v));
                }
                TextView textView1 = this.findViewById(R.id.tv_refuse_one);
                if (textView1 != null) {
                    textView1.setOnClickListener(v -> handleRefuse(this, v));
                }
                break;
            }
            case STATE_TWO: {
                ShowEvent showEvent = new ShowEvent();
                showEvent.setName("AllPopNotificationShow");
                showEvent.setCategory("Modifysystemsettingpermissions");
                showEvent.build().send();

                TextView textView2 = this.findViewById(R.id.tv_agree_two);
                if (textView2 != null) {
                    textView2.setOnClickListener(v -> handleAllPopAgree(this, v));
                }
                TextView textView3 = this.findViewById(R.id.tv_refuse_two);
                if (textView3 != null) {
                    textView3.setOnClickListener(v -> handleAllPopRefuse(this, v));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Dismisses before opening write settings, so the dialog is closed when the user leaves the
     * activity; the view argument is not read.
     */
    public final static void handleAgree(NotificationPermissionDialog dialog, View view) {
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setName("NotificationClick");
        clickEvent.setCategory("Modifysystemsettingpermissions");
        clickEvent.build().send();
        dialog.dismiss();
        WriteSettingPermissionHelper.INSTANCE.gotoWriteSettings(
                dialog.getActivity()
        );
    }

    public final static void handleRefuse(NotificationPermissionDialog dialog, View view) {
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setName("NotificationNoClick");
        clickEvent.setCategory("Modifysystemsettingpermissions");
        clickEvent.build().send();

        dialog.dismiss();
        // Records a write state of 1 for the activity; only this STATE_ONE refuse path stores it,
        // and the all-pop refuse does not.
        WriteSettingPermissionHelper.INSTANCE.setWriteState(
                dialog.getActivity(),
                1
        );

        Function0<Unit> refuseAction = dialog.getOnRefuse();
        // Runs after dismiss, so the callback sees the dialog already closed.
        if (refuseAction != null) refuseAction.invoke();

    }

    /**
     * Same sequence as handleAgree, differing only in the event name sent.
     */
    public final static void handleAllPopAgree(NotificationPermissionDialog dialog, View view) {
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setName("AllPopNotificationClick");
        clickEvent.setCategory("Modifysystemsettingpermissions");
        clickEvent.build().send();

        dialog.dismiss();
        WriteSettingPermissionHelper.INSTANCE.gotoWriteSettings(
                dialog.getActivity()
        );
    }

    public final static void handleAllPopRefuse(NotificationPermissionDialog dialog, View view) {
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setName("AllPopNotificationNoClick");
        clickEvent.setCategory("Modifysystemsettingpermissions");
        clickEvent.build().send();

        dialog.dismiss();
        // Unlike handleRefuse, no write state is stored before the callback runs.
        Function0<Unit> refuseAction = dialog.getOnRefuse();
        if (refuseAction != null) refuseAction.invoke();
    }
}
