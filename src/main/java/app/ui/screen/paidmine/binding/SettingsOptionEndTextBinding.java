/*
 * Binds a settings row that has a name and a trailing text. Inflate creates the row, and bind
 * resolves end_text and name_text by id before wrapping them with the RelativeLayout root.
 */
package app.ui.screen.paidmine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.paidmine.R;

public final class SettingsOptionEndTextBinding implements ViewBinding {
    public final TextView endText;
    public final TextView nameText;
    public final RelativeLayout root;

    public SettingsOptionEndTextBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        // Constructor order is end text then name text, matching the lookup order in bind;
        // swapping the arguments would swap what the two fields point at.
        this.root = relativeLayout;
        this.endText = textView;
        this.nameText = textView2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static SettingsOptionEndTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SettingsOptionEndTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Never attached by the inflater; only z true adds it to viewGroup, which must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.cm_paidmine_item_settings_option_end_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingsOptionEndTextBinding bind(View view) {
        // end_text is looked up before name_text, so i names end_text when both are missing.
        int i = R.id.end_text;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.name_text;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                return new SettingsOptionEndTextBinding((RelativeLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
