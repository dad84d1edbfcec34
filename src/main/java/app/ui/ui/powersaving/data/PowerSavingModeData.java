/*
 * Supplies the fixed list of power-saving modes for the mode dialog, as a ViewModel. getModes
 * reads each mode's label from string resources through the context that SdkFacade returns, and
 * pairs each label with a numeric type. ModeAdapter shows the returned list and reports the picked
 * ModeItem.
 */
package app.ui.ui.powersaving.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.powersavingmode.R;

import kotlin.jvm.internal.Intrinsics;

import app.base.net.SdkFacade;
import app.ui.ui.powersaving.modedialog.ModeItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 省电模式 数据类
 *
 */
public final class PowerSavingModeData extends ViewModel {

    public PowerSavingModeData() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @NonNull
    public final List<ModeItem> getModes() {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        List<ModeItem> modes = new ArrayList<>();
        String str = SdkFacade.getContext().getString(R.string.cm_powersaving_smart_saving_mode_text);
        // checkNotNullExpressionValue throws if getString returned null, so no ModeItem here gets
        // a null name.
        Intrinsics.checkNotNullExpressionValue(str, "getContext().getString(R.string.cm_powersaving_smart_saving_mode_text)");
        // Types run from 1 to 4 in list order, so the item at index i has type i + 1. Mask 4 makes
        // isChecked false for every entry.
        modes.add(new ModeItem(str, 1, false, 4, null));
        String str2 = SdkFacade.getContext().getString(R.string.cm_powersaving_over_length_mode_text);
        Intrinsics.checkNotNullExpressionValue(str2, "getContext().getString(R.string.cm_powersaving_over_length_mode_text)");
        modes.add(new ModeItem(str2, 2, false, 4, null));
        String str3 = SdkFacade.getContext().getString(R.string.cm_powersaving_sleep_mode_text);
        Intrinsics.checkNotNullExpressionValue(str3, "getContext().getString(R.string.cm_powersaving_sleep_mode_text)");
        modes.add(new ModeItem(str3, 3, false, 4, null));
        String str4 = SdkFacade.getContext().getString(R.string.cm_powersaving_mine_mode_text);
        Intrinsics.checkNotNullExpressionValue(str4, "getContext().getString(R.string.cm_powersaving_mine_mode_text)");
        modes.add(new ModeItem(str4, 4, false, 4, null));
        return modes;
    }
}
