/*
 * Request result carrying either a typed body or an error code with HTTP status and cause;
 * errorCode defaults to 0 and statusCode to 200.
 */
package app.http;

public class Response<T> {

    public T body;

    public Throwable error;

    public int errorCode = 0;

    public int statusCode = 200;

    /**
     * statusCode keeps its default of 200 here, so only errorCode marks the failure.
     */
    public Response(int errorCode) {
        this.errorCode = errorCode;
    }

    public Response(int errorCode, int statusCode) {
        this(errorCode, statusCode, null);
    }

    public Response(int errorCode, int statusCode, Throwable error) {
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.error = error;
    }

    public Response(T body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "";
    }
}
