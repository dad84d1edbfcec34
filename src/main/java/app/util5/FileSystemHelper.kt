/*
 * Walks directory trees, both plain files and document-tree entries, to list files, total their
 * sizes, build scan records and delete files while pruning parent directories left empty. Most
 * walks stop descending once depth passes AppContext.scanConfig.scanFileLevel; deleteRecursive
 * uses a fixed limit of 15. collectFrom is the deletion entry point. It hands directories to
 * deleteRecursive, which removes files through deleteWithEmptyParents and records freed bytes in a
 * PathCollector. With addEnabled, files whose extension matches are recorded with addPath instead
 * of being deleted. Separately, setPermissions calls android.os.FileUtils.setPermissions through
 * reflection and caches the Method in a shared field.
 */
package app.util5

import android.text.TextUtils
import app.cache.scan2.CacheScanner
import app.cache2.PathCollector
import app.cache2.ScanEntry
import app.clean.junk.AppContext
import app.clean.model.ScanType
import app.cleaner.scan.DocumentFiles
import app.cleaner.scan.FileExtensions
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.indexer.DocumentFileWrapper
import app.prefetch.StopCheck
import java.io.File
import java.lang.reflect.Method

object FileSystemHelper {

    object CacheCleaner {

        /**
         * Adds every regular file reachable from path to files. The file check runs before the
         * depth check, so with scanFileLevel 2 and a start depth of 0, root/a/b/c.txt (depth 3) is
         * still added, but a directory at depth 3 is never listed. Paths that are neither files
         * nor listable directories add nothing.
         */
        fun addFiles(path: String, files: MutableSet<String>, depth: Int) {
            val entry = File(path)

            if(entry.isFile){
                files.add(path)
                return
            }

            if(depth <= AppContext.scanConfig.scanFileLevel) {

                val children = listNames(entry) ?: return

                if (children.isEmpty())
                    return

                for (i in children) {
                    val child = File(entry, i).absolutePath
                    addFiles(child, files, depth + 1)
                }
            }
        }

        /**
         * Sums file lengths below file. Symbolic-link directories, directories deeper than
         * scanFileLevel, unlistable directories and paths that are neither file nor directory all
         * add 0.
         */
        fun computeSize(file: File?, depth: Int): Long {

            if (file == null)
                return 0L

            if (file.isFile) {
                return file.length()
            }

            if(file.isDirectory) {

                // Symbolic links are not followed
                var isLink = false
                try {
                    // Only the parent is canonicalized before the name is re-attached, so the
                    // comparison detects a link in the last path element itself. A path with no
                    // parent is compared as is. If canonicalization throws, isLink stays false and
                    // the directory is walked.
                    val mount = if(file.parent == null) file else File(file.parentFile?.canonicalFile, file.name)
                    isLink = mount.canonicalFile != mount.absoluteFile
                } catch (ignored: Exception) {
                }

                if (isLink) {
                    return 0L
                }

                if (depth > AppContext.scanConfig.scanFileLevel) {
                    return 0L
                }

                val children = listNames(file)
                    ?: return 0L

                if (children.isEmpty()) {
                    return 0L
                }

                var size = 0L
                for (i in children) {
                    size += computeSize(File(file, i), depth + 1)
                }
                return size
            }

            return 0L
        }

        /**
         * Null or empty input returns 0 before any File is built; otherwise the walk starts at
         * depth 0.
         */
        fun sizeOfPath(path: String?): Long {
            if (TextUtils.isEmpty(path)) {
                return 0L
            }
            return computeSize(File(path!!), 0)
        }

        /**
         * Document-tree counterpart of computeSize. Each non-directory also writes its time into
         * item.timestamp, so after the walk the field holds the time of the last file visited in
         * listing order. Returns 0 when AppContext has no context.
         */
        fun sizeOfDocument(
            entry: DocumentFileWrapper?,
            depth: Int,
            item: ScanEntry
        ): Long {

            val context = AppContext.context() ?: return 0L

            if (entry == null) {
                return 0L
            }

             if (!entry.isDirectory) {
                item.timestamp = entry.time
                return entry.size
             }

            if (depth > AppContext.scanConfig.scanFileLevel) {
                return 0L
            }

            val children = DocumentFiles.INSTANCE.listChildren(context, entry.uri)

            if (children.isEmpty())
                return 0L

            var size = 0L

            for (i in children) {
                size += sizeOfDocument(i, depth + 1, item)
            }
            return size
        }

