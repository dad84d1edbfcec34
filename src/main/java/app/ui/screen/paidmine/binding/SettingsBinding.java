/*
 * Binds the settings screen layout, a LinearLayout root holding a back container and a
 * RecyclerView. Inflate creates the view tree and passes it to bind, which looks up both children
 * by id and throws if either is absent.
 */
package app.ui.screen.paidmine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.paidmine.R;

public final class SettingsBinding implements ViewBinding {
    public final FrameLayout backContainer;
    public final RecyclerView recycler;
    public final LinearLayout root;

    public SettingsBinding(LinearLayout linearLayout, FrameLayout frameLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.backContainer = frameLayout;
        this.recycler = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static SettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches; addView runs only for z true, which then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cm_paidmine_activity_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingsBinding bind(View view) {
        // i tracks the current id so the exception names the first missing view, checking back
        // before recycler; with both absent it names back.
        int i = R.id.back;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            i = R.id.recycler;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
            if (recyclerView != null) {
                // Throws ClassCastException if the layout's root is not a LinearLayout.
                return new SettingsBinding((LinearLayout) view, frameLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
