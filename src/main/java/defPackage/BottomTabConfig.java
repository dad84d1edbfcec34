/*
 * Builds the main tab screen and picks its pages from the user's paid status. createFragment and
 * createAboutFragment each ask VipService whether the user is paid, and return either a page built
 * by a module registry or the default BatteryShareFragment or AboutFragment. onCreate makes the
 * same check to start a VipExpiryNotifier. The two tab callbacks pass fixed drawables, a label and
 * two colors to the shared TabFragmentHolder styler. isFragmentEqual tells the base by type which
 * fragments count as a home page.
 */
package defPackage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.clean.group.AboutFragment;
import app.clean.group.BatteryShareFragment;
import app.clean.group.MainTabActivity;
import app.clean.group.TabFragmentHolder;
import app.clean.group.vip.expiry.VipExpiryNotifier;
import app.sdk.battery.FragmentFactory;
import app.sdk.battery.FragmentProvider;
import app.sdk.battery.VipService;

import kotlin.jvm.internal.Intrinsics;

import trade.battery.matrices.main.R;

public final class BottomTabConfig extends MainTabActivity {
    @Override
    public Fragment createFragment() {
        // A paid user's home is the paid home that the battery module registers.
        if (VipService.INSTANCE.get().isPaidUser()) {
            // resolve fetches the provider, and instantiate then builds the page from the string
            // key "HomePage".
            return FragmentProvider.LOCATOR.resolve().instantiate("HomePage");
        }
        return BatteryShareFragment.Companion.newInstance();
    }

    @Override
    public Fragment createAboutFragment() {
        // A paid user's "my" page is the VIP rights page that its module registers.
        if (VipService.INSTANCE.get().isPaidUser()) {
            // The page comes from the FragmentFactory singleton, keyed by PAGE_MY.
            return FragmentFactory.INSTANCE.get().create(PAGE_MY);
        }
        return AboutFragment.Companion.newInstance();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // super.onCreate runs first, so the base is set up before the notifier is given this
        // activity.
        super.onCreate(savedInstanceState);
        // A paid user whose trial subscription is about to be charged is told so.
        if (VipService.INSTANCE.get().isPaidUser()) {
            // A new notifier is made on each onCreate, so a recreated activity, for example after
            // rotation, runs the check again.
            new VipExpiryNotifier().requestPurchase(this);
        }
    }

    @Override
    public void onTabSelected(Context context, TabLayout.Tab tab, boolean isFirstLoad) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tab, "tab");
        TabFragmentHolder.TabStyler tabStyler = TabFragmentHolder.INSTANCE;
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.cm_main_tab_my_selected);
        // checkNotNull throws if the drawable resource fails to load, instead of passing null to
        // the styler.
        Intrinsics.checkNotNull(drawable);
        Drawable drawable2 = AppCompatResources.getDrawable(context, R.drawable.cm_main_tab_my_unselected);
        Intrinsics.checkNotNull(drawable2);
        // The argument order is tab, context, flag, first drawable, second drawable, label, then
        // two colors; onTabUnselected uses the same order.
        tabStyler.style(tab, context, isFirstLoad, drawable, drawable2, getResources().getString(R.string.cm_main_my), ContextCompat.getColor(context, R.color.cm_main_color_FE460D), ContextCompat.getColor(context, R.color.cm_main_color_CCCCCC));
    }

    /**
     * Only the home pages (BatteryShareFragment, the paid home) match, so a "my" page returns false.
     */
    @Override
    public boolean isFragmentEqual(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The check is by type alone, so any instance of either class matches, whichever tab holds
        // it.
        return fragment instanceof BatteryShareFragment || fragment instanceof app.power.settings.BatteryHomeFragment;
    }

    @Override
    public Drawable tabBarBackground() {
        // As an ARGB int, -1 is 0xFFFFFFFF, an opaque white bar.
        return new ColorDrawable(-1);
    }

    @Override
    public void onTabUnselected(Context context, TabLayout.Tab tab, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // This is the same styler call as in onTabSelected, but with the home drawables and label,
        // and with z passed where that method passes isFirstLoad.
        TabFragmentHolder.TabStyler tabStyler = TabFragmentHolder.INSTANCE;
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.cm_main_tab_home_selected);
        Intrinsics.checkNotNull(drawable);
        Drawable drawable2 = AppCompatResources.getDrawable(context, R.drawable.cm_main_tab_home_unselected);
        Intrinsics.checkNotNull(drawable2);
        tabStyler.style(tab, context, z, drawable, drawable2, getResources().getString(R.string.cm_main_home), ContextCompat.getColor(context, R.color.cm_main_color_FE460D), ContextCompat.getColor(context, R.color.cm_main_color_CCCCCC));
    }
}
