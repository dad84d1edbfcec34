/*
 * Binds a settings list row layout that has a RelativeLayout root and one name TextView. Inflate
 * produces the row, and bind looks up name_text, throwing if it is absent.
 */
package app.ui.screen.paidmine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.paidmine.R;

public final class SettingsOptionBinding implements ViewBinding {
    public final TextView nameText;
    public final RelativeLayout root;

    public SettingsOptionBinding(RelativeLayout relativeLayout, TextView textView) {
        this.root = relativeLayout;
        this.nameText = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static SettingsOptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SettingsOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached; it is added to viewGroup only when z is true, so z true needs a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.cm_paidmine_item_settings_option, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingsOptionBinding bind(View view) {
        int i = R.id.name_text;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            // The root cast requires a RelativeLayout at the top of the row layout, otherwise
            // ClassCastException.
            return new SettingsOptionBinding((RelativeLayout) view, textView);
        }
        // Reached only when name_text is missing; getResourceName puts its full resource name in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
