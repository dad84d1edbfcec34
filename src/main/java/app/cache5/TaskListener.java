/*
 * Callback pair telling a caller whether a task succeeded or failed.
 */
package app.cache5;

public interface TaskListener {

    void onSuccess();

    void onFailure();
}
