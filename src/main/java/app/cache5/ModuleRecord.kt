/*
 * Holds one module row (name, version, comma-joined ids, sync time, index) and turns it into
 * ContentValues for the module table, with the name passed through Base64Codec. The secondary
 * constructors fill it from a MessageTable, a RootTable or a bare name, and parseIds splits the
 * joined ids back into numbers.
 */
package app.cache5

import android.content.ContentValues
import android.text.TextUtils
import android.util.Base64

class ModuleRecord(
    val name: String,
    var version: Int,
    var ids: String,
    var lastSyncTime: Long,
    var index: Int,
) {
    /**
     * Set only by the MessageTable constructor; toContentValues does not write it.
     */
    var timestamp: Long = 0

    constructor(table: MessageTable):
            this(table.name, table.version, idsOf(table), 0, table.index){
        this.timestamp = table.timestamp
    }

    constructor(source: RootTable):
            this(TABLE_NAME, 0, source.rootName, 0, 0)

    constructor(s: String):
        this(s, 0, "", 0, 0)

    companion object {

        const val TABLE_NAME = "module_m_b_a"

        @JvmStatic
        val tableName: String
            get() = TABLE_NAME

        private fun idsOf(table: MessageTable): String {
            val sb = StringBuilder()
            val keyCount : Int = table.count
            // Joins getId(0) through getId(count - 1) with commas, so ids 3 and 7 give "3,7", and
            // a count of zero gives an empty string.
            for (index in 0 until keyCount) {
                val obj: Any = table.getId(index)
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(obj)
            }
            return sb.toString()
        }
    }

    override fun toString(): String {
        return super.toString()
    }

    fun parseIds(): IntArray? {
        if (TextUtils.isEmpty(ids)) {
            return null
        }
        // Only trailing empty pieces are dropped, so "3,7," yields [3, 7], while "3,,7" or any
        // non-numeric piece makes toInt throw NumberFormatException.
        val idsStr = ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        return IntArray(idsStr.size) { i ->
            idsStr[i].toInt()
        }
    }

    fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put("m_n", Base64Codec.encode(name))
        values.put("c3", version)
        values.put("d", ids)
        values.put("l_s_t", lastSyncTime)
        values.put("m_i", index)
        return values
    }

    object Base64Codec {

        @JvmStatic
        fun encode(s: String) : String {
            return Base64.encodeToString(xorBytes(s.toByteArray()), Base64.DEFAULT)
        }

        @JvmStatic
        fun decode(s: String): String {
            // Applying xorBytes a second time restores the original bytes, so decode reverses
            // encode.
            return String(xorBytes(Base64.decode(s, Base64.DEFAULT)))
        }

        // XORs every byte with 0x23 in place
        @JvmStatic
        fun xorBytes(bytes: ByteArray) : ByteArray {
            for (index in bytes.indices) {
                val b = bytes[index]
                bytes[index] = (b.toInt() xor 0x23).toByte()
            }
            return bytes
        }
    }
}
