/*
 * Wraps the views of one inflated layout as typed final fields, so callers reach them without
 * repeated lookups. inflate builds the layout from a LayoutInflater and hands its root to bind,
 * while bind can also be called on a root inflated elsewhere. bind looks up each required child id
 * in a fixed order, casts it to the widget type the field expects and stops at the first id it
 * cannot find. Only when every lookup succeeds does it call the constructor, which copies the
 * views into fields; otherwise it throws a NullPointerException naming the missing id.
 */
package pelvatia.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import trade.battery.matrices.pelvatia.R;

/**
 * View binding for the cm_pelvatia_main_fragment layout. Every view is looked up once in bind, so
 * after construction the fields never change and are never null.
 */
public final class FragmentPelvaTiaMainBinding implements ViewBinding {
    /**
     * The same object bind received as rootView, cast to ConstraintLayout in bind, so the layout's
     * top element must be a ConstraintLayout or bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Comes from the anim_lottie id; the cast in bind requires that view to be a
     * LottieAnimationView or a subclass of it.
     */
    @NonNull
    public final LottieAnimationView lottieAnimView;

    @NonNull
    public final Button btnBattery;

    /**
     * Comes from the btn_battery_good id and is typed LinearLayout, not Button; the constructor
     * receives it as llBatteryButton.
     */
    @NonNull
    public final LinearLayout btnBatteryGood;

    /**
     * Comes from the cl_charging id; it is a nested ConstraintLayout and a different object from
     * root.
     */
    @NonNull
    public final ConstraintLayout clCharging;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivBatteryBase;

    @NonNull
    public final ImageView ivBatteryBg;

    /**
     * Holds the view found under the iv_battery_ching_protect id, which the constructor receives
     * as ivBatteryChingProtect.
     */
    @NonNull
    public final ImageView chargingProtectImage;

    @NonNull
    public final ImageView ivBatteryState;

    @NonNull
    public final ImageView ivCyclicCharging;

    @NonNull
    public final ImageView ivFastCharging;

    @NonNull
    public final ImageView ivNew;

    /**
     * Holds the view found under the iv_trickle_charging id, which the constructor receives as
     * ivTrickleCharging.
     */
    @NonNull
    public final ImageView trickleChargingImage;

    /**
     * Comes from the ll_battery_analysis id; like batteryProtectionLayout and powerSaveLayout
     * below, the field name differs from the ll_ id it was found under.
     */
    @NonNull
    public final LinearLayout batteryAnalysisLayout;

    @NonNull
    public final LinearLayout llBatteryControl;

    /**
     * Comes from the ll_battery_protection id, received by the constructor as llBatteryProtection.
     */
    @NonNull
    public final LinearLayout batteryProtectionLayout;

    /**
     * Comes from the ll_power_save id, received by the constructor as llPowerSave.
     */
    @NonNull
    public final LinearLayout powerSaveLayout;

    /**
     * Comes from progress_cyclic_charging; with the fast and trickle fields below it is typed
     * FrameLayout, so the layout must declare all three as FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout progressCyclicCharging;

    @NonNull
    public final FrameLayout progressFastCharging;

    @NonNull
    public final FrameLayout progressTrickleCharging;

    /**
     * The text fields come from tv_ ids of the same name; each must be a TextView or subclass,
     * because bind casts it before the null test.
     */
    @NonNull
    public final TextView tvBatteryGood;

    @NonNull
    public final TextView tvBatteryNum;

    @NonNull
    public final TextView tvBatteryTime;

    @NonNull
    public final TextView tvBatteryTimeDesc;

    @NonNull
    public final TextView tvBatteryType;

    @NonNull
    public final TextView tvCyclicCharging;

    @NonNull
    public final TextView tvFastCharging;

    @NonNull
    public final TextView tvTrickleCharging;

    /**
     * The view_ fields are typed plain View: bind looks them up without a cast, so the layout may
     * use any View subclass there.
     */
    @NonNull
    public final View dottedLineLeft;

    @NonNull
    public final View dottedLineRight;

    /**
     * Comes from view_point_cyclic_charging; fastPointView and trickPointView likewise come from
     * view_point_fast_charging and view_point_trickle_charging.
     */
    @NonNull
    public final View cyclicPointView;

    @NonNull
    public final View fastPointView;

    @NonNull
    public final View trickPointView;

