/*
 * Nine settings entries, such as force stop, dark mode and Bluetooth.
 */
package app.log;

public enum SettingsShortcut {

    FORCE_STOP,

    BATTERY_USAGE_DETAIL,

    NFC,

    LOCATION_SERVER,

    DARK_MODE,

    SOUNDS,

    REFRESH_RATE,

    VOICE_ASSISTANT,
    BLUETOOTH,
}
