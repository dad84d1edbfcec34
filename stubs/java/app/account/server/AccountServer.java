/*
 * Stand-in for the account (sign-in) server. Sign-in is refused in this build: every request is
 * answered with error 40100 and no account.
 */
package app.account.server;

import java.util.Map;

public final class AccountServer {
    public static final int REFUSED = 40100;

    public interface Answer {
        void onAnswer(String body);
    }

    public static void post(String url, Map<String, String> form, Answer answer) {
        answer.onAnswer("{\"error_code\":" + REFUSED + ",\"error_msg\":\"sign-in refused\"}");
    }
}
