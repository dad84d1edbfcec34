package app.cache.rules;

/**
 * Pairs a directory with an id; id stays -1 until one is assigned. toString() gives "id:dir", e.g.
 * "7:cache".
 */
public final class PathEntry {
    public String dir;
    public long id = -1;
    /** Rule text for one language (JSON rules) and keep time (pipe rules). */
    public String text;
    public long time;

    @Override
    public String toString() {
        return "" + id + ":" + dir;
    }
}
