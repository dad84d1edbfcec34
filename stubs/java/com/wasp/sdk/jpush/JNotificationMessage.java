// Stand-in for the JPush wrapper SDK (com.wasp.sdk.jpush): a notification push message.
package com.wasp.sdk.jpush;

public class JNotificationMessage {
}
