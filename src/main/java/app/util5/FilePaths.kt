/*
 * Splits storage paths into up to three parts, builds and parses '+'-joined keys from those parts,
 * and pulls directory names out of file paths. buildKey runs a path through splitPath, hashes the
 * first two parts, and joins them with the raw remainder using '+'. splitPlusSegments splits such
 * a '+' key back into three parts using the same trimming rules. The other helpers work on plain
 * strings and keep no state. normalizeDirPath and resolveVolumePath also read the file system or
 * the app context.
 */
package app.util5

import android.text.TextUtils
import app.cache2.StorageVolumes
import app.clean.junk.AppContext
import java.io.File

object FilePaths {

    /**
     * PathOps has no fields, so this one shared instance can serve every caller.
     */
    val instance = PathOps()

    class PathOps {

        // The third part is appended unhashed, but the whole key is lowercased, so names that
        // differ only in case give the same key. For example, "DCIM/Camera/A.jpg" becomes
        // hash(DCIM)+hash(Camera)+a.jpg, lowercased.
        fun buildKey(realPath: String): String? {
            val pathSegments = splitPath(realPath)
            if (pathSegments.size > 2) {
                val builder = StringBuilder()

                if (!TextUtils.isEmpty(pathSegments[0])) {
                    // An absolute path such as "/x/y" has an empty first part, so this step is
                    // skipped and the key starts with "+".
                    builder.append(HashUtils.hasher.hashDirectory(pathSegments[0]!!))
                }
                if (!TextUtils.isEmpty(pathSegments[1])) {
                    builder.append("+")
                        .append(HashUtils.hasher.hashDirectory(pathSegments[1]!!))
                }
                if (!TextUtils.isEmpty(pathSegments[2])) {
                    builder.append("+").append(pathSegments[2])
                }
                return builder.toString().lowercase()
            }
            return null
        }

        // Returns the text after the last '/'. It returns the input unchanged when there is no
        // slash, when the only slash is at index 0 ("/a" stays "/a"), or when the slash is the
        // last character ("a/" stays "a/").
        fun getFileName(name: String?): String? {
            if (name == null || name.isEmpty()) {
                return name
            }
            val idx = name.lastIndexOf('/')
            if (idx <= 0) {
                return name
            }
            if (idx + 1 < name.length) {
                return name.substring(idx + 1)
            }
            return name
        }

        // Splits at most at the first two slashes. With no slash, the whole string, trimmed, goes
        // in slot 0. With one slash, the untrimmed head goes in slot 0 and the trimmed tail in
        // slot 1. With two or more, slot 2 holds everything after the second slash, untrimmed. For
        // example, "a/ b /c/d.txt" gives ["a", "b", "c/d.txt"]. Slots that are not filled stay
        // null.
        fun splitPath(realPath: String): Array<String?> {
            val result = arrayOfNulls<String>(3)

            var start: Int
            var nextSlash = realPath.indexOf('/')

            if (nextSlash == -1) {
                // root content
                start = 0
                var done1 = false
                var i = realPath.length - 1

                // Trim leading and trailing whitespace
                while (start <= i) {
                    // The scan has two phases. First it moves start forward past characters <= '
                    // '. After done1 is set, it moves i back past trailing ones. The loop ends
                    // when the indices cross or a non-blank tail character is found.
                    val charAt = realPath[if (!done1) start else i]
                    if (!done1) {
                        if (charAt <= ' ') {
                            start++
                        } else {
                            done1 = true
                        }
                    } else {
                        if (charAt > ' ') {
                            break
                        }
                        i--
                    }
                }

                // For an all-blank input, start passes i, and the result is the empty string.
                result[0] = realPath.subSequence(start, i + 1).toString()
            } else {
                // Path has subfolder
                result[0] = realPath.substring(0, nextSlash)

                val itemStart = nextSlash + 1

                // Find second '/'
                nextSlash = realPath.indexOf('/', itemStart)

                var done2 = false
                if (nextSlash == -1) {
                    // There is only one subfolder
                    val itemStr = realPath.substring(itemStart)

                    var j = itemStr.length - 1
                    // `start` now indexes into `itemStr`
                    start = 0

                    // Trim leading and trailing whitespace
                    while (start <= j) {
                        val charAt = itemStr[if (!done2) start else j]
                        if (!done2) {
                            if (charAt <= ' ') {
                                start++
                            } else {
                                done2 = true
                            }
                        } else {
                            if (charAt > ' ') {
                                break
                            }
                            j--
                        }
                    }
                    result[1] = itemStr.subSequence(start, j + 1).toString()
                } else {
                    // More than one subfolder: the second one is trimmed, the rest is kept as is

                    val itemStr = realPath.substring(itemStart, nextSlash)
                    var j = itemStr.length - 1
                    start = 0

                    // Trim leading and trailing whitespace
                    while (start <= j) {
                        val charAt = itemStr[if (!done2) start else j]
                        if (!done2) {
                            if (charAt <= ' ') {
                                start++
                            } else {
                                done2 = true
                            }
                        } else {
                            if (charAt > ' ') {
                                break
                            }
                            j--
                        }
                    }

                    result[1] = itemStr.subSequence(start, j + 1).toString()
                    // Slot 2 keeps any further slashes, so deeper paths are not split any further.
                    result[2] = realPath.substring(nextSlash + 1)
                }
            }

            return result
        }

