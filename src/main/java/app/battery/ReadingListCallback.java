/*
 * Callback adapter that passes on only the last ChargeTimer in a result list, or null when the
 * list is empty.
 */
package app.battery;

import java.util.List;

import app.log.ChargeTimer;
import app.log.callback.Callback;
import kotlin.collections.CollectionsKt;

public final class ReadingListCallback implements Callback {
    public final Callback<ChargeTimer> callback;

    public ReadingListCallback(Callback<ChargeTimer> callback) {
        this.callback = callback;
    }

    public void onResult(List<ChargeTimer> list) {
        if (!list.isEmpty()) {
            this.callback.onResult(CollectionsKt.last(list));
        } else {
            this.callback.onResult(null);
        }
    }

    @Override
    public void onResult(Object o) {
        // The untyped entry point casts the result to a List and delegates to the typed overload.
        onResult((List) o);
    }
}
