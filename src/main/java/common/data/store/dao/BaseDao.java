package common.data.store.dao;

import android.app.Application;

/**
 * Gives the running Application to the stores that need a Context of their own. Nothing in the
 * app hands it over, so it is taken from ActivityThread.currentApplication by reflection and
 * kept once found.
 */
public final class BaseDao {
    private static volatile Application application;

    private BaseDao() {
    }

    public static Application getApplication() {
        Application app = application;
        if (app != null) {
            return app;
        }
        try {
            Object current = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentApplication")
                    .invoke(null);
            if (current instanceof Application) {
                app = (Application) current;
                application = app;
            }
        } catch (ReflectiveOperationException e) {
            // no application reachable: callers get null
        }
        return app;
    }
}
