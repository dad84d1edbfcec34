/*
 * Abstract RequestBuilder base that keeps its state in public mutable fields. The constructor sets
 * only the LoginRequest; url, callback, value, interceptors and tokenSource stay null, and mode
 * stays 0, until assigned.
 */
package app.remote;

import java.util.List;

import app.login.api.Converter;
import app.login.api.LoginCallback;
import app.login.api.LoginRequest;
import app.login.api.RequestBuilder;
import app.login.api.TokenSource;

public abstract class ResultHolder<T> implements RequestBuilder<T> {

    public String url;
    public int mode;
    public LoginCallback callback;
    public T value;
    public List<Converter> interceptors;
    public LoginRequest request;
    public TokenSource tokenSource;

    public ResultHolder(LoginRequest requestBuilder) {
        this.request = requestBuilder;
    }
}
