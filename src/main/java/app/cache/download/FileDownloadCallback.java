/*
 * Downloads a URL asynchronously through a shared OkHttp client into a temporary file beside the
 * target, and moves it over the target only when the listener accepts it. The listener controls
 * three steps: an optional exact byte count to read, a check of the temp file, and a completion
 * call with the final file. Failed calls and unsuccessful responses end without any listener call.
 */
package app.cache.download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.core.security.util.StringDecoder;

import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import okio.BufferedSink;
import okio.Okio;
/**
 * 文件下载回调类
 */
public class FileDownloadCallback implements Callback {
    public final String url;       // 下载链接
    public final File targetFile;  // 目标文件
    public final DownloadListener listener;  // 下载监听器

    /**
     * Built on the first getClient call and reused for every later download.
     */
    public static OkHttpClient client;  // HTTP客户端实例

    /**
     * 下载监听器接口
     */
    public interface DownloadListener {
        // 期望的下载长度，大于0时只写入该长度并校验
        int getOffset();

        // 验证下载文件
        boolean verify(String url, File file);

        // 下载完成回调
        void onDownloaded(String url, File file);
    }

    /**
     * 构造函数
     *
     * @param url      下载链接
     * @param file     目标文件
     * @param listener 下载监听器
     */
    public FileDownloadCallback(String url, File file, DownloadListener listener) {
        this.url = url;
        this.targetFile = file;
        this.listener = listener;
    }

    /**
     * 启动文件下载
     *
     * @param context  上下文
     * @param url      下载链接
     * @param file     目标文件
     * @param listener 下载监听器
     */
    public static void download(Context context, String url, File file, DownloadListener listener) {
        // 构建HTTP请求
        Request req = new Request.Builder().url(url).build();
        // 创建异步回调
        Callback callback = new FileDownloadCallback(url, file, listener);
        // 执行异步下载
        getClient().newCall(req).enqueue(callback);
    }

    /**
     * 获取HTTP客户端实例（首次调用时创建）
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            // These timeouts apply to connecting, each read and each write separately, not to the
            // whole transfer.
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)  // 连接超时时间：10秒
                    .readTimeout(20, TimeUnit.SECONDS)     // 读取超时时间：20秒
                    .writeTimeout(30, TimeUnit.SECONDS)    // 写入超时时间：30秒
                    .retryOnConnectionFailure(true)        // 连接失败自动重试
                    .followRedirects(true)                 // 自动跟随重定向
                    .build();
        }

        return client;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 下载失败时不做处理
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 检查响应是否成功
        if (response.isSuccessful()) {
            // 创建临时文件用于下载（避免直接写入目标文件）
            File tempFile = File.createTempFile(targetFile.getName(), StringDecoder.decode("TBUZBA=="), targetFile.getParentFile());

            // 获取期望的下载长度
            int offset = 0;
            // With no listener the offset stays 0 and the whole body is written, but nothing is
            // verified or moved afterwards, so only the temp cleanup runs.
            if (listener != null) {
                offset = listener.getOffset();
            }

            // 获取响应体
            ResponseBody body = response.body();
            // 创建缓冲写入流
            BufferedSink fileSink = Okio.buffer(Okio.sink(tempFile));
            // write(source, n) reads exactly n bytes and throws EOFException if the body ends
            // sooner; that exception leaves onResponse.
            if (offset > 0) {
                // 只写入期望长度的数据
                fileSink.write(body.source(), offset);
            } else {
                // 写入全部数据
                fileSink.writeAll(body.source());
            }
            // Closing flushes the buffer, so tempFile.length() below sees every byte written.
            fileSink.close();

            response.close();  // 关闭响应

            // 校验文件长度是否与期望一致
            if (offset > 0 && offset != tempFile.length()) {
                // 文件大小异常，删除临时文件
                tempFile.delete();
                // For example, an offset of 1024 with a 1024-byte temp file passes; any mismatch
                // deletes the file and skips verify.
                return;
            }

            // 使用监听器校验文件完整性
            if (listener != null && listener.verify(url, tempFile)) {
                // 校验通过：替换目标文件
                targetFile.delete();
                // The old target is deleted first so the rename can take its name. onDownloaded is
                // called whatever renameTo returns, and after a successful rename the later delete
                // of tempFile has nothing to remove.
                tempFile.renameTo(targetFile);

                // 通知下载完成
                listener.onDownloaded(url, targetFile);
            }

            // 清理临时文件
            tempFile.delete();
        } else {
            // Closing an unsuccessful response releases its connection; no listener method is
            // called.
            response.close();  // 关闭响应
        }
    }
}
