/*
 * Callback contract with one method taking an int and a string.
 */
package app.callback;

public interface PageCallback {
    void loadPage(int i, String str);
}
