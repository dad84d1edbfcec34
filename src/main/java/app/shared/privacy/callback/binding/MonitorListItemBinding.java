/*
 * Holds typed references to the views of one monitor list row, built either by inflating the row
 * layout or by binding an already inflated view. bind looks up each child by ID in a fixed order
 * and fails fast on the first missing one. A layout change therefore shows up as an exception that
 * names that resource, rather than as a null field found later. The root ConstraintLayout is
 * stored twice, as root and root2.
 */
package app.shared.privacy.callback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.wp.R;

public final class MonitorListItemBinding implements ViewBinding {
    public final ImageView appIcon;

    public final ProgressBar progressBar;

    public final TextView appName;

    public final TextView batteryUse;

    public final TextView useTime;

    public final ConstraintLayout root;

    /**
     * This is the same object as root, because bind passes the root view for both constructor
     * arguments.
     */
    public final ConstraintLayout root2;

    public MonitorListItemBinding(ConstraintLayout rootView, ConstraintLayout rootView2, ImageView imageView,
            ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3) {
        this.root = rootView;
        this.root2 = rootView2;
        this.appIcon = imageView;
        this.progressBar = progressBar;
        this.appName = textView;
        this.batteryUse = textView2;
        this.useTime = textView3;
    }

    public static MonitorListItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean b) {
        // Inflating with attachToRoot false returns the row itself rather than the parent; it is
        // attached by hand when b is true, which then needs a non-null viewGroup.
        final View value = layoutInflater.inflate(R.layout.cm_main_monitor_list_item, viewGroup, false);
        if (b) {
            viewGroup.addView(value);
        }
        return bind(value);
    }

    public static MonitorListItemBinding bind(final View view) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // instead of the missing-view error.
        final ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // value tracks the ID currently being looked up and is overwritten before each
        // findViewById, so on failure it names the view that was missing. For example, if the icon
        // and progress bar exist but tv_app_name does not, value holds R.id.tv_app_name when the
        // throw is reached.
        int value = R.id.im_app_icon;
        ImageView imageView = view.findViewById(R.id.im_app_icon);
        if (imageView != null) {
            value = R.id.pb_app_use_progress;
            ProgressBar progressBar = view.findViewById(R.id.pb_app_use_progress);
            if (progressBar != null) {
                value = R.id.tv_app_name;
                TextView textView = view.findViewById(R.id.tv_app_name);
                if (textView != null) {
                    value = R.id.tv_battery_use;
                    TextView textView2 = view.findViewById(R.id.tv_battery_use);
                    if (textView2 != null) {
                        value = R.id.tv_use_time;
                        TextView textView3 = view.findViewById(R.id.tv_use_time);
                        if (textView3 != null) {
                            return new MonitorListItemBinding((ConstraintLayout) view, constraintLayout, imageView,
                                    progressBar, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(value)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