        /**
         * Adds one ScanRecord per file under entry, adds each file's size to item.size and reports
         * it through cb.onScanning as SDCARD_CACHE. onStopListener is checked before each child,
         * so once isActive() returns true, no further siblings are visited at that level.
         */
        fun collectDocuments(
            item: ScanEntry, entry: DocumentFileWrapper?,
            files: MutableSet<ScanEntry.ScanRecord>,
            depth: Int, cb: ScanCallbacks?,
            scanner: CacheScanner?,
            scanType: ScanType, onStopListener: StopCheck) {

            val context = AppContext.context() ?: return

            if (entry == null) {
                return
            }

            if(!entry.isDirectory) {
                val uri = entry.uri.toString()
                // The split result is indexed up to 2, so it must hold at least three elements.
                val parts = ExternalStoragePaths.PathResolver.splitPath(context, uri)
                // A time is recorded only when the scanner's kind is above 2; a null scanner
                // counts as kind 0 and gives time 0.
                val time = if(scanner?.kind?:0>2) entry.time else 0L
                val size = entry.size

                files.add(ScanEntry.ScanRecord(uri, parts[0], size, time, parts[2], parts[1]))
                item.size += size

                cb?.onScanning(scanType, JunkCategory.SDCARD_CACHE, 0, parts[0], size, null)

                return
            }

            if (depth > AppContext.scanConfig.scanFileLevel) {
                return
            }

            val children = DocumentFiles.INSTANCE.listChildren(context, entry.uri)

            if (children.isEmpty())
                return

            for (i in children) {
                if(onStopListener.isActive()) break
                collectDocuments(item, i, files, depth + 1, cb, scanner, scanType, onStopListener)
            }
        }

        /**
         * Returns null for a null file, for an unreadable directory (File.list gives null) or when
         * listing throws.
         */
        fun listNames(file: File?): Array<String>? {
            if (file == null) {
                return null
            }
            try {
                return file.list()
            } catch (ignored: Exception) {
                return null
            }
        }

        /**
         * The loop first moves start past leading characters at or below ' ', then moves end back
         * past trailing ones. Example: "  " ends with start 2 and end 1, an empty range, so the
         * path is returned as is. The trimmed range is only tested for emptiness; the extension is
         * taken from the untrimmed path.
         */
        fun extractExtension(path: String?): String? {
            if (path == null) {
                return null
            }

            var start = 0
            var end = path.length - 1

            var endsOnly = false

            while (start <= end) {
                val charler = path[if (endsOnly) end else start]
                if (!endsOnly) {
                    if (charler <= ' ') {
                        start++
                    } else {
                        endsOnly = true
                    }
                } else if (charler <= ' ') {
                    end--
                } else {
                    break
                }
            }
            return if (path.subSequence(start, end + 1).isEmpty()) {
                path
            } else {
                // Everything after the file name's last dot is the result, so "/sdcard/a.tar.gz"
                // yields "gz". A path that is blank after trimming is returned unchanged, and a
                // file name with no dot yields "".
                val lastDot = path.lastIndexOf(".")

                val backSlash = path.lastIndexOf(File.separator)
                if (lastDot == -1) {
                    ""
                } else {
                    // The dot must follow the last separator, so "/sdcard/x.d/file" yields ""
                    // because its only dot lies in a directory name.
                    if (backSlash < lastDot) path.substring(lastDot + 1) else ""
                }
            }
        }

        /**
         * Deletes the contents of path, adding each deleted file's length to deleteResult and
         * setting dirty. Directories are descended unless they are links or depth exceeds 15; such
         * directories fall through to the file handling below. When addEnabled and a child's
         * extension matches, its path is added and the method returns at once, leaving later
         * siblings at that level untouched.
         */
        fun deleteRecursive(path: File, depth: Int, deleteResult: PathCollector, addEnabled: Boolean, currentMatch: String?) {

            if (path.exists()) {
                val children = path.list()

                // An empty or unlistable directory is removed itself, together with any ancestors
                // this empties.
                if (children == null || children.isEmpty()) {
                    deleteWithEmptyParents(path)
                    return
                }

                for (i in children) {

                    val child = File(path, i)

                    if (child.isDirectory) {

                        // Symbolic links are not followed
                        var isLink = false
                        try {
                            val mount = if(child.parent == null) child else File(child.parentFile?.canonicalFile, child.name)
                            isLink = mount.canonicalFile != mount.absoluteFile
                        } catch (ignored: Exception) {
                        }

                        if (!isLink && depth <= 15) {
                            deleteRecursive(child, depth + 1, deleteResult, addEnabled, currentMatch)
                            continue
                        }
                    }

                    if(addEnabled){
                        try {
                            val info =  child.absolutePath
                            val extension = extractExtension(info)

                            if (!TextUtils.isEmpty(extension)) {
                                if (FileExtensions.EXTENSIONS.contains(extension) || extension!!.length > 2 && MimeUtils.helper.isImage(MimeUtils.helper.getMimeType(extension.substring(1)))) {
                                    if(!info.startsWith("Android/data/")) {
                                        deleteResult.addPath(info)
                                        return
                                    }
                                }
                            }
                        }catch (ignored: Throwable){}
                    }

                    // The length is read before deletion because afterwards it would be 0.
                    val size = child.length()

                    if (deleteWithEmptyParents(child)) {
                        deleteResult.dirty = true
                        deleteResult.addBytes(size)
                    }
                }
            }
        }

