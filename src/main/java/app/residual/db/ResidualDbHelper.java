/*
 * Creates the SQLite schema for the residual-file database. It builds two tables with identical
 * columns, pathquery and path_query_tmp, each keyed by a unique dir text. It also builds two
 * lookup tables, langalert and langname, each holding unique text under an integer _id. All four
 * tables are made inside one transaction when mf_residual.db is first created.
 */
package app.residual.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResidualDbHelper extends SQLiteOpenHelper {
    public ResidualDbHelper(Context context) {
        // A null cursor factory means default cursors. Version 1 is the value SQLiteOpenHelper
        // compares with the stored schema version to choose between onCreate and onUpgrade.
        super(context, "mf_residual.db", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        // The unique constraint on dir makes a plain insert with an already stored dir fail, and
        // pathid and the other integer columns default to 0.
        db.execSQL("create table if not exists pathquery (\npathid            integer default (0),\ndir              text unique,\nrescode           integer default (0),\ncleantype         integer default (0),\ncontenttype       integer default (0),\ncleanadv          integer default (0),\ndirs              text,\npkgs              text,\nrepkgs            text,\nlangnamealert     text,\nsubdirs           text,\ncleantime         integer default (0),\nsuffixinfo        text,\nunincleantime     integer default (0),\nut        integer default (0),\nstat              integer default (0)\n);\n");
        db.execSQL("create table if not exists path_query_tmp (\npathid            integer default (0),\ndir              text unique,\nrescode           integer default (0),\ncleantype         integer default (0),\ncontenttype       integer default (0),\ncleanadv          integer default (0),\ndirs              text,\npkgs              text,\nrepkgs            text,\nlangnamealert     text,\nsubdirs           text,\ncleantime         integer default (0),\nsuffixinfo        text,\nunincleantime     integer default (0),\nut        integer default (0),\nstat              integer default (0)\n);\n");
        db.execSQL("create table if not exists langalert (\n_id      integer primary key default (0),\nalert    text unique\n);");
        db.execSQL("create table if not exists langname (\n_id     integer primary key default (0),\nname    text unique\n);");
        // Without this mark, endTransaction rolls back and none of the four tables persist.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
