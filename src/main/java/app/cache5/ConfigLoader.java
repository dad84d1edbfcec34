/*
 * A ResponseParser with a Boolean result, tied to the CacheTask.Request it was created for; its
 * header step reads two bytes and discards them.
 */
package app.cache5;

import android.content.Context;

import app.cache.task.base.CacheTask;
import app.net.parse.ResponseParser;
import okio.BufferedSource;
import java.io.IOException;

public abstract class ConfigLoader extends ResponseParser<Boolean> {
    public final CacheTask.Request request;

    public ConfigLoader(Context context, CacheTask.Request request) {
        super(context);
        this.request = request;
    }

    public final CacheTask.Request getRequest() {
        return this.request;
    }

    @Override
    public void readHeader(BufferedSource reader) throws IOException {
        reader.readShort();
    }
}
