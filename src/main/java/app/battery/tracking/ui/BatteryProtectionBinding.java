/*
 * Holds typed references to the views of the battery protection screen layout, so callers can use
 * them without doing their own lookups. inflate expands the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. Otherwise it builds the binding and then looks up
 * the state icon separately. Every field except chargeIcon is final and set once in the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
package app.battery.tracking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import defPackage.ChargeDiaryView;

import trade.battery.matrices.batteryprotection.R;

/**
 * 电池保护
 */
public final class BatteryProtectionBinding implements ViewBinding {

    /**
     * The layout's top-level view, which getRoot returns; bind casts whatever root view it is
     * given to this type, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Project view type found under cdv_charge_diary; the constructor receives it as
     * chargeDiaryView and stores it under this name.
     */
    @NonNull
    public final ChargeDiaryView chargeDiaryCard;

    @NonNull
    public final TextView chargeDiaryHint;

    @NonNull
    public final ConstraintLayout chargeDiaryLayout;

    @NonNull
    public final ConstraintLayout chargingLayout;

    @NonNull
    public final ConstraintLayout batteryLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView chargeQueryImage;

    /**
     * The cyclic, fast and trickle charging stages each get an image, a progress holder, a text
     * and a point view, found by ids that carry the stage name, so a change to one stage's views
     * usually has counterparts for the other two.
     */
    @NonNull
    public final ImageView cyclicChargingImage;

    @NonNull
    public final ImageView fastChargingImage;

    @NonNull
    public final ImageView trickleChargingImage;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The single ProgressBar on the screen, found under pb_battery_state; it is the only progress
     * view here that has setProgress of its own.
     */
    @NonNull
    public final ProgressBar batteryProgress;

    /**
     * The stage progress holders are FrameLayouts rather than ProgressBars, so any progress shown
     * in them has to come from their children or their size.
     */
    @NonNull
    public final FrameLayout cyclicChargingProgress;

    @NonNull
    public final FrameLayout fastChargingProgress;

    @NonNull
    public final FrameLayout trickleChargingProgress;

    @NonNull
    public final TextView chargeCountText;

    @NonNull
    public final TextView chargeTimeText;

    @NonNull
    public final TextView cyclicChargingText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView electricityText;

    @NonNull
    public final TextView electricityHintText;

    @NonNull
    public final TextView electricityResultText;

    @NonNull
    public final TextView fastChargingText;

    /**
     * Three name and number pairs found under tv_item1_name through tv_item3_num; each name text
     * belongs with the number text of the same index.
     */
    @NonNull
    public final TextView item1NameText;

    @NonNull
    public final TextView item1NumText;

    @NonNull
    public final TextView item2NameText;

    @NonNull
    public final TextView item2NumText;

    @NonNull
    public final TextView item3NameText;

    @NonNull
    public final TextView item3NumText;

    @NonNull
    public final TextView trickleChargingText;

    @NonNull
    public final TextView viewMoreText;

    /**
     * Plain View references for the dotted lines and stage points; bind checks them like every
     * other child, so they must exist in the layout even though they carry no text or image.
     */
    @NonNull
    public final View dottedLineLeft;

    @NonNull
    public final View dottedLineRight;

    @NonNull
    public final View cyclicChargingPoint;

    @NonNull
    public final View fastChargingPoint;

    @NonNull
    public final View trickleChargingPoint;

    /** The state icon (iv_charge_icon) that BatteryProtectionActivity sets per battery band. */
    public ImageView chargeIcon;

