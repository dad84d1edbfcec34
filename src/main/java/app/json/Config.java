package app.json;

import org.json.JSONObject;

/** How a push message is shown: notification id, texts, image, tag and display type (1 image first, 2 right away, 3 none). */
public final class Config {
    private final JSONObject json;

    public Config(JSONObject json) {
        this.json = json;
    }

    public String getTitle() { return json.optString("title"); }
    public String getDefaultText() { return json.optString("default_text"); }
    public String getOverrideText() { return json.optString("text"); }
    public int getNotificationId() { return json.optInt("id"); }
    public int getRetryCount() { return json.optInt("retry"); }
    public String getUserId() { return json.optString("user"); }
    public String getImageUrl() { return json.optString("image"); }
    public String getTag() { return json.optString("tag"); }
    public int getType() { return json.optInt("type", 2); }
}
