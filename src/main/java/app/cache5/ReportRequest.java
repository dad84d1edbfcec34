package app.cache5;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.base.net.SdkFacade;
import app.cache.task.base.CacheTask;
import okhttp3.HttpUrl;

/**
 * A refresh request to the config server (SdkFacade.getUpdateUrl()): the app, device, config tag,
 * trigger and the modules to refresh, as JSON in the framed body.
 */
public final class ReportRequest extends CacheStep {
    public final Context context;
    public final CacheTask task;
    public final CacheTask.Request request;
    public final List<ModuleRecord> modules;

    public ReportRequest(Context context, CacheTask task, CacheTask.Request request, List<ModuleRecord> modules) {
        this.context = context;
        this.task = task;
        this.request = request;
        this.modules = modules;
    }

    @Override
    public String getName() {
        return "config";
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public HttpUrl getEndpoint() {
        return HttpUrl.parse(SdkFacade.getUpdateUrl());
    }

    @Override
    public byte[] getPayload() {
        try {
            JSONArray names = new JSONArray();
            for (ModuleRecord module : modules) names.put(module.getName());
            JSONObject body = new JSONObject()
                    .put("app", context.getPackageName())
                    .put("device", SdkFacade.getDeviceId())
                    .put("tag", task.getVersion())
                    .put("trigger", request.trigger.name())
                    .put("modules", names);
            return body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
