/*
 * Binds one charge record row whose root is a LinearLayout. inflate expands the row layout, with
 * the parent used only for layout params unless attaching is requested, and passes the root to
 * bind. bind finds a line view and three text views in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.battery.tracking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batteryprotection.R;

public final class ChargeRecordItemBinding implements ViewBinding {

    /**
     * Typed as LinearLayout because bind casts the inflated root to that class; a row layout with
     * another root type fails the cast.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView chargeCountText;

    @NonNull
    public final TextView chargeTimeText;

    @NonNull
    public final TextView timeText;

    public ChargeRecordItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull View lineView,
                                   @NonNull TextView chargeCountText,
                                   @NonNull TextView chargeTimeText,
                                   @NonNull TextView timeText) {
        this.root = rootView;
        this.lineView = lineView;
        this.chargeCountText = chargeCountText;
        this.chargeTimeText = chargeTimeText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true requires a non-null parent, otherwise addView throws; with false the row
     * stays unattached for the caller to place.
     */
    @NonNull
    public static ChargeRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cm_main_layout_item_charge_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargeRecordItemBinding bind(@NonNull View rootView) {
        // Every child is required; the first one missing ends in the exception below.
        int id;
        // The return inside the block is its only normal exit, so the code after it runs only
        // after a break, with id naming the view that was not found.
        missingId:
        {
            // Lookup order decides the reported id: with both line and tv_time absent, this first
            // check breaks, so the message names line and tv_time is never searched.
            id = R.id.line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.tv_charge_count;
            TextView chargeCountText = rootView.findViewById(id);
            if (chargeCountText == null) {
                break missingId;
            }

            id = R.id.tv_charge_time;
            TextView chargeTimeText = rootView.findViewById(id);
            if (chargeTimeText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            return new ChargeRecordItemBinding((LinearLayout) rootView, lineView, chargeCountText,
                    chargeTimeText, timeText);
        }
        // getResourceName yields the package:type/entry form of the missing id, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
