/*
 * Static helpers for patch handling: reading a patch package's version from its metadata, and
 * reading the version built into the manifest. They also find the installed patch file from the
 * patch directory to read its version, check a file against a configured digest, and kill the
 * process. Versions from metadata and the manifest pass through stripPrefix, which drops a leading
 * marker of 10 characters when present. Missing metadata, a missing manifest ID or no installed
 * version give "".
 */
package app.patch.download;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import app.base.net.SdkFacade;
import app.core.security.util.DigestStrings;
import app2.tinker.download.download.config.PatchConfig;
import app2.tinker.download.download.config.PatchLibHelper;
import app2.tinker.download.download.loader.ApplicationLifecycleListener;
import app.core.security.util.StringDecoder;

public class PatchUtils {

    //判断当前进程是否是主进程
    public static boolean isMainProcess() {
        return ApplicationLifecycleListener.isMainProcess(SdkFacade.getContext());
    }

    //取补丁中版本名称
    public static String getPatchVersion(File patchFile) {
        Properties properties = readPatchMeta(patchFile);
        if (properties != null) {
            // A missing property defaults to "", which stripPrefix returns unchanged.
            String rawVersion = properties.getProperty(StringDecoder.decode(""), "");
            return stripPrefix(rawVersion);
        }
        return "";
    }

    // 取主程序中版本名称
    public static String getManifestVersion() {
        Context context = SdkFacade.getContext();
        String raw = ShareTinkerInternals.getManifestTinkerID(context);

        if (raw != null) {
            return stripPrefix(raw);
        }
        return "";
    }

    //取得当前补丁版本名称
    public static String currentPatchVersion(ApplicationLike applicationLike) {
        String patchVersion = PatchLibHelper.getPatchVersion(applicationLike);
        String patchVersionName = "";
        // An empty version means no patch is installed, so "" is returned without touching the
        // file system.
        if (!TextUtils.isEmpty(patchVersion)) {
            File patchRootDir = PatchLibHelper.getPatchDirectory(applicationLike);
            // The path is patch root, then the version directory, then the version file. Both
            // names are derived from the same version string by the library helpers.
            String patchVersionDirName = SharePatchFileUtil.getPatchVersionDirectory(patchVersion);
            File patchVersionDir = new File(patchRootDir, patchVersionDirName);
            File patchFile = new File(patchVersionDir, SharePatchFileUtil.getPatchVersionFile(patchVersion));
            patchVersionName = getPatchVersion(patchFile);
        }
        return patchVersionName;
    }


    //读取补丁包中元数据文件
    public static Properties readPatchMeta(File patchFile) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(patchFile);
    }

    // 退出进程:后台线程退出
    public static void killProcessDelayed() {
        Context context = SdkFacade.getContext();
        // The kill is only scheduled when the patch config is enabled; otherwise nothing happens.
        if (PatchConfig.get(context).isEnabled()) {
            new Thread() {
                @Override
                public void run() {
                    // Waits 30 000 ms, which is 30 s, on its own thread so the caller is not
                    // blocked before the process ends.
                    SystemClock.sleep(30000L);
                    killProcess();
                }
            }.start();
        }
    }

    //退出程序
    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public static String[] getSupportedAbis() {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            return Build.SUPPORTED_ABIS;
        }
        // on older devices fall back to deprecated properties:
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    // 去掉前缀,只保留版本号
    public static String stripPrefix(String version) {
        if (version == null) {
            return "";
        }
        // A string of exactly 10 characters is returned whole even if it matches. A 14-character
        // match returns only its last 4 characters, because substring(10) drops the first 10.
        if (version.startsWith(StringDecoder.decode("")) && version.length() > 10) {
            return version.substring(10);
        }
        return version;
    }

    //补丁文件 完整性 ，与配置进行摘要校验
    public static boolean isPatchValid(File patchFile, ListCursor.PatchRecord config) {
        boolean valid = false;
        // A null or disabled record fails at once, before the file is checked or hashed.
        if (config != null && config.enabled) {
            if (SharePatchFileUtil.isLegalFile(patchFile)) {
                String md5 = DigestStrings.md5(patchFile);
                // Calling equals on config.md5 means a null computed digest simply fails. The
                // comparison is case-sensitive.
                if (config.md5.equals(md5)) {
                    valid = true;
                }
            }
        }
        return valid;
    }
}
