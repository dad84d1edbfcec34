package app.cache5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Where the config SDK runs its background work. */
public final class AppConstants {
    public static CoroutineDispatcher dispatcher() {
        return Dispatchers.getIO();
    }
}
