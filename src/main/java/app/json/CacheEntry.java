package app.json;

/** One push message: its key, link, title and body, how it is shown, and whether it was shown or clicked. */
public final class CacheEntry {
    public String key;
    public String url;
    public String title;
    public String body;
    public Config config;
    public boolean shown;
    public boolean clicked;

    public String getKey() { return key; }
    public void markShown() { shown = true; }
    public void markClicked() { clicked = true; }
}
