/*
 * Exposes three tables of a cache-rule SQLite database through a content provider, under the
 * authority that ServiceLocator supplies. Each CRUD method turns the URI into a match code and
 * looks that code up in pathNames to get the table name. It then runs against the one database
 * handle that openDatabase caches. The first successful open also empties the tables of the older
 * CacheDatabaseHelper database, once, guarded by a preference flag. call adds a custom method that
 * prunes deep_cache rows by timestamp and then removes their orphaned path rows.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.cache3.CacheDatabaseHelper
import app.cache3.NewCacheDatabaseHelper
import app.cleaner.scan.ServiceLocator
import app.prefs.Prefs
import app.residual.provider.ResidualUris
import java.util.concurrent.ConcurrentHashMap

class CacheRuleProvider : ContentProvider() {
    @JvmField
    val matcher = lazy {
        val authority = ServiceLocator.getAuthorities().cacheRuleAuthorities
        val m = UriMatcher(UriMatcher.NO_MATCH)
        m.addURI(authority, "pathinfo", 100)
        m.addURI(authority, "pkg", 102)
        m.addURI(authority, "query_desc", 103)
        m
    }
    @JvmField
    val pathNames = lazy {
        val map = ConcurrentHashMap<Int, String>()
        map[100] = "pathinfo"
        map[102] = "pkg"
        map[103] = "query_desc"
        map
    }

    override fun onCreate() = true

    fun getMatcher(): UriMatcher {
        return matcher.value
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        try {
            val db = openDatabase()
            val code = getMatcher().match(uri)
            // An unknown code gives null, and TextUtils.isEmpty(null) is true, so the method falls
            // through and returns null.
            val dbName = getPathNames()[code]
            if (!TextUtils.isEmpty(dbName)) {
                var rowId: Long = -1
                if (db != null) {
                    try {
                        // A constraint or SQL failure is swallowed, leaving rowId at -1 so the
                        // method returns null instead of throwing.
                        rowId = db.insertOrThrow(dbName!!, null, values)
                    } catch (ignored: Exception) {
                    }
                    return if (rowId > 0) {
                        Uri.withAppendedPath(uri, rowId.toString())
                    } else {
                        null
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        try {
            val db = openDatabase()
            val code = getMatcher().match(uri)
            val dbName = getPathNames()[code]
            if (!TextUtils.isEmpty(dbName) && db != null) {
                // sortOrder is passed on as the ORDER BY clause.
                return db.query(dbName!!, projection, selection, selectionArgs, null, null, sortOrder)
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        var table = -1
        val db = openDatabase()
        val code = getMatcher().match(uri)
        val dbName = getPathNames()[code]
        // An unknown path returns -1 before the empty check, so an empty array on a bad URI still
        // reports -1.
        if (TextUtils.isEmpty(dbName)) {
            return table
        }
        if (values.isEmpty()) {
            return 0
        }
        var status = true
        // All rows go in one transaction. The first insert that returns -1 throws, so
        // setTransactionSuccessful is skipped and endTransaction rolls back every row.
        db!!.beginTransaction()
        try {
            for (value in values) {
                if (db.insert(dbName!!, null, value) <= 0) {
                    throw SQLException("Failed to insert row into $uri")
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            status = false
        } finally {
            db.endTransaction()
        }
        if (status) {
            // Success reports the array length, e.g. 3 for three values; any failure leaves -1.
            table = values.size
        }
        return table
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // -1 stands for an unknown path or a failed update, which keeps it apart from a real count
        // of 0 rows.
        var updateRows = -1
        try {
            val db = openDatabase()
            val code = getMatcher().match(uri)
            val dbName = getPathNames()[code]
            if (!TextUtils.isEmpty(dbName)) {
                // If openDatabase returned null, db!! throws, and the catch turns that into -1.
                updateRows = db!!.update(dbName!!, values, selection, selectionArgs)
            }
        } catch (ignored: Exception) {
        }
        return updateRows
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        var deleteRows = -1
        try {
            val db = openDatabase()
            val code = getMatcher().match(uri)
            val dbName = getPathNames()[code]
            if (!TextUtils.isEmpty(dbName) && db != null) {
                deleteRows = db.delete(dbName!!, selection, selectionArgs)
            }
        } catch (ignored: Exception) {
        }
        return deleteRows
    }

    fun getPathNames(): ConcurrentHashMap<Int, String> {
        return pathNames.value
    }

    @JvmField
    var writableDb: SQLiteDatabase? = null

    /**
     * Synchronized so concurrent binder calls share one handle. When the new helper fails it
     * returns null without caching, so the next call tries again.
     */
    @Synchronized
    fun openDatabase(): SQLiteDatabase? {
        if (writableDb != null) {
            return writableDb
        }
        try {
            val helper = NewCacheDatabaseHelper(context)
            writableDb = helper.writableDatabase
        } catch (ignored: Exception) {
            return writableDb
        }
        var oldDb: SQLiteDatabase? = null
        try {
            // The flag is written before the deletes, so the cleanup is attempted at most once
            // even if a delete throws.
            if (!Prefs.getBoolean("clean_old_db_tag", false)) {
                Prefs.putBoolean("clean_old_db_tag", true)
                oldDb = CacheDatabaseHelper(context).writableDatabase
                // here delete old db table data
                oldDb.delete("pathinfo", null, null)
                oldDb.delete("query_abbrev", null, null)
                oldDb.delete("abbrev_temp", null, null)
                oldDb.delete("query_desc", null, null)
                oldDb.delete("pkg", null, null)
                oldDb.delete("deep_cache", null, null)
                oldDb.delete("deep_cache_paths", null, null)
            }
        } catch (ignored: Throwable) {
        }
        try {
            // oldDb is null when the flag was already set, so in that case nothing is closed.
            oldDb?.close()
        } catch (ignored: Throwable) {
        }
        return writableDb
    }

    companion object {
        /**
         * The method name that call recognises for pruning deep_cache.
         */
        const val REMOVE_OBSELETE_PATHDATA = "CLEANOBSELETEPATHDATA"

        @JvmStatic
        fun buildUri(context: Context?, code: Int): Uri? {
            val residualUri = "content://" + ServiceLocator.getAuthorities().cacheRuleAuthorities
            val uri = Uri.parse(residualUri)
            when (code) {
                100 -> {
                    return Uri.withAppendedPath(uri, "pathinfo")
                }
                102 -> {
                    return Uri.withAppendedPath(uri, "pkg")
                }
                103 -> {
                    return Uri.withAppendedPath(uri, "query_desc")
                }
            }
            return null
        }
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (REMOVE_OBSELETE_PATHDATA == method) {
            // arg is a window length in milliseconds. Rows with ct at or before now, or at or
            // beyond now plus the window, are deleted; with a window of 1000 and now at 5000, only
            // ct values from 5001 to 5999 survive.
            val monthMillis = arg!!.toLong()
            val curr: Long = System.currentTimeMillis()
            val laterDate: Long = curr + monthMillis
            val db = openDatabase()!!
            db.beginTransaction()
            try {
                db.execSQL("delete from deep_cache where ct<=" + curr + " or ct>=" + laterDate)
                // Removes deep_cache_paths rows whose tid no longer points to a deep_cache _id,
                // including those orphaned by the delete just above.
                db.execSQL("delete from deep_cache_paths where tid  not in (select _id from deep_cache)")
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
        }
        // Every method, handled or not, ends in the base ContentProvider.call, which returns null
        // by default.
        return super.call(method, arg, extras)
    }
}
