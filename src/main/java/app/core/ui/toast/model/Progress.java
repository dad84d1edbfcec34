/*
 * Tracks a settable count and a total; the total starts at 0 unless the second constructor
 * supplies one, which may be null.
 */
package app.core.ui.toast.model;

public final class Progress {
    public int count;
    public Long total = Long.valueOf(0);

    public Progress() {
    }

    public final int getCount() {
        return this.count;
    }

    public final Long getTotal() {
        return this.total;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    public Progress(Long total) {
        this.total = total;
    }
}
