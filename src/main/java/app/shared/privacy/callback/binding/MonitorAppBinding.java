/*
 * Binds the app power-consumption monitoring screen: a back ImageView, a RecyclerView for the app
 * list, an empty_container FrameLayout, a wipe-out TextView and matching 24-hour and 7-day groups,
 * each made of a LinearLayoutCompat, a TextView and a plain View. inflate produces the root
 * ConstraintLayout and passes it to bind, which looks up fourteen children by ID in a fixed order
 * and stops at the first one missing with a NullPointerException naming it. The root itself is
 * stored twice, as rootView and as main, so both fields refer to one object.
 */
package app.shared.privacy.callback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.wp.R;

public final class MonitorAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayoutCompat ll24Hour;

    @NonNull
    public final LinearLayoutCompat ll7Day;

    /**
     * Looked up under cl_tab_container but typed as LinearLayoutCompat; a layout declaring that ID
     * as another widget class fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final LinearLayoutCompat tabContainer;

    @NonNull
    public final RecyclerView rvAppList;

    @NonNull
    public final TextView day7Text;

    @NonNull
    public final TextView hour24Text;

    @NonNull
    public final TextView wipeOutApp;

    /**
     * Typed as plain View, so bind accepts any widget class under view_24_hour; the same holds for
     * view7Day and view_7_day.
     */
    @NonNull
    public final View view24Hour;

    @NonNull
    public final View view7Day;

    /**
     * Parameters after rootView follow bind's lookup order, and neighbours share types (two
     * LinearLayoutCompats, four TextViews, two Views), so a swapped argument compiles but binds
     * the wrong view.
     */
    public MonitorAppBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomContainer,
            @NonNull LinearLayoutCompat tabContainer,
            @NonNull ConstraintLayout main,
            @NonNull FrameLayout emptyContainer,
            @NonNull ImageView ivBack,
            @NonNull LinearLayoutCompat ll24Hour,
            @NonNull LinearLayoutCompat ll7Day,
            @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvAppList,
            @NonNull TextView hour24Text,
            @NonNull TextView day7Text,
            @NonNull TextView title,
            @NonNull TextView wipeOutApp,
            @NonNull View view24Hour,
            @NonNull View view7Day) {
        this.rootView = rootView;
        this.tabContainer = tabContainer;
        this.main = main;
        this.emptyContainer = emptyContainer;
        this.ivBack = ivBack;
        this.ll24Hour = ll24Hour;
        this.ll7Day = ll7Day;
        this.rvAppList = rvAppList;
        this.hour24Text = hour24Text;
        this.day7Text = day7Text;
        this.wipeOutApp = wipeOutApp;
        this.view24Hour = view24Hour;
        this.view7Day = view7Day;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonitorAppBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from returning parent; the root is added to parent only when
        // attachToParent is true, while parent's layout parameters still apply.
        View root = inflater.inflate(R.layout.cm_main_monitor_power_consumption_app_monitoring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonitorAppBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error below.
        int id;
        missingId:
        {
            id = R.id.cl_bottom_container;
            // Lookups run in this order and the first null wins, so a layout lacking both
            // cl_bottom_container and rv_app_list reports cl_bottom_container.
            ConstraintLayout bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.cl_tab_container;
            LinearLayoutCompat tabContainer = rootView.findViewById(id);
            if (tabContainer == null) {
                break missingId;
            }

            // The root itself is the main layout; this cast sits between lookups, so a root that
            // is not a ConstraintLayout raises ClassCastException only if cl_bottom_container and
            // cl_tab_container were found.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.empty_container;
            FrameLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_24_hour;
            LinearLayoutCompat ll24Hour = rootView.findViewById(id);
            if (ll24Hour == null) {
                break missingId;
            }

            id = R.id.ll_7_day;
            LinearLayoutCompat ll7Day = rootView.findViewById(id);
            if (ll7Day == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_app_list;
            // rv_app_list must be a RecyclerView or a subclass; a different widget under this ID
            // fails the implicit cast instead of yielding null.
            RecyclerView rvAppList = rootView.findViewById(id);
            if (rvAppList == null) {
                break missingId;
            }

            id = R.id.tv_24_hour;
            TextView hour24Text = rootView.findViewById(id);
            if (hour24Text == null) {
                break missingId;
            }

            id = R.id.tv_7_day;
            TextView day7Text = rootView.findViewById(id);
            if (day7Text == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_wipe_out_app;
            TextView wipeOutApp = rootView.findViewById(id);
            if (wipeOutApp == null) {
                break missingId;
            }

            id = R.id.view_24_hour;
            // Any View subclass satisfies this lookup, so only the absence of view_24_hour, not
            // its widget type, can stop binding here.
            View view24Hour = rootView.findViewById(id);
            if (view24Hour == null) {
                break missingId;
            }

            id = R.id.view_7_day;
            View view7Day = rootView.findViewById(id);
            if (view7Day == null) {
                break missingId;
            }

            return new MonitorAppBinding(
                    (ConstraintLayout) rootView,
                    bottomContainer,
                    tabContainer,
                    main,
                    emptyContainer,
                    ivBack,
                    ll24Hour,
                    ll7Day,
                    rlTitle,
                    rvAppList,
                    hour24Text,
                    day7Text,
                    title,
                    wipeOutApp,
                    view24Hour,
                    view7Day);
        }
        // Only reached via break; getResourceName maps the numeric id back to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
