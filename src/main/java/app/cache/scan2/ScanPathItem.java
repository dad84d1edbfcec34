package app.cache.scan2;

import java.util.HashMap;
import java.util.LinkedHashMap;

// 一个路径描述信息
// Filled by PathQueryClient from one entry of a package's "m" array (JSON keys in brackets) and
// copied onto a CacheScanner by CacheScanEngine.loadCloudResults.
public class ScanPathItem {
    public String pathId;     // "a"
    public String dir;        // "g": the rule text for CacheScanner.ScanRule.parse
    public long pkgId;        // HashUtils.hasher.hashPackage(package name)
    public int pathType;      // "b"
    public int cleanLevel;    // "d"
    public String descId;     // "k"
    public int cleanType;     // "c"
    public int cleanPro;      // "f"
    public int cleanAdv;      // "e"
    public int flags;         // "s": status; 3 marks a removed rule that carries nothing else
    public String createTime; // "j"

    public String extra;      // the package name


    /**
     * Keys print in insertion order because of the LinkedHashMap.
     */
    @Override
    public String toString() {
        HashMap<String, String> item = new LinkedHashMap<String, String>();
        // Null fields print as "null", including dir and descId, which are stored as they are.
        item.put("pathid", String.valueOf(pathId));
        item.put("pathtype", String.valueOf(pathType));
        item.put("cleanType", String.valueOf(cleanType));
        item.put("cleanLevel", String.valueOf(cleanLevel));
        item.put("cleanAdv", String.valueOf(cleanAdv));
        item.put("cleanPro", String.valueOf(cleanPro));
        item.put("pkgId", String.valueOf(pkgId));
        item.put("dir", dir);
        item.put("createTime", String.valueOf(createTime));
        item.put("descId", descId);
        // Always null, so the output always ends with detial=null.
        item.put("detial", null);
        return item.toString();
    }
}
