package app.cache5;

import android.database.sqlite.SQLiteDatabase;

public final class ExpTableSchema implements Migration {
    @Override
    public final String getTableName() {
        return "CREATE TABLE IF NOT EXISTS e_t (_id INTEGER PRIMARY KEY,fid TEXT,lid TEXT,vid TEXT,ks TEXT,ts INTEGER,fl INTEGER,en INTEGER);";
    }

    @Override
    public final void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
