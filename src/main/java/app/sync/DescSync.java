/*
 * Pulls localized description texts from a server and mirrors them into a content provider table.
 * sync posts the current locale, the stored version and time tag plus device parameters; on
 * error_code 0 it stores the new time tag, clears the table when version "0" was requested, and
 * replaces rows per description id in batches through deleteByDescIds and bulkInsert. The stored
 * version and language advance only after every item has been written, so a sync that throws
 * partway asks from the old version next time.
 */
package app.sync;

import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.clean.junk.AppContext;

import app.network.ApiClient;
import app.network.DeviceInfo;
import app.network.UrlUtils;
import app.prefs.Prefs;
import app.residual.provider.ResidualUris;

import app.util5.LocaleUtils;

public class DescSync {

    /**
     * Deletes every row whose desc_id is in the list, issuing one delete per slice of at most 500
     * distinct ids with one ? placeholder each, which keeps the argument count of a single
     * statement bounded.
     */
    private static void deleteByDescIds(Uri uri, List<String> descIdList) {
        // The LinkedHashSet drops repeats in first-seen order; sync passes one id per language
        // record, so an id with three languages becomes one argument instead of three.
        List<String> ids = new ArrayList<>(new LinkedHashSet<>(descIdList));
        for (int start = 0; start < ids.size(); start += 500) {
            // Example: 1200 ids give slices 0–500, 500–1000 and 1000–1200, the last one shortened
            // by Math.min.
            int end = Math.min(start + 500, ids.size());
            StringBuilder selection = new StringBuilder("(desc_id in (");
            for (int k = start; k < end; k++) {
                if (k > start) {
                    selection.append(',');
                }
                selection.append('?');
            }
            selection.append("))");
            String[] args = ids.subList(start, end).toArray(new String[0]);
            AppContext.getAppContext().getContentResolver().delete(uri, selection.toString(), args);
        }
    }

    /**
     * Returns false when the response is empty or its error_code is not 0 (a missing code reads as
     * -1), true otherwise; JSON parse errors propagate as exceptions.
     */
    public boolean sync() throws Exception {
        Map<String, String> params = DeviceInfo.Companion.getHolder().getInstance().buildParams(AppContext.getAppContext());
        String locale = LocaleUtils.getLocaleTag();

        HashMap<String, String> map = new HashMap<>();
        // The stored language defaults to the current locale, so on the first run the version is
        // kept rather than reset.
        String lang = Prefs.getString("desc_query_lang_tag", locale);
        String ver = Prefs.getString("desc_query_ver_tag", "0");
        // A different locale invalidates the stored version, so everything is requested again
        if (!(lang == null || lang.equals(locale))) {
            Prefs.putString("desc_query_ver_tag", "0");
            ver = "0";
        }
        map.put("requestVer", ver);
        String time = Prefs.getString("desc_query_time_tag", "");
        JSONObject data = new JSONObject();
        data.put("u", locale);
        data.put("v", ver);
        data.put("t", time);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Device parameters are put after u, v and t, so a parameter with one of those names
            // replaces it; null values are sent as empty strings.
            data.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        String reqStr = data.toString();
        // requestVer holds the version actually sent, already reset to "0" after a locale change,
        // and later decides whether the table is cleared.
        String requestVer = map.get("requestVer");
        SystemClock.elapsedRealtime();
        String respStr = ApiClient.instance().postData(UrlUtils.getSecondaryUrl(), reqStr);

        if (TextUtils.isEmpty(respStr)) {
            return false;
        }

        JSONObject json = new JSONObject(respStr);
        if (json.optInt("error_code", -1) == 0) {

            String newVer = json.optString("v", "");
            String newTime = json.optString("t");

            // The time tag is saved before any rows are touched, so it advances even if parsing
            // later throws.
            if (!TextUtils.isEmpty(newTime)) {
                Prefs.putString("desc_query_time_tag", newTime);
            }

            List<app.cache.scan2.DescItem> records = new ArrayList<>();
            Uri descUri = Uri.withAppendedPath(ResidualUris.getCacheRuleUri(), "query_desc");

            // Version "0" means a full refresh: drop all stored descriptions first
            if ("0".equals(requestVer)) {
                AppContext.getAppContext().getContentResolver().delete(descUri, null, null);
            }
            JSONArray items = json.optJSONArray("n");
            if (items != null && items.length() != 0) {
                for (int i = 0; i < items.length(); i++) {

                    JSONObject currentItem = items.getJSONObject(i);
                    app.cache.scan2.DescItem descr = new app.cache.scan2.DescItem();
                    // getString, getInt and getJSONArray throw when a key is missing, which aborts
                    // the whole sync before the version is saved.
                    descr.descId = currentItem.getString("k");

                    if (!TextUtils.isEmpty(descr.descId)) {

                        descr.level = currentItem.getInt("s");

                        // Level 3 entries are recorded without language or text: in the batch
                        // below their id's rows are deleted and nothing is inserted for them.
                        if (descr.level != 3) {

                            JSONArray subItems = currentItem.getJSONArray("m");

                            if (subItems != null && subItems.length() != 0) {

                                for (int j = 0; j < subItems.length(); j++) {

                                    JSONObject currentSubItem = subItems.getJSONObject(j);
                                    if (currentSubItem != null) {
                                        app.cache.scan2.DescItem currentRecord = new app.cache.scan2.DescItem();
                                        currentRecord.descId = descr.descId;
                                        currentRecord.level = descr.level;
                                        currentRecord.language = currentSubItem.getString("u");
                                        // Because of short-circuit evaluation the text is read
                                        // only when the language is non-empty, and the record is
                                        // kept only when both are non-empty.
                                        if (!(TextUtils.isEmpty(currentRecord.language)
                                                || TextUtils.isEmpty(currentRecord.desc = currentSubItem.getString("v")))) {
                                            records.add(currentRecord);
                                        }
                                    }
                                }
                            }
                        } else {
                            records.add(descr);
                        }
                    }

                    // Write in batches of 500 and once more after the last item
                    if (records.size() % 500 == 0 || i == items.length() - 1) {
                        List<String> descIdList = new ArrayList<>();
                        List<ContentValues> contentValues = new ArrayList<>();

                        // Each flush deletes the existing rows of every id in the batch before
                        // inserting, so new rows replace old ones instead of piling up; an empty
                        // records list also passes the modulo check, but then both lists stay
                        // empty and nothing runs.
                        for (app.cache.scan2.DescItem item : records) {
                            descIdList.add(item.descId);
                            if (item.level != 3) {
                                ContentValues current = new ContentValues();
                                current.put("desc_id", item.descId);
                                current.put("desc_lang", item.language);
                                current.put("desc_text", item.desc);
                                contentValues.add(current);
                            }
                        }
                        if (descIdList.size() > 0) {
                            deleteByDescIds(descUri, descIdList);
                        }

                        if (contentValues.size() > 0) {
                            ContentValues[] values = contentValues.toArray(
                                    new ContentValues[contentValues.size()]
                            );

                            AppContext.getAppContext().getContentResolver().bulkInsert(descUri, values);
                        }
                        records.clear();
                    }
                }
            }
            // An empty version leaves the stored version and language unchanged, so the next sync
            // sends the same request version again.
            if (!TextUtils.isEmpty(newVer)) {
                Prefs.putString("desc_query_ver_tag", newVer);
                Prefs.putString("desc_query_lang_tag", locale);
            }
            return true;
        }
        return false;
    }
}
