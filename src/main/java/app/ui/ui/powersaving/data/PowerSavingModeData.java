package app.ui.ui.powersaving.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.powersavingmode.R;

import kotlin.jvm.internal.Intrinsics;

import app.base.net.SdkFacade;
import app.ui.ui.powersaving.modedialog.ModeItem;

import u930u907u92bu93cu92cu92cu907.u932u91cu92cu91cu907.u907u92cu93cu942u930u92eu942u942u91c_2;
import u930u907u92bu93cu92cu92cu907.u932u91cu92cu91cu907.u91cu91cu932u932u932u91cu932u942u91c_2;

/**
 * 省电模式 数据类
 *
 */
public final class PowerSavingModeData extends u91cu91cu932u932u932u91cu932u942u91c_2 {

    public PowerSavingModeData() {
        new u907u92cu93cu942u930u92eu942u942u91c_2<>();
        new u907u92cu93cu942u930u92eu942u942u91c_2<>();
        new u907u92cu93cu942u930u92eu942u942u91c_2<>();
        new u907u92cu93cu942u930u92eu942u942u91c_2<>();
        new u907u92cu93cu942u930u92eu942u942u91c_2<>();
    }

    @NonNull
    public final List<ModeItem> getModes() {
        List<ModeItem> modes = new ArrayList<>();
        String str = SdkFacade.getContext().getString(R.string.cm_powersaving_smart_saving_mode_text);
        Intrinsics.checkNotNullExpressionValue(str, "getContext().getString(R.string.cm_powersaving_smart_saving_mode_text)");
        // Mask 4 forces isChecked to false, so every mode starts unchecked and the false argument
        // is not what decides it.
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
