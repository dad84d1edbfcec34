/*
 * Defines the SQLite schema of the scan index: two tables with identical columns, file_indexer and
 * dup_indexer, a root_indexer table of unique rd strings, and an index on file_indexer.type.
 * Creation and upgrade run the same statements.
 */
package app.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScanDatabaseHelper extends SQLiteOpenHelper {

    public ScanDatabaseHelper(Context c) {
        // Raising the version number 2 makes SQLiteOpenHelper call onUpgrade the next time an
        // older database is opened.
        super(c, "ce_quicksearcher", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Groups the four statements so they commit together.
        db.beginTransaction();

        String sql = "CREATE TABLE IF NOT EXISTS file_indexer" +
                "(\n" +
                "\t_id integer primary key autoincrement,\n" +
                "\t path text not null,\n" +
                "\trd integer not null,\n" +
                "\tis_file integer,\n" +
                "\ttype integer,\n" +
                "\tst integer default -1,\n" +
                "\tut integer default -1,\n" +
                "\tlevel integer default 0,\n" +
                "\tct integer default -1,\n" +
                "\turi_path text\n" +
                "\t)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS dup_indexer" +
                "(\n" +
                "\t_id integer primary key autoincrement,\n" +
                "\t path text not null,\n" +
                "\trd integer not null,\n" +
                "\tis_file integer,\n" +
                "\ttype integer,\n" +
                "\tst integer default -1,\n" +
                "\tut integer default -1,\n" +
                "\tlevel integer default 0,\n" +
                "\tct integer default -1,\n" +
                "\turi_path text\n" +
                "\t)";
        db.execSQL(sql);

        // UNIQUE(rd) rejects a second row with the same rd string.
        sql = "CREATE TABLE IF NOT EXISTS root_indexer" +
                "(\n" +
                "\t_id integer primary key autoincrement,\n" +
                "\trd text not null,\n" +
                "\tCONSTRAINT uniroot UNIQUE(rd)\n" +
                "\t)";
        db.execSQL(sql);

        // 为 file_indexer 的 type 列建索引
        sql = "CREATE INDEX IF NOT EXISTS typeindex ON file_indexer(type)";
        db.execSQL(sql);

        // Without this mark, endTransaction rolls back all four statements.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {

        // Because every statement uses IF NOT EXISTS, an upgrade only adds missing tables or the
        // index; existing tables keep their columns and rows.
        onCreate(db);
    }
}
