/*
 * Holds permission handlers in a map keyed by permission string, of which only removal is offered
 * here.
 */
package permission.request.rule.registry;

import android.annotation.SuppressLint;

import app.battery.permission.DelegatingHandler;

import java.util.HashMap;
import java.util.Map;

/*
 * PermissionRegistry2：以字符串为键保存处理器，单例通过 Holder 获取。
 */

@SuppressLint("LongLogTag")
public final class PermissionRegistry2 {

    public static final class Holder {
        /**
         * Created when Holder is first initialized; the public constructor still allows separate
         * instances with their own maps.
         */
        public static final PermissionRegistry2 INSTANCE = new PermissionRegistry2();

        public static PermissionRegistry2 getInstance() {return INSTANCE;}
    }

    public final Map<String, DelegatingHandler> handlers = new HashMap<String, DelegatingHandler>();

    public PermissionRegistry2() {

    }

    public final void unregister(String permission) {
        // Removing a key that is not present leaves the map unchanged.
        handlers.remove(permission);
    }
}
