/*
 * View binding for a list row layout showing an app icon, an available-duration text and a
 * function name text. inflate creates the row and passes its root to bind, which looks up the
 * three children in order and either returns the binding with all three stored or throws naming
 * the first one missing.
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

public final class DetailsNormalItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView appIcon;

    public final TextView tvAvailableDuration;

    public final TextView tvFunctionName;

    public DetailsNormalItemBinding(ConstraintLayout rootView, ImageView appIcon,
                                     TextView tvAvailableDuration, TextView tvFunctionName) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.tvAvailableDuration = tvAvailableDuration;
        this.tvFunctionName = tvFunctionName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailsNormalItemBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so leaving the nested ifs through the break means id
        // names the view that came back null. For example, it is R.id.tv_available_duration if the
        // icon was found but that text was not.
        missingId:
        {
            id = R.id.iv_app_icon;
            ImageView appIcon = (ImageView) rootView.findViewById(id);
            if (appIcon != null) {
                id = R.id.tv_available_duration;
                TextView tvAvailableDuration = (TextView) rootView.findViewById(id);
                if (tvAvailableDuration != null) {
                    id = R.id.tv_function_name;
                    TextView tvFunctionName = (TextView) rootView.findViewById(id);
                    if (tvFunctionName != null) {
                        return new DetailsNormalItemBinding((ConstraintLayout) rootView, appIcon,
                                tvAvailableDuration, tvFunctionName);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DetailsNormalItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // The row is inflated unattached and joins parent only through addView when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.cm_battery_monitor_details_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
