package app.deeplink;

import java.util.concurrent.atomic.AtomicInteger;

/** Request codes for notification PendingIntents, distinct per call. */
final class RequestCodes {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() & 0xffff));

    static int uniqueRequestCode(int base) {
        return base + NEXT.incrementAndGet();
    }
}
