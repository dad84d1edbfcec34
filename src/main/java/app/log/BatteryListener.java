/*
 * Callback that is handed a BatterySnapshot describing the battery's changed state.
 */
package app.log;

public interface BatteryListener {

    void onBatteryChanged(BatterySnapshot snapshot);
}
