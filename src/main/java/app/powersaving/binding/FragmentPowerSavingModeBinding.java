/*
 * Holds typed references to the views of the power-saving mode layout, so callers do not have to
 * look each view up again. Callers get an instance from inflate, which builds the layout and can
 * attach it to a parent, or from bind, which takes a view tree that is already inflated. Both
 * paths end in bind. It looks up each required child id in a fixed order and calls the constructor
 * only when every lookup found a view. All fields are final and set once, so an instance stays
 * tied to the one view tree it was built from.
 */
package app.powersaving.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.powersavingmode.R;

/**
 * Implements ViewBinding so that generic code can reach the top view through getRoot. The instance
 * holds no state other than the view references.
 */
public final class FragmentPowerSavingModeBinding implements ViewBinding {

    /**
     * The top-level view of the layout. bind casts the view it is given to NestedScrollView, so
     * the layout's outer element must be of that type.
     */
    public final NestedScrollView root;

    public final ConstraintLayout clBluetooth;

    public final ConstraintLayout clDeepColor;

    public final ConstraintLayout clLocation;

    public final ConstraintLayout clLock;

    public final ConstraintLayout clOverLength;

    public final ConstraintLayout clScreenLight;

    public final ConstraintLayout clSleep;

    public final ConstraintLayout clSmart;

    public final ConstraintLayout clVibration;

    public final ConstraintLayout clVolume;

    public final ConstraintLayout clWifi;

    public final FrameLayout flMineContainer;

    public final ImageView ivBluetooth;

    public final ImageView ivDeepColor;

    public final ImageView ivLocation;

    public final ImageView ivVibration;

    public final ImageView ivWifi;

    public final RecyclerView rvList;

    public final TextView tvApplyMine;

    public final TextView tvUseMine;

    public final TextView tvUseOverLength;

    public final TextView tvUseSleep;

    public final TextView tvUseSmart;

