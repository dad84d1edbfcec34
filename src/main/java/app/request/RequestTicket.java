/*
 * Bundles a list of junk nodes with the listener to notify and stamps each ticket with a
 * process-wide id. Ids come from one shared AtomicLong that is incremented before being read, so
 * the first ticket gets 1, the next 2, and so on.
 */
package app.request;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import app.clean.junk.model.JunkNode;

import app.media.cleaner.ScanListener;

public final class RequestTicket {

    public final ScanListener callback;

    public final long id;
    public final ArrayList<JunkNode> nodes;
    public static final RequestTicket.IdGenerator idGenerator = new RequestTicket.IdGenerator();
    public static AtomicLong counter = new AtomicLong(0);

    public static final class IdGenerator {
        public final long next() {
            // incrementAndGet returns the value after the increment, so starting from 0 no ticket
            // receives 0.
            return RequestTicket.counter.incrementAndGet();
        }
    }

    public RequestTicket(ArrayList<JunkNode> arrayList, ScanListener scanListener) {
        this.nodes = arrayList;
        this.callback = scanListener;
        this.id = idGenerator.next();
    }
}