        /**
         * Deletes entry, then climbs upward, deleting each parent that is empty or unlistable, and
         * stops at the first parent with entries. Example: removing /a/b/c.txt when b holds only
         * that file also removes b, then checks a. Returns true whenever entry itself was deleted,
         * whatever happens to the parents.
         */
        fun deleteWithEmptyParents(entry: File): Boolean {
            var parent: File? = null
            var deleted = false
            try {
                parent = entry.parentFile
                deleted = entry.delete()
            } catch (ignored: Exception) {
                return false
            }

            if (!deleted)
                return false

            try {
                //Clean Empty Directories
                var files = parent?.listFiles()

                // files always holds the listing of the current parent; after a parent is deleted,
                // its own parent is listed for the next check.
                while (parent != null && (files == null || files.isEmpty())) {
                    val root = parent?.parentFile
                    parent?.delete()
                    files = root?.listFiles()
                    parent = root
                }
            } catch (ignored: Exception) {
            }

            return true
        }

        /**
         * Sums item.size over the list, using an explicit iterator so entries can be removed
         * during the walk. Any exception ends the loop and returns the total reached so far.
         */
        fun totalSize(items: MutableList<ScanEntry>?): Long {
            var total = 0L

            items ?: return total

            if (items.isNotEmpty()) {
                try {
                    val driverIterator = items.iterator()
                    while (driverIterator.hasNext()) {
                        val item = driverIterator.next()
                        if (item == null) {
                            driverIterator.remove()
                        }
                        total += item.size
                    }
                }catch (ignored: Exception){
                }
            }
            return total
        }

        /**
         * A missing path returns an empty collector, and a directory goes to deleteRecursive from
         * depth 0. A file with a matching extension is recorded with addPath when addEnabled;
         * otherwise it is deleted and its bytes counted. Exceptions are swallowed, returning
         * whatever was collected up to that point.
         */
        fun collectFrom(file: File, addEnabled: Boolean, currentMatch: String?): PathCollector {

            val cleanerResult = PathCollector()

            try {

                if (!file.exists()) {
                    return cleanerResult
                }

                if (!file.isFile) {
                    deleteRecursive(file, 0, cleanerResult, addEnabled, currentMatch)
                    return cleanerResult
                }

                try {
                    val info = file.absolutePath
                    val extension = extractExtension(info)

                    if (addEnabled && !TextUtils.isEmpty(extension)) {
                        if (FileExtensions.EXTENSIONS.contains(extension) || extension!!.length > 2 && MimeUtils.helper.isImage(MimeUtils.helper.getMimeType(extension.substring(1)))) {
                            if(!info.startsWith("Android/data/")) {
                                cleanerResult.addPath(info)
                                return cleanerResult
                            }
                        }
                    }

                }catch (ignored: Throwable){}

                val size = file.length()

                if (deleteWithEmptyParents(file)) {
                    cleanerResult.dirty = true
                    cleanerResult.addBytes(size)
                }


            }catch (ignored: Exception){ }

            return cleanerResult
        }

        /**
         * Returns a canonical path only for a non-empty path that exists, and null when resolution
         * throws.
         */
        fun canonicalPathOf(path: String?): String? {
            if (path == null || path.isEmpty()) {
                return null
            }
            val file = File(path)
            if (!file.exists()) {
                return null
            }
            return try {
                file.canonicalPath
            } catch (ignored: Exception) {
                null
            }
        }

    }

    /**
     * Filled on the first successful lookup inside setPermissions, so reflection runs once. A
     * failed lookup leaves it null and is retried on the next call.
     */
    @JvmField
    var setPermissionsMethod: Method? = null

    /**
     * Returns the int result of the reflective call, or -1 when the method cannot be found or the
     * invocation throws.
     */
    fun setPermissions(path: String, mode: Int, uid: Int, gid: Int): Int {
        if (setPermissionsMethod == null) {
            try {
                val clazz = Class.forName("android.os.FileUtils")
                val declaredMethod = clazz.getDeclaredMethod(
                    "setPermissions",
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                // Allows invocation even when the declared method is not public.
                declaredMethod.setAccessible(true)
                setPermissionsMethod = declaredMethod
            } catch (ignored: Exception) {
            }
        }
        if (setPermissionsMethod != null) {
            return try {
                setPermissionsMethod!!.invoke(null, path, mode, uid, gid) as Int
            } catch (ignored: Exception) {
                -1
            }
        }
        return -1
    }
}
