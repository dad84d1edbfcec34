/*
 * Listens to events from the one-tap auth page that startLoginAuth opens, and tracks
 * login_btn_click for event code 8 while ignoring every other code; a null msg throws before the
 * check.
 */
package app.equity.rights.account.login;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

import kotlin.jvm.internal.Intrinsics;

public  final class Call$3 extends AuthPageEventListener {
    @Override
    public void onEvent(int i, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        // 8: the login button on the auth page was clicked.
        if (i == 8) {
            app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
            obj.setOrigin("login_btn_click");
            obj.setHeadline("jpushlogin");
            obj.getInstance().run();
        }
    }
}
