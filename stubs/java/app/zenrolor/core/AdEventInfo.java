package app.zenrolor.core;

/**
 * Stand-in for the ad SDK's download event (the ad that asks for an app download): plain values
 * that the SDK would fill; DownloadInfo(AdEventInfo) copies them into a download record.
 */
public class AdEventInfo {
    public String name, fileName, subtitle, referer, cookie, accept, userAgent, extraHeaders,
            authorization, iconUrl, contentDisposition, contentType, host, query, checksum, savePath;
    public int type, retryCount, flags;

    public String getName() { return name; }
    public String getFileName() { return fileName; }
    public int getType() { return type; }
    public String getSubtitle() { return subtitle; }
    public int getRetryCount() { return retryCount; }
    public String getReferer() { return referer; }
    public String getCookie() { return cookie; }
    public String getAccept() { return accept; }
    public String getUserAgent() { return userAgent; }
    public String getExtraHeaders() { return extraHeaders; }
    public String getAuthorization() { return authorization; }
    public String getIconUrl() { return iconUrl; }
    public String getContentDisposition() { return contentDisposition; }
    public String getContentType() { return contentType; }
    public String getHost() { return host; }
    public String getQuery() { return query; }
    public String getChecksum() { return checksum; }
    public String getSavePath() { return savePath; }
    public int getFlags() { return flags; }
}
