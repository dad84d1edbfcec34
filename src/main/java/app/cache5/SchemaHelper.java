package app.cache5;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.base.net.SdkFacade;

import java.util.List;

/**
 * Opens the named database at version 3 and leaves table creation and upgrades to the migrations.
 */
public final class SchemaHelper extends SQLiteOpenHelper {
    @Override
	public final void onCreate(SQLiteDatabase db) {
        // The first failing statement ends the loop and its exception is rethrown.
        try {
            for (Migration migration : this.migrations) {
                String ddl = migration.getTableName();
                db.execSQL(ddl);
            }
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every migration gets the same version pair, in list order.
        for (Migration migration : this.migrations) {
            migration.upgrade(db, oldVersion, newVersion);
        }
    }

    public final SQLiteDatabase writableDb() {
        try {
            // Returns null instead of throwing, so callers must check.
            return getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public final SQLiteDatabase readableDb() {
        try {
            return getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public final List<Migration> migrations;

    public SchemaHelper(List<? extends Migration> list, String databaseName) {
        // Version 3. Opening an existing database at a lower version triggers onUpgrade.
        super(SdkFacade.getContext(), databaseName, null, 3);
        // The caller's list is kept through an unchecked cast, not copied.
        this.migrations = (List<Migration>) list;
    }
}
