/*
 * Sets up a logger through a mutable Builder whose public fields carry defaults: two method lines,
 * zero offset, thread info shown and a fixed tag. build() supplies a BaseWorker adapter when none
 * was set. It then passes the builder to the constructor, which rejects null and reads each
 * setting.
 */
package app.log.pretty;

public class PrettyLogger {

    public PrettyLogger(Builder builder) {

        Preconditions.checkNotNull(builder);

        int methodCount = builder.methodCount;
        int methodOffset = builder.methodOffset;
        boolean showThreadInfo = builder.showThreadInfo;
        LogAdapter adapter = builder.adapter;
        String tag = builder.tag;

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public int methodCount = 2;
        public int methodOffset = 0;
        public boolean showThreadInfo = true;

        public String tag = "PRETTY_LOGGER";
        public LogAdapter adapter;

        public Builder() {
        }

        public PrettyLogger build() {

            // Assigns into the builder itself, so a reused builder keeps this BaseWorker on later
            // builds.
            if (adapter == null) {
                adapter = new BaseWorker();
            }

            return new PrettyLogger(this);
        }
    }

}
