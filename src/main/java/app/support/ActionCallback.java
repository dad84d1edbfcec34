package app.support;

/**
 * Handed to ActionHandler.requestRationale / requestWith and to @Timed methods for the rationale
 * and settings steps of a PermissionRequester request.
 */
public abstract class ActionCallback {
}
