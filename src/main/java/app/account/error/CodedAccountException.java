package app.account.error;

/** A sign-in failure with its code (an unsupported step carries the step number). */
public class CodedAccountException extends Exception {
    public final int code;

    public CodedAccountException(int code, String message) {
        super(message);
        this.code = code;
    }
}
