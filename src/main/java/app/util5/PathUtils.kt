/*
 * String helpers for file paths and comma-separated lists. Each function works on the text alone
 * and never touches the file system.
 */
package app.util5

import android.text.TextUtils
import java.io.File

internal object PathUtils {
    /**
     * 移除路径末尾的一个分隔符，并在末尾追加 "0"；空路径返回 "0"
     */
    @JvmStatic
    fun trimTrailingSeparator(path: String): String {
        // Examples: "" gives "0"; "/a/b" and "/a/b/" both give "/a/b0"; "/a//" gives "/a/0", since
        // only one separator is removed.
        if (TextUtils.isEmpty(path)) return "0"

        // 末尾不是分隔符时直接追加
        if (path[path.length - 1] != File.separatorChar) {
            return path + "0"
        }

        // 去掉末尾的一个分隔符后追加
        return path.substring(0, path.length - 1) + "0"
    }

    /**
     * 确保路径以分隔符结尾
     * @return ""-> "/"
     *         "/"-> "/"
     *         "/aaaa"-> "/aaaa/"
     *         "/aaaa/"-> "/aaaa/"
     */
    @JvmStatic
    fun ensureTrailingSeparator(path: String): String {
        if (TextUtils.isEmpty(path)) {
            // 如果路径为空，返回根路径
            return File.separator
        }

        // 确保路径以分隔符结尾
        if (path[path.length - 1] != File.separatorChar) {
            return path + File.separatorChar
        }

        return path
    }

    @JvmStatic
    fun String?.splitToArray(): Array<String> {
        // Null gives an empty array, while "" gives one empty element. Parts are not trimmed.
        return this?.split(",")?.toTypedArray() ?: arrayOf()
    }


}
