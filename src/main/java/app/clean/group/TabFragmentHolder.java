/*
 * Describes what a bottom-tab entry supplies: its current fragment, a test for whether a given
 * fragment is its own, and a factory for a new one. It also bundles a styler that draws a
 * TabLayout tab in its selected or unselected look. The styler is a single shared instance,
 * exposed as well through the interface's INSTANCE field. TabIconDefaults returns null icons for
 * any holder.
 */
package app.clean.group;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.binding.TabMainLayoutBinding;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

public interface TabFragmentHolder {
    TabStyler INSTANCE = TabStyler.INSTANCE;

    Fragment getFragment();

    boolean isFragment(Fragment fragment);

    Fragment createFragment();

    public final static class TabStyler {
        public static final TabStyler INSTANCE = new TabStyler();

        // Reuses the tab's custom view when present, otherwise inflates and attaches a new one.
        public final void style(TabLayout.Tab tab, Context context, boolean selected, Drawable selectedIconDrawable, Drawable unselectedIconDrawable, CharSequence label, int selectedTextColor, int normalTextColor) {
            Intrinsics.checkNotNullParameter(tab, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(selectedIconDrawable, "selectedIconDrawable");
            Intrinsics.checkNotNullParameter(unselectedIconDrawable, "unselectedIconDrawable");

            TabMainLayoutBinding binding;
            // The first call for a tab inflates the layout and attaches it. Later calls bind to
            // that same view, so restyling on each selection change updates one view instead of
            // stacking new ones.
            View customView = tab.getCustomView();
            if (customView == null) {
                binding = TabMainLayoutBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(binding.getRoot());
                // The message string is only the text shown if the binding check fails.
                Intrinsics.checkNotNullExpressionValue(binding, "{\n                CmMainLayoutTabMainNormalBinding.inflate(LayoutInflater.from(context)).apply {\n                    this@modifyTabStandardStyle.customView = root\n                }\n            }");
            } else {
                binding = TabMainLayoutBinding.bind(customView);
                Intrinsics.checkNotNullExpressionValue(binding, "{\n                CmMainLayoutTabMainNormalBinding.bind(customView)\n            }");
            }
            // The label is set the same way in both states, and unlike the two drawables it is not
            // null-checked. Only the text color and the icon switch with selected.
            binding.text.setText(label);
            binding.text.setTextColor(selected ? selectedTextColor : normalTextColor);
            binding.icon.setImageDrawable(selected ? selectedIconDrawable : unselectedIconDrawable);
        }
    }

    public final static class TabIconDefaults {
        /**
         * Both methods return null for every holder. Because style rejects null drawables, their
         * results cannot be passed to it directly.
         */
        public static Drawable getSelectedIcon(TabFragmentHolder this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            return null;
        }

        public static Drawable getUnselectedIcon(TabFragmentHolder this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            return null;
        }
    }
}
