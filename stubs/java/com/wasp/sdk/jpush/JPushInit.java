// Stand-in for the JPush wrapper SDK (com.wasp.sdk.jpush): there is no push server here; the
// registered callback is kept, and whatever stands for the server (a test) delivers through it.
package com.wasp.sdk.jpush;

public class JPushInit {
    private static final JPushInit INSTANCE = new JPushInit();

    public static JPushInit getInstance() {
        return INSTANCE;
    }

    public void init(String appKey) {
    }

    public JPushCallback callback;

    public void registerJPushCallback(JPushCallback callback) {
        this.callback = callback;
    }
}
