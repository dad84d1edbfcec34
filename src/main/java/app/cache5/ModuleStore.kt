/*
 * Reads and writes rows of the SQLite table "a", where "k" is the key, "m_n" is the module name in
 * ModuleRecord.Base64Codec form and "v" is a blob decoded by CacheRecord.XorCodec. Every method
 * that matches on a module name encodes it with that codec first, so stored names must have been
 * written in the same form. The writers addCounts, deleteRecords and deleteKeys serialize on the
 * ModuleStore class monitor, while saveRecords and readLocked use tryLock on the instance lock and
 * give up at once when it is held elsewhere. Every write runs in one transaction, and errors are
 * swallowed, so failures show up as empty, null or zero results.
 */
package app.cache5

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class ModuleStore(database: SQLiteDatabase) : BaseDao(database) {
    /**
     * Guards only saveRecords and readLocked and is separate from the class monitor used by the
     * other writers; being reentrant, it can be taken again by a thread that already holds it.
     */
    val lock: Lock = ReentrantLock()

    fun addCounts(dataMap: Map<String, Int>?) {
        if (dataMap != null && dataMap.isNotEmpty()) {
            synchronized(ModuleStore::class.java) {
                try {
                    db.beginTransaction()
                    for ((key, value) in dataMap) {
                        // Each key has its own try, so a failing key is skipped, the remaining
                        // keys still run and the transaction is still marked successful.
                        var cursor: Cursor? = null
                        try {
                            cursor = db.query(
                                "a",
                                arrayOf("v_c"),
                                "k=?",
                                arrayOf(key),
                                null,
                                null,
                                null
                            )
                            // Keys with no existing row are skipped rather than inserted; for a
                            // row with v_c 5 and a value of 3, the count becomes 8.
                            if (cursor != null && cursor.moveToFirst()) {
                                val existingCount = cursor.getInt(0)
                                val updateValues = ContentValues()
                                updateValues.put("v_c", existingCount + value)
                                db.update(
                                    "a", updateValues,
                                    "k=?",
                                    arrayOf(key)
                                )
                            }
                        } catch (_: Exception) {
                        } finally {
                            closeCursor(cursor)
                        }
                    }
                    db.setTransactionSuccessful()
                } catch (_: Exception) {
                } finally {
                    endTransaction()
                }
            }
        }
    }

    fun queryNames(keys: Set<String>): Set<String> {
        // Builds one " k=? " placeholder per key joined by OR, bound below by keys.toTypedArray()
        // in the same iteration order; with an empty set the selection is empty, so the query has
        // no WHERE clause and returns every row.
        val selectionBuilder = StringBuilder()
        for (key in keys) {
            if (selectionBuilder.isNotEmpty()) {
                selectionBuilder.append(" OR ")
            }
            selectionBuilder.append(" k=? ")
        }
        val uniqueNames = LinkedHashSet<String>()
        var cursor: Cursor? = null
        try {
            cursor = db.query(
                "a",
                arrayOf("m_n"),
                selectionBuilder.toString(),
                keys.toTypedArray(),
                null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Names are returned in their stored, encoded form; the LinkedHashSet drops
                    // duplicates and keeps first-seen order.
                    uniqueNames.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
        } catch (_: Exception) {
        } finally {
            cursor?.close()
        }
        return uniqueNames
    }

    fun loadValues(moduleName: String, timeToken: Long): Map<String, String?> {
        val resultMap = HashMap<String, String?>()
        var cursor: Cursor? = null
        try {
            // Matches rows whose ut equals timeToken as a decimal string; if several rows share a
            // key, the last one read wins in the map.
            cursor = db.query(
                "a",
                arrayOf("k", "v"),
                "m_n=? AND ut=?",
                arrayOf(ModuleRecord.Base64Codec.encode(moduleName), timeToken.toString()),
                null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val key = cursor.getString(0)
                    val value = CacheRecord.XorCodec.decodeString(cursor.getBlob(1))
                    resultMap[key] = value
                } while (cursor.moveToNext())
            }
        } catch (_: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return resultMap
    }

    fun deleteRecords(records: List<CacheRecord>?) {
        if (records != null && records.isNotEmpty()) {
            synchronized(ModuleStore::class.java) {
                try {
                    db.beginTransaction()
                    for (record in records) {
                        // Removes only rows that match both the record's key and its encoded
                        // module name.
                        db.delete(
                            "a",
                            "k=? AND m_n=?",
                            arrayOf(record.key, ModuleRecord.Base64Codec.encode(record.name))
                        )
                    }
                    db.setTransactionSuccessful()
                } catch (_: Exception) {
                } finally {
                    endTransaction()
                }
            }
        }
    }

    // Skipped when another writer holds the lock
    fun saveRecords(records: List<CacheRecord>) {
        if (records.isNotEmpty() && lock.tryLock()) {
            try {
                db.beginTransaction()
                for (record in records) {
                    // queryValue gives null for a missing row, a failed lookup or a null decoded
                    // value, and each of those leads to an insert; an update happens only when the
                    // stored text differs, with TextUtils.equals treating two nulls as equal.
                    val existingValue = queryValue(record.name, record.key)
                    if (existingValue == null) {
                        db.insert("a", null, record.toContentValues())
                    } else if (!TextUtils.equals(record.value, existingValue)) {
                        db.update(
                            "a", record.toContentValues(),
                            "k=? AND m_n=?",
                            arrayOf(record.key, ModuleRecord.Base64Codec.encode(record.name))
                        )
                    }
                }
                db.setTransactionSuccessful()
            } catch (_: Exception) {
            } finally {
                endTransaction()
                // Unlocked after endTransaction, and reached only once tryLock has succeeded,
                // since the whole try sits inside that check.
                lock.unlock()
            }
        }
    }

    fun deleteKeys(keys: Set<String>) {
        if (keys.isNotEmpty()) {
            synchronized(ModuleStore::class.java) {
                try {
                    db.beginTransaction()
                    for (key in keys) {
                        // Deletes every row with this key, whatever its module name.
                        db.delete(
                            "a",
                            "k=? ",
                            arrayOf(key)
                        )
                    }
                    db.setTransactionSuccessful()
                } catch (_: Exception) {
                } finally {
                    endTransaction()
                }
            }
        }
    }

    fun count(): Int {
        var cursor: Cursor? = null
        return try {
            cursor = db.query(
                "a",
                arrayOf("k"),
                null, null, null, null, null, null
            )
            // moveToFirst is false on an empty result, which gives 0; otherwise the cursor's count
            // is the number of rows in "a".
            if (cursor != null && cursor.moveToFirst()) cursor.count else 0
        } catch (_: Exception) {
            0
        } finally {
            closeCursor(cursor)
        }
    }

    fun queryValue(moduleName: String, key: String): String? {
        var result: String? = null
        var cursor: Cursor? = null
        try {
            cursor = db.query(
                "a",
                arrayOf("v"),
                "k=? AND m_n=?",
                arrayOf(key, ModuleRecord.Base64Codec.encode(moduleName)),
                null, null, null
            )
            // Only the first matching row is read.
            if (cursor != null && cursor.moveToFirst()) {
                result = CacheRecord.XorCodec.decodeString(cursor.getBlob(0))
            }
        } catch (_: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return result
    }

    @Synchronized
    fun readLocked(key: String): String? {
        // Returns null at once when another thread holds the lock, which callers cannot tell apart
        // from a missing key; @Synchronized also serializes calls on this instance.
        if (!lock.tryLock()) {
            return null
        }
        var cursor: Cursor? = null
        return try {
            // Matches on the key alone, so when the same key exists under several module names,
            // the first row the cursor returns is used.
            cursor = db.query(
                "a",
                arrayOf("v"),
                "k=?",
                arrayOf(key),
                null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                CacheRecord.XorCodec.decodeString(cursor.getBlob(0))
            } else {
                null
            }
        } catch (_: Exception) {
            null
        } finally {
            closeCursor(cursor)
            lock.unlock()
        }
    }
}
