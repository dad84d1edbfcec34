/*
 * Extends a patch listener base so that every callback first runs the base behaviour, and five
 * callbacks then send a report through ReportSender. Start sends the reason code. Done and finish
 * send the file path and the reason. Error sends the reason and the exception message, and failure
 * sends only the message. Report keys come from StringDecoder, and the check, file, info, enabled,
 * meta and timing overrides only delegate to the base.
 */
package app.patch.download;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import app2.tinker.download.download.download.PatchListenerBase;
import app.core.security.util.StringDecoder;

@SuppressLint("LongLogTag")
public final class PatchEventLogger extends PatchListenerBase {
    public PatchEventLogger(Context context) {
        super(context);
    }

    @Override
    public final void onPatchStart(File patchFile, int reason) {
        super.onPatchStart(patchFile, reason);
        // The int reason is sent as its decimal text, so reason 2 is reported as "2". The patch
        // file is not included.
        ReportSender.reportValue(StringDecoder.decode(""), String.valueOf(reason));
    }

    @Override
    public final void onPatchDone(File saveFile, int reason, boolean isNewest) {
        super.onPatchDone(saveFile, reason, isNewest);
        // Precondition: saveFile is non-null, since getAbsolutePath is called on it with no check.
        ReportSender.reportEvent(StringDecoder.decode(""), saveFile.getAbsolutePath(), String.valueOf(reason));
    }

    @Override
    public final void onPatchCheck() {
        super.onPatchCheck();
    }

    @Override
    public final void onPatchFile(File localFile, int reason) {
        super.onPatchFile(localFile, reason);
    }

    @Override
    public final void onPatchInfo(String hostVersion, String patchVersion, File patchFile) {
        super.onPatchInfo(hostVersion, patchVersion, patchFile);
    }

    @Override
    public final boolean isPatchEnabled() {
        return super.isPatchEnabled();
    }

    @Override
    public final void onPatchError(Throwable throwable, int reason) {
        super.onPatchError(throwable, reason);
        // A null throwable, or one with no message, is reported as a null message.
        ReportSender.reportEvent(StringDecoder.decode(""), String.valueOf(reason), throwable != null ? throwable.getMessage() : null);
    }

    @Override
    public final void onPatchMeta(String hostVersion, String patchVersion, File patchFile, String patchAbiSupported) {
        super.onPatchMeta(hostVersion, patchVersion, patchFile, patchAbiSupported);
    }

    @Override
    public final void onPatchTiming(File saveFile, int patchVersion, long downloadSize) {
        super.onPatchTiming(saveFile, patchVersion, downloadSize);
    }

    @Override
    public final void onPatchFailed(int reason, Throwable throwable) {
        super.onPatchFailed(reason, throwable);
        // Unlike onPatchError, the reason code is not part of this report; only the throwable's
        // message is sent.
        ReportSender.reportValue(StringDecoder.decode(""), throwable != null ? throwable.getMessage() : null);
    }

    @Override
    public final void onPatchFinish(File patchFile, int reason) {
        super.onPatchFinish(patchFile, reason);
        // Precondition: patchFile is non-null, as in onPatchDone, because its absolute path is
        // read directly.
        ReportSender.reportEvent(StringDecoder.decode(""), patchFile.getAbsolutePath(), String.valueOf(reason));
    }
}
