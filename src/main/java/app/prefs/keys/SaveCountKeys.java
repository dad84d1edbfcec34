/*
 * Holds the preference key strings for the one-key save time default and the charge and one-key
 * save counters, each exposed as a constant and a getter.
 */
package app.prefs.keys;

public final class SaveCountKeys {
    public static final String oneKeySaveTimeDefault = "one_key_save_time_default";

    public static final String chargeSaveCount = "charge_save_count";
    public static final String oneKeySaveCount = "one_key_save_count";

    public final static String getOneKeySaveTimeDefault() {
        return oneKeySaveTimeDefault;
    }

    public final static String getChargeSaveCount() {
        return chargeSaveCount;
    }

    public final static String getOneKeySaveCount() {
        return oneKeySaveCount;
    }
}
