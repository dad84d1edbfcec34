/*
 * Reads and writes payment values in a key/value store reached through BaseWorker.INSTANCE, each
 * under its own short string key. The getters that take a default return 0 or false for a key that
 * was never written. isPaid combines two of these values, the stored end time and the stored
 * version int, and clear resets both.
 */
package app.ixdezo.pay;

public final class PayPrefs {
    public static final PayPrefs INSTANCE = new PayPrefs();

    public final int getVersion() {
        return BaseWorker.INSTANCE.getInt("k_v_s");
    }

    public final void setVersion(int i) {
        BaseWorker.INSTANCE.putInt("k_v_s", i);
    }

    public final void setDownloadTime(long j) {
        BaseWorker.INSTANCE.putLong("k_d_t", j);
    }

    public final long getEventTime() {
        return BaseWorker.INSTANCE.getLong("k_v_e_t", 0L);
    }

    public final void setEventTime(long j) {
        BaseWorker.INSTANCE.putLong("k_v_e_t", j);
    }

    public final long getLastCallTime() {
        return BaseWorker.INSTANCE.getLong("k_v_l_c_t", 0L);
    }

    public final void setLastCallTime(long j) {
        BaseWorker.INSTANCE.putLong("k_v_l_c_t", j);
    }

    public final boolean isLastSent() {
        return BaseWorker.INSTANCE.getBoolean("k_l_s_l", false);
    }

    public final void markLastSent() {
        // Only ever writes true; no method here resets this flag.
        BaseWorker.INSTANCE.putBoolean("k_l_s_l", true);
    }

    /** The VIP end time that the rights check stored (k_v_l_c_t). */
    public final long getExpiry() {
        // Reads the same key that setLastCallTime writes, so a value stored through that setter
        // becomes the expiry.
        return getLastCallTime();
    }

    /** Paid while the stored end time lies ahead and the stored rights answer is 1 (has). */
    public final boolean isPaid() {
        // With an expiry of 5,000 and a current time of 4,000, this is true only if the version is
        // 1. After clear() the expiry is 0, so this is false at any current time.
        return System.currentTimeMillis() < getExpiry() && getVersion() == 1;
    }

    public final void clear() {
        // The other keys are left as they are, including the event time, the last-sent flag and
        // the deduct time.
        setVersion(-1);
        setLastCallTime(0L);
    }

    public final void setLastRefresh(long time) {
        BaseWorker.INSTANCE.putLong("k_v_l_r_t", time);
    }

    /**
     * Reads the k_v_e_d_t value that setEndDeductTime writes.
     */
    public final long getPayDateTime() {
        return BaseWorker.INSTANCE.getLong("k_v_e_d_t", 0L);
    }

    public final void setEndDeductTime(long time) {
        BaseWorker.INSTANCE.putLong("k_v_e_d_t", time);
    }
}
