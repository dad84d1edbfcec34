/*
 * Single-method callback that receives a finished or in-progress Transaction.
 */
package app.http;

public interface RequestListener {
    void accept(Transaction transaction);
}
