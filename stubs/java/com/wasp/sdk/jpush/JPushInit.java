// Stand-in for the JPush wrapper SDK (com.wasp.sdk.jpush): there is no push server here, so
// nothing ever arrives and the callback is never called.
package com.wasp.sdk.jpush;

public class JPushInit {
    private static final JPushInit INSTANCE = new JPushInit();

    public static JPushInit getInstance() {
        return INSTANCE;
    }

    public void init(String appKey) {
    }

    public void registerJPushCallback(JPushCallback callback) {
    }
}
