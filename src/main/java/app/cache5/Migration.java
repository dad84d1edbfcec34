package app.cache5;

import android.database.sqlite.SQLiteDatabase;

/** One table of the "cdb" store: its DDL and its upgrade step. */
public interface Migration {
    String getTableName();

    void upgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
