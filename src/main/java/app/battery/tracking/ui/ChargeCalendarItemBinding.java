/*
 * Binds one charge calendar cell. inflate expands the item layout and attaches it only when asked;
 * bind then finds the date text and two marker views in order, throwing with the resource name of
 * the first id it cannot find.
 */
package app.battery.tracking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batteryprotection.R;

/**
 * 充电日历—item
 */
public final class ChargeCalendarItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View checkedView;

    @NonNull
    public final View circleView;

    public ChargeCalendarItemBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView dateText,
                                     @NonNull View checkedView,
                                     @NonNull View circleView) {
        this.root = rootView;
        this.dateText = dateText;
        this.checkedView = checkedView;
        this.circleView = circleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no single-argument overload here, so callers always pass a parent, which may be
     * null, and the attach flag; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ChargeCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cm_main_item_charge_calendar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargeCalendarItemBinding bind(@NonNull View rootView) {
        // Every child is required; the first one missing ends in the exception below.
        int id;
        // The same labelled-block pattern as the screen binding: for example, if v_circle is
        // absent, tv_date and v_checked are found, and the break leaves id at R.id.v_circle for
        // the message.
        missingId:
        {
            id = R.id.tv_date;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.v_checked;
            View checkedView = rootView.findViewById(id);
            if (checkedView == null) {
                break missingId;
            }

            id = R.id.v_circle;
            View circleView = rootView.findViewById(id);
            if (circleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the item layout's root is not a ConstraintLayout, since
            // getRoot is typed to that class.
            return new ChargeCalendarItemBinding((ConstraintLayout) rootView, dateText, checkedView,
                    circleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
