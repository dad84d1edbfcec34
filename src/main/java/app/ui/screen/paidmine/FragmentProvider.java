package app.ui.screen.paidmine;

import androidx.fragment.app.Fragment;

import app.ui.screen.navigation.FragmentFactory;

public final class FragmentProvider implements FragmentFactory {
    /**
     * Stateless, so every caller can share this one factory.
     */
    public static final FragmentProvider instance = new FragmentProvider();

    @Override
    public Fragment create() {
        return PaidMineFragment.Companion.newInstance();
    }
}
