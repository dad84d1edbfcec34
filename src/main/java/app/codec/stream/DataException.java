package app.codec.stream;

/** A failed rights-API call: the server's result code (or a local negative code) and message. */
public final class DataException extends Exception {
    private final int code;

    public DataException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
