/*
 * View binding for the details screen layout: inflate inflates the layout and hands its root to
 * bind, which looks up each required child by ID and builds the binding, or throws naming the
 * first child it cannot find. Only the root, the agreement hint container, the back icon, the list
 * and the battery state text are kept as fields; the other looked-up views are passed to the
 * constructor but not stored. Callers reach the tree through getRoot or those fields.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batterymonitor.R;

public final class ActivityDetails1Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout hintContainer;

    public final ImageView ivBack;

    public final RecyclerView rvList;

    public final TextView tvBatteryBtnState;

    public ActivityDetails1Binding(ConstraintLayout rootView, ConstraintLayout clContainer,
                                    ConstraintLayout ivContainer, ImageView ivHintIcon, TextView ivHintText,
                                    ImageView ivBack, RecyclerView rvList, TextView tvBatteryBtnState, TextView tvTitle) {
        this.rootView = rootView;
        this.hintContainer = ivContainer;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvBatteryBtnState = tvBatteryBtnState;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDetails1Binding bind(View rootView) {
        int id;
        // Each lookup first writes its ID into id, so when a view is missing the nested ifs fall
        // through to the break with id still naming that view. For example, if rv_list is absent,
        // id holds R.id.rv_list and the message reports its resource name. The lookups run in this
        // fixed order, so only the first missing view is reported.
        missingId:
        {
            id = R.id.cl_agreement_container;
            ConstraintLayout clContainer = (ConstraintLayout) rootView.findViewById(id);
            if (clContainer != null) {
                id = R.id.iv_agreement_hint_container;
                ConstraintLayout ivContainer = (ConstraintLayout) rootView.findViewById(id);
                if (ivContainer != null) {
                    id = R.id.iv_agreement_hint_icon;
                    ImageView ivHintIcon = (ImageView) rootView.findViewById(id);
                    if (ivHintIcon != null) {
                        id = R.id.iv_agreement_hint_text;
                        TextView ivHintText = (TextView) rootView.findViewById(id);
                        if (ivHintText != null) {
                            id = R.id.iv_back;
                            ImageView ivBack = (ImageView) rootView.findViewById(id);
                            if (ivBack != null) {
                                id = R.id.rv_list;
                                RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
                                if (rvList != null) {
                                    id = R.id.tv_battery_btn_state;
                                    TextView tvBatteryBtnState = (TextView) rootView.findViewById(id);
                                    if (tvBatteryBtnState != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) rootView.findViewById(id);
                                        if (tvTitle != null) {
                                            // The cast requires the layout's root element to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            return new ActivityDetails1Binding((ConstraintLayout) rootView,
                                                    clContainer, ivContainer, ivHintIcon, ivHintText, ivBack, rvList,
                                                    tvBatteryBtnState, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDetails1Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout parameters. The view is
        // attached by addView only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cm_battery_monitor_activity_details1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
