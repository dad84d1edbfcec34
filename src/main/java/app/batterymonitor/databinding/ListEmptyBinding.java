/*
 * View binding for an empty-list layout: bind checks that both the empty icon and the retry text
 * exist, then keeps the root and the retry text. inflate builds the layout and hands it to bind.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batterymonitor.R;

public final class ListEmptyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView retryText;

    public ListEmptyBinding(ConstraintLayout rootView, ImageView ivIconEmpty, TextView retryText) {
        this.rootView = rootView;
        this.retryText = retryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListEmptyBinding bind(View rootView) {
        int id;
        // If the icon lookup fails, the retry text is never searched and id still holds
        // R.id.iv_icon_empty, so the exception names the icon. A layout lacking both views reports
        // only the icon.
        missingId:
        {
            id = R.id.iv_icon_empty;
            ImageView ivIconEmpty = (ImageView) rootView.findViewById(id);
            if (ivIconEmpty != null) {
                id = R.id.tv_retry;
                TextView retryText = (TextView) rootView.findViewById(id);
                if (retryText != null) {
                    return new ListEmptyBinding((ConstraintLayout) rootView, ivIconEmpty, retryText);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // parent supplies layout parameters only; it gains the view just when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cm_battery_monitor_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
