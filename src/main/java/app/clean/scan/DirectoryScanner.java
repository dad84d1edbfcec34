/*
 * Walks a directory tree for a TaskPool. run() takes ScanEntry items from the pool's pending
 * queue, and processEntry() lists each item's children. Subfolders within depthLimit go back onto
 * pending, while files and empty folders go onto the done queue that ScanQueueWorker drains.
 * Entries with a uri are listed through DocumentFiles, and all others through java.io.File by
 * path. Path children are tagged from their lowercase name at depths 1 and 2 and from the first
 * matching flag on their parent, and on newer SDKs the Android/data folder switches to a document
 * uri through the static cachedHelper.
 */
package app.clean.scan;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.scan.CameraPaths;
import app.cleaner.scan.DocumentFiles;
import app.indexer.DocumentFileWrapper;
import storage.tree.access.DocumentHelper;

public final class DirectoryScanner implements Runnable {

    public final Context context;
    public final int depthLimit;
    public final TaskPool scanManager;
    /**
     * The Android/data tree helper, built once and shared by all walkers.
     */
    public static DocumentHelper cachedHelper;

    public DirectoryScanner(Context context, int depthLimit, TaskPool scanManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scanManager, "scanManager");
        this.context = context;
        this.depthLimit = depthLimit;
        this.scanManager = scanManager;
    }

    @Override
    public void run() {
        // The loop also ends when the pool's active flag goes false or the thread is interrupted;
        // every exit simply returns and leaves any later entries in the queue.
        while (scanManager.active) {
            ScanEntry entry;
            try {
                // Stop once the queue stays empty for 500 ms
                entry = scanManager.pending.poll(500, TimeUnit.MILLISECONDS);
                if (entry == null) return;
            } catch (InterruptedException e) {
                return;
            }
            // Any Throwable from one entry is swallowed, so a failing listing drops only that
            // entry and the worker goes on polling.
            try {
                processEntry(entry);
            } catch (Throwable t) {
            }
        }
    }

    public final void processEntry(ScanEntry entry) {
        Uri uri = entry.uri;

        // An entry with a uri takes the document branch and never reaches the path logic below,
        // even if its path is also set.
        if (uri != null) {
            DocumentFiles.DocumentFileHelper reader = DocumentFiles.INSTANCE;
            Context context = this.context;
            Intrinsics.checkNotNull(uri);
            ArrayList<DocumentFileWrapper> children = (ArrayList<DocumentFileWrapper>) reader.listChildren(context, uri);
            
            // An empty folder goes to done itself, flagged as both empty folder and empty leaf, so
            // the consumer still sees folders that hold nothing.
            if (children.isEmpty()) {
                entry.isEmptyFolder = true;
                entry.isEmptyLeaf = true;
                this.scanManager.done.add(entry);
                return;
            }
            for (DocumentFileWrapper child : children) {
                ScanEntry childEntry = new ScanEntry();
                childEntry.depth = entry.depth + 1;
                childEntry.uri = child.uri;
                // Every child listed through a document uri is marked excluded, and no name
                // tagging or parent-flag inheritance runs in this branch.
                childEntry.isExcluded = true;
                childEntry.documentFile = child;
                
                if (child.isDirectory()) {
                    // Subfolders deeper than depthLimit are dropped completely: with depthLimit 3,
                    // a folder at depth 4 is neither queued nor reported.
                    if (childEntry.depth <= depthLimit) {
                        this.scanManager.pending.add(childEntry);
                    }
                } else {
                    this.scanManager.done.add(childEntry);
                }
            }
            return;
        }
        String path = entry.path;

        // An entry with neither a uri nor a non-empty path is left unprocessed and is never
        // reported.
        boolean noPath = path == null || path.length() == 0;

        if(!noPath){
            File file = new File(path);
            if(!file.exists()){
                return;
            }

            File[] childFiles = file.listFiles();
            // listFiles returns null for a non-directory or on an I/O error, so such an entry is
            // dropped without being reported, just like a missing path.
            if(childFiles == null){
                return;
            }

            boolean noChildren = childFiles.length == 0;

            if(noChildren){
                entry.isEmptyFolder = true;
                entry.isEmptyLeaf = true;
                this.scanManager.done.add(entry);
                return;
            }

            for (File childFile : childFiles){
                ScanEntry childEntry = new ScanEntry();
                childEntry.depth = entry.depth + 1;
                childEntry.path = childFile.getAbsolutePath();
                childEntry.isHidden = childFile.isHidden();

                // Lowercasing with Locale.ROOT makes the name checks case-insensitive on any
                // device locale, so "DCIM" and "Download" match the cases below.
                String folderName = childFile.getName().toLowerCase(Locale.ROOT);
                int depth = childEntry.depth;
                // Only depths 1 and 2 are tagged by name. Depth-1 children are matched against
                // top-level folder names, and depth-2 children only under an android or media-root
                // parent; deeper children get flags only through the inheritance chain below.
                if(depth != 1){
                    if(depth == 2){
                        if(entry.isAndroid){
                            boolean isData = Intrinsics.areEqual("data", folderName);
                            if(isData){
                                childEntry.isData = true;
                                int sdk = Build.VERSION.SDK_INT;
                                // On SDK 30 and above the data folder is given the helper's
                                // document uri, so when it is dequeued it goes through the uri
                                // branch instead of a File listing.
                                if(sdk > 29){
                                    DocumentFiles.DocumentFileHelper reader = DocumentFiles.INSTANCE;
                                    Context context = this.context;
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    
                                    // The helper is built on first use. If create returns null,
                                    // the field stays null, the folder keeps only its path, and
                                    // creation is tried again for the next data folder.
                                    if (cachedHelper == null) {
                                        cachedHelper = DocumentHelper.create(context, CameraPaths.cameraUri);
                                    }
                                    DocumentHelper cachedHelper2 = cachedHelper;
                                    if(cachedHelper2 != null){
                                        childEntry.uri = cachedHelper2.toUri();
                                    }
                                }
                            }else{
                                boolean isObb = Intrinsics.areEqual("obb", folderName);
                                if(isObb){
                                    childEntry.isObb = true;
                                }
                            }
                        }else if(entry.isMediaRoot){
                            if(Intrinsics.areEqual("camera", folderName)){
                                childEntry.isCamera = true;
                            }else if(Intrinsics.areEqual("screenshots", folderName)){
                                childEntry.isScreenshots = true;
                            }
                        }
                    }
                }else{
                    // The flags set here are read later by the depth-2 checks and by the
                    // inheritance chain; a name that matches no case gets no flag.
                    switch (folderName) {
                        case "pictures":
                            childEntry.isMediaRoot = true;
                            break;
                        case "dcim":
                            childEntry.isMediaRoot = true;
                            break;
                        case "ucdownloads":
                            // 如果是 UCDownloads 文件夹
                            // 说明是符合下载文件夹的
                        case "downloads":

                        case "download":
                            // 如果是download文件夹
                            // 说明是符合下载文件夹的
                            childEntry.isDownload = true;
                            // ucdownloads falls through into the download case, so it gets
                            // isDownload as well as isUcDownloads.
                            boolean isUcDownloads = Intrinsics.areEqual("ucdownloads", folderName);
                            if(isUcDownloads){
                                childEntry.isUcDownloads = true;
                            }
                            break;
                        // tencent falls through to the whatsapp case, so both names are flagged as
                        // social-app folders.
                        case "tencent":
                        case "whatsapp":
                            // 那么 WhatsApp 文件夹下属是 社交软件
                            childEntry.isSocialApp = true;
                            break;
                        case "android":
                            childEntry.isAndroid = true;
                            break;
                        default:
                            break;
                    }
                }
                /*
                下面根据父目录的标记决定子项继承哪个标记
                 */
                if(entry.isData){
                    // Only the first parent flag in this chain is passed on. Data or excluded
                    // gives excluded, obb or obb-tree gives obb-tree, download or app-folder gives
                    // app-folder, camera or image gives image, and screenshots or misc gives misc.
                    // For example, in Download/game/x.apk, game gets isAppFolder from Download and
                    // x.apk inherits it from game.
                    childEntry.isExcluded = true;
                }else if(entry.isExcluded){
                    childEntry.isExcluded = true;
                }else if(entry.isObb){
                    childEntry.isInObbTree = true;
                }else if(entry.isInObbTree){
                    childEntry.isInObbTree = true;
                }else if(entry.isDownload){
                    childEntry.isAppFolder = true;
                }else if(entry.isAppFolder){
                    childEntry.isAppFolder = true;
                }else if(entry.isCamera){
                    childEntry.isImage = true;
                }else if(entry.isImage){
                    childEntry.isImage = true;
                }else if(entry.isScreenshots){
                    childEntry.isMisc = true;
                }else if(entry.isMisc){
                    childEntry.isMisc = true;
                }

                if(childFile.isDirectory()){
                    // A directory child beyond depthLimit is discarded here, so none of the files
                    // under it ever reach done.
                    if(childEntry.depth <= depthLimit){
                        this.scanManager.pending.add(childEntry);
                    }
                } else {
                    // Only add non-directory entries to the result queue
                    this.scanManager.done.add(childEntry);
                }
            }
        }
    }
}
