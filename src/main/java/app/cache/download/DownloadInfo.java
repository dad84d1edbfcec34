/*
 * Holds one download's URL, file name, version and request details, built from explicit values or
 * from an AdEventInfo stamped with the current time. Every field but createdAt is final. userAgent
 * and contentDisposition are converted to LF line endings on the way in. Copies come from
 * Object.clone, which copies field references, so a duplicate shares the original's String
 * instances.
 */
package app.cache.download;

import app.zenrolor.core.AdEventInfo;

/**
 * Cloneable is what lets super.clone in duplicate succeed; without it Object.clone throws
 * CloneNotSupportedException.
 */
public class DownloadInfo implements Cloneable {
    public final String url;                // 下载链接
    public final String fileName;           // 文件名
    public final int version;               // 版本号
    public final String cookies;            // Cookies
    public final int retryCount;            // 重试次数
    public final String referer;            // Referer头
    public final String cookie;             // Cookie字符串
    public final String accept;             // Accept头
    public final String userAgent;          // 用户代理
    public final String extraHeaders;       // 额外请求头
    public final String authorization;      // 授权头
    public final String proxy;              // 代理设置
    public final String contentDisposition;  // 内容处置头
    public final String contentType;        // 内容类型
    public final String host;               // 主机名
    public final String query;              // 查询参数
    public final String checksum;           // 校验和
    public final String savePath;           // 保存路径
    public final int flags;                  // 标志位

    /**
     * The only non-final field, so it is the one value callers may reassign after construction.
     */
    public long createdAt;                   // 创建时间戳

    /**
     * 构造函数
     *
     * @param url                下载链接
     * @param fileName           文件名
     * @param version            版本号
     * @param cookies            Cookies
     * @param retryCount         重试次数
     * @param referer            Referer头
     * @param cookie             Cookie字符串
     * @param accept             Accept头
     * @param userAgent          用户代理
     * @param extraHeaders       额外请求头
     * @param authorization      授权头
     * @param proxy              代理设置
     * @param contentDisposition 内容处置头
     * @param contentType        内容类型
     * @param host               主机名
     * @param query              查询参数
     * @param checksum           校验和
     * @param savePath           保存路径
     * @param flags              标志位
     * @param createdAt          创建时间戳
     */
    public DownloadInfo(String url,
                        String fileName,
                        int version,
                        String cookies,
                        int retryCount,
                        String referer,
                        String cookie,
                        String accept,
                        String userAgent,
                        String extraHeaders,
                        String authorization,
                        String proxy,
                        String contentDisposition,
                        String contentType,
                        String host,
                        String query,
                        String checksum,
                        String savePath,
                        int flags,
                        long createdAt) {
        this.url = url;
        this.fileName = fileName;
        this.version = version;
        this.cookies = cookies;
        this.retryCount = retryCount;
        this.referer = referer;
        this.cookie = cookie;
        this.accept = accept;
        // For example "a\r\nb" becomes "a\nb"; a lone "\r" is left unchanged.
        this.userAgent = normalizeNewlines(userAgent);
        this.extraHeaders = extraHeaders;
        this.authorization = authorization;
        this.proxy = proxy;
        this.contentDisposition = normalizeNewlines(contentDisposition);
        this.contentType = contentType;
        this.host = host;
        this.query = query;
        this.checksum = checksum;
        this.savePath = savePath;
        this.flags = flags;
        this.createdAt = createdAt;
    }

    /**
     * 规范化换行符
     */
    public static String normalizeNewlines(String text) {
        if (text == null) {
            return null;
        } else {
            // The contains check skips the regex replacement when there is nothing to change and
            // returns the same instance.
            return text.contains("\r\n") ? text.replaceAll("\r\n", "\n") : text;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to duplicate so both paths give the same shallow copy.
        return this.duplicate();
    }

    public DownloadInfo duplicate() throws CloneNotSupportedException {
        return (DownloadInfo) super.clone();
    }

    /**
     * 构造函数
     *
     * @param event AdEventInfo对象
     */
    public DownloadInfo(AdEventInfo event) {
        // Getters map onto positional parameters: getName feeds url, getType feeds version,
        // getSubtitle feeds cookies and getIconUrl feeds proxy, so reordering the constructor's
        // parameters changes what each field holds. The event must be non-null.
        this(event.getName(),
                event.getFileName(),
                event.getType(),
                event.getSubtitle(),
                event.getRetryCount(),
                event.getReferer(),
                event.getCookie(),
                event.getAccept(),
                event.getUserAgent(),
                event.getExtraHeaders(),
                event.getAuthorization(),
                event.getIconUrl(),
                event.getContentDisposition(),
                event.getContentType(),
                event.getHost(),
                event.getQuery(),
                event.getChecksum(),
                event.getSavePath(),
                event.getFlags(),
                System.currentTimeMillis());
    }

    /**
     * 返回空字符串
     */
    @Override
    public String toString() {
        // Logging or concatenating an instance therefore shows none of its fields.
        return "";
    }
}
