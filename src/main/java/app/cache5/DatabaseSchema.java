package app.cache5;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSchema implements Migration {
    @Override
    public final String getTableName() {
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY,p TEXT,v TEXT);";
    }

    @Override
    public final void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
