package app.login.api;

/** Interceptor of an account-server call: may replace the request, and sees the response (null when none came). */
public interface Converter<A, B> {
    default A convert(A request) throws Exception {
        return request;
    }

    B encode(B response) throws Exception;
}
