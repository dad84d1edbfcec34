/*
 * Status values, each with an int code and a text message; UNDEFINED uses 0 and the SDK states use
 * 1001 to 1003.
 */
package app.clean.model;

public enum CleanStatus {
    UNDEFINED(0, "undefined"), // 未定义
    SDK_NOT_INIT(1001, "sdk not init"),
    SDK_SCANNING(1002, "sdk is scanning"),
    SDK_CLEANING(1003, "sdk is cleaning");

    public final int code;
    public final String message;

    CleanStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }
}
