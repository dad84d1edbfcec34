/*
 * Stateless callback that the QQ scan entry passes last to showPermissionDialog. Invoking it only
 * logs, under the "Permission" tag, that the external-storage write permission was refused.
 */
package app.clean.group;

import app.ui.common.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QqDeniedCallback extends Lambda<Unit> implements Function0<Unit> {
	public static final QqDeniedCallback INSTANCE = new QqDeniedCallback();
	public QqDeniedCallback() {
		super(0);
	}

	@Override
	public Unit invoke() {
		invoke_2();
		return Unit.INSTANCE;
	}

	public final void invoke_2() {
		Logger.debug("Permission", "[写入外部存储权限]已拒绝");
	}
}
