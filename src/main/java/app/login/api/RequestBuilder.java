package app.login.api;

/** Sets up a LoginRequest: address, mode (17 post value, 34 get), value, interceptors, parser and callback. */
public interface RequestBuilder<T> {
    RequestBuilder url(String url);

    RequestBuilder mode(int mode);

    RequestBuilder value(T value);

    RequestBuilder addInterceptor(Converter interceptor);

    RequestBuilder setTokenSource(TokenSource source);

    RequestBuilder callback(LoginCallback callback);

    LoginRequest build();
}
