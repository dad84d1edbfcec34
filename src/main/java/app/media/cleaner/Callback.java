/*
 * Receives a DeleteInfo result together with a Context.
 */
package app.media.cleaner;

import android.content.Context;

public interface Callback {
	void onResult(Context context, DeleteInfo result);
}
