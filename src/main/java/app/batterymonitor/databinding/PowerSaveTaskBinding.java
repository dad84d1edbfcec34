/*
 * View binding for the power-save task screen, holding a Lottie loading animation, a
 * DiscreteScrollView picker and a back icon. inflate builds the layout and passes its root to
 * bind, which checks five required children in order and constructs the binding. The close
 * container and title text are checked for presence but not kept as fields. A missing child stops
 * the binding with an exception naming it.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import trade.battery.matrices.batterymonitor.R;

public final class PowerSaveTaskBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView animationLoading;

    public final DiscreteScrollView itemPicker;

    public final ImageView ivBack;

    public PowerSaveTaskBinding(ConstraintLayout rootView, LottieAnimationView animationLoading,
                                 ConstraintLayout clClose, DiscreteScrollView itemPicker, ImageView ivBack, TextView tvTitle) {
        this.rootView = rootView;
        this.animationLoading = animationLoading;
        this.itemPicker = itemPicker;
        this.ivBack = ivBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PowerSaveTaskBinding bind(View rootView) {
        int id;
        // The checks run in this order: loading animation, close container, picker, back icon,
        // title. Each check assigns id first, so a break here leaves id on the failed one. For
        // example, a layout with everything but item_picker reports item_picker's resource name.
        missingId:
        {
            id = R.id.anim_loading;
            // The cast requires the view with this ID to be a LottieAnimationView; a view of
            // another type fails with ClassCastException rather than the missing-view message.
            LottieAnimationView animationLoading = (LottieAnimationView) rootView.findViewById(id);
            if (animationLoading != null) {
                id = R.id.cl_close;
                ConstraintLayout clClose = (ConstraintLayout) rootView.findViewById(id);
                if (clClose != null) {
                    id = R.id.item_picker;
                    DiscreteScrollView itemPicker = (DiscreteScrollView) rootView.findViewById(id);
                    if (itemPicker != null) {
                        id = R.id.iv_back;
                        ImageView ivBack = (ImageView) rootView.findViewById(id);
                        if (ivBack != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) rootView.findViewById(id);
                            if (tvTitle != null) {
                                return new PowerSaveTaskBinding((ConstraintLayout) rootView,
                                        animationLoading, clClose, itemPicker, ivBack, tvTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PowerSaveTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated detached, so the addView below is the one way it joins parent.
        View root = inflater.inflate(R.layout.cm_battery_monitor_activity_power_save_task1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
