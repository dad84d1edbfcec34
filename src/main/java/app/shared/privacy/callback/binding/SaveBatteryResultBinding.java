/*
 * Binds the save-battery result layout, checking for twelve required child views in a fixed nested
 * order before building the binding. The first missing ID ends the search and is reported by its
 * resource name. Of those children the constructor keeps only the cl_monitor container, the back
 * button, and the time description and time text views, alongside the root. The rest must exist in
 * the layout but are dropped once construction finishes.
 */
package app.shared.privacy.callback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import trade.battery.matrices.wp.R;

public final class SaveBatteryResultBinding implements ViewBinding {
    /**
     * Unlike clList in the list binding, this is a separate child found by R.id.cl_monitor, not
     * the root itself.
     */
    public final ConstraintLayout clMonitor;

    public final ImageView ivBack;

    /**
     * Bound to tv_time_desc, which is the sixth text view looked up in bind.
     */
    public final TextView tvTimeDesc;

    /**
     * Bound to tv_time_txt, which is the seventh text view looked up in bind.
     */
    public final TextView tvTimeTxt;

    public final ConstraintLayout root;

    /**
     * Parameters follow bind's lookup order: textView1 to textView7 are tv_item_desc,
     * tv_item_title, tv_save_tip_title, tv_save_title, tv_step_save, tv_time_desc and tv_time_txt,
     * and the final textView is tv_title. Only textView6 and textView7 are stored; animationView,
     * imageView2 and the other text views are discarded.
     */
    public SaveBatteryResultBinding(ConstraintLayout rootView, LottieAnimationView animationView,
            ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, TextView textView) {
        this.root = rootView;
        this.clMonitor = constraintLayout;
        this.ivBack = imageView;
        this.tvTimeDesc = textView6;
        this.tvTimeTxt = textView7;
    }

    public static SaveBatteryResultBinding inflate(final LayoutInflater layoutInflater) {
        return SaveBatteryResultBinding.inflate(layoutInflater, null, false);
    }

    public static SaveBatteryResultBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean b) {
        // The layout is inflated unattached and added to viewGroup by hand only when b is true, so
        // bind always receives the row's own root.
        final View value = layoutInflater.inflate(R.layout.cm_main_activity_save_battery_result, viewGroup, false);
        if (b) {
            viewGroup.addView(value);
        }
        return bind(value);
    }

    public static SaveBatteryResultBinding bind(final View view) {
        // value is reassigned before each lookup so the message names the failing view. For
        // example, if the first three children exist but iv_item_icon is absent, the nesting stops
        // at the fourth check and the exception names R.id.iv_item_icon.
        int value = R.id.anim_complete;
        final LottieAnimationView animationView = view.findViewById(R.id.anim_complete);
        if (animationView != null) {
            value = R.id.cl_monitor;
            final ConstraintLayout constraintLayout = view.findViewById(R.id.cl_monitor);
            if (constraintLayout != null) {
                value = R.id.iv_back;
                final ImageView imageView = view.findViewById(R.id.iv_back);
                if (imageView != null) {
                    value = R.id.iv_item_icon;
                    final ImageView imageView2 = view.findViewById(R.id.iv_item_icon);
                    if (imageView2 != null) {
                        value = R.id.tv_item_desc;
                        final TextView textView1 = view.findViewById(R.id.tv_item_desc);
                        if (textView1 != null) {
                            value = R.id.tv_item_title;
                            final TextView textView2 = view.findViewById(R.id.tv_item_title);
                            if (textView2 != null) {
                                value = R.id.tv_save_tip_title;
                                final TextView textView3 = view.findViewById(R.id.tv_save_tip_title);
                                if (textView3 != null) {
                                    value = R.id.tv_save_title;
                                    final TextView textView4 = view.findViewById(R.id.tv_save_title);
                                    if (textView4 != null) {
                                        value = R.id.tv_step_save;
                                        final TextView textView5 = view.findViewById(R.id.tv_step_save);
                                        if (textView5 != null) {
                                            value = R.id.tv_time_desc;
                                            final TextView textView6 = view.findViewById(R.id.tv_time_desc);
                                            if (textView6 != null) {
                                                value = R.id.tv_time_txt;
                                                final TextView textView7 = view.findViewById(R.id.tv_time_txt);
                                                if (textView7 != null) {
                                                    value = R.id.tv_title;
                                                    final TextView textView = view.findViewById(R.id.tv_title);
                                                    if (textView != null) {
                                                        // The root is cast only here, after all twelve
                                                        // children were found, so a wrong root type surfaces
                                                        // as ClassCastException only when every ID is
                                                        // present.
                                                        return new SaveBatteryResultBinding((ConstraintLayout) view,
                                                                animationView, constraintLayout, imageView, imageView2,
                                                                textView1, textView2, textView3, textView4,
                                                                textView5, textView6, textView7, textView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null from any of the twelve lookups falls through to this throw, with value holding
        // the ID of the view that was missing.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(value)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
