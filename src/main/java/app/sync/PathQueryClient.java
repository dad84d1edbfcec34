/*
 * Asks a server about the entries of the given map and turns the answer into ScanPathItem lists
 * keyed by (package name, version) pairs. queryPaths builds a JSON body from the map, a stored
 * time tag, the caller's tag and extra parameters, posts it, saves the returned time tag, then
 * walks the n array. It returns null on an empty response or a non-zero error_code, and otherwise
 * a map that may be empty.
 */
package app.sync;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.scan2.ScanPathItem;
import app.network.ApiClient;
import app.network.UrlUtils;
import app.prefs.Prefs;
import app.util5.HashUtils;

public class PathQueryClient {

    public Map<Pair<String, String>, List<ScanPathItem>> queryPaths(Map<String, String> map, int scanTag,
            String cacheTag, Map<String, String> extraParams) throws Exception {

        String body;
        Map<Pair<String, String>, List<ScanPathItem>> results = null;
        // A null or empty map still sends a request, with the body {} and no time tag.
        if (map == null || map.isEmpty()) {
            body = "{}";
        } else {

            JSONArray queryArray = new JSONArray();
            for (String str : map.keySet()) {
                JSONObject item = new JSONObject();
                item.put("p", str);
                item.put("v", map.get(str));
                queryArray.put(item);
            }

            // The time tag from the last successful response is sent back as t.
            String cacheT = Prefs.getString("path_query_time_tag", "");
            JSONObject requestData = new JSONObject();
            requestData.put("u", cacheTag);
            requestData.put("t", cacheT);
            requestData.put("o", queryArray);
            if (extraParams != null) {
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    // Extra parameters are put after u, t and o, so one with the same name
                    // replaces it; null values become empty strings.
                    requestData.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
                }
            }
            body = requestData.toString();
        }

        SystemClock.elapsedRealtime();

        String responseStr = ApiClient.instance().postData(UrlUtils.getPrimaryUrl(), body);
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }

        JSONObject json = new JSONObject(responseStr);
        Map<Pair<String, String>, List<ScanPathItem>> itemMap = new HashMap<>();
        // A missing error_code reads as -1, so such a response yields null just like a failure
        // code.
        if (json.optInt("error_code", -1) == 0) {
            String newTime = json.optString("t");
            if (!TextUtils.isEmpty(newTime)) {
                // The time tag is stored before the entries are parsed, so it advances even if a
                // later getString or getInt throws.
                Prefs.putString("path_query_time_tag", newTime);
            }

            JSONArray root = json.optJSONArray("n");

            if (root != null && root.length() != 0) {
                for (int i = 0; i < root.length(); i++) {
                    JSONObject pathObject = root.getJSONObject(i);
                    if (pathObject != null) {

                        String packageName = pathObject.optString("p");
                        // Entries with an empty package name or version are skipped without error.
                        if (!TextUtils.isEmpty(packageName)) {

                            String version = pathObject.optString("v");
                            if (!TextUtils.isEmpty(version)) {

                                Pair<String, String> pair = new Pair<>(packageName, version);
                                pathObject.optString("f");
                                // The hash is computed once per entry and shared as pkgId by all
                                // of its path items.
                                long hash = HashUtils.hasher.hashPackage(packageName);
                                List<ScanPathItem> itemList = new ArrayList<>();

                                JSONArray paths = pathObject.optJSONArray("m");

                                // A package whose m array is missing or empty gets no map entry,
                                // so callers see its absence rather than an empty list.
                                if (paths != null && paths.length() != 0) {
                                    for (int j = 0; j < paths.length(); j++) {

                                        JSONObject pathDetail = paths.getJSONObject(j);
                                        ScanPathItem item = new ScanPathItem();
                                        // getString and getInt throw on a missing key, which
                                        // abandons the whole response rather than one item.
                                        item.pathId = pathDetail.getString("a");
                                        item.pkgId = hash;
                                        item.extra = packageName;
                                        item.flags = pathDetail.getInt("s");
                                        itemList.add(item);
                                        // Status 3 entries carry no further attributes
                                        if (item.flags != 3) {
                                            item.pathType = pathDetail.getInt("b");
                                            item.cleanType = pathDetail.getInt("c");
                                            item.cleanLevel = pathDetail.getInt("d");
                                            item.cleanAdv = pathDetail.getInt("e");
                                            item.cleanPro = pathDetail.getInt("f");
                                            item.dir = pathDetail.getString("g");
                                            item.createTime = pathDetail.getString("j");
                                            item.descId = pathDetail.getString("k");
                                        }
                                    }

                                    // android.util.Pair compares both members, so a repeated
                                    // (package, version) pair in the response replaces the earlier
                                    // list.
                                    itemMap.put(pair, itemList);
                                }
                            }
                        }
                    }
                }
            }
            results = itemMap;
        }
        return results;
    }
}
