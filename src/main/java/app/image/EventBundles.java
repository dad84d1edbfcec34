/*
 * Builds analytics event bundles, one factory per event kind, each setting an action_s value plus
 * a set of fields. Most numeric arguments are stored as text via String.valueOf under keys ending
 * in _s, while keys ending in _l carry putLong or putInt values. buildDialogBundle reuses the
 * click bundle and adjusts it, so its layout follows buildClickBundle's keys.
 */
package app.image;

import android.os.Bundle;

public class EventBundles {
    /**
     * A download start: id and version code are stored as strings, and null arguments are stored
     * as null values under their keys.
     */
    public static Bundle buildStartBundle(long id, String model, String position, String location, int code, String name, String refUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "start");
        bundle.putString("type_s", model);
        bundle.putString("from_source_s", position);
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("ref_url_s", refUrl);
        bundle.putString("download_location_s", location);
        bundle.putString("version_code_s", String.valueOf(code));
        bundle.putString("package_name_s", name);
        return bundle;
    }

    /**
     * A click event; behavior is written as install_type_s, so 2 becomes "2".
     */
    public static Bundle buildClickBundle(long id, String position, String dest, String model, String closer, int code, String name, int code1, String name1, int behavior) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("action_s", "click");
        bundle.putString("from_source_s", position);
        bundle.putString("type_s", model);
        bundle.putString("to_destination_s", dest);
        bundle.putString("trigger_s", closer);
        bundle.putString("result_code_s", String.valueOf(code));
        bundle.putString("text_s", name);
        bundle.putString("version_code_s", String.valueOf(code1));
        bundle.putString("package_name_s", name1);
        bundle.putString("install_type_s", String.valueOf(behavior));
        return bundle;
    }

    /**
     * An end event carrying a reason; unlike buildEndBundle, every field here is a string.
     */
    public static Bundle buildEndWithReasonBundle(long id, String model, String position, String url, int code, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "end");
        bundle.putString("type_s", model);
        bundle.putString("from_source_s", position);
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("ref_url_s", url);
        bundle.putString("result_code_s", String.valueOf(code));
        bundle.putString("reason_s", reason);
        return bundle;
    }

    /**
     * Same four keys as buildImageLoadBundle, differing only in the action_s value; model lands
     * under text_s.
     */
    public static Bundle buildImagePreloadBundle(long id, String model, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("action_s", "image_preload");
        bundle.putString("result_code_s", String.valueOf(code));
        bundle.putString("text_s", model);
        return bundle;
    }

    public static Bundle buildActionBundle(String model, String position) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", model);
        bundle.putString("action_s", position);
        return bundle;
    }

    /**
     * Duration goes in take_l as a long, and the two counts and the enabled flag go in as ints,
     * with true stored as 1 and false as 0; the result code stays a string.
     */
    public static Bundle buildEndBundle(String model, int state, long duration, int code, boolean enabled, int ret) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "end");
        bundle.putString("type_s", model);
        bundle.putString("result_code_s", String.valueOf(state));
        bundle.putLong("take_l", duration);
        bundle.putInt("apk_count_l", code);
        bundle.putInt("file_count_l", ret);
        bundle.putInt("can_updated_l", enabled ? 1 : 0);
        return bundle;
    }

    public static Bundle buildImageLoadBundle(long id, String model, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("action_s", "image_load");
        bundle.putString("result_code_s", String.valueOf(code));
        bundle.putString("text_s", model);
        return bundle;
    }

    /**
     * Note the parameter order: type is written as from_source_s and category as type_s.
     */
    public static Bundle buildShowBundle(long id, String type, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("action_s", "show");
        bundle.putString("from_source_s", type);
        bundle.putString("type_s", category);
        return bundle;
    }

    /**
     * Both version codes are stored with putLong, so versionCode is widened from int; version is
     * written as package_name_s.
     */
    public static Bundle buildUpdateBundle(String action, String channel, String source, long last, int versionCode, String version) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", action);
        bundle.putString("default_apk_channel_s", channel);
        bundle.putString("install_source_s", source);
        bundle.putLong("last_version_code_l", last);
        bundle.putLong("cur_version_code_l", versionCode);
        bundle.putString("package_name_s", version);
        return bundle;
    }

    /** A tap on an update prompt's button: what it led to, its result, and the app it was for. */
    public static Bundle buildDialogBundle(long id, String position, String dest, String model, String trigger, int code, String text, String key, String name, int version) {
        // version fills version_code_s and name fills package_name_s; the placeholder 0 written as
        // install_type_s is removed next, so the dialog bundle carries no install type.
        Bundle bundle = buildClickBundle(id, position, dest, model, trigger, code, text, version, name, 0);
        bundle.remove("install_type_s");
        bundle.putString("key_s", key);
        return bundle;
    }
}
