package app.auth.sdk.remote;

import okhttp3.Request;

import app.remote.BodyReader;

/** An account-server call interceptor: process may replace the outgoing request; parseData sees the response text. */
public abstract class BaseWorker extends BodyReader {
    public abstract Request process(Request request);

    public abstract String parseData(String text) throws Exception;

    @Override
    public Request convert(Request request) {
        return process(request);
    }

    @Override
    public String handleText(String text) throws Exception {
        return parseData(text);
    }
}
