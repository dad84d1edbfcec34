package app.crash.core;

/**
 * 崩溃回调接口
 */
public interface CrashCallback {

    /**
     * @param thread 崩溃发生的线程
     * @param throwable 异常信息
     * @return true 表示已处理
     */
    boolean onCrash(Thread thread, Throwable throwable);

    /**
     * 处理异常时回调
     */
    void onCrashStart();
}
