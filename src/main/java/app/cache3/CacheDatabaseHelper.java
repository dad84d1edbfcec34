/*
 * Creates the schema of the local SQLite cache database mf_cache.db the first time it is opened.
 * It holds path rules in pathinfo, unique abbreviation and description lookup tables, package rows
 * keyed by pkg_id, and deep_cache rules with path rows in deep_cache_paths.
 */
package app.cache3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
    public CacheDatabaseHelper(Context context) {
        // Version 1 is passed with no cursor factory, so SQLiteOpenHelper calls onCreate only when
        // the file has no schema yet, and a higher version would go to onUpgrade instead.
        super(context, "mf_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All statements share one transaction, and setTransactionSuccessful is reached only after
        // every CREATE has run, so the tables are committed together.
        db.beginTransaction();
        db.execSQL("CREATE TABLE IF NOT EXISTS pathinfo(\n" +
                "\t_id     integer primary key autoincrement,\n" +
                "\tpathtype\tinteger\tdefault(0),\n" +
                "\tpathid\tinteger default(0),\n" +
                "\tpath\ttext,\n" +
                "\tcleantype\tinteger default(0),\n" +
                "\tcleanlevel\tinteger default (0),\n" +
                "\tpkgid\tinteger,\n" +
                "\tcleanadv\tinteger default (0),\n" +
                "\tcleanpro\tinteger default (0),\n" +
                "\tlangdesc\ttext\n" +
                "\t)");

        // UNIQUE(abbrev) makes a second insert of the same abbreviation fail with a constraint
        // error unless the insert picks a conflict policy.
        db.execSQL("CREATE TABLE IF NOT EXISTS query_abbrev(\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\tabbrev\ttext,\n" +
                "\tCONSTRAINT uniabbrev UNIQUE(abbrev)\n" +
                "\t)");
        db.execSQL("CREATE TABLE IF NOT EXISTS abbrev_temp(\n" +
                "\t_abbrev\ttext,\n" +
                "\tCONSTRAINT uniabbrev UNIQUE(_abbrev)\n" +
                "\t)");
        db.execSQL("CREATE TABLE IF NOT EXISTS query_desc(\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\t `desc`\ttext,\n" +
                "\tCONSTRAINT unidesc UNIQUE(`desc`)\n" +
                "\t)");
        db.execSQL("CREATE TABLE IF NOT EXISTS pkg(\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\tpkg_id\tinteger,\n" +
                "\tut\tinteger,\n" +
                "\tstat integer,\n" +
                "\tCONSTRAINT unipkgid UNIQUE(pkg_id)\n" +
                "\t)");

        // The unique key spans rule, rt and pt together, so the same rule text may repeat as long
        // as the rt and pt pair differs, while rule and rt may never be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS deep_cache(\n" +
                "\trule text not null,\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\trt text not null,\n" +
                "\tpt integer,\n" +
                "\tct integer,size integer,CONSTRAINT unirule UNIQUE(rule,rt,pt)\n" +
                "\t)");
        db.execSQL("CREATE TABLE IF NOT EXISTS deep_cache_paths(\n" +
                "\ttid integer,\n" +
                "\tpath text\n" +
                "\t)");
        // Indexing pkgid lets queries that filter pathinfo by package avoid scanning the whole
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS pkgidindex ON pathinfo(pkgid)");
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
