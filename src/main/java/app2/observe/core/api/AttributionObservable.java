package app2.observe.core.api;

/** The screen the sign-in dialog sizes itself to (margins, in dp, on each side). */
public final class AttributionObservable {
    private static final AttributionObservable INSTANCE = new AttributionObservable();
    public final int marginDp = 15;

    public static AttributionObservable getInstance() {
        return INSTANCE;
    }
}
