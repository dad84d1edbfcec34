/*
 * Turns a binary update response into cached update state and reports the outcome. parse reads the
 * response into a FlatTable, and a non-zero error code is reported with the time elapsed since
 * construction and yields -1. Otherwise it stores the server sync interval and code in Prefs and
 * saves one CacheTask per manifest entry. Only when NetworkBroadcastHub debug mode is on does it
 * turn cache records into FileCacheRecords, store the accepted ones and preload some. It returns
 * -1, 0 or the count of accepted records.
 */
package app.cache5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import Header.ByteReader;
import app.zenrolor.core.AdEventBroadcaster;
import app.cache.task.base.NetworkBroadcastHub;
import app.cache.task.base.request.UpdateRequest;
import app.net.parse.ResponseParser;
import app.util.io.digest.FileDigest;

@SuppressLint("LongLogTag")
public final class IapH5ViewModel extends ResponseParser {

    /**
     * Taken from the monotonic elapsed-realtime clock, so the durations reported in parse are not
     * affected by wall-clock changes.
     */
    public final long startTime;
    public final UpdateRequest request;

    public IapH5ViewModel(Context ctx, UpdateRequest request) {
        super(ctx);
        this.request = request;
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final Object parse(ByteBuffer byteBuffer) {
        FlatTable versionData = FlatTable.parse(byteBuffer);
        versionData.getKey();
        short errorCode = versionData.getErrorCode();
        short fsitFromServer = versionData.getSyncMinutes();
        int stdCodeFromServer = versionData.getLongField();
        int manifestCount = versionData.getEntryCount();
        int cacheCount = versionData.getCount();
        long responseTime = versionData.getTimestamp();
        // The error path reports whatever the trigger was, with a count of 0.
        if (errorCode != 0) { // 有错误码
            AdEventBroadcaster.reportUpdate(getContext(), request, 0, true, errorCode,
                    SystemClock.elapsedRealtime() - startTime);
            return -1; // 异常
        }
        Context context = getContext();
        Bundle bd = new Bundle();
        // The server sends minutes, and multiplying by long constants keeps the arithmetic in
        // long, so 5 minutes becomes 5 * 60 * 1000 = 300000 ms.
        bd.putLong("fsit", fsitFromServer * 60L * 1000L);
        bd.putInt("fdc", stdCodeFromServer);
        Prefs.putBundle(context, bd);
        List<CacheTask> tasks = new ArrayList<>();
        for (int index = 0; index < manifestCount; index++) {
            ManifestTable manifestTable = versionData.getManifest(index);
            // 创建CacheTask
            CacheTask cacheTask = new CacheTask(manifestTable);
            tasks.add(cacheTask);
        }
        // 保存CacheTask
        CacheStore.saveRecords(tasks);
        // Successful manual app-update checks are not reported, while every other trigger reports
        // the number of saved tasks.
        if (request.trigger != UpdateTrigger.MANUAL_CHECK_APP_UPDATE) {
            AdEventBroadcaster.reportUpdate(getContext(), request, tasks.size(), true, errorCode,
                    SystemClock.elapsedRealtime() - startTime);
        }
        if (NetworkBroadcastHub.isDebugEnabled()) {
            Context ctx = getContext();
            // The "vld" flag asks for a full reconciliation: every stored record goes into files,
            // entries matched by this response are taken out, and whatever remains at the end is
            // deleted.
            boolean allFilesCheckRequired = Prefs.getBoolean(ctx, "vld");
            List<FileCacheRecord> files = new ArrayList<>();
            if (allFilesCheckRequired) { // 全量更新文件前,先获取所有缓存记录
                List<FileCacheRecord> prevFiles = CacheStore.getRecords();
                if (prevFiles != null) {
                    files.addAll(prevFiles);
                }
            }
            List<FileCacheRecord> validFiles = new ArrayList<>();
            List<FileCacheRecord> newFiles = new ArrayList<>();
            for (int index = 0; index < cacheCount; index++) {
                CacheRecord2 fileData = versionData.getCacheRecord(index);
                fileData.getName();
                FileCacheRecord newFileCacheRecord = new FileCacheRecord(fileData, startTime);
                int digitSummary = fileData.getLength();
                // A size of 1 marks a configuration record, whose name/value pairs are gathered
                // into a Properties object and checked against the record's signature.
                boolean isJsonFileTools = fileData.getSize() == 1;
                if (isJsonFileTools) { //配置文件更新
                    Properties config = new Properties();
                    for (int i = 0; i < digitSummary; i++) {
                        NameTable digitInfo = fileData.getNameTable(i);
                        config.put(digitInfo.getSummary(), digitInfo.getValue());
                    }
                    String oldId = DigestStrings.sign(config);
                    // Only a matching signature writes the property file, on the CacheManager
                    // executor.
                    if (TextUtils.equals(newFileCacheRecord.signature, oldId)) {
                        PropsFile file = new PropsFile(newFileCacheRecord, config);
                        CacheStore.updateRecord(newFileCacheRecord);
                        CacheManager.Companion.getInstance().executor.execute(new PropsFileTask(file));
                        // In full reconciliation a stored record with the same name is kept, and
                        // this entry skips the rest of the loop, so it is neither accepted nor
                        // preloaded.
                        if (allFilesCheckRequired) {
                            // 同名的旧记录不再删除,跳过本条
                            FileCacheRecord toBeDelete = null;
                            for (FileCacheRecord record : files) {
                                if (Objects.equals(record.name, newFileCacheRecord.name)) {
                                    toBeDelete = record;
                                    break;
                                }
                            }
                            if (toBeDelete != null) {
                                files.remove(toBeDelete);
                                continue;
                            }
                        }
                    } else { // 签名校验失败
                        // A failed signature stores the record with status 128, and the record
                        // still continues through the checks below.
                        newFileCacheRecord.status = 128;
                        CacheStore.updateRecord(newFileCacheRecord);
                    }
                }
                if (allFilesCheckRequired) { // 识别无效更新
                    File cacheDir = CacheFiles.getDir(getContext());
                    File file = new File(cacheDir, newFileCacheRecord.name);
                    if (isInsideDir(cacheDir, file) && file.exists()) {
                        String fileId = FileDigest.digest(file);
                        boolean fileValid = Objects.equals(fileId, newFileCacheRecord.id);
                    }
                    // 名称和id都相同的旧记录视为未变化,跳过本条
                    FileCacheRecord inputilFileCacheInfo = null;
                    // A stored record with the same name and id counts as unchanged: it leaves
                    // files, so it escapes deletion, and this entry is skipped.
                    for (FileCacheRecord record : files) {
                        if (Objects.equals(record.name, newFileCacheRecord.name)
                                && Objects.equals(record.id, newFileCacheRecord.id)) {
                            inputilFileCacheInfo = record;
                            break;
                        }
                    }
                    if (inputilFileCacheInfo != null) {
                        files.remove(inputilFileCacheInfo);
                        continue;
                    }
                }
                validFiles.add(newFileCacheRecord);
                if (NetworkBroadcastHub.isDebugEnabled2(newFileCacheRecord.name)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action_s", "FU");
                    bundle.putString("source_s", EventTracker.sourceFlag(request));
                    bundle.putString("name_s", newFileCacheRecord.name);
                    bundle.putString("id_s", newFileCacheRecord.id);
                    bundle.putLong("publish_time_l", newFileCacheRecord.publishTime);
                    long receiveCost = 0;
                    // A publish time of 0 leaves the cost at 0; otherwise a response time of 1000
                    // and a publish time of 400 give 600, in the units both fields share.
                    if (newFileCacheRecord.publishTime != 0) {
                        receiveCost = responseTime - newFileCacheRecord.publishTime;
                    }
                    bundle.putLong("receive_time_cost_l", receiveCost);
                    EventTracker.sendBundle(bundle, false);
                }
                // The lowest bit of fileSize selects preloading, so a value of 3 qualifies and 2
                // does not.
                if ((newFileCacheRecord.fileSize & 1) == 1) {
                    if (!isJsonFileTools) { // 配置文件不参与预加载
                        newFiles.add(newFileCacheRecord);
                    }
                }
            }

            // The flag is cleared so that the next response skips full reconciliation, and records
            // still in files matched no new entry.
            if (allFilesCheckRequired) {
                Prefs.putBoolean(getContext(), "vld", false);
                if (!files.isEmpty()) { // 需要删除的任务
                    CacheStore.deleteRecords(files);
                    CacheFiles.saveFiles(getContext(), files);
                }
            }
            // 保存记录
            CacheStore.storeRecords(validFiles);
            // 预加载文件
            CacheLoader.load(newFiles, true);
            return validFiles.size();
        }
        return 0;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, against the directory path
     * plus a trailing separator. So "/c/a" is inside "/c", but "/c2/a" and "/c" itself are not. A
     * path that cannot be resolved counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final void readHeader(ByteReader reader) throws
            IOException {
        // One short is read and discarded.
        reader.readShort();
    }
}
