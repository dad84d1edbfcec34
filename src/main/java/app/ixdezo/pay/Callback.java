/*
 * Listener with two callbacks: a reset, and delivery of a key string.
 */
package app.ixdezo.pay;

public   interface Callback {

    void onReset();

    void onKey(String apiKey);
}