    /**
     * Only stores the references it receives and does no lookups or null checks of its own.
     * Calling it directly therefore skips the check that bind makes that each required view
     * exists.
     */
    public FragmentPowerSavingModeBinding(NestedScrollView rootView,
            ConstraintLayout clBluetooth,
            ConstraintLayout clDeepColor, ConstraintLayout clLocation,
            ConstraintLayout clLock, ConstraintLayout clOverLength,
            ConstraintLayout clScreenLight, ConstraintLayout clSleep,
            ConstraintLayout clSmart, ConstraintLayout clVibration,
            ConstraintLayout clVolume, ConstraintLayout clWifi,
            FrameLayout flMineContainer, ImageView ivBluetooth,
            ImageView ivDeepColor, ImageView ivLocation, ImageView ivOverLength,
            ImageView ivSleep, ImageView ivSmart, ImageView ivVibration,
            ImageView ivWifi, RecyclerView rvList, TextView tvApplyMine,
            TextView tvMineMode, TextView tvOverLengthMode, TextView tvSleepMode,
            TextView tvSmartSavingPowerMode, TextView tvUseMine,
            TextView tvUseOverLength, TextView tvUseSleep, TextView tvUseSmart) {
        this.root = rootView;
        this.clBluetooth = clBluetooth;
        this.clDeepColor = clDeepColor;
        this.clLocation = clLocation;
        this.clLock = clLock;
        this.clOverLength = clOverLength;
        this.clScreenLight = clScreenLight;
        this.clSleep = clSleep;
        this.clSmart = clSmart;
        this.clVibration = clVibration;
        this.clVolume = clVolume;
        this.clWifi = clWifi;
        this.flMineContainer = flMineContainer;
        this.ivBluetooth = ivBluetooth;
        this.ivDeepColor = ivDeepColor;
        this.ivLocation = ivLocation;
        this.ivVibration = ivVibration;
        this.ivWifi = ivWifi;
        this.rvList = rvList;
        this.tvApplyMine = tvApplyMine;
        this.tvUseMine = tvUseMine;
        this.tvUseOverLength = tvUseOverLength;
        this.tvUseSleep = tvUseSleep;
        this.tvUseSmart = tvUseSmart;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater has no parent type to build LayoutParams from, so the root's
     * XML layout size attributes are not turned into LayoutParams here.
     */
    public static FragmentPowerSavingModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, the addView call below dereferences null.
     */
    public static FragmentPowerSavingModeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create LayoutParams matching
        // the parent's type without adding the view yet. The explicit addView below then handles
        // the attach case, so one inflate call serves both modes.
        View root = inflater.inflate(R.layout.cm_powersaving_mode_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout that lacks a required id still throws even
        // though its root was already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView, or the cast before the constructor throws
     * ClassCastException. That cast happens only after every child lookup has succeeded, so a
     * missing child is reported before a wrong root type.
     */
    public static FragmentPowerSavingModeBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the resource
        // id whose lookup returned null, for the error message.
        int id;
        // The labeled block works as a forward jump: any lookup that returns null breaks out and
        // skips the constructor. The code after the block runs only on failure, because the
        // success path returns inside it.
        missingId: {
            // Lookups stop at the first null, so only the earliest missing id is reported. For
            // example, if cl_lock is absent, the three lookups before it succeed, id is left as
            // R.id.cl_lock, and none of the later lookups run.
            id = R.id.cl_bluetooth;
            ConstraintLayout clBluetooth = rootView.findViewById(id);
            if (clBluetooth == null) {
                break missingId;
            }
            id = R.id.cl_deep_color;
            ConstraintLayout clDeepColor = rootView.findViewById(id);
            if (clDeepColor == null) {
                break missingId;
            }
            id = R.id.cl_location;
            ConstraintLayout clLocation = rootView.findViewById(id);
            if (clLocation == null) {
                break missingId;
            }
            id = R.id.cl_lock;
            ConstraintLayout clLock = rootView.findViewById(id);
            if (clLock == null) {
                break missingId;
            }
            id = R.id.cl_over_length;
            ConstraintLayout clOverLength = rootView.findViewById(id);
            if (clOverLength == null) {
                break missingId;
            }
            id = R.id.cl_screen_light;
            ConstraintLayout clScreenLight = rootView.findViewById(id);
            if (clScreenLight == null) {
                break missingId;
            }
            id = R.id.cl_sleep;
            ConstraintLayout clSleep = rootView.findViewById(id);
            if (clSleep == null) {
                break missingId;
            }
            id = R.id.cl_smart;
            ConstraintLayout clSmart = rootView.findViewById(id);
            if (clSmart == null) {
                break missingId;
            }
            id = R.id.cl_vibration;
            ConstraintLayout clVibration = rootView.findViewById(id);
            if (clVibration == null) {
                break missingId;
            }
            id = R.id.cl_volume;
            ConstraintLayout clVolume = rootView.findViewById(id);
            if (clVolume == null) {
                break missingId;
            }
            id = R.id.cl_wifi;
            ConstraintLayout clWifi = rootView.findViewById(id);
            if (clWifi == null) {
                break missingId;
            }
            // findViewById searches the whole subtree under rootView, so these views need not be
            // direct children of the root.
            id = R.id.fl_mine_container;
            FrameLayout flMineContainer = rootView.findViewById(id);
            if (flMineContainer == null) {
                break missingId;
            }
            id = R.id.iv_bluetooth;
            ImageView ivBluetooth = rootView.findViewById(id);
            if (ivBluetooth == null) {
                break missingId;
            }
            id = R.id.iv_deep_color;
            ImageView ivDeepColor = rootView.findViewById(id);
            if (ivDeepColor == null) {
                break missingId;
            }
            id = R.id.iv_location;
            ImageView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }
            id = R.id.iv_over_length;
            ImageView ivOverLength = rootView.findViewById(id);
            if (ivOverLength == null) {
                break missingId;
            }
            id = R.id.iv_sleep;
            ImageView ivSleep = rootView.findViewById(id);
            if (ivSleep == null) {
                break missingId;
            }
            id = R.id.iv_smart;
            ImageView ivSmart = rootView.findViewById(id);
            if (ivSmart == null) {
                break missingId;
            }
            id = R.id.iv_vibration;
            ImageView ivVibration = rootView.findViewById(id);
            if (ivVibration == null) {
                break missingId;
            }
            id = R.id.iv_wifi;
            ImageView ivWifi = rootView.findViewById(id);
            if (ivWifi == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.tv_apply_mine;
            TextView tvApplyMine = rootView.findViewById(id);
            if (tvApplyMine == null) {
                break missingId;
            }
            id = R.id.tv_mine_mode;
            TextView tvMineMode = rootView.findViewById(id);
            if (tvMineMode == null) {
                break missingId;
            }
            id = R.id.tv_over_length_mode;
            TextView tvOverLengthMode = rootView.findViewById(id);
            if (tvOverLengthMode == null) {
                break missingId;
            }
            id = R.id.tv_sleep_mode;
            TextView tvSleepMode = rootView.findViewById(id);
            if (tvSleepMode == null) {
                break missingId;
            }
            id = R.id.tv_smart_saving_power_mode;
            TextView tvSmartSavingPowerMode = rootView.findViewById(id);
            if (tvSmartSavingPowerMode == null) {
                break missingId;
            }
            id = R.id.tv_use_mine;
            TextView tvUseMine = rootView.findViewById(id);
            if (tvUseMine == null) {
                break missingId;
            }
            id = R.id.tv_use_over_length;
            TextView tvUseOverLength = rootView.findViewById(id);
            if (tvUseOverLength == null) {
                break missingId;
            }
            id = R.id.tv_use_sleep;
            TextView tvUseSleep = rootView.findViewById(id);
            if (tvUseSleep == null) {
                break missingId;
            }
            id = R.id.tv_use_smart;
            TextView tvUseSmart = rootView.findViewById(id);
            if (tvUseSmart == null) {
                break missingId;
            }

            // Every lookup above returned a non-null view, so each reference passed here is
            // present; the cast of rootView is the only step left that can fail.
            return new FragmentPowerSavingModeBinding((NestedScrollView) rootView, clBluetooth,
                    clDeepColor, clLocation, clLock, clOverLength, clScreenLight, clSleep,
                    clSmart, clVibration, clVolume, clWifi, flMineContainer, ivBluetooth,
                    ivDeepColor, ivLocation, ivOverLength, ivSleep, ivSmart, ivVibration,
                    ivWifi, rvList, tvApplyMine, tvMineMode, tvOverLengthMode, tvSleepMode,
                    tvSmartSavingPowerMode, tvUseMine, tvUseOverLength, tvUseSleep, tvUseSmart);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, for example
        // one ending in id/cl_lock, so the message names the view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing view as an unchecked exception; no partly filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
