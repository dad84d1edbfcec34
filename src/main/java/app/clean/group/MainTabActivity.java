package app.clean.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import trade.battery.matrices.main.R;

/**
 * The main screen: a fragment container above a bottom TabLayout with two tabs, home
 * (createFragment) and "my" (createAboutFragment). Fragments are added once and then shown or
 * hidden, so each keeps its state while the other tab is in front. Subclasses supply the
 * fragments, the tab styling and the tab bar background.
 */
public abstract class MainTabActivity extends AppCompatActivity {
    /**
     * Intent extra naming the tab to open (written by PageRouter.intentFor): PAGE_HOME or PAGE_MY.
     */
    public static final String EXTRA_TARGET_PAGE = "target_page";
    public static final String PAGE_HOME = "home";
    public static final String PAGE_MY = "my";

    public static final int TAB_HOME = 0;
    public static final int TAB_MY = 1;

    private static final String KEY_SELECTED_TAB = "main_tab_selected";
    private static final String TAG_HOME = "main_tab_home";
    private static final String TAG_MY = "main_tab_my";

    private TabLayout tabLayout;
    private Tab[] holders;
    private int selectedTab = -1;
    // A change of the paid state (the VIP rights sync broadcasts it) makes the tabs' pages again:
    // paid and unpaid users get different home and "my" pages.
    private final PayStateReceiver payStateReceiver = new PayStateReceiver() {
        @Override
        public void onPayStateChanged(boolean paid) {
            refreshTabs();
        }
    };

    /**
     * The home tab's fragment.
     */
    public abstract Fragment createFragment();

    /**
     * The "my" tab's fragment.
     */
    public abstract Fragment createAboutFragment();

    /**
     * Styles the "my" tab; selected tells whether it is the current tab.
     */
    public abstract void onTabSelected(Context context, TabLayout.Tab tab, boolean selected);

    /**
     * Styles the home tab; selected tells whether it is the current tab.
     */
    public abstract void onTabUnselected(Context context, TabLayout.Tab tab, boolean selected);

    /**
     * True when the fragment is the home tab's fragment (used to find the fragments again after
     * the activity is recreated).
     */
    public abstract boolean isFragmentEqual(Fragment fragment);

    public abstract Drawable tabBarBackground();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_tab);
        tabLayout = findViewById(R.id.main_tab_layout);
        tabLayout.setBackground(tabBarBackground());
        // Tabs are plain custom views: no indicator line under the selected one.
        tabLayout.setSelectedTabIndicator(null);

        holders = new Tab[]{new HomeTab(), new MyTab()};
        restoreFragments();

        tabLayout.addTab(tabLayout.newTab(), false);
        tabLayout.addTab(tabLayout.newTab(), false);
        styleTabs(-1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        int tab = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_SELECTED_TAB, TAB_HOME)
                : tabFromIntent(getIntent(), TAB_HOME);
        selectTab(tab);
        PayStateReceiver.INSTANCE.register(this, payStateReceiver);
    }

    @Override
    protected void onDestroy() {
        PayStateReceiver.INSTANCE.unregister(this, payStateReceiver);
        super.onDestroy();
    }

    /**
     * Drops both tabs' fragments and shows the current tab again, so each page is made anew.
     */
    public final void refreshTabs() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Tab holder : holders) {
            if (holder.fragment != null) {
                transaction.remove(holder.fragment);
                holder.fragment = null;
            }
        }
        transaction.commitNowAllowingStateLoss();
        showTab(selectedTab < 0 ? TAB_HOME : selectedTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(tabFromIntent(intent, selectedTab));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECTED_TAB, selectedTab);
    }

    /**
     * Selects the tab at position (TAB_HOME or TAB_MY), which shows its fragment.
     */
    public final void selectTab(int position) {
        if (position < 0 || position >= tabLayout.getTabCount()) {
            position = TAB_HOME;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        Intrinsics.checkNotNull(tab);
        if (tab.isSelected()) {
            showTab(position);
        } else {
            tab.select();
        }
    }

    public final int getSelectedTab() {
        return selectedTab;
    }

    /**
     * The fragment of the tab at position, or null if it has not been shown yet.
     */
    public final Fragment getTabFragment(int position) {
        return holders[position].getFragment();
    }

    private void showTab(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < holders.length; i++) {
            Fragment fragment = holders[i].getFragment();
            if (i == position) {
                if (fragment == null) {
                    fragment = holders[i].createFragment();
                    transaction.add(R.id.main_fragment_container, fragment, i == TAB_HOME ? TAG_HOME : TAG_MY);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        selectedTab = position;
        styleTabs(position);
    }

    private void styleTabs(int selected) {
        TabLayout.Tab home = tabLayout.getTabAt(TAB_HOME);
        TabLayout.Tab my = tabLayout.getTabAt(TAB_MY);
        Intrinsics.checkNotNull(home);
        Intrinsics.checkNotNull(my);
        onTabUnselected(this, home, selected == TAB_HOME);
        onTabSelected(this, my, selected == TAB_MY);
    }

    // After a recreation the fragment manager already holds the tab fragments: pick them up
    // instead of adding second copies.
    private void restoreFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() != R.id.main_fragment_container) {
                continue;
            }
            for (Tab holder : holders) {
                if (holder.isFragment(fragment)) {
                    holder.fragment = fragment;
                }
            }
        }
    }

    private static int tabFromIntent(Intent intent, int fallback) {
        String page = intent != null ? intent.getStringExtra(EXTRA_TARGET_PAGE) : null;
        if (page == null) {
            return fallback;
        }
        if (PAGE_MY.equals(page) || "mine".equals(page)) {
            return TAB_MY;
        }
        if (PAGE_HOME.equals(page)) {
            return TAB_HOME;
        }
        return fallback;
    }

    // One tab's fragment: made on first show, kept afterwards (same contract as TabFragmentHolder).
    private abstract class Tab {
        Fragment fragment;

        Fragment getFragment() {
            return fragment;
        }

        Fragment createFragment() {
            fragment = newFragment();
            return fragment;
        }

        abstract boolean isFragment(Fragment fragment);

        abstract Fragment newFragment();
    }

    private final class HomeTab extends Tab {
        @Override
        boolean isFragment(Fragment fragment) {
            return isFragmentEqual(fragment);
        }

        @Override
        Fragment newFragment() {
            return MainTabActivity.this.createFragment();
        }
    }

    private final class MyTab extends Tab {
        @Override
        boolean isFragment(Fragment fragment) {
            return !isFragmentEqual(fragment);
        }

        @Override
        Fragment newFragment() {
            return createAboutFragment();
        }
    }
}
