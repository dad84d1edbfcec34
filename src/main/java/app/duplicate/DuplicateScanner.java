/*
 * Finds files with identical content. Input groups holding two or more entries have each file read
 * and hashed with MD5, and files that share a digest become one duplicate group. Each group is
 * then placed under its own category root (video, apk, audio, document, picture or other file),
 * and the roots are sorted by title. The finished session is kept in static fields with a timeout
 * taken from the app config. While it is fresh, findDuplicates returns it after pruneSmallGroups
 * has removed roots left with fewer than two files.
 */
package app.duplicate;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.clean.junk.AppContext;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkNode;

import app.cache2.ScanEntry;
import app.cache2.TypedScanResult;
import app.cleaner.scan.FileExtensions;
import app.util5.MimeUtils;
import app.util5.FilePaths;

public final class DuplicateScanner {
    /**
     * Single shared instance; because findDuplicates is a synchronized instance method, calls made
     * through it are serialized on this object.
     */
    public static final DuplicateScanner INSTANCE = new DuplicateScanner();

    /**
     * Lookup table indexed by a nibble value from 0 to 15, used to hex-encode MD5 digests.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * MD5 digest of everything the stream yields; the stream is closed afterwards. Null when the
     * stream is null or the platform has no MD5.
     */
    static byte[] md5File(InputStream inputStream) throws IOException {
        // A null stream returns null without throwing; findDuplicates turns that into an empty
        // hash, so the file is left out.
        if (inputStream == null) {
            return null;
        }
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // Reading in 8 KB chunks keeps memory flat however large the file is; read returns -1
            // only at end of stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                // Only the first read bytes of the buffer are valid on each pass, so the length
                // must be passed along.
                md.update(buffer, 0, read);
            }
            return md.digest();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Even on this path the finally block below still closes the stream.
            return null;
        } finally {
            // Runs on every exit path. An IOException from read or close still propagates to the
            // caller, which then skips the file.
            inputStream.close();
        }
    }

    /**
     * Session shared across calls and across threads through static state; written only through
     * setCachedResult.
     */
    public static CleanSession cachedResult;
    /**
     * Wall-clock milliseconds of the last non-null store. It stays 0 until then, so the first age
     * check sees the full current epoch time as the age.
     */
    public static long cachedAt;

    // Groups the candidate files by the MD5 hash of their content; only groups with at least two files are kept.
    public final synchronized CleanSession findDuplicates(Context context, TypedScanResult duplicateTypedResult) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(duplicateTypedResult, "duplicateTypedResult");
        // Each getValidCachedResult call re-checks the timeout, and pruning changes the cached
        // session in place before it is returned.
        if (getValidCachedResult() != null) {
            pruneSmallGroups(getValidCachedResult());
            CleanSession validCachedResult = getValidCachedResult();
            Intrinsics.checkNotNull(validCachedResult);
            return validCachedResult;
        }
        CleanSession cleanSession = new CleanSession();
        // Marks the session with the same limit value that pruneSmallGroups requires before it
        // touches a session.
        cleanSession.setLimit(1019);
        cleanSession.setNodes(new ArrayList());
        cleanSession.setTotalSize(0);
        Map<Long, ? extends ArrayList<ScanEntry>> map = duplicateTypedResult.groups;
        // An empty input returns an empty session without caching it, so the next call scans
        // again.
        if (map.isEmpty()) {
            return cleanSession;
        }
        SystemClock.elapsedRealtime();
        // Shallow copy, so removing small groups below leaves the caller's map untouched; the
        // entry lists themselves are shared.
        HashMap candidateGroups = new HashMap(map);
        // Hex digest to list of entries. It is one map for all input groups, so equal content
        // found in different input groups ends up in the same list.
        HashMap md5Groups = new HashMap();
        Iterator<Map.Entry<String, ArrayList<ScanEntry>>> groupIterator = candidateGroups.entrySet().iterator();
        while (groupIterator.hasNext()) {
            Map.Entry<String, ArrayList<ScanEntry>> group = groupIterator.next();
            // A group with a single entry cannot hold a duplicate, so it is dropped without any
            // file being opened.
            if ((group.getValue()).size() < 2) {
                groupIterator.remove();
            } else {
                Iterable<ScanEntry> entries = group.getValue();
                Iterator<ScanEntry> entryIterator = entries.iterator();
                while (entryIterator.hasNext()) {
                    Object element = entryIterator.next();
                    ScanEntry junkFile = (ScanEntry) element;
                    // Stays empty when the file cannot be opened or read, which keeps it out of
                    // md5Groups.
                    String finalMd5 = "";
                    try {
                        // An empty uriString means the entry is read straight from its file path;
                        // otherwise the URI is opened through the content resolver.
                        InputStream inputStream = TextUtils.isEmpty(junkFile.uriString) ? new FileInputStream(junkFile.filePath) : context.getContentResolver().openInputStream(Uri.parse(junkFile.uriString));
                        byte[] digest = md5File(inputStream);
                        int length;
                        String hex;
                        // Hex-encode the digest, two characters per byte
                        if (digest != null && (length = digest.length) > 0) {
                            char[] hexChars = new char[length << 1];
                            int index = 0;
                            for (int i = 0; i < length; i++) {
                                // Shifting then masking picks the high nibble even for negative
                                // bytes: byte 0xA7 is -89, -89 >> 4 is -6, and -6 & 0xf is 10,
                                // giving 'a'; the low nibble 7 gives '7'. A 16-byte MD5 digest
                                // becomes 32 characters.
                                hexChars[index++] = HEX_DIGITS[digest[i] >> 4 & 0xf];
                                hexChars[index++] = HEX_DIGITS[digest[i] & 0xf];
                            }
                            hex = new String(hexChars);
                        } else {
                            hex = "";
                        }
                        Intrinsics.checkNotNullExpressionValue(hex, "bytes2HexString(\n       …ryptMD5File(inputStream))");
                        finalMd5 = hex;
                    } catch (IOException e) {
                    }
                    // An empty hash, from an IOException, a null stream or a missing MD5
                    // algorithm, excludes the file from every group.
                    if (!TextUtils.isEmpty(finalMd5)) {
                        Object existingGroup = md5Groups.get(finalMd5);
                        ArrayList groupList = (ArrayList) existingGroup;
                        if (groupList == null) {
                            groupList = new ArrayList();
                        }
                        groupList.add(junkFile);
                        // The put is needed for a newly created list; putting an existing list
                        // back under the same key changes nothing.
                        md5Groups.put(finalMd5, groupList);
                    }
                }
            }
        }
        Iterator<Map.Entry<Object, ArrayList<ScanEntry>>> md5GroupIterator = md5Groups.entrySet().iterator();
        while (md5GroupIterator.hasNext()) {
            Map.Entry<Object, ArrayList<ScanEntry>> group = md5GroupIterator.next();
            // Only hashes shared by at least two files survive; single-file hash groups are
            // removed from the map.
            if ((group.getValue()).size() < 2) {
                md5GroupIterator.remove();
            } else {
                JunkNode.Builder builder = JunkNode.BUILDER;
                Object obj = (group.getValue()).get(0);
                Intrinsics.checkNotNullExpressionValue(obj, "item.value[0]");
                // The group's first entry becomes the head node. If the builder returns null, the
                // whole group is skipped and none of its sizes are counted.
                JunkNode junkItem = builder.getOrCreate((ScanEntry) obj, null);
                if (junkItem != null) {
                    junkItem.setChildren(new ArrayList());
                    junkItem.setDepth(0);
                    // The head's size is reset so that it ends up as exactly the sum of its
                    // group's file sizes.
                    junkItem.setSize(0);
                    Iterable<ScanEntry> files = group.getValue();
                    Iterator<ScanEntry> fileIterator = files.iterator();
                    while (fileIterator.hasNext()) {
                        Object element = fileIterator.next();
                        ScanEntry scanFile = (ScanEntry) element;
                        // Every file, the first included, is added to both totals: three 10-byte
                        // copies give a head size of 30 and raise the session total by 30. The
                        // size is added before the null check on the child.
                        cleanSession.setTotalSize(cleanSession.getTotalSize() + scanFile.size);
                        junkItem.setSize(junkItem.getSize() + scanFile.size);
                        // A child is built for every file, the first one included. A null child
                        // still has its size counted above but gets no node and no alias.
                        JunkNode child = JunkNode.BUILDER.getOrCreate(scanFile, null);
                        if (child != null) {
                            child.setDepth(1);
                            ArrayList<JunkNode> children = junkItem.getChildren();
                            Intrinsics.checkNotNull(children);
                            children.add(child);
                            // The key from FilePaths is collected only when it is non-empty.
                            String alias = FilePaths.INSTANCE.getInstance().buildKey(child.getPath());
                            if (!TextUtils.isEmpty(alias)) {
                                cleanSession.getAliases().add(alias);
                            }
                        }
                    }
                    cleanSession.getNodes().add(junkItem);
                    // The head's own key is collected after its children's keys.
                    String alias2 = FilePaths.INSTANCE.getInstance().buildKey(junkItem.getPath());
                    if (!TextUtils.isEmpty(alias2)) {
                        cleanSession.getAliases().add(alias2);
                    }
                }
            }
        }
        // The session is restructured into category roots before it is cached, so the cache holds
        // the categorized form.
        CleanSession buildResult = buildResult(cleanSession);
        setCachedResult(buildResult);
        return buildResult;
    }

    // Returns the cached result, dropping it once it is older than the configured timeout.
    public final CleanSession getValidCachedResult() {
        // Compared in milliseconds against the difference between current and stored wall-clock
        // times.
        long timeout = AppContext.INSTANCE.getConfig().getDataCacheTime();
        long currentTime = System.currentTimeMillis();
        long cached = cachedAt;
        // The comparison is strict, so an age exactly equal to the timeout is still valid. On
        // expiry the cache is cleared, and later calls also get null until a new result is stored.
        if (currentTime - cached > timeout) {
            setCachedResult(null);
            return null;
        }
        return cachedResult;
    }

    // Sorts the duplicate groups into video, apk, audio, document, picture and other-file categories.
    public final CleanSession buildResult(CleanSession original) {
        // Only the total size is carried over from the original session; the nodes are rebuilt
        // below.
        CleanSession result = new CleanSession();
        result.setLimit(1019);
        result.setNodes(new ArrayList());
        result.setTotalSize(original.getTotalSize());
        Iterator<JunkNode> iterator = original.getNodes().iterator();
        while (iterator.hasNext()) {
            JunkNode node = iterator.next();
            // A null path is treated as empty, which gives a null extension and falls through to
            // the MIME check.
            String path = node.getPath();
            if (path == null) {
                path = "";
            }
            // Locale.ROOT keeps the lowering independent of the device language, so "A.MP4"
            // becomes "a.mp4" under any locale.
            String lowercaseFilePath = path.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowercaseFilePath, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // The last dot after the last separator is used and the extension keeps its leading
            // dot. A name with no dot, or whose only match is at index 0, gets a null extension and
            // falls through to the MIME check and then to the other-file category.
            int dotIndex = lowercaseFilePath.lastIndexOf('.');
            // With the path "/dl/x.v2/file", the dot at index 5 comes before the slash at 8, so
            // the extension is null; with "/dl/a.apk" it is ".apk".
            String fileExt = dotIndex > 0 && dotIndex > lowercaseFilePath.lastIndexOf('/') ? lowercaseFilePath.substring(dotIndex) : null;
            FileExtensions.Companion videoCompanion = FileExtensions.Companion;
            // Categories are tried in a fixed order (video, apk, audio, document, then picture by
            // MIME type), and the first match wins.
            if (CollectionsKt.contains(FileExtensions.VIDEO_EXTENSIONS, fileExt)) {
                // Each duplicate group gets its own root, so two video groups give two video
                // roots. The head node is dropped and only its children move under the root.
                JunkNode videoRoot = new JunkNode();
                videoRoot.setChildren(new ArrayList());
                videoRoot.setTitle("str_res_alis_duplicate_video");
                videoRoot.setSummary("str_res_alis_duplicate_video");
                videoRoot.setCode(1019);
                videoRoot.setDepth(0);
                videoRoot.setFlags(127);
                ArrayList<JunkNode> nodeChildren = node.getChildren();
                if (nodeChildren != null) {
                    Iterator<JunkNode> childIterator = nodeChildren.iterator();
                    while (childIterator.hasNext()) {
                        Object element = childIterator.next();
                        JunkNode child = (JunkNode) element;
                        child.setCode(1019);
                        // Root size and file count are summed from the children, not copied from
                        // the head node.
                        videoRoot.setSize(videoRoot.getSize() + child.getSize());
                        videoRoot.setFileCount(videoRoot.getFileCount() + child.getFileCount());
                        ArrayList<JunkNode> children = videoRoot.getChildren();
                        if (children != null) {
                            children.add(child);
                        }
                    }
                }
                result.getNodes().add(videoRoot);
            } else {
                FileExtensions.Companion apkCompanion = FileExtensions.Companion;
                // Same construction as the video root; only the title and summary keys differ.
                if (CollectionsKt.contains(FileExtensions.APK_EXTENSIONS, fileExt)) {
                    JunkNode appRoot = new JunkNode();
                    appRoot.setChildren(new ArrayList());
                    appRoot.setTitle("str_res_alis_duplicate_apk");
                    appRoot.setSummary("str_res_alis_duplicate_apk");
                    appRoot.setCode(1019);
                    appRoot.setDepth(0);
                    appRoot.setFlags(127);
                    ArrayList<JunkNode> nodeChildren = node.getChildren();
                    if (nodeChildren != null) {
                        Iterator<JunkNode> childIterator = nodeChildren.iterator();
                        while (childIterator.hasNext()) {
                            Object element = childIterator.next();
                            JunkNode child = (JunkNode) element;
                            child.setCode(1019);
                            appRoot.setSize(appRoot.getSize() + child.getSize());
                            appRoot.setFileCount(appRoot.getFileCount() + child.getFileCount());
                            ArrayList<JunkNode> children = appRoot.getChildren();
                            if (children != null) {
                                children.add(child);
                            }
                        }
                    }
                    result.getNodes().add(appRoot);
                } else {
                    FileExtensions.Companion audioCompanion = FileExtensions.Companion;
                    // Same construction again, under the audio title and summary keys.
                    if (CollectionsKt.contains(FileExtensions.AUDIO_EXTENSIONS, fileExt)) {
                        JunkNode audioRoot = new JunkNode();
                        audioRoot.setChildren(new ArrayList());
                        audioRoot.setTitle("str_res_alis_duplicate_audio");
                        audioRoot.setSummary("str_res_alis_duplicate_audio");
                        audioRoot.setCode(1019);
                        audioRoot.setDepth(0);
                        audioRoot.setFlags(127);
                        ArrayList<JunkNode> nodeChildren = node.getChildren();
                        if (nodeChildren != null) {
                            Iterator<JunkNode> childIterator = nodeChildren.iterator();
                            while (childIterator.hasNext()) {
                                Object element = childIterator.next();
                                JunkNode child = (JunkNode) element;
                                child.setCode(1019);
                                audioRoot.setSize(audioRoot.getSize() + child.getSize());
                                audioRoot.setFileCount(audioRoot.getFileCount() + child.getFileCount());
                                ArrayList<JunkNode> children = audioRoot.getChildren();
                                if (children != null) {
                                    children.add(child);
                                }
                            }
                        }
                        result.getNodes().add(audioRoot);
                    } else {
                        FileExtensions.Companion documentCompanion = FileExtensions.Companion;
                        // Same construction again, under the document title and summary keys.
                        if (CollectionsKt.contains(FileExtensions.DOCUMENT_EXTENSIONS, fileExt)) {
                            JunkNode docRoot = new JunkNode();
                            docRoot.setChildren(new ArrayList());
                            docRoot.setTitle("str_res_alis_duplicate_document");
                            docRoot.setSummary("str_res_alis_duplicate_document");
                            docRoot.setCode(1019);
                            docRoot.setDepth(0);
                            docRoot.setFlags(127);
                            ArrayList<JunkNode> nodeChildren = node.getChildren();
                            if (nodeChildren != null) {
                                Iterator<JunkNode> childIterator = nodeChildren.iterator();
                                while (childIterator.hasNext()) {
                                    Object element = childIterator.next();
                                    JunkNode child = (JunkNode) element;
                                    child.setCode(1019);
                                    docRoot.setSize(docRoot.getSize() + child.getSize());
                                    docRoot.setFileCount(docRoot.getFileCount() + child.getFileCount());
                                    ArrayList<JunkNode> children = docRoot.getChildren();
                                    if (children != null) {
                                        children.add(child);
                                    }
                                }
                            }
                            result.getNodes().add(docRoot);
                        } else {
                            String normalizedExt = null;
                            if (fileExt != null) {
                                // The leading dot is stripped for the MIME lookup, so ".jpg"
                                // becomes "jpg"; a path with no extension passes null.
                                normalizedExt = fileExt.substring(1);
                                Intrinsics.checkNotNullExpressionValue(normalizedExt, "this as java.lang.String).substring(startIndex)");
                            }
                            // Pictures are detected by MIME type, not by an extension list.
                            boolean isImage = MimeUtils.helper.isImage(MimeUtils.helper.getMimeType(normalizedExt));
                            if (isImage) {
                                JunkNode imageRoot = new JunkNode();
                                imageRoot.setTitle("str_res_alis_duplicate_picture");
                                imageRoot.setSummary("str_res_alis_duplicate_picture");
                                imageRoot.setChildren(new ArrayList());
                                imageRoot.setCode(1019);
                                imageRoot.setDepth(0);
                                imageRoot.setFlags(127);
                                ArrayList<JunkNode> nodeChildren = node.getChildren();
                                if (nodeChildren != null) {
                                    Iterator<JunkNode> childIterator = nodeChildren.iterator();
                                    while (childIterator.hasNext()) {
                                        Object element = childIterator.next();
                                        JunkNode child = (JunkNode) element;
                                        child.setCode(1019);
                                        imageRoot.setSize(imageRoot.getSize() + child.getSize());
                                        imageRoot.setFileCount(imageRoot.getFileCount() + child.getFileCount());
                                        ArrayList<JunkNode> children = imageRoot.getChildren();
                                        if (children != null) {
                                            children.add(child);
                                        }
                                    }
                                }
                                result.getNodes().add(imageRoot);
                            } else {
                                // Fallback root for everything else, including files with no
                                // extension.
                                JunkNode fileRoot = new JunkNode();
                                fileRoot.setTitle("str_res_alis_duplicate_file");
                                fileRoot.setSummary("str_res_alis_duplicate_file");
                                fileRoot.setChildren(new ArrayList());
                                fileRoot.setCode(1019);
                                fileRoot.setDepth(0);
                                fileRoot.setFlags(127);
                                ArrayList<JunkNode> nodeChildren = node.getChildren();
                                if (nodeChildren != null) {
                                    Iterator<JunkNode> childIterator = nodeChildren.iterator();
                                    while (childIterator.hasNext()) {
                                        Object element = childIterator.next();
                                        JunkNode child = (JunkNode) element;
                                        child.setCode(1019);
                                        fileRoot.setSize(fileRoot.getSize() + child.getSize());
                                        fileRoot.setFileCount(fileRoot.getFileCount() + child.getFileCount());
                                        ArrayList<JunkNode> children = fileRoot.getChildren();
                                        if (children != null) {
                                            children.add(child);
                                        }
                                    }
                                }
                                result.getNodes().add(fileRoot);
                            }
                        }
                    }
                }
            }
        }
        List<JunkNode> sortedList = result.getNodes();
        // compareValues orders a null title first. The titles are resource keys, so roots come out
        // as apk, audio, document, file, picture, video. The sort is stable, so roots of one
        // category keep the order in which md5Groups was iterated.
        if (sortedList.size() > 1) {
            CollectionsKt.sortWith(sortedList, new Comparator() {
                @Override
                public final int compare(Object o1, Object o2) {
                    return ComparisonsKt.compareValues(((JunkNode) o1).getTitle(), ((JunkNode) o2).getTitle());
                }
            });
        }
        return result;
    }

    public final void setCachedResult(CleanSession value) {
        if (value != null) {
            // The timestamp changes only when a value is stored; clearing the cache leaves
            // cachedAt as it was.
            cachedAt = System.currentTimeMillis();
        }
        cachedResult = value;
    }

    // Removes groups that no longer hold more than one file; a lone remaining file is taken off the totals.
    public final void pruneSmallGroups(CleanSession result) {
        ArrayList arrayList;
        // A null session, or one with a different limit, is left untouched.
        if(result!=null){
            int i=result.getLimit();
            if(i==1019){
                Iterator<JunkNode> nodeIterator=result.getNodes().iterator();
                Intrinsics.checkNotNullExpressionValue(nodeIterator, "result.iterator()");
                while(nodeIterator.hasNext()){
                    JunkNode next=nodeIterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                    JunkNode junk=next;
                    // A root is removed when its children list is null or holds at most one node.
                    if (junk.getChildren() == null || (arrayList = junk.getChildren()) == (null) || arrayList.size() <= 1) {
                        ArrayList<JunkNode> children = junk.getChildren();
                        // Totals are reduced only in the single-child case, by that child's size
                        // and file count. A root with a null or empty child list is removed with
                        // no change to the totals.
                        if (children != null && children.size() == 1) {
                            result.setTotalSize(result.getTotalSize() - children.get(0).getSize());
                            result.setFileCount(result.getFileCount() - children.get(0).getFileCount());
                        }
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while the node list is being walked.
                        nodeIterator.remove();
                    }
                }
            }
        }
    }
}
