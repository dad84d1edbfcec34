/*
 * Stand-in for the rules server's directory lookup (DirCacheStore asks it for the cleaning rules
 * of storage directories it has no local row for). It posts the directories, in their hashed
 * alias form (not relative mode), as plain JSON {"dirs": [...]} to the rule server that
 * UrlUtils.getPrimaryUrl() names (on this machine: stubs rules/server/RuleServer, through the
 * "rule.server" setting) and turns the pathquery rows it answers into CleanRules. With no server
 * set, it knows none of the directories.
 */
package app.remote;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.rules.CleanRule;
import app.init.core.AttributionInfo;
import app.network.UrlUtils;

public class DirMetaLoader {

    /** Whether the server is asked by module (directory) name instead of hashed alias dir. */
    public static boolean isRelativeMode() {
        return false;
    }

    /** Rules for the given directories that the server knows, keyed by directory as asked. */
    public Map<String, CleanRule> load(List<String> dirs, AttributionInfo attribution, Map<String, String> params) throws Exception {
        Map<String, CleanRule> rules = new HashMap<String, CleanRule>();
        String url = UrlUtils.getPrimaryUrl();
        if (TextUtils.isEmpty(url)) return rules;
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(new JSONObject().put("dirs", new JSONArray(dirs)).toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
        }
        JSONObject answer = new JSONObject(body.toString("UTF-8"));
        JSONArray rows = answer.optInt("error_code", -1) == 0 ? answer.optJSONArray("rules") : null;
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            CleanRule rule = new CleanRule();
            rule.pathId = row.optInt("pathid");
            rule.dir = row.getString("dir");
            rule.resCode = row.optInt("rescode");
            rule.cleanType = row.optInt("cleantype");
            rule.contentType = row.optInt("contenttype");
            rule.cleanAdv = row.optInt("cleanadv");
            rule.dirs = row.optString("dirs", null);
            rule.pkgs = row.optString("pkgs", null);
            rule.repkgs = row.optString("repkgs", null);
            rule.langNameAlert = row.optString("langnamealert", null);
            rule.subdirs = row.optString("subdirs", null);
            rule.cleanTime = row.optInt("cleantime");
            rule.suffixInfo = row.optString("suffixinfo", null);
            rule.unincCleanTime = row.optInt("unincleantime");
            rules.put(rule.dir, rule);
        }
        return rules;
    }
}
