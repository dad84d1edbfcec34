package app.cache5;

import android.content.Context;

import java.nio.ByteBuffer;

import app.cache.task.base.CacheTask;
import app.cache.task.base.Source;

/** RefreshTask's parser: stores the answer through ReportLoader; true when the server accepted the request. */
public final class SyncTask extends ConfigLoader {
    public SyncTask(Context context, CacheTask.Request request) {
        super(context, request);
    }

    @Override
    public Boolean parseBuffer(ByteBuffer buffer) {
        ReportLoader loader = new ReportLoader(getContext(), Source.Kind.REFRESH);
        loader.setParser(getParser());
        Object stored = loader.parseBuffer(buffer);
        return stored instanceof Integer && (Integer) stored >= 0;
    }
}
