/*
 * Stateless callback that the battery-monitor entry passes last to showPermissionRationale.
 * Invoking it only logs, under the "Permission" tag, that the app-list permission was refused.
 */
package app.clean.group;

import app.ui.common.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppListDeniedCallback extends Lambda<Unit> implements Function0<Unit> {
	public static final AppListDeniedCallback INSTANCE = new AppListDeniedCallback();
	public AppListDeniedCallback() {
		super(0);
	}

	@Override
	public Unit invoke() {
		invoke_2();
		return Unit.INSTANCE;
	}

	public final void invoke_2() {
		Logger.debug("Permission", "[获取应用列表权限]已拒绝");
	}
}
