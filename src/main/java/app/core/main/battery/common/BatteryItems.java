/*
 * Builds the fixed list of six battery-saving items, each a ValdeZaItem with ids 1 to 6 and two
 * texts read from string resources through the given context. The static Factory instance does the
 * work, and load is a static shortcut to it, so both paths return the same content. Each call
 * makes a new ArrayList, so callers get their own list and can change it without touching other
 * callers' lists. The texts come from the context's resources at call time.
 */
package app.core.main.battery.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.wp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.valdeza.ui.adapter.ValdeZaItem;

public final class BatteryItems {

    /**
     * A single shared instance; getItems keeps no fields, so one object serves all callers.
     */
    public static final Factory Factory = new Factory(null);

    /** The saving list the save-battery screen plays through (Kotlin callers can't reach the Factory field). */
    public static List<ValdeZaItem> load(Context context) {
        return Factory.getItems(context);
    }

    public static final class Factory {

        public Factory() {
        }

        // Builds the battery-saving items, each with an id and two texts.
        public final List<ValdeZaItem> getItems(Context context) {
            // A null context fails here with an exception before any string is read.
            Intrinsics.checkNotNullParameter(context, "context");
            // Items are added in id order 1 to 6, so list position n holds id n + 1.
            ArrayList<ValdeZaItem> arrayList = new ArrayList<>();
            String string = context.getString(R.string.cm_main_save_battery_item_screen_time);
            // A missing resource id would already throw inside getString; this check only covers a
            // null result, as Kotlin's non-null typing expects.
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.cm_main_save_battery_item_screen_time)");
            String string2 = context.getString(R.string.cm_main_save_battery_item_screen_time_1);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.cm_main_save_battery_item_screen_time_1)");
            // The trailing null fills the item's fourth constructor argument, which is left unset
            // for every entry.
            arrayList.add(new ValdeZaItem(1, string, string2, null));
            String string3 = context.getString(R.string.cm_main_save_battery_item_screen_light);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.cm_main_save_battery_item_screen_light)");
            String string4 = context.getString(R.string.cm_main_save_battery_item_screen_light_1);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.cm_main_save_battery_item_screen_light_1)");
            arrayList.add(new ValdeZaItem(2, string3, string4, null));
            String string5 = context.getString(R.string.cm_main_save_battery_item_close_wifi);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.cm_main_save_battery_item_close_wifi)");
            String string6 = context.getString(R.string.cm_main_save_battery_item_close_wifi_1);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.cm_main_save_battery_item_close_wifi_1)");
            arrayList.add(new ValdeZaItem(3, string5, string6, null));
            String string7 = context.getString(R.string.cm_main_save_battery_item_close_rotation);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.cm_main_save_battery_item_close_rotation)");
            String string8 = context.getString(R.string.cm_main_save_battery_item_close_rotation_1);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.cm_main_save_battery_item_close_rotation_1)");
            arrayList.add(new ValdeZaItem(4, string7, string8, null));
            String string9 = context.getString(R.string.cm_main_save_battery_item_close_shock);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.cm_main_save_battery_item_close_shock)");
            String string10 = context.getString(R.string.cm_main_save_battery_item_close_shock_1);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.cm_main_save_battery_item_close_shock_1)");
            arrayList.add(new ValdeZaItem(5, string9, string10, null));
            String string11 = context.getString(R.string.cm_main_save_battery_item_close_bluetooth);
            Intrinsics.checkNotNullExpressionValue(string11, "context.getString(R.string.cm_main_save_battery_item_close_bluetooth)");
            String string12 = context.getString(R.string.cm_main_save_battery_item_close_bluetooth_1);
            Intrinsics.checkNotNullExpressionValue(string12, "context.getString(R.string.cm_main_save_battery_item_close_bluetooth_1)");
            arrayList.add(new ValdeZaItem(6, string11, string12, null));
            // The list always has exactly six entries; adding one means a new id and a new pair of
            // string resources.
            return arrayList;
        }

        /**
         * The marker argument is unused; this only delegates to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
