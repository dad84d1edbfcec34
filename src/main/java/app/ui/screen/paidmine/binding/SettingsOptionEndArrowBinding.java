/*
 * Binds a settings row that ends in a right-arrow image. Inflate builds the row, and bind looks up
 * the arrow image and the name text but keeps only the name text and the RelativeLayout root as
 * fields.
 */
package app.ui.screen.paidmine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.paidmine.R;

public final class SettingsOptionEndArrowBinding implements ViewBinding {
    public final TextView nameText;
    public final RelativeLayout root;

    // The arrow image is required by bind() but not kept as a field.
    public SettingsOptionEndArrowBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView) {
        this.root = relativeLayout;
        this.nameText = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static SettingsOptionEndArrowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SettingsOptionEndArrowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attachment to viewGroup happens only through addView when z is true, so z true requires
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cm_paidmine_item_settings_option_end_arrow_right_image, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingsOptionEndArrowBinding bind(View view) {
        // The arrow is checked first, so with both views missing the message names
        // arrow_right_image; i holds whichever id failed.
        int i = R.id.arrow_right_image;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.name_text;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                // Throws ClassCastException if the row's root is not a RelativeLayout.
                return new SettingsOptionEndArrowBinding((RelativeLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
