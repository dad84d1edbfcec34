/*
 * Binds the scan screen layout, whose root is a LinearLayout, to typed fields for a loading
 * ImageView and four TextViews. Callers inflate it standalone through the one-argument inflate or
 * under a parent through the three-argument one, and both pass the inflated root to bind. bind
 * requires seven child views by ID, checked in a fixed order, and throws a NullPointerException
 * naming the first missing one.
 */
package app.shared.privacy.callback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.wp.R;

public final class BatteryInfo implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView animLoading;

    /**
     * Refers to the same object as rootView, since bind casts the root itself rather than looking
     * up a child.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView desc2Text;

    @NonNull
    public final TextView scanSizeText;

    @NonNull
    public final TextView titleText;



    public BatteryInfo(
            @NonNull LinearLayout rootView,
            @NonNull ImageView animLoading,
            @NonNull LinearLayout container,
            @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlDataState,
            @NonNull TextView descText,
            @NonNull TextView desc2Text,
            @NonNull TextView scanSizeText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.animLoading = animLoading;
        this.container = container;
        this.descText = descText;
        this.desc2Text = desc2Text;
        this.scanSizeText = scanSizeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryInfo inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout parameters
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryInfo inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root instead of parent; attachment, when asked
        // for, happens on the next lines through addView.
        View root = inflater.inflate(R.layout.cm_main_activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatteryInfo bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error below.
        int id;
        missingId:
        {
            id = R.id.anim_loading;
            ImageView animLoading = rootView.findViewById(id);
            if (animLoading == null) {
                break missingId;
            }

            // No lookup is needed here: the root itself serves as the container, and the cast
            // throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_data_state;
            RelativeLayout rlDataState = rootView.findViewById(id);
            if (rlDataState == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_desc2;
            TextView desc2Text = rootView.findViewById(id);
            if (desc2Text == null) {
                break missingId;
            }

            id = R.id.tv_scan_size;
            TextView scanSizeText = rootView.findViewById(id);
            if (scanSizeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new BatteryInfo(
                    (LinearLayout) rootView,
                    animLoading,
                    container,
                    ivBack,
                    rlDataState,
                    descText,
                    desc2Text,
                    scanSizeText,
                    titleText);
        }
        // getResourceName turns the integer ID into its package:type/entry name so the message
        // says which view is absent; a layout lacking both tv_desc and tv_title reports tv_desc,
        // because that check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
