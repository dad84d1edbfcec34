package app.base.net.executor;

import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.security.util.StringDecoder;

public final class TaskExecutor {

    public volatile static TaskExecutor instance;

    public BlockingQueue<Runnable> workQueue = null;
    public ThreadPoolExecutor threadPool = null;

    public HandlerThread handlerThread;

    public TaskExecutor() {
        workQueue = new LinkedBlockingQueue<Runnable>(8);
        // 最大线程数为 16, 存活时间 30秒
        threadPool = new ThreadPoolExecutor(5, 16, 30, TimeUnit.SECONDS, workQueue,
                new PriorityThreadFactory(StringDecoder.decode(""), 10));

        handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public static HandlerThread getHandlerThread() {
        return TaskExecutor.getInstance().handlerThread;
    }

    public Future<?> submit(Runnable task) {
        try {
            return threadPool.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }
}
