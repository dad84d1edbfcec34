/*
 * Exposes six tables of the residual SQLite database through the ContentProvider interface,
 * mapping each matched URI to the table of the same name. Each operation first gets the shared
 * writable database from database(), then resolves the table through tableName(), which uses the
 * lazily built matcher. Writes run inside a transaction that is marked successful only after the
 * statement completes, and update also notifies observers of the URI.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.TextUtils

import app.residual.db.ResidualDbHelper
import app.cleaner.scan.ServiceLocator

/**
 * Content provider over the residual database tables.
 */
class ResidualProvider : ContentProvider() {
    var db: SQLiteDatabase? = null

    /**
     * Built on first use, so the authority is read from ServiceLocator only when the first URI is
     * matched. Codes 200 to 205 map one to one onto the table names in tableName.
     */
    val matcher: Lazy<UriMatcher> = lazy {
        val auth = ServiceLocator.getAuthorities().residualAuthorities
        val m = UriMatcher(UriMatcher.NO_MATCH)
        m.addURI(auth, "pathquery", 200)
        m.addURI(auth, "regpathquery", 201)
        m.addURI(auth, "suffixquery", 202)
        m.addURI(auth, "langname", 203)
        m.addURI(auth, "langalert", 204)
        m.addURI(auth, "path_query_tmp", 205)
        m
    }

    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        val database = database() ?: return 0
        val m = matcher.value
        val code = m.match(uri)
        val name = tableName(uri)
        if (TextUtils.isEmpty(name)) {
            return -1
        }
        if (values.isEmpty()) {
            return 0
        }
        // Only pathquery, langname and path_query_tmp accept bulk inserts. The other matched
        // tables return -1 without opening a transaction.
        if (code != 200 && code != 203 && code != 205) {
            return -1
        }
        database.beginTransaction()
        return try {
            for (v in values) {
                // CONFLICT_REPLACE overwrites a conflicting row. A result of -1 throws, so the
                // transaction is never marked successful and endTransaction rolls back every row.
                // For example, with three values where the second fails, nothing is kept and -1 is
                // returned.
                val r = database.insertWithOnConflict(name, null, v, SQLiteDatabase.CONFLICT_REPLACE)
                if (r <= 0) {
                    throw SQLException("Failed to insert row into $uri")
                }
            }
            database.setTransactionSuccessful()
            values.size
        } catch (_: Exception) {
            -1
        } finally {
            database.endTransaction()
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val database = database() ?: return 0
        val table = tableName(uri)
        database.beginTransaction()
        return try {
            val count = database.delete(table, selection, selectionArgs as Array<String>?)
            database.setTransactionSuccessful()
            count
        } finally {
            database.endTransaction()
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val database = database() ?: return null
        val table = tableName(uri)
        var id = 0L
        database.beginTransaction()
        try {
            // CONFLICT_IGNORE returns -1 on a conflict, which keeps the existing row and leads to
            // a null result.
            id = database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE)
            database.setTransactionSuccessful()
        } catch (_: Exception) {
            // a failed insert leaves the id at 0
        } finally {
            database.endTransaction()
        }
        // If the insert threw or was ignored, no URI is returned.
        return if (id > 0) ContentUris.withAppendedId(uri, id) else null
    }

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        val database = database()
        return try {
            val table = tableName(uri)
            // An unknown URI or a null database both raise an exception here, which is turned into
            // a null cursor.
            database!!.query(table, projection as Array<String>?, selection, selectionArgs as Array<String>?, null, null, sortOrder)
        } catch (_: Exception) {
            null
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        val database = database() ?: return 0
        val table = tableName(uri)
        database.beginTransaction()
        val count = try {
            val n = database.update(table, values, selection, selectionArgs as Array<String>?)
            database.setTransactionSuccessful()
            n
        } finally {
            database.endTransaction()
        }
        // Observers are notified even when no rows changed.
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    /**
     * In delete, insert and update this exception reaches the caller, because tableName is called
     * outside any catch.
     */
    fun tableName(uri: Uri): String = when (matcher.value.match(uri)) {
        200 -> "pathquery"
        201 -> "regpathquery"
        202 -> "suffixquery"
        203 -> "langname"
        204 -> "langalert"
        205 -> "path_query_tmp"
        else -> throw IllegalArgumentException("Unknown URI $uri")
    }

    /**
     * Synchronized so that concurrent callers open the helper only once. If opening fails, null is
     * returned and db stays null, so the next call tries again.
     */
    @Synchronized
    fun database(): SQLiteDatabase? {
        return try {
            if (db == null) {
                db = ResidualDbHelper(context).writableDatabase
            }
            db
        } catch (_: Exception) {
            null
        }
    }
}
