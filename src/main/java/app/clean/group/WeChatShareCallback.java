/*
 * Callback that the WeChat scan entry passes to showPermissionDialog. When invoked, it starts
 * ScanActivity with ScanType.WECHAT using the context of the screen it holds, read at invoke time.
 * This matches the direct launch made on a tap where the permission is already granted.
 */
package app.clean.group;

import android.content.Context;

import defPackage.ScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.clean.model.ScanType;

public final class WeChatShareCallback extends Lambda<Unit> implements Function0<Unit> {
	public final BatteryShareFragment fragment;
	public WeChatShareCallback(BatteryShareFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Unit invoke() {
		invoke_2();
		return Unit.INSTANCE;
	}

	public final void invoke_2() {
		ScanActivity.Companion companion = ScanActivity.Companion;
		Context mc = fragment.requireContext();
		Intrinsics.checkNotNullExpressionValue(mc, "requireContext()");
		companion.startScan(mc, ScanType.WECHAT);
	}
}
