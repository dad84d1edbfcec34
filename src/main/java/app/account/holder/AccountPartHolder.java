/*
 * Keeps one process-wide AccountPartApi. set installs it with a compare-and-set from null, so the
 * first call wins and any later call throws an AssertionError.
 */
package app.account.holder;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.core.security.util.StringDecoder;

public class AccountPartHolder {
    public static final AtomicReference<AccountPartApi> current = new AtomicReference<>();

    // The part can only be set once.
    public static void set(AccountPartApi part) {
        if (!current.compareAndSet(null, part)) {
            throw new AssertionError(StringDecoder.decode("Kw8dAEUGDjYQBA=="));
        }
    }
}
