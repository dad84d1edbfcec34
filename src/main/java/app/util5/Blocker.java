/*
 * Lets one thread wait on this object until another thread calls release or a timeout passes. Both
 * methods require the caller to hold this object's monitor.
 */
package app.util5;

public class Blocker {
    public volatile boolean waiting = true;

    public void await(long millis) {
        if (this.waiting) {
            try {
                if (millis == 0) {
                    super.wait();
                } else {
                    super.wait(millis);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void release() {
        super.notify();
        this.waiting = false;
    }
}
