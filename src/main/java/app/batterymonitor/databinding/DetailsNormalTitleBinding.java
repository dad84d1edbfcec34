/*
 * View binding for a title row layout whose root is its only bound view; inflate builds the row
 * and bind wraps its root.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batterymonitor.R;

public final class DetailsNormalTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public DetailsNormalTitleBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailsNormalTitleBinding bind(View rootView) {
        // There are no child lookups, so the only check is that a root was given, and the cast
        // needs that root to be a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DetailsNormalTitleBinding(((ConstraintLayout) rootView));
    }

    public static DetailsNormalTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.cm_battery_monitor_details_normal_title,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