    /**
     * Takes the root followed by the views in the same order bind looks them up, and stores them
     * without checks of its own; non-null values hold because bind calls it only after every
     * lookup succeeded, so other callers must pass real views too.
     */
    public FragmentPelvaTiaMainBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animLottie, @NonNull Button btnBattery, @NonNull LinearLayout llBatteryButton, @NonNull ConstraintLayout clCharging, @NonNull FrameLayout flBtn, @NonNull ImageView ivBattery, @NonNull ImageView ivBatteryBase, @NonNull ImageView ivBatteryBg, @NonNull ImageView ivBatteryChingProtect, @NonNull ImageView ivBatteryState, @NonNull ImageView ivCyclicCharging, @NonNull ImageView ivFastCharging, @NonNull ImageView ivNew, @NonNull ImageView ivTrickleCharging, @NonNull LinearLayout llBatteryAnalysis, @NonNull LinearLayout llBatteryControl, @NonNull LinearLayout llBatteryNum, @NonNull LinearLayout llBatteryProtection, @NonNull LinearLayout llPowerSave, @NonNull FrameLayout progressCyclicCharging, @NonNull FrameLayout progressFastCharging, @NonNull FrameLayout progressTrickleCharging, @NonNull TextView tvBatteryGood, @NonNull TextView tvBatteryInfo, @NonNull TextView tvBatteryNum, @NonNull TextView tvBatteryTime, @NonNull TextView tvBatteryTimeDesc, @NonNull TextView tvBatteryType, @NonNull TextView tvBatteryTypeDesc, @NonNull TextView tvBatteryUnit, @NonNull TextView tvCyclicCharging, @NonNull TextView tvFastCharging, @NonNull TextView tvTitle, @NonNull TextView tvTrickleCharging, @NonNull View viewDottedLineLeft, @NonNull View viewDottedLineRight, @NonNull View viewPointCyclicCharging, @NonNull View viewPointFastCharging, @NonNull View viewPointTrickleCharging) {
        // root is the very object bind received, so getRoot returns the view inflate created and
        // never a copy.
        this.root = rootView;
        this.lottieAnimView = animLottie;
        this.btnBattery = btnBattery;
        this.btnBatteryGood = llBatteryButton;
        this.clCharging = clCharging;
        this.ivBattery = ivBattery;
        this.ivBatteryBase = ivBatteryBase;
        this.ivBatteryBg = ivBatteryBg;
        this.chargingProtectImage = ivBatteryChingProtect;
        this.ivBatteryState = ivBatteryState;
        this.ivCyclicCharging = ivCyclicCharging;
        this.ivFastCharging = ivFastCharging;
        this.ivNew = ivNew;
        this.trickleChargingImage = ivTrickleCharging;
        this.batteryAnalysisLayout = llBatteryAnalysis;
        this.llBatteryControl = llBatteryControl;
        this.batteryProtectionLayout = llBatteryProtection;
        this.powerSaveLayout = llPowerSave;
        this.progressCyclicCharging = progressCyclicCharging;
        this.progressFastCharging = progressFastCharging;
        this.progressTrickleCharging = progressTrickleCharging;
        this.tvBatteryGood = tvBatteryGood;
        this.tvBatteryNum = tvBatteryNum;
        this.tvBatteryTime = tvBatteryTime;
        this.tvBatteryTimeDesc = tvBatteryTimeDesc;
        this.tvBatteryType = tvBatteryType;
        this.tvCyclicCharging = tvCyclicCharging;
        this.tvFastCharging = tvFastCharging;
        this.tvTrickleCharging = tvTrickleCharging;
        this.dottedLineLeft = viewDottedLineLeft;
        this.dottedLineRight = viewDottedLineRight;
        this.cyclicPointView = viewPointCyclicCharging;
        this.fastPointView = viewPointFastCharging;
        this.trickPointView = viewPointTrickleCharging;
    }

    /**
     * Satisfies ViewBinding with a return type narrowed to ConstraintLayout, so callers need no
     * cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException.
     */
    @NonNull
    public static FragmentPelvaTiaMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view to it; with a null parent the root gets no parent-derived
        // params.
        View root = inflater.inflate(R.layout.cm_pelvatia_main_fragment, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root as the returned object in both modes,
            // whereas inflating with attachToRoot true would hand back parent instead.
            parent.addView(root);
        }
        // The view is already attached when bind runs, so if bind throws for a missing id, root
        // stays inside parent.
        return bind(root);
    }

    /**
     * rootView must be the layout's top view; findViewById searches it and all its descendants. A
     * missing id throws NullPointerException and a view of the wrong class throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentPelvaTiaMainBinding bind(@NonNull View rootView) {
        // id is set just before each lookup and never after, so when a lookup returns null the
        // chain stops and id still holds the failing view's id for the message at the end.
        int id = R.id.anim_lottie;
        // The cast runs before the null test; a null passes the cast and is caught by the test,
        // but a view of the wrong class fails here with ClassCastException instead of the
        // missing-view message.
        LottieAnimationView animLottie = (LottieAnimationView) rootView.findViewById(id);
        if (animLottie != null) {
            id = R.id.btn_battery;
            Button btnBattery = (Button) rootView.findViewById(id);
            if (btnBattery != null) {
                id = R.id.btn_battery_good;
                LinearLayout llBatteryButton = (LinearLayout) rootView.findViewById(id);
                if (llBatteryButton != null) {
                    id = R.id.cl_charging;
                    ConstraintLayout clCharging = (ConstraintLayout) rootView.findViewById(id);
                    if (clCharging != null) {
                        id = R.id.fl_btn;
                        // Required like every other lookup: a layout without fl_btn fails here
                        // even if all later views exist.
                        FrameLayout flBtn = (FrameLayout) rootView.findViewById(id);
                        if (flBtn != null) {
                            id = R.id.iv_battery;
                            ImageView ivBattery = (ImageView) rootView.findViewById(id);
                            if (ivBattery != null) {
                                id = R.id.iv_battery_base;
                                ImageView ivBatteryBase = (ImageView) rootView.findViewById(id);
                                if (ivBatteryBase != null) {
                                    id = R.id.iv_battery_bg;
                                    ImageView ivBatteryBg = (ImageView) rootView.findViewById(id);
                                    if (ivBatteryBg != null) {
                                        id = R.id.iv_battery_ching_protect;
                                        ImageView ivBatteryChingProtect = (ImageView) rootView.findViewById(id);
                                        if (ivBatteryChingProtect != null) {
                                            id = R.id.iv_battery_state;
                                            ImageView ivBatteryState = (ImageView) rootView.findViewById(id);
                                            if (ivBatteryState != null) {
                                                id = R.id.iv_cyclic_charging;
                                                ImageView ivCyclicCharging = (ImageView) rootView.findViewById(id);
                                                if (ivCyclicCharging != null) {
                                                    id = R.id.iv_fast_charging;
                                                    ImageView ivFastCharging = (ImageView) rootView.findViewById(id);
                                                    if (ivFastCharging != null) {
                                                        id = R.id.iv_new;
                                                        ImageView ivNew = (ImageView) rootView.findViewById(id);
                                                        if (ivNew != null) {
                                                            id = R.id.iv_trickle_charging;
                                                            ImageView ivTrickleCharging = (ImageView) rootView.findViewById(id);
                                                            if (ivTrickleCharging != null) {
                                                                id = R.id.ll_battery_analysis;
                                                                LinearLayout llBatteryAnalysis = (LinearLayout) rootView.findViewById(id);
                                                                if (llBatteryAnalysis != null) {
                                                                    id = R.id.ll_battery_control;
                                                                    LinearLayout llBatteryControl = (LinearLayout) rootView.findViewById(id);
                                                                    if (llBatteryControl != null) {
                                                                        id = R.id.ll_battery_num;
                                                                        // ll_battery_num is required as well; its absence
                                                                        // ends the chain here with that id named.
                                                                        LinearLayout llBatteryNum = (LinearLayout) rootView.findViewById(id);
                                                                        if (llBatteryNum != null) {
                                                                            id = R.id.ll_battery_protection;
                                                                            LinearLayout llBatteryProtection = (LinearLayout) rootView.findViewById(id);
                                                                            if (llBatteryProtection != null) {
                                                                                id = R.id.ll_power_save;
                                                                                LinearLayout llPowerSave = (LinearLayout) rootView.findViewById(id);
                                                                                if (llPowerSave != null) {
                                                                                    id = R.id.progress_cyclic_charging;
                                                                                    FrameLayout progressCyclicCharging = (FrameLayout) rootView.findViewById(id);
                                                                                    if (progressCyclicCharging != null) {
                                                                                        id = R.id.progress_fast_charging;
                                                                                        FrameLayout progressFastCharging = (FrameLayout) rootView.findViewById(id);
                                                                                        if (progressFastCharging != null) {
                                                                                            id = R.id.progress_trickle_charging;
                                                                                            FrameLayout progressTrickleCharging = (FrameLayout) rootView.findViewById(id);
                                                                                            if (progressTrickleCharging != null) {
                                                                                                id = R.id.tv_battery_good;
                                                                                                TextView tvBatteryGood = (TextView) rootView.findViewById(id);
                                                                                                if (tvBatteryGood != null) {
                                                                                                    id = R.id.tv_battery_info;
                                                                                                    // Order decides which id is reported: if
                                                                                                    // tv_battery_info and tv_title were both absent,
                                                                                                    // only tv_battery_info would be named, since the
                                                                                                    // chain stops at the first null.
                                                                                                    TextView tvBatteryInfo = (TextView) rootView.findViewById(id);
                                                                                                    if (tvBatteryInfo != null) {
                                                                                                        id = R.id.tv_battery_num;
                                                                                                        TextView tvBatteryNum = (TextView) rootView.findViewById(id);
                                                                                                        if (tvBatteryNum != null) {
                                                                                                            id = R.id.tv_battery_time;
                                                                                                            TextView tvBatteryTime = (TextView) rootView.findViewById(id);
                                                                                                            if (tvBatteryTime != null) {
                                                                                                                id = R.id.tv_battery_time_desc;
                                                                                                                TextView tvBatteryTimeDesc = (TextView) rootView.findViewById(id);
                                                                                                                if (tvBatteryTimeDesc != null) {
                                                                                                                    id = R.id.tv_battery_type;
                                                                                                                    TextView tvBatteryType = (TextView) rootView.findViewById(id);
                                                                                                                    if (tvBatteryType != null) {
                                                                                                                        id = R.id.tv_battery_type_desc;
                                                                                                                        TextView tvBatteryTypeDesc = (TextView) rootView.findViewById(id);
                                                                                                                        if (tvBatteryTypeDesc != null) {
                                                                                                                            id = R.id.tv_battery_unit;
                                                                                                                            TextView tvBatteryUnit = (TextView) rootView.findViewById(id);
                                                                                                                            if (tvBatteryUnit != null) {
                                                                                                                                id = R.id.tv_cyclic_charging;
                                                                                                                                TextView tvCyclicCharging = (TextView) rootView.findViewById(id);
                                                                                                                                if (tvCyclicCharging != null) {
                                                                                                                                    id = R.id.tv_fast_charging;
                                                                                                                                    TextView tvFastCharging = (TextView) rootView.findViewById(id);
                                                                                                                                    if (tvFastCharging != null) {
                                                                                                                                        id = R.id.tv_title;
                                                                                                                                        // tv_title must exist too; without it bind throws
                                                                                                                                        // before tv_trickle_charging is even looked up.
                                                                                                                                        TextView tvTitle = (TextView) rootView.findViewById(id);
                                                                                                                                        if (tvTitle != null) {
                                                                                                                                            id = R.id.tv_trickle_charging;
                                                                                                                                            TextView tvTrickleCharging = (TextView) rootView.findViewById(id);
                                                                                                                                            if (tvTrickleCharging != null) {
                                                                                                                                                id = R.id.view_dotted_line_left;
                                                                                                                                                // Looked up as plain View with no cast, so for the
                                                                                                                                                // five view_ ids only absence, never type, can make
                                                                                                                                                // bind fail.
                                                                                                                                                View viewDottedLineLeft = rootView.findViewById(id);
                                                                                                                                                if (viewDottedLineLeft != null) {
                                                                                                                                                    id = R.id.view_dotted_line_right;
                                                                                                                                                    View viewDottedLineRight = rootView.findViewById(id);
                                                                                                                                                    if (viewDottedLineRight != null) {
                                                                                                                                                        id = R.id.view_point_cyclic_charging;
                                                                                                                                                        View viewPointCyclicCharging = rootView.findViewById(id);
                                                                                                                                                        if (viewPointCyclicCharging != null) {
                                                                                                                                                            id = R.id.view_point_fast_charging;
                                                                                                                                                            View viewPointFastCharging = rootView.findViewById(id);
                                                                                                                                                            if (viewPointFastCharging != null) {
                                                                                                                                                                id = R.id.view_point_trickle_charging;
                                                                                                                                                                View viewPointTrickleCharging = rootView.findViewById(id);
                                                                                                                                                                if (viewPointTrickleCharging != null) {
                                                                                                                                                                    // Reached only when all 39 lookups returned
                                                                                                                                                                    // non-null; the root cast runs here last, so a root
                                                                                                                                                                    // of the wrong class shows up as ClassCastException
                                                                                                                                                                    // only after every child was found.
                                                                                                                                                                    return new FragmentPelvaTiaMainBinding((ConstraintLayout) rootView, animLottie, btnBattery, llBatteryButton, clCharging, flBtn, ivBattery, ivBatteryBase, ivBatteryBg, ivBatteryChingProtect, ivBatteryState, ivCyclicCharging, ivFastCharging, ivNew, ivTrickleCharging, llBatteryAnalysis, llBatteryControl, llBatteryNum, llBatteryProtection, llPowerSave, progressCyclicCharging, progressFastCharging, progressTrickleCharging, tvBatteryGood, tvBatteryInfo, tvBatteryNum, tvBatteryTime, tvBatteryTimeDesc, tvBatteryType, tvBatteryTypeDesc, tvBatteryUnit, tvCyclicCharging, tvFastCharging, tvTitle, tvTrickleCharging, viewDottedLineLeft, viewDottedLineRight, viewPointCyclicCharging, viewPointFastCharging, viewPointTrickleCharging);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs on the first null lookup. getResourceName turns
        // the integer id into its full package-qualified resource name, so if iv_new were absent
        // the message would name iv_new rather than show a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it, and inflate passes it
        // straight through to its own caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
