package app.network;

import android.text.TextUtils;

import platform.core.RuleServerConfig;

public final class UrlUtils {

    public static final
    /**
     * 构建主要URL
     */
    String getPrimaryUrl() {
        // The "rule.server" setting points the app at another rule server (a local one).
        String server = System.getProperty("rule.server");
        // The property value is returned as-is, with no scheme or path added.
        if (server != null) return server;
        String path = RuleServerConfig.instance.getApiConfig().getPath();
        String host = RuleServerConfig.instance.getApiConfig().getHost();
        return TextUtils.isEmpty(host) || TextUtils.isEmpty(path)
                ? ""
                : "https://" + host + "/" + path;
    }

    public static final
    /**
     * 构建副路径URL
     */
    String getSecondaryUrl() {
        String path = RuleServerConfig.instance.getApiConfig().getSecondaryPath();
        String host = RuleServerConfig.instance.getApiConfig().getHost();
        return TextUtils.isEmpty(host) || TextUtils.isEmpty(path)
                ? ""
                : "https://" + host + "/" + path;
    }

    public static final
    /**
     * 检查是否需要启用故障转移
     */
    boolean isFallbackNeeded() {
        String hostname = RuleServerConfig.instance.getApiConfig().getHost();
        // Both branches yield true: an empty host picks true directly, and otherwise
        // "2".equals("2") is true, so the host never changes the result.
        return TextUtils.isEmpty(hostname) || TextUtils.isEmpty("2")
                ? true
                : "2".equals("2");
    }

    public static final
    /**
     * 构建备用URL
     */
    String getAltUrl() {
        String path = RuleServerConfig.instance.getApiConfig().getAltPath();
        String host = RuleServerConfig.instance.getApiConfig().getHost();
        return TextUtils.isEmpty(host) || TextUtils.isEmpty(path)
                ? ""
                : "https://" + host + "/" + path;
    }
}
