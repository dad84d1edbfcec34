/*
 * Holds the state-view settings in static fields: a layout id and a binder function for each
 * state, plus an id array. The binders and the array start null, and the three state ids start at
 * -1. The static id getters and the instance getters on INSTANCE read the same fields, so any
 * assignment is visible through both.
 */
package app.ui.state;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Global configuration of the state views.
 */
public final class ViewConfig {

    public static final ViewConfig INSTANCE = new ViewConfig();

    public static int[] ids;
    public static int loadingId;
    public static int emptyId;
    public static int errorId;
    public static Function2<? super View, Object, Unit> loadingBinder;
    public static Function2<? super View, Object, Unit> emptyBinder;
    public static Function2<? super View, Object, Unit> errorBinder;
    public static Function2<? super View, Object, Unit> contentBinder;

    static {
        // Touches the defaults so they are initialized
        Defaults.DefaultsImpl defaults = Defaults.DEFAULTS;
        // Each state id starts at -1, and its getter returns -1 until the field is assigned.
        loadingId = -1;
        emptyId = -1;
        errorId = -1;
    }

    public static final int getEmptyId() {
        return emptyId;
    }

    public static final int getLoadingId() {
        return loadingId;
    }

    public static final int getErrorId() {
        return errorId;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through it alter the shared
     * configuration.
     */
    public final int[] getIds() {
        return ids;
    }

    public final Function2<View, Object, Unit> getContentBinder() {
        // This unchecked cast turns the stored `? super View` binder into one typed for exactly
        // View. The binder getters below do the same.
        return (Function2<View, Object, Unit>) contentBinder;
    }

    public final Function2<View, Object, Unit> getErrorBinder() {
        return (Function2<View, Object, Unit>) errorBinder;
    }

    public final Function2<View, Object, Unit> getEmptyBinder() {
        return (Function2<View, Object, Unit>) emptyBinder;
    }

    public final Function2<View, Object, Unit> getLoadingBinder() {
        return (Function2<View, Object, Unit>) loadingBinder;
    }

}
