/*
 * Callback that the battery-monitor entry passes to showPermissionRationale. On invoke it builds a
 * BatteryMonitorConfiguration from the held screen's colors and drawables, then hands it, with
 * that screen's context, to AdServiceHub.startMonitor. Nothing is cached, so each call resolves
 * the colors and the context again.
 */
package app.clean.group;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import battery.config.BatteryMonitorConfiguration;
import battery.config.ColorBackground;
import battery.config.DrawableResBackground;

import trade.battery.matrices.main.R;

public final class BatteryMonitorShowCallback extends Lambda<Unit> implements Function0<Unit> {
	public final BatteryShareFragment fragment;
	public BatteryMonitorShowCallback(BatteryShareFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Unit invoke() {
		invoke_2();
		return Unit.INSTANCE;
	}

	public final void invoke_2() {
		// Six backgrounds in constructor order: the FFCC00 color, two drawables, the FE690D color
		// twice, then a drawable. Colors are turned into int values through ContextCompat.getColor
		// before the configuration is built.
		BatteryMonitorConfiguration config = new BatteryMonitorConfiguration(
			new ColorBackground(ContextCompat.getColor(fragment.requireContext(), R.color.cm_main_color_FFCC00)),
			new DrawableResBackground(R.drawable.cm_main_batterymonitor_progress_bg),
			new DrawableResBackground(R.drawable.cm_main_batterymonitor_confirmbtn_bg),
			new ColorBackground(ContextCompat.getColor(fragment.requireContext(), R.color.cm_main_color_FE690D)),
			new ColorBackground(ContextCompat.getColor(fragment.requireContext(), R.color.cm_main_color_FE690D)),
			new DrawableResBackground(R.drawable.cm_main_batterymonitor_topgridbg)
		);
		AdServiceHub hub = AdServiceHub.ACCESSOR.get();
		Context mc = fragment.requireContext();
		Intrinsics.checkNotNullExpressionValue(mc, "requireContext()");
		hub.startMonitor(mc, config);
	}
}
