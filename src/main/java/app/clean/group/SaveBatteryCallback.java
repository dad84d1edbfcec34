/*
 * Callback that the save-battery entry passes to AdServiceHub.showSplash. On invoke it builds a
 * SaveBatteryConfiguration from the held screen's resources and starts the feature through
 * AdServiceHub.startSavePower with that screen's context. Colors and context are resolved fresh on
 * each call.
 */
package app.clean.group;

import android.content.Context;

import androidx.core.content.ContextCompat;

import battery.config.SaveBatteryConfiguration;
import battery.config.ColorBackground;
import battery.config.DrawableResBackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import trade.battery.matrices.main.R;

public final class SaveBatteryCallback extends Lambda<Unit> implements Function0<Unit> {
	public final BatteryShareFragment fragment;
	public SaveBatteryCallback(BatteryShareFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Unit invoke() {
		invoke_2();
		return Unit.INSTANCE;
	}

	public final void invoke_2() {
		// Three backgrounds in constructor order: the FE690D color, the save-item option drawable,
		// then the FE690D color again. Each color is turned into an int through
		// ContextCompat.getColor.
		SaveBatteryConfiguration config = new SaveBatteryConfiguration(
			new ColorBackground(ContextCompat.getColor(fragment.requireContext(), R.color.cm_main_color_FE690D)),
			new DrawableResBackground(R.drawable.cm_main_savebattery_saveitemoption_bg),
			new ColorBackground(ContextCompat.getColor(fragment.requireContext(), R.color.cm_main_color_FE690D))
		);
		AdServiceHub hub = AdServiceHub.ACCESSOR.get();
		Context mc = fragment.requireContext();
		Intrinsics.checkNotNullExpressionValue(mc, "requireContext()");
		hub.startSavePower(mc, config);
	}
}
