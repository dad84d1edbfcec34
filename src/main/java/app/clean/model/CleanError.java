/*
 * Immutable error report that carries the originating scan type, an int code and a message.
 */
package app.clean.model;

import java.util.Objects;

/**
 * 清理错误信息
 *
 */
public final class CleanError {
    public final ScanType scanType;
    public final int code;
    public final String message;

    /**
     * Rejects a null scanType or message with NullPointerException; code accepts any int.
     */
    public CleanError(ScanType scanType, int code, String message) {
        Objects.requireNonNull(scanType, "scanType");

        Objects.requireNonNull(message, "message");

        this.scanType = scanType;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CleanError(scanType=" + this.scanType + ", code=" + this.code + ", message='" + this.message + "')";
    }

    public final int getCode() {
        return this.code;
    }
}
