// Stand-in for the JPush wrapper SDK (com.wasp.sdk.jpush): a custom (pass-through) push message.
package com.wasp.sdk.jpush;

public class JCustomMessage {
    public String message;
}
