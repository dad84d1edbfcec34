/*
 * A shared FragmentFactory whose create ignores routeName and returns whatever VipRightsFragment's
 * companion newInstance yields, so every route gets that one fragment type.
 */
package app.ui.screen.paidmine;

import androidx.fragment.app.Fragment;

import app.sdk.battery.FragmentFactory;

public final class FragmentProvider implements FragmentFactory {
    public static final FragmentProvider instance = new FragmentProvider();

    @Override
    public Fragment create(String routeName) {
        return app.sdk.lifecycle.VipRightsFragment.Companion.newInstance();
    }
}
