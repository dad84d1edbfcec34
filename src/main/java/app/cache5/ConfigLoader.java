package app.cache5;

import android.content.Context;

import app.cache.task.base.net.NetRequest;
import app.net.parse.ResponseParser;
import okio.BufferedSource;
import java.io.IOException;

public abstract class ConfigLoader extends ResponseParser<Boolean> {
    public final NetRequest request;

    public ConfigLoader(Context context, NetRequest request) {
        super(context);
        this.request = request;
    }

    public final NetRequest getRequest() {
        return this.request;
    }

    @Override
    public void readHeader(BufferedSource reader) throws IOException {
        // The header's leading short is read and discarded, so the body parse starts after it.
        reader.readShort();
    }
}
