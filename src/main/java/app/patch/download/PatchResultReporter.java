package app.patch.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import hotfix.lib.reporter.patch.base.AppContext;
import app.core.security.util.StringDecoder;

@SuppressLint({"LongLogTag"})
public final class PatchResultReporter extends AppContext {
    public PatchResultReporter(Context context) {
        super(context);
    }

    @Override
    public final void onReceive(Intent intent) {
        super.onReceive(intent);
    }

    @Override
    public final void onPatchDexOpt(File file, File file2, String str, int i) {
        super.onPatchDexOpt(file, file2, str, i);
        BaseWorker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(i));
    }

    @Override
    public final void onPatchResult(File file, boolean z, long j) {
        super.onPatchResult(file, z, j);
        Properties readProperties = PatchUtils.readPatchMeta(file);
        BaseWorker.reportSimpleEvent(z ? StringDecoder.decode("") : StringDecoder.decode(""), readProperties != null ? readProperties.toString() : null);
        if (z) {
            file.delete();
        }
        PatchUtils.cleanup();
    }

    @Override
    public final void onPatchInfo(File file, SharePatchInfo sharePatchInfo, String str) {
        super.onPatchInfo(file, sharePatchInfo, str);
        BaseWorker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), str);
    }

    @Override
    public final void onLoadException(File file, Throwable th) {
        super.onLoadException(file, th);
        BaseWorker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), th.getMessage());
    }

    @Override
    public final void onPatchException(File file, int i) {
        super.onPatchException(file, i);
        BaseWorker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(i));
    }

    @Override
    public final void onPatchLoadFailed(File file, List<File> list, Throwable th) {
        super.onPatchLoadFailed(file, list, th);
        BaseWorker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), th.getMessage());
    }

    @Override
    public final void onPatchFailed(File file, String str, String str2) {
        super.onPatchFailed(file, str, str2);
        String decode = StringDecoder.decode("");
        String decode2 = StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(StringDecoder.decode(""));
        sb.append(str2);
        BaseWorker.reportEvent(decode, decode2, sb.toString());
    }
}
