/*
 * Installs a downloaded APK for an AppInfo, either directly through PackageGate when
 * INSTALL_PACKAGES is granted, after a background blocked check when the controller allows
 * installs, or through the external installer otherwise. When the cached APK is missing, a storage
 * permission request is made, and a grant leads to installInternal, which registers the install
 * with PluginManager2 and may call install again. The retried flag, shared across these calls,
 * limits that re-entry to one pass.
 */
package app.install;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.concurrent.Callable;

import app.cache.download.DownloadBase;
import app.cache.download.PluginManager2;
import app.cache.download.PrefsStore;
import app.cache.download.ProgressListener;
import app.cache.ipc.RemotePrefs;
import app.core.security.util.AdbSettings;
import app.image.ApkFiles;
import app.image.InstallHelper;
import app.image.PackageGate;
import app.image2.Predicate;
import app.image2.Tracker;
import app.info.model.AppInfo;
import app.install2.InstallReceiver;
import app.rate.dialog.ImageRateDialog;
import app.support.ActionHandler;
import app.support.PermissionRequester;
import bolts.Task;
import bolts.Continuation;
import app.toast.ToastUtil;
import app.update.LaunchActivity;

//安装apk
public class ApkInstaller implements Predicate {

    public final AppInfo info;

    /**
     * Compared with "manual" in installInternal to mark a background download, and recorded with
     * the plugin manager when a download is active.
     */
    public String source;

    /**
     * Becomes true on the first failed registration; after that installInternal neither re-runs
     * install nor shows the warning toast.
     */
    public boolean retried = false;

    public ApkInstaller(AppInfo info, boolean manual, String source) {
        this.info = info;
        this.source = source;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Lets the installer act as a Predicate; the parameter must be a Context or the cast throws.
     */
    @Override
    public boolean test(Object param) {
        return this.install((Context) param);
    }

    public boolean install(Context context) {
        Tracker tracker = InstallReceiver.getInstance().controller().tracker();
        if (tracker != null) {
            tracker.cancel();
        }

        final AppInfo appInfo = info;

        //Adb模式 或者 允许安装了 才能进行
        boolean canInstall = InstallReceiver.getInstance().controller().canInstall(context);
        boolean hasInstallPermission = AdbSettings.checkSelfPermission(context, Manifest.permission.INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED;
        boolean adbOrR$I = canInstall || hasInstallPermission;
        if (adbOrR$I) {
            //SD卡读取权限读不到apk安装文件
            if (!ApkFiles.exists(context, appInfo)) {
                this.requestStoragePermission(context, appInfo);//重新请求读取SD卡权限
                // Returns true although nothing is installed yet; the flow resumes only from the
                // permission callback.
                return true;
            }

            //拿到安装文件
            final File apk = ApkFiles.getCacheFile(context, appInfo);
            assert(apk != null);

            //adb模式安装
            if (hasInstallPermission) {
                return PackageGate.check(context, apk.getAbsolutePath(), appInfo.userId, null);//adb命令安装
            }

            if (canInstall) {
                // With canInstall only, the blocked check runs off the calling thread and install
                // returns false at once; the continuation calls tryInstall only when the file is
                // not blocked and the context's package name equals appInfo.userId.
                Task.callInBackground(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return PackageGate.isBlocked(apk.getAbsolutePath());
                    }
                    //播放外部的安装器进行安装
                }).continueWith(new Continuation<Boolean, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Boolean> task) throws Exception {
                        if (task.getResult()) {
                            return null;
                        }

                        if (context.getPackageName().equals(appInfo.userId)) {
                            ApkInstaller.this.tryInstall(context, appInfo);//安装apk
                        }

                        return null;
                    }
                });
            }

            return false;
        }

        return this.tryInstall(context, appInfo);//播放外部的安装器进行安装
    }

    /**
     * Returns false after starting a storage permission request when the APK is missing; otherwise
     * returns the result of InstallHelper.installDirect.
     */
    public final boolean tryInstall(Context context, AppInfo appInfo) {
        if (!ApkFiles.exists(context, appInfo)) {//SD读取权限读不到apk安装文件
            this.requestStoragePermission(context, appInfo);//重新请求SD卡读取权限
            return false;
        }

        //根据download的类型进行评价
        if ("apk".equals(LaunchActivity.getSource())) {
            ImageRateDialog.handler.sendEmptyMessage(250);
        }

        //播放外部的安装器进行安装
        return InstallHelper.installDirect(context, appInfo);
    }

    /**
     * Only onGranted moves the flow on, by calling installInternal for the same app.
     */
    public final void requestStoragePermission(final Context context, final AppInfo appInfo) {
        PermissionRequester requester = PermissionRequester.create(context);
        requester.withPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        requester.withTarget(new ActionHandler() {
            @Override
            public void start(String[] deniedPermissions) {

            }

            @Override
            public void onGranted(String[] perms) {
                ApkInstaller.this.installInternal(context, appInfo);//重新安装
            }
        });
        requester.execute();
    }

    public final void installInternal(Context context, AppInfo appInfo) {
        if (!this.retried) {
            ToastUtil.showWarning(context, appInfo);
        }

        boolean isBackgroundDownload = "manual".equals(this.source);
        final PluginManager2 pluginManager = PluginManager2.getInstance(context);
        // The result picks the path below: false on the first pass re-runs install, true lets the
        // source be recorded when a download is active.
        boolean registered = pluginManager.registerInstall(appInfo.userId, appInfo.packageName, isBackgroundDownload, true);

        if (isBackgroundDownload) {
            // Resets "rt" to 0 in the prefs file named for this userId, for manual downloads only.
            RemotePrefs.putInt(context, PrefsStore.getPrefsName(appInfo.userId), "rt", 0);
        }

        if (!registered && !this.retried) {
            this.retried = true;//说明重新来过了
            this.install(context);
            return;
        }

        //观察者
        final DownloadBase activeDownload = InstallReceiver.getInstance().controller().activeDownload();
        if (activeDownload != null && registered) {
            pluginManager.record(appInfo.userId, this.source);
        }

        // A missing "id" reads as -1, so a listener is attached only when an id has been stored
        // and a download is active.
        long id = RemotePrefs.getLong(context, PrefsStore.getPrefsName(appInfo.userId), "id", -1L);
        if (activeDownload == null || id <= -1) {
            return;
        }

        //给观察者设置一个监听器
        activeDownload.addListener(new ProgressListener.NoOpListener() {});
    }
}
