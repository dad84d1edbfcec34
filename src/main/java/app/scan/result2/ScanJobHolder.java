package app.scan.result2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

public final class ScanJobHolder {
    /**
     * Cancellation flag safe to set across threads; job starts null.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public Job job;
}
