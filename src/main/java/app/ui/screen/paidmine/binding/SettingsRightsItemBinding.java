/*
 * Binds one rights item, a QMUIRoundFrameLayout holding an icon, a title and a description.
 * Inflate builds it, and bind looks up the three children by id, throwing on the first missing
 * one.
 */
package app.ui.screen.paidmine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import trade.battery.matrices.paidmine.R;

public final class SettingsRightsItemBinding implements ViewBinding {
    public final TextView descText;
    public final ImageView iconImage;
    public final QMUIRoundFrameLayout root;
    public final TextView titleText;

    /**
     * Arguments follow bind's lookup order: description, icon, then title.
     */
    public SettingsRightsItemBinding(QMUIRoundFrameLayout qMUIRoundFrameLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.root = qMUIRoundFrameLayout;
        this.descText = textView;
        this.iconImage = imageView;
        this.titleText = textView2;
    }

    @Override
    public QMUIRoundFrameLayout getRoot() {
        return this.root;
    }

    public static SettingsRightsItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SettingsRightsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater does not attach; addView runs only for z true, which requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cm_paidmine_item_settings_rights, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingsRightsItemBinding bind(View view) {
        // i is updated before each lookup, so with desc_text present and icon_image missing the
        // exception names icon_image and title_text is not looked up.
        int i = R.id.desc_text;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.icon_image;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.title_text;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    // The root cast requires the layout's top view to be a QMUIRoundFrameLayout,
                    // otherwise ClassCastException.
                    return new SettingsRightsItemBinding((QMUIRoundFrameLayout) view, textView, imageView, textView2);
                }
            }
        }
        // getResourceName supplies the package:type/name of the failing id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
