/*
 * Builds two fixed lists of ValdeZaItem entries, each pairing a number with two strings and an
 * Intent or null. getScreenItems returns five entries numbered 1 to 5, all read from resources and
 * none with an Intent. getCloseItems returns eight entries numbered 9 to 16: the first uses
 * literal text with no Intent, and each of the rest carries an Intent from
 * PowerMonitor.Companion.createIntent for one SettingsShortcut. Callers reach both methods through
 * the shared Companion instance, and every call builds a fresh list, so no state lives between
 * calls.
 */
package app.battery.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.valdeza.R;

import kotlin.jvm.internal.Intrinsics;

import app.log.SettingsShortcut;

import app.log.PowerMonitor;

import app.valdeza.ui.adapter.ValdeZaItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValdeZaItems {
    /**
     * The one shared provider, built through the marker constructor, which only forwards to the
     * no-argument one.
     */
    public static final ItemProvider Companion = new ItemProvider(null);

    /**
     * Holds no fields, so its methods depend only on the Context passed in and the resources it
     * resolves.
     */
    public static final class ItemProvider {
        public ItemProvider() {
        }

        /**
         * Fails fast with an exception if context is null; each string is checked non-null right
         * after lookup, so a missing value stops the build before anything is returned.
         */
        public final List<ValdeZaItem> getScreenItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<ValdeZaItem> items = new ArrayList<>();

            String string = context.getString(R.string.cm_battery_save_item_screen_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.cm_battery_save_item_screen_time)");
            String string2 = context.getString(R.string.cm_battery_save_item_screen_time_1);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.cm_battery_save_item_screen_time_1)");
            // The trailing null means these entries carry no Intent; the numbers 1 to 5 follow the
            // order of the add calls.
            items.add(new ValdeZaItem(1, string, string2, null));

            String string3 = context.getString(R.string.cm_battery_save_item_screen_light);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.cm_battery_save_item_screen_light)");
            String string4 = context.getString(R.string.cm_battery_save_item_screen_light_1);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.cm_battery_save_item_screen_light_1)");
            // Same pattern as entry 1: a main string and its "_1" companion string, checked, then
            // added.
            items.add(new ValdeZaItem(2, string3, string4, null));

            String string5 = context.getString(R.string.cm_battery_save_item_close_wifi);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.cm_battery_save_item_close_wifi)");
            String string6 = context.getString(R.string.cm_battery_save_item_close_wifi_1);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.cm_battery_save_item_close_wifi_1)");
            items.add(new ValdeZaItem(3, string5, string6, null));

            String string7 = context.getString(R.string.cm_battery_save_item_close_rotation);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.cm_battery_save_item_close_rotation)");
            String string8 = context.getString(R.string.cm_battery_save_item_close_rotation_1);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.cm_battery_save_item_close_rotation_1)");
            items.add(new ValdeZaItem(4, string7, string8, null));

            String string9 = context.getString(R.string.cm_battery_save_item_close_shock);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.cm_battery_save_item_close_shock)");
            String string10 = context.getString(R.string.cm_battery_save_item_close_shock_1);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.cm_battery_save_item_close_shock_1)");
            // Fifth and last screen entry; the list always has exactly five items in this fixed
            // order.
            items.add(new ValdeZaItem(5, string9, string10, null));

            // A new ArrayList per call, so a caller may change it without affecting later calls.
            return items;
        }

        /**
         * Same null check and lookup pattern as getScreenItems, but the numbering starts at 9, so
         * numbers never overlap between the two lists.
         */
        public final List<ValdeZaItem> getCloseItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            List<ValdeZaItem> items = new ArrayList<>();

            // Both strings here are the same literal, not resources, so this entry does not change
            // with locale; it also has no Intent, unlike every entry after it.
            items.add(new ValdeZaItem(9, "制停止页面", "制停止页面", null));

            String string = context.getString(R.string.cm_battery_save_item_close_bluetooth);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.cm_battery_save_item_close_bluetooth)");
            String string2 = context.getString(R.string.cm_battery_save_item_close_bluetooth_1);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.cm_battery_save_item_close_bluetooth_1)");
            // The Intent is only built here, not started; no Context is passed to createIntent, so
            // the same call is made for every entry with just the SettingsShortcut changed.
            Intent intent = PowerMonitor.Companion.createIntent(PowerMonitor.Companion, SettingsShortcut.BLUETOOTH, null, 2, null);
            items.add(new ValdeZaItem(10, string, string2, intent));

            String string3 = context.getString(R.string.cm_battery_save_item_close_nfc);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.cm_battery_save_item_close_nfc)");
            String string4 = context.getString(R.string.cm_battery_save_item_close_nfc_1);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.cm_battery_save_item_close_nfc_1)");
            Intent intent2 = PowerMonitor.Companion.createIntent(PowerMonitor.Companion, SettingsShortcut.NFC, null, 2, null);
            items.add(new ValdeZaItem(11, string3, string4, intent2));

            String string5 = context.getString(R.string.cm_battery_save_item_close_gps);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.cm_battery_save_item_close_gps)");
            String string6 = context.getString(R.string.cm_battery_save_item_close_gps_1);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.cm_battery_save_item_close_gps_1)");
            // The gps entry is tied to SettingsShortcut.LOCATION_SERVER.
            Intent intent3 = PowerMonitor.Companion.createIntent(PowerMonitor.Companion, SettingsShortcut.LOCATION_SERVER, null, 2, null);
            items.add(new ValdeZaItem(12, string5, string6, intent3));

            String string7 = context.getString(R.string.cm_battery_save_item_close_refresh_rate);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.cm_battery_save_item_close_refresh_rate)");
            String string8 = context.getString(R.string.cm_battery_save_item_close_refresh_rate_1);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.cm_battery_save_item_close_refresh_rate_1)");
            Intent intent4 = PowerMonitor.Companion.createIntent(PowerMonitor.Companion, SettingsShortcut.REFRESH_RATE, null, 2, null);
            items.add(new ValdeZaItem(13, string7, string8, intent4));

            String string9 = context.getString(R.string.cm_battery_save_item_close_voice);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.cm_battery_save_item_close_voice)");
            String string10 = context.getString(R.string.cm_battery_save_item_close_voice_1);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.cm_battery_save_item_close_voice_1)");
            // Item 14 opens the sound settings; item 15 opens the voice-assistant settings.
            Intent intent5 = PowerMonitor.Companion.createIntent(PowerMonitor.Companion, SettingsShortcut.SOUNDS, null, 2, null);
            items.add(new ValdeZaItem(14, string9, string10, intent5));

            String string11 = context.getString(R.string.cm_battery_save_item_close_voice_helper);
            Intrinsics.checkNotNullExpressionValue(string11, "context.getString(R.string.cm_battery_save_item_close_voice_helper)");
            String string12 = context.getString(R.string.cm_battery_save_item_close_voice_helper_1);
            Intrinsics.checkNotNullExpressionValue(string12, "context.getString(R.string.cm_battery_save_item_close_voice_helper_1)");
            Intent intent6 = PowerMonitor.Companion.createIntent(PowerMonitor.Companion, SettingsShortcut.VOICE_ASSISTANT, null, 2, null);
            // Entry 15 uses its own voice_helper strings, separate from entry 14.
            items.add(new ValdeZaItem(15, string11, string12, intent6));

            String string13 = context.getString(R.string.cm_battery_save_item_close_dark);
            Intrinsics.checkNotNullExpressionValue(string13, "context.getString(R.string.cm_battery_save_item_close_dark)");
            String string14 = context.getString(R.string.cm_battery_save_item_close_dark_1);
            Intrinsics.checkNotNullExpressionValue(string14, "context.getString(R.string.cm_battery_save_item_close_dark_1)");
            Intent intent7 = PowerMonitor.Companion.createIntent(PowerMonitor.Companion, SettingsShortcut.DARK_MODE, null, 2, null);
            // Entry 16 is last, which leaves the list with eight entries, 9 through 16.
            items.add(new ValdeZaItem(16, string13, string14, intent7));

            return items;
        }

        /**
         * The marker argument is ignored; this form exists only so Companion can be created with
         * null.
         */
        public ItemProvider(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
