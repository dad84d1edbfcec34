/*
 * Stateless callback that the save-battery entry passes last to showSplash. Invoking it only logs,
 * under the "Permission" tag, that the modify-system-settings permission was refused.
 */
package app.clean.group;

import app.ui.common.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SystemSettingsDeniedCallback extends Lambda<Unit> implements Function0<Unit> {
	public static final SystemSettingsDeniedCallback INSTANCE = new SystemSettingsDeniedCallback();
	public SystemSettingsDeniedCallback() {
		super(0);
	}

	@Override
	public Unit invoke() {
		invoke_2();
		return Unit.INSTANCE;
	}

	public final void invoke_2() {
		Logger.debug("Permission", "[修改系统设置权限]已拒绝");
	}
}
