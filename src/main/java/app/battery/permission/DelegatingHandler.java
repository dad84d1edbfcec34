/*
 * Base link of a handler chain: each method forwards its call unchanged to next, and the call ends
 * silently at the first link whose next is null. A subclass acts by overriding a method and
 * chooses whether to pass the call on.
 */
package app.battery.permission;

import android.app.Activity;

public class DelegatingHandler {

    public DelegatingHandler next;

    public DelegatingHandler() {
        this(null);
    }

    public DelegatingHandler(DelegatingHandler next) {
        this.next = next;
    }

    public void notifyMessage(String msg) {
        if (next != null) {
            next.notifyMessage(msg);
        }
    }

    public void setFlag(String prefkey, boolean bool) {
        if (next != null) {
            next.setFlag(prefkey, bool);
        }
    }

    public void apply(boolean last, String... prefkeys) {
        if (next != null) {
            next.apply(last, prefkeys);
        }
    }

    public void process(Activity activity, String prefKey) {
        if (next != null) {
            next.process(activity, prefKey);
        }
    }
}
