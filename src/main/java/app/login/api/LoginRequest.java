package app.login.api;

/** One account-server call: configured through newBuilder(), sent by execute(). */
public interface LoginRequest<T> {
    RequestBuilder<T> newBuilder();

    void execute();
}
