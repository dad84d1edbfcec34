package app.ids.sdk.oaid.client;

import android.content.Context;

/** Stand-in for a phone vendor's OAID client: init answers 0 (no id service on this device). */
public class Client {
    public int init(Context context, Object listener) { return 0; }

    public boolean isValid() { return false; }

    public String getOaid() { return null; }
}
