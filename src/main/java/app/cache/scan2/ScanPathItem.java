package app.cache.scan2;

import java.util.HashMap;
import java.util.LinkedHashMap;

// 一个路径描述信息
public class ScanPathItem {
    public String pathId;
    public String dir;
    public long pkgId;
    public int pathType;
    public int cleanLevel;
    public String descId;
    public int cleanType;
    public int cleanPro;
    public int cleanAdv;
    public int flags;
    public String createTime;

    public String extra;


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
