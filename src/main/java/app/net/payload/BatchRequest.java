package app.net.payload;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import app.analytics.events.ChannelReader;
import app.base.net.SdkFacade;
import app.monitor.StatsTracker;
import app.net.cipher.BaseRequest;
import app.report.ReportRecord;
import okhttp3.HttpUrl;

/**
 * One batch of report records posted to the report server's endpoint for the uploader's kind:
 * the app, channel and version (from the channel reader), then each record as JSON in the framed body.
 */
public final class BatchRequest extends BaseRequest {
    public final List<ReportRecord> batch;
    public final String endpoint;
    public final String tag;
    public final int count;
    public final ChannelReader reader;

    public BatchRequest(List<ReportRecord> batch, String endpoint, String tag, int count, ChannelReader reader) {
        this.batch = batch;
        this.endpoint = endpoint;
        this.tag = tag;
        this.count = count;
        this.reader = reader;
    }

    public String getTag() {
        return endpoint;
    }

    @Override
    public String getName() {
        return endpoint;
    }

    @Override
    public Context getContext() {
        return SdkFacade.getContext();
    }

    @Override
    public HttpUrl getEndpoint() {
        return HttpUrl.get(StatsTracker.serverUrl).newBuilder().addPathSegments(endpoint).build();
    }

    @Override
    public byte[] getPayload() {
        try {
            JSONArray items = new JSONArray();
            for (ReportRecord record : batch) {
                JSONObject params = new JSONObject();
                for (Map.Entry<String, String> e : record.params.entrySet()) params.put(e.getKey(), e.getValue());
                items.put(new JSONObject().put("name", record.name).put("type", record.type).put("time", record.time)
                        .put("category", record.category).put("sub", record.subCategory).put("params", params));
            }
            JSONObject body = new JSONObject().put("app", getContext().getPackageName())
                    .put("channel", reader != null ? reader.getChannel() : "")
                    .put("version", reader != null ? reader.getVersionCode() : 0)
                    .put("items", items);
            return body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
