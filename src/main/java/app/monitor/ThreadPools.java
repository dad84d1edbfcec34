package app.monitor;

import android.annotation.SuppressLint;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <B>系统名称：</B>线程池<BR>
 */
public class ThreadPools
{
	public static final int cpuCount = Runtime.getRuntime().availableProcessors();
	public static final int corePoolSize = cpuCount + 1;
	public static final int maxPoolSize = cpuCount * 2 + 1;

	public static final ThreadPoolExecutor executor = createExecutor();

    @SuppressLint("NewApi")
    public static void setCoreThreadTimeout(ThreadPoolExecutor executor, boolean value) {
        executor.allowCoreThreadTimeOut(value);
    }

    public static ThreadPoolExecutor createExecutor() {
        ThreadPoolExecutor t = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        setCoreThreadTimeout(t, true);

        return t;
    }
}
