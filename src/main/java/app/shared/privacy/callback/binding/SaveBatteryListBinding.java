/*
 * Binds the save-battery list layout, which has a Lottie animation, a back button, a recycler view
 * and three text views, into one object. bind requires every one of those children in a fixed
 * order and throws naming the first missing ID. The constructor keeps only the root, back button,
 * recycler view and time text. The animation, loading text and title must exist but are not
 * stored. The one-argument inflate builds the view with no parent.
 */
package app.shared.privacy.callback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import trade.battery.matrices.wp.R;

public final class SaveBatteryListBinding implements ViewBinding {
    /**
     * This points at the root view itself, because bind passes the same ConstraintLayout as both
     * rootView and constraintLayout.
     */
    public final ConstraintLayout clList;

    public final ImageView ivBack;

    public final RecyclerView rvContent;

    public final TextView tvTimeTxt;

    public final ConstraintLayout root;

    /**
     * Of the three text views only textView2, bound to tv_time_txt, is kept; textView is
     * tv_loading_txt and textView3 is tv_title.
     */
    public SaveBatteryListBinding(ConstraintLayout rootView, LottieAnimationView animationView,
            ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, TextView textView,
            TextView textView2, TextView textView3) {
        this.root = rootView;
        this.clList = constraintLayout;
        this.ivBack = imageView;
        this.rvContent = recyclerView;
        this.tvTimeTxt = textView2;
    }

    public static SaveBatteryListBinding inflate(final LayoutInflater layoutInflater) {
        // With a null parent, inflate has no parent to build layout params from, and nothing is
        // attached.
        return SaveBatteryListBinding.inflate(layoutInflater, null, false);
    }

    public static SaveBatteryListBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean b) {
        final View value = layoutInflater.inflate(R.layout.cm_main_activity_save_battery_list, viewGroup, false);
        // Adding the view requires viewGroup to be non-null; the one-argument inflate never takes
        // this branch because it passes false.
        if (b) {
            viewGroup.addView(value);
        }
        return bind(value);
    }

    public static SaveBatteryListBinding bind(final View view) {
        // value follows the lookup in progress, so the exception names the first missing view. For
        // example, if anim_save and iv_back exist but rv_content does not, value is
        // R.id.rv_content at the throw.
        int value = R.id.anim_save;
        final LottieAnimationView animationView = view.findViewById(R.id.anim_save);
        if (animationView != null) {
            // The cast happens only after the animation is found, so a root that is not a
            // ConstraintLayout but contains anim_save throws ClassCastException.
            final ConstraintLayout rootView = (ConstraintLayout) view;
            value = R.id.iv_back;
            final ImageView imageView = view.findViewById(R.id.iv_back);
            if (imageView != null) {
                value = R.id.rv_content;
                final RecyclerView recyclerView = view.findViewById(R.id.rv_content);
                if (recyclerView != null) {
                    value = R.id.tv_loading_txt;
                    final TextView textView = view.findViewById(R.id.tv_loading_txt);
                    if (textView != null) {
                        value = R.id.tv_time_txt;
                        final TextView textView2 = view.findViewById(R.id.tv_time_txt);
                        if (textView2 != null) {
                            value = R.id.tv_title;
                            final TextView textView3 = view.findViewById(R.id.tv_title);
                            if (textView3 != null) {
                                return new SaveBatteryListBinding(rootView, animationView,
                                        rootView, imageView, recyclerView,
                                        textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returns null, with value still set to that lookup's ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(value)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
