/*
 * Three states that choose which prompt PermissionDialog shows.
 */
package app.battery.monitor.dialog;

enum class PermissionState {
        STATE_ONE, STATE_TWO, STATE_THREE
    }
