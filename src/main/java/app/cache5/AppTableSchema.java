package app.cache5;

import android.database.sqlite.SQLiteDatabase;

public final class AppTableSchema implements Migration {
    @Override
    public final String getTableName() {
        return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY,m_n TEXT,c3 INTEGER,d TEXT,l_s_t INTEGER,m_i INTEGER);";
    }

    @Override
    public final void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
