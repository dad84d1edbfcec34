package app.cache5;

import android.database.sqlite.SQLiteDatabase;

public final class TableSchema implements Migration {
    @Override
    public final String getTableName() {
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT ,v BLOB,a INTEGER,v_c INTEGER,m_n TEXT,ut INTEGER);";
    }

    @Override
    public final void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
