// Stand-in for the JPush wrapper SDK (com.wasp.sdk.jpush): an offline message, extras as JSON text.
package com.wasp.sdk.jpush;

public class JOfflineMessage {
    public String msgExtras;
}