        // Returns the last name in the parent path. For example, "/sdcard/DCIM/a.jpg" gives
        // "DCIM". A file with no parent, such as "a.jpg", gives null.
        fun parentDirName(file: File): String? {
            var dirName: String? = null

            val path = file.parent
            if (path != null) {
                val idx = path.lastIndexOf('/')
                dirName = path.substring(idx + 1)
            }
            return dirName
        }

        fun parentDirOf(filePath: String?): String? {
            var dirName: String? = null
            val file = if (filePath == null) null else File(filePath)
            if (file != null) {
                dirName = parentDirName(file)
            }
            return dirName
        }

        // Reads the file system: a trailing '/' is added only when the path currently exists as a
        // directory. Paths that do not exist are returned as given.
        fun normalizeDirPath(path: String): String? {
            var path = path
            if (TextUtils.isEmpty(path)) {
                return null
            }
            if ("/" == path) {
                return path
            }
            var dir = File(path)
            if (dir.isDirectory && !path.endsWith("/")) {
                path += "/"
            }

            return path
        }

        // Only the length of rootPath is used; its text is not compared with filePath. rootPath
        // must end with '/', because "android/data/" is matched right at that offset, ignoring
        // case. For example, root "/storage/emulated/0/" and file
        // "/storage/emulated/0/Android/data/com.x/cache/f" give "com.x".
        fun androidDataSegment(rootPath: String, filePath: String): String? {
            var result: String? = null

            val pos = rootPath.length
            val absolutePath = filePath
            if (absolutePath.lowercase().startsWith("android/data/", pos)) {
                // It's inside Android/data/*/**
                // Fetch <app_name>
                val appStart = pos + 13
                val appEnd = absolutePath.indexOf('/', appStart)

                // appStart > 13 holds only for a non-empty rootPath. If no '/' follows the folder
                // name, appEnd is -1, so a file lying directly in Android/data gives null.
                if (appEnd > 0 &&
                    appStart > 13 &&
                    appEnd <= absolutePath.length
                ) {
                    result = absolutePath.substring(appStart, appEnd)
                }
            }

            return result
        }