    /**
     * Only stores references and checks nothing, so any caller other than bind must pass views it
     * already knows are non-null, in the same order bind uses; chargeIcon is not a parameter and
     * stays null until assigned.
     */
    public BatteryProtectionBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ChargeDiaryView chargeDiaryView,
                                    @NonNull TextView chargeDiaryHint,
                                    @NonNull ConstraintLayout chargeDiaryLayout,
                                    @NonNull ConstraintLayout chargingLayout,
                                    @NonNull ConstraintLayout batteryLayout,
                                    @NonNull ImageView backImage,
                                    @NonNull ImageView chargeQueryImage,
                                    @NonNull ImageView cyclicChargingImage,
                                    @NonNull ImageView fastChargingImage,
                                    @NonNull ImageView trickleChargingImage,
                                    @NonNull LinearLayout msgLayout,
                                    @NonNull NestedScrollView scrollView,
                                    @NonNull ProgressBar batteryProgress,
                                    @NonNull FrameLayout cyclicChargingProgress,
                                    @NonNull FrameLayout fastChargingProgress,
                                    @NonNull FrameLayout trickleChargingProgress,
                                    @NonNull RelativeLayout timeChargeLayout,
                                    @NonNull TextView chargeCountText,
                                    @NonNull TextView chargeDiaryText,
                                    @NonNull TextView chargeTimeText,
                                    @NonNull TextView cyclicChargingText,
                                    @NonNull TextView dateText,
                                    @NonNull TextView electricityText,
                                    @NonNull TextView electricityHintText,
                                    @NonNull TextView electricityResultText,
                                    @NonNull TextView fastChargingText,
                                    @NonNull TextView item1NameText,
                                    @NonNull TextView item1NumText,
                                    @NonNull TextView item2NameText,
                                    @NonNull TextView item2NumText,
                                    @NonNull TextView item3NameText,
                                    @NonNull TextView item3NumText,
                                    @NonNull TextView titleText,
                                    @NonNull TextView trickleChargingText,
                                    @NonNull TextView viewMoreText,
                                    @NonNull View vLine,
                                    @NonNull View dottedLineLeft,
                                    @NonNull View dottedLineRight,
                                    @NonNull View cyclicChargingPoint,
                                    @NonNull View fastChargingPoint,
                                    @NonNull View trickleChargingPoint) {
        this.root = rootView;
        this.chargeDiaryCard = chargeDiaryView;
        this.chargeDiaryHint = chargeDiaryHint;
        this.chargeDiaryLayout = chargeDiaryLayout;
        this.chargingLayout = chargingLayout;
        this.batteryLayout = batteryLayout;
        this.backImage = backImage;
        this.chargeQueryImage = chargeQueryImage;
        this.cyclicChargingImage = cyclicChargingImage;
        this.fastChargingImage = fastChargingImage;
        this.trickleChargingImage = trickleChargingImage;
        this.scrollView = scrollView;
        this.batteryProgress = batteryProgress;
        this.cyclicChargingProgress = cyclicChargingProgress;
        this.fastChargingProgress = fastChargingProgress;
        this.trickleChargingProgress = trickleChargingProgress;
        this.chargeCountText = chargeCountText;
        this.chargeTimeText = chargeTimeText;
        this.cyclicChargingText = cyclicChargingText;
        this.dateText = dateText;
        this.electricityText = electricityText;
        this.electricityHintText = electricityHintText;
        this.electricityResultText = electricityResultText;
        this.fastChargingText = fastChargingText;
        this.item1NameText = item1NameText;
        this.item1NumText = item1NumText;
        this.item2NameText = item2NameText;
        this.item2NumText = item2NumText;
        this.item3NameText = item3NameText;
        this.item3NumText = item3NumText;
        this.trickleChargingText = trickleChargingText;
        this.viewMoreText = viewMoreText;
        this.dottedLineLeft = dottedLineLeft;
        this.dottedLineRight = dottedLineRight;
        this.cyclicChargingPoint = cyclicChargingPoint;
        this.fastChargingPoint = fastChargingPoint;
        this.trickleChargingPoint = trickleChargingPoint;
    }

    /**
     * Required by ViewBinding; returns the same view on every call, the one that bind received as
     * rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is left unattached;
     * the caller is responsible for placing it in a window or view group.
     */
    @NonNull
    public static BatteryProtectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false so the returned view is the layout's own root and
     * not the parent, which bind needs for its cast; a non-null parent still supplies layout
     * params for that root.
     */
    @NonNull
    public static BatteryProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cm_main_activity_battery_protection, parent, false);
        // Attaching is done by hand after inflation; attachToParent true with a null parent fails
        // here with a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an already inflated tree: findViewById searches rootView and its descendants, and
     * rootView must be the layout's root because it is cast to ConstraintLayout at the end.
     */
    @NonNull
    public static BatteryProtectionBinding bind(@NonNull View rootView) {
        // Every child is required; the first one missing ends in the exception below.
        int id;
        // The labelled block is left normally only through the return inside it; each break jumps
        // past it with id still holding the id that was not found, and the code after the block
        // turns that id into the exception message.
        missingId:
        {
            // id is assigned before each lookup so that, whenever a break happens, it names
            // exactly the view that was being searched for.
            id = R.id.cdv_charge_diary;
            ChargeDiaryView chargeDiaryCard = rootView.findViewById(id);
            if (chargeDiaryCard == null) {
                break missingId;
            }

            id = R.id.charge_diary_hint;
            TextView chargeDiaryHint = rootView.findViewById(id);
            if (chargeDiaryHint == null) {
                break missingId;
            }

            id = R.id.cl_charge_diary;
            ConstraintLayout chargeDiaryLayout = rootView.findViewById(id);
            if (chargeDiaryLayout == null) {
                break missingId;
            }

            id = R.id.cl_charging;
            ConstraintLayout chargingLayout = rootView.findViewById(id);
            if (chargingLayout == null) {
                break missingId;
            }

            id = R.id.csl_battery;
            ConstraintLayout batteryLayout = rootView.findViewById(id);
            if (batteryLayout == null) {
                break missingId;
            }

            // Worked case: if iv_back is absent, the five lookups from cdv_charge_diary to
            // csl_battery succeed, id becomes R.id.iv_back, findViewById returns null, and the
            // break leaves id at that value for the message.
            id = R.id.iv_back;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_charge_diary_query;
            ImageView chargeQueryImage = rootView.findViewById(id);
            if (chargeQueryImage == null) {
                break missingId;
            }

            id = R.id.iv_cyclic_charging;
            ImageView cyclicChargingImage = rootView.findViewById(id);
            if (cyclicChargingImage == null) {
                break missingId;
            }

            id = R.id.iv_fast_charging;
            ImageView fastChargingImage = rootView.findViewById(id);
            if (fastChargingImage == null) {
                break missingId;
            }

            id = R.id.iv_trickle_charging;
            ImageView trickleChargingImage = rootView.findViewById(id);
            if (trickleChargingImage == null) {
                break missingId;
            }

            // Containers such as this one go to the constructor like the other views, so their
            // absence from the layout ends bind in the same way.
            id = R.id.ll_message;
            LinearLayout msgLayout = rootView.findViewById(id);
            if (msgLayout == null) {
                break missingId;
            }

            id = R.id.nsv_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.pb_battery_state;
            ProgressBar batteryProgress = rootView.findViewById(id);
            if (batteryProgress == null) {
                break missingId;
            }

            id = R.id.progress_cyclic_charging;
            FrameLayout cyclicChargingProgress = rootView.findViewById(id);
            if (cyclicChargingProgress == null) {
                break missingId;
            }

            id = R.id.progress_fast_charging;
            FrameLayout fastChargingProgress = rootView.findViewById(id);
            if (fastChargingProgress == null) {
                break missingId;
            }

            id = R.id.progress_trickle_charging;
            FrameLayout trickleChargingProgress = rootView.findViewById(id);
            if (trickleChargingProgress == null) {
                break missingId;
            }

            id = R.id.rl_time_charge;
            RelativeLayout timeChargeLayout = rootView.findViewById(id);
            if (timeChargeLayout == null) {
                break missingId;
            }

            // tv_charge_count and tv_charge_time also appear in ChargeRecordItemBinding; each
            // binding searches only its own view tree, so the same id in both layouts does not
            // clash.
            id = R.id.tv_charge_count;
            TextView chargeCountText = rootView.findViewById(id);
            if (chargeCountText == null) {
                break missingId;
            }

            id = R.id.tv_charge_diary;
            TextView chargeDiaryText = rootView.findViewById(id);
            if (chargeDiaryText == null) {
                break missingId;
            }

            id = R.id.tv_charge_time;
            TextView chargeTimeText = rootView.findViewById(id);
            if (chargeTimeText == null) {
                break missingId;
            }

            id = R.id.tv_cyclic_charging;
            TextView cyclicChargingText = rootView.findViewById(id);
            if (cyclicChargingText == null) {
                break missingId;
            }

            id = R.id.tv_date_charge_diary;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_electricity;
            TextView electricityText = rootView.findViewById(id);
            if (electricityText == null) {
                break missingId;
            }

            id = R.id.tv_electricity_hint;
            TextView electricityHintText = rootView.findViewById(id);
            if (electricityHintText == null) {
                break missingId;
            }

            id = R.id.tv_electricity_result;
            TextView electricityResultText = rootView.findViewById(id);
            if (electricityResultText == null) {
                break missingId;
            }

            id = R.id.tv_fast_charging;
            TextView fastChargingText = rootView.findViewById(id);
            if (fastChargingText == null) {
                break missingId;
            }

            id = R.id.tv_item1_name;
            TextView item1NameText = rootView.findViewById(id);
            if (item1NameText == null) {
                break missingId;
            }

            id = R.id.tv_item1_num;
            TextView item1NumText = rootView.findViewById(id);
            if (item1NumText == null) {
                break missingId;
            }

            id = R.id.tv_item2_name;
            TextView item2NameText = rootView.findViewById(id);
            if (item2NameText == null) {
                break missingId;
            }

            id = R.id.tv_item2_num;
            TextView item2NumText = rootView.findViewById(id);
            if (item2NumText == null) {
                break missingId;
            }

            id = R.id.tv_item3_name;
            TextView item3NameText = rootView.findViewById(id);
            if (item3NameText == null) {
                break missingId;
            }

            id = R.id.tv_item3_num;
            TextView item3NumText = rootView.findViewById(id);
            if (item3NumText == null) {
                break missingId;
            }

            // The order of the lookups decides which id is reported when several views are
            // missing: with both tv_title and v_line absent, the check here fails first, so the
            // message names tv_title.
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_trickle_charging;
            TextView trickleChargingText = rootView.findViewById(id);
            if (trickleChargingText == null) {
                break missingId;
            }

            id = R.id.tv_view_more;
            TextView viewMoreText = rootView.findViewById(id);
            if (viewMoreText == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.view_dotted_line_left;
            View dottedLineLeft = rootView.findViewById(id);
            if (dottedLineLeft == null) {
                break missingId;
            }

            id = R.id.view_dotted_line_right;
            View dottedLineRight = rootView.findViewById(id);
            if (dottedLineRight == null) {
                break missingId;
            }

            id = R.id.view_point_cyclic_charging;
            View cyclicChargingPoint = rootView.findViewById(id);
            if (cyclicChargingPoint == null) {
                break missingId;
            }

            id = R.id.view_point_fast_charging;
            View fastChargingPoint = rootView.findViewById(id);
            if (fastChargingPoint == null) {
                break missingId;
            }

            id = R.id.view_point_trickle_charging;
            View trickleChargingPoint = rootView.findViewById(id);
            if (trickleChargingPoint == null) {
                break missingId;
            }

            // All required views are non-null at this point; the arguments must follow the
            // constructor's parameter order, and the cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            BatteryProtectionBinding binding = new BatteryProtectionBinding((ConstraintLayout) rootView, chargeDiaryCard,
                    chargeDiaryHint, chargeDiaryLayout, chargingLayout, batteryLayout, backImage,
                    chargeQueryImage, cyclicChargingImage, fastChargingImage, trickleChargingImage,
                    msgLayout, scrollView, batteryProgress, cyclicChargingProgress,
                    fastChargingProgress, trickleChargingProgress, timeChargeLayout, chargeCountText,
                    chargeDiaryText, chargeTimeText, cyclicChargingText, dateText, electricityText,
                    electricityHintText, electricityResultText, fastChargingText, item1NameText,
                    item1NumText, item2NameText, item2NumText, item3NameText, item3NumText, titleText,
                    trickleChargingText, viewMoreText, vLine, dottedLineLeft, dottedLineRight,
                    cyclicChargingPoint, fastChargingPoint, trickleChargingPoint);
            // Looked up after construction and without a null check, so if iv_charge_icon is
            // absent chargeIcon is null rather than causing an exception; code that uses the field
            // has to allow for that.
            binding.chargeIcon = rootView.findViewById(R.id.iv_charge_icon);
            return binding;
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry form, so the message names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at inflate or bind time, means the non-null fields are never seen holding
        // null later in the screen's use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
