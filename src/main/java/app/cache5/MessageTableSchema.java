package app.cache5;

import android.database.sqlite.SQLiteDatabase;

public final class MessageTableSchema implements Migration {
    @Override
    public final String getTableName() {
        return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY,f_n TEXT,f_f_n TEXT,fs INTEGER,st INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,m_d TEXT,a TEXT,v_c INTEGER);";
    }

    @Override
    public final void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
