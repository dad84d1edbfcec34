package app.report;

import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** One recorded analytics event as the batch uploader queues, stores and sends it. */
public final class ReportRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String name;
    public final int type;
    public final long time;
    public final String category;
    public final String subCategory;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public ReportRecord(String name, int type, long time, String category, String subCategory, Bundle params) {
        this.name = name;
        this.type = type;
        this.time = time;
        this.category = category;
        this.subCategory = subCategory;
        if (params != null) {
            for (String key : params.keySet()) {
                this.params.put(key, String.valueOf(params.get(key)));
            }
        }
    }
}
