/*
 * Stand-in for the analytics SDK's event builder: set its fields, then get().send() hands them
 * to analytics.stub.SentEvents.
 */
package net.ads.request.params.bundle;

import analytics.stub.SentEvents;

public final class AdRequestParams extends SentEvents.Builder {
    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setDescription(String description) {
        fields.put("description", description);
    }

    public AdRequestParams get() {
        return this;
    }

    public void setName(String name) {
        fields.put("name", name);
    }

    public void setFlag(String flag) {
        fields.put("flag", flag);
    }

    public void setFrom(String from) {
        fields.put("from_source", from);
    }

    public void permissionThreeActivityResult(String name) {
        fields.put("name", name);
    }

    public void getUsagePermissions(String action) {
        fields.put("action", action);
    }

    public void setPageName(String pageName) {
        fields.put("pageName", pageName);
    }

    public void setAction(String action) {
        fields.put("action", action);
    }

    public void setSessionToken(String sessionToken) {
        fields.put("sessionToken", sessionToken);
    }

    public void track() {
        send();
    }

    public AdRequestParams build() {
        return this;
    }

    public void setPage(String page) {
        fields.put("name", page);
    }

    public void setFromSource(String fromSource) {
        fields.put("from_source", fromSource);
    }

    /** Hands the event to SentEvents, as send() does. */
    public void request() {
        send();
    }

    public String getAction() {
        return (String) fields.get("action");
    }

    public String getPage() {
        return (String) fields.get("name");
    }

    public String getSessionToken() {
        return (String) fields.get("sessionToken");
    }

    public void setEntrance(String entrance) {
        fields.put("name", entrance);
    }

    public void setTag(String tag) {
        fields.put("from_source", tag);
    }

    /** Hands the event to SentEvents, as send() does. */
    public void report() {
        send();
    }

    public void setEvent(String event) {
        fields.put("event", event);
    }

    public void setKind(String kind) {
        fields.put("kind", kind);
    }

    public void setScene(String scene) {
        fields.put("scene", scene);
    }

    public void setCode(String code) {
        fields.put("code", code);
    }

    public String getCode() {
        return (String) fields.get("code");
    }

    /** The builder itself, under the names the paid "my" page's events use before sending. */
    public AdRequestParams getArgs() {
        return this;
    }

    public AdRequestParams getSender() {
        return this;
    }

    /** Hands the event to SentEvents, as send() does. */
    public void load() {
        send();
    }

    /** Hands the event to SentEvents, as send() does. */
    public void start() {
        send();
    }
}
