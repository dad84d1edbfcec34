/*
 * Static helpers that read and write boolean, int and long values in one private SharedPreferences
 * file, plus keyed wrappers for per-task done flags and per-permission applied flags. Writes use
 * apply, so they reach the in-memory store at once and disk asynchronously.
 */
package app.battery.permission;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static final String SP_DATA_NAME = "pers";
    private static final String TASK_SP_DATA_NAME_PREFIX = "act_task_";

    public static void putBooleanPref(Context context, String name, boolean value){
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_DATA_NAME, 0).edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    public static boolean containsKey(Context context, String name) {
        return context.getSharedPreferences(SP_DATA_NAME, 0).contains(name);
    }

    public static void putLongPref(Context context, String name, long value){
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_DATA_NAME, 0).edit();
        editor.putLong(name, value);
        editor.apply();
    }

    public static boolean getBooleanPref(Context context, String name, boolean def) {
        return context.getSharedPreferences(SP_DATA_NAME, 0).getBoolean(name, def);
    }

    public static long getLongPref(Context context, String name, long def) {
        return context.getSharedPreferences(SP_DATA_NAME, 0).getLong(name, def);
    }

    /**
     * Tests only that the key exists, so a task stored with setTaskDone(context, name, false)
     * still counts as done here, while isTaskDoneValue returns false for it.
     */
    public static boolean isTaskDone(Context context, String className) {
        return containsKey(context, TASK_SP_DATA_NAME_PREFIX + className);
    }

    public static boolean isTaskDoneValue(Context context, String className) {
        return getBooleanPref(context, TASK_SP_DATA_NAME_PREFIX + className, false);
    }

    public static void setTaskDone(Context context, String className, boolean value) {
        putBooleanPref(context, TASK_SP_DATA_NAME_PREFIX + className, value);
    }

    /**
     * The key is the prefix plus the permission, e.g. android.permission.CAMERA is stored as
     * has_apply_android.permission.CAMERA; an unset key reads as false.
     */
    public static boolean hasApplied(Context context, String permission) {
        return getBooleanPref(context, "has_apply_" + permission, false);
    }

    /**
     * Only ever stores true; writing false would take putBooleanPref with the same prefixed key.
     */
    public static void setApplied(Context context, String permission) {
        putBooleanPref(context, "has_apply_" + permission, true);
    }

    public static void putIntPref(Context context, String name, int value){
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_DATA_NAME, 0).edit();
        editor.putInt(name, value);
        editor.apply();
    }

    public static int getIntPref(Context context, String name, int def) {
        return context.getSharedPreferences(SP_DATA_NAME, 0).getInt(name, def);
    }


}
