/*
 * Converts tree-document URIs under the primary volume's Android/data into filesystem paths by
 * stripping a fixed URI prefix, turning %2F into slashes and prepending the primary volume root.
 * The root is looked up through StorageVolumes only while cachedRoot is empty, and the result is
 * kept there for later calls. While that lookup returns null, the root stays empty and only the
 * relative remainder is returned.
 */
package app.util5

import android.content.Context
import android.text.TextUtils
import app.cache2.StorageVolumes

object ExternalStoragePaths {

    // 外部存储主目录路径
    @JvmField
    var cachedRoot = ""

    object PathResolver {

        fun getLastSegment(uriPath: String): String {
            val raw = uriPath.replace(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A",
                ""
            )
            val parts = raw.split("%2F")
            // Only the text after the last %2F is returned, so a%2Fb gives b; a URI that lacks the
            // prefix is split unchanged.
            return if (parts.isNotEmpty()) parts.last() else ""
        }

        /**
         * 将不支持URI安全的主要外部存储文件的URI路径，转换为File路径
         */
        fun resolvePath(context: Context, uriPath: String): String {
            val raw = uriPath.replace(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A",
                ""
            ).replace("%2F", "/")

            if (TextUtils.isEmpty(cachedRoot)) {
                StorageVolumes.INSTANCE.getPrimaryVolume(context)?.let { v ->
                    cachedRoot = v.rootPath
                }
            }
            return cachedRoot + raw
        }

        /**
         * 将不支持URI安全的主要外部存储文件的URI路径，拆分成 arrayOf(File路径, 上级目录名, 最后一段名称)
         */
        fun splitPath(context: Context, uriPath: String): Array<String> {
            val raw = uriPath.replace(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A",
                ""
            ).replace("%2F", "/")

            if (TextUtils.isEmpty(cachedRoot)) {
                StorageVolumes.INSTANCE.getPrimaryVolume(context)?.let { v ->
                    cachedRoot = v.rootPath
                }
            }

            val absPath = cachedRoot + raw
            val segments = absPath.split("/")
            val name = if (segments.size >= 2) segments.last() else ""
            // For /x/y/name the split gives ["", x, y, name], so parent is y and name is name; a
            // path without any slash yields empty strings for both.
            val parent = if (segments.size >= 2) segments[segments.size - 2] else ""

            return arrayOf(absPath, parent, name)
        }
    }
}
