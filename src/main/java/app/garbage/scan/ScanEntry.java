package app.garbage.scan;

/**
 * Base of the per-type cleaners that ScanActivity keeps for its result pages: each subclass
 * instance cleans through GarbageCleaner with a listener queue of its own.
 */
public class ScanEntry extends GarbageCleaner {
}