        // Reverses the '+' layout made by buildKey, using the same trimming and null-slot rules as
        // splitPath. Slots 0 and 1 come back as hashes, not the original folder names.
        fun splitPlusSegments(md5segs: String): Array<String?> {
            val itemStr: String

            val result = arrayOfNulls<String>(3)

            var start: Int
            var done = false

            var nextDelim = md5segs.indexOf('+')
            if (nextDelim == -1) {
                // Single segment
                start = 0
                // `endItem` is the last valid index, so the end bound below is `endItem + 1`.
                var endItem = md5segs.length - 1

                // Trim leading and trailing whitespace
                while (start <= endItem) {
                    val charAt = md5segs[if (!done) start else endItem]

                    if (!done) {
                        if (charAt <= ' ') {
                            start++
                        } else {
                            done = true
                        }
                    } else {
                        if (charAt > ' ') {
                            break
                        }

                        endItem--
                    }
                }
                itemStr = md5segs.subSequence(start, endItem + 1).toString()
                result[0] = itemStr
            } else {
                // More than one segment
                result[0] = md5segs.substring(0, nextDelim)

                val itemStart = nextDelim + 1

                // Try another '+'
                var endItem: Int
                nextDelim = md5segs.indexOf('+', itemStart)
                if (nextDelim == -1) {
                    // Exactly two segments
                    itemStr = md5segs.substring(itemStart)

                    endItem = itemStr.length - 1
                    // `start` now indexes into `itemStr`
                    start = 0

                    // Trim leading and trailing whitespace
                    while (start <= endItem) {
                        // Only one of the three trimming loops runs per call, so sharing the done
                        // flag is harmless.
                        var charAt = itemStr[if (!done) start else endItem]
                        if (!done) {
                            if (charAt <= ' ') {
                                start++
                            } else {
                                done = true
                            }
                        } else {
                            if (charAt > ' ') {
                                break
                            }
                            endItem--
                        }
                    }
                    result[1] = itemStr.subSequence(start, endItem + 1).toString()
                } else {
                    // More than two segments: the second one is trimmed, the rest is kept as is

                    itemStr = md5segs.substring(itemStart, nextDelim)
                    endItem = itemStr.length - 1
                    start = 0

                    // Trim leading and trailing whitespace
                    while (start <= endItem) {
                        val charAt = itemStr[if (!done) start else endItem]
                        if (!done) {
                            if (charAt <= ' ') {
                                start++
                            } else {
                                done = true
                            }
                        } else {
                            if (charAt > ' ') {
                                break
                            }

                            endItem--
                        }
                    }

                    result[1] = itemStr.subSequence(start, endItem + 1).toString()

                    // Slot 2 keeps any later '+' characters as they are.
                    result[2] = md5segs.substring(nextDelim + 1)
                }
            }
            return result
        }

        // Exactly one leading '/' is removed from name. So "/sdcard" and "/DCIM" join to
        // "/sdcard/DCIM", and normalizeDirPath then adds "/" if that path is an existing
        // directory.
        fun joinPaths(dir: String?, name: String?): String? {
            var dir = dir
            var name = name
            return if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(name)) {
                // Ignore invalid values
                null
            } else {
                if (!dir!!.endsWith("/")) {
                    dir += "/"
                }
                if (name!!.startsWith("/")) {
                    name = name.substring(1)
                }
                normalizeDirPath(dir + name)
            }
        }

        // Falls back to "SDCARD" unless there is a non-empty first name followed by '/' after the
        // root. For example, root "/sdcard/" and file "/sdcard/DCIM/a.jpg" give "DCIM", while
        // "/sdcard/a.txt" gives the fallback. A rootPath without a trailing '/' leaves rest
        // starting with '/', so pos is 0 and the result is the fallback.
        fun rootSegment(rootPath: String, filePath: String): String {
            var segment = "SDCARD"
            if (filePath.length > rootPath.length) {
                val rest = filePath.substring(rootPath.length)
                val pos = rest.indexOf('/')
                if (pos > 0) {
                    segment = rest.substring(0, pos)
                }
            }
            return segment
        }

        // Returns the top-level folder under whichever storage volume the path starts with. It
        // returns "" when there is no context, the path is empty, or the path is inside
        // Android/data or Android/obb.
        fun resolveVolumePath(path: String?): String {
            val context = AppContext.context()
            if (context == null) return ""

            if (TextUtils.isEmpty(path)) {
                return ""
            }

            var path = path
            val list = StorageVolumes.INSTANCE.getVolumePaths(context)
            for (volume in list) {
                if (path!!.startsWith(volume)) {
                    // String.replace removes every occurrence of the volume text, not just the
                    // prefix. The loop stops at the first volume that matches, so the order of the
                    // list matters.
                    path = path.replace(volume, "")
                    break
                }
            }
            // This check is case-sensitive and matches only if the stripped path no longer starts
            // with '/'. That requires the matched volume path to end with '/'.
            if (path!!.startsWith("Android/data/") || path.startsWith("Android/obb/")) {
                return ""
            }
            // split always returns at least one element. If the path still starts with '/',
            // segments[0] is "". For example, "/storage/emulated/0/DCIM/a.jpg" with volume
            // "/storage/emulated/0/" gives "DCIM".
            val segments = path.split("/")
            if (segments.isNotEmpty()) return segments[0]
            return ""
        }

    }

}
