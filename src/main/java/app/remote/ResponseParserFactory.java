/*
 * Factory whose create method always returns a new EventTracker built from the given context.
 */
package app.remote;

import android.content.Context;

import app.login.api.LoginRequest;

public class ResponseParserFactory {

    public static <T> LoginRequest create(Context context) {
        return new EventTracker(context);
    }
}
