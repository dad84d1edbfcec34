/*
 * Describes to Room the on-disk schema of a SQLite database with four tables of identical shape
 * (scan_data_common, scan_data_dup, scan_data_residual and scan_data_rule), each keyed by the text
 * column f_id. createOpenHelper wraps a delegate in a RoomOpenHelper and hands it to the
 * configured SupportSQLiteOpenHelper factory. The library then calls createAllTables and onCreate
 * for a new file, onPreMigrate, onValidateSchema and onPostMigrate around migrations,
 * dropAllTables on a destructive fallback, and onOpen each time the file is opened.
 * createInvalidationTracker names the same four tables so change observers can watch them. The
 * 35-column list is written out in both the DDL and the validator for every table, so changing one
 * copy without the other makes validation fail.
 */
package com.cynorix.data.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;

/**
 * Concrete subclass of ScanCacheDB2 that the Room builder instantiates. Its delegate methods read
 * and write the inherited fields mCallbacks and mDatabase rather than keeping state of their own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanCacheDB2_Impl extends ScanCacheDB2 {
  // Builds the helper that owns the actual SQLite file. Nothing is opened here: the returned
  // helper opens the database lazily and drives the delegate callbacks below in the order the
  // library decides.
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // schema version 1; the two trailing strings are the identity hash and the legacy hash
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new database before onCreate. Every statement uses IF NOT EXISTS, so a
      // table that already exists keeps its old shape; only onValidateSchema would reveal a
      // mismatch.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Table text shared by all four tables: 35 columns, with 21 of them NOT NULL (including
        // the three text columns f_id, f_parent_id and source_name) and 14 nullable text columns.
        // The only key is the single-column primary key on f_id, so inserting a second row with
        // the same f_id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_common` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        // Same column list and key as scan_data_common. Any column change has to be made here, in
        // the other three statements and in the matching block of onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_dup` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_residual` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_rule` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        // Bookkeeping table that the library reads on open to compare the stored identity hash
        // with the one this class was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id means INSERT OR REPLACE overwrites one row instead of adding a new row each
        // time tables are created. The hash literal must stay identical to the first hash passed
        // to RoomOpenHelper; otherwise opening the file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc362e6d40e1eed95b1832bb30c8145e')");
      }

      // Called when no migration path exists and destructive fallback is allowed. The library then
      // recreates the tables with createAllTables, so every cached row is lost.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops only the four data tables. room_master_table stays and gets its identity row
        // replaced when the tables are recreated.
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_common`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_dup`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_residual`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_rule`");
        // mCallbacks is null when the builder registered no callbacks. The indexed loop notifies
        // callbacks in registration order, after the tables are already gone.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables has built the schema of a new file. Its only job is to
      // forward the event to registered callbacks, which can therefore insert seed rows into
      // existing tables.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Null means no callbacks were registered, so creation finishes silently.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after the library's identity check has passed.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Stores the open handle on the database object so its query and transaction methods have
        // a connection to use from here on.
        mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run. A callback that
        // writes to one of the four tables is then already seen by observers registered through
        // the tracker.
        internalInitInvalidationTracker(_db);
        // Callbacks get the same connection the library just opened, in registration order.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. The call removes full-text sync triggers; none of the four
      // tables here is a full-text table.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because onPreMigrate removed nothing of this schema's own that would need
      // rebuilding after the migrations.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Compares what is really in the file with the expected shape, one table at a time. It
      // returns at the first mismatch, so a report names only the first bad table in the order
      // common, dup, residual, rule.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Capacity 35 matches the number of columns. Each key must equal the column name, because
        // columns are matched by name against what TableInfo.read finds.
        final HashMap<String, TableInfo.Column> _columnsCommonScanCacheData = new HashMap<String, TableInfo.Column>(35);
        // Arguments are name, declared type, NOT NULL flag, position in the primary key (0 means
        // not part of it), default value (none) and a final flag that is 1 on every column here.
        _columnsCommonScanCacheData.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        // Primary-key position 1 marks f_id as the first and only key column. Giving any other
        // column a non-zero position would no longer match the PRIMARY KEY(`f_id`) clause.
        _columnsCommonScanCacheData.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsCommonScanCacheData.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsCommonScanCacheData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        // Nullable columns must carry false here to match the missing NOT NULL in the DDL.
        // Flipping it for pkg_name, for example, makes the whole table fail validation.
        _columnsCommonScanCacheData.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsCommonScanCacheData.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheData.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheData.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        // Empty sets mean the expected table has no foreign keys and no indices. Adding an index
        // to the DDL without listing it here would be reported as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonScanCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonScanCacheData = new HashSet<TableInfo.Index>(0);
        // Expected description of scan_data_common, built purely from the literals above.
        final TableInfo _infoCommonScanCacheData = new TableInfo("scan_data_common", _columnsCommonScanCacheData, _foreignKeysCommonScanCacheData, _indicesCommonScanCacheData);
        // Reads the live table's columns, foreign keys and indices from the open database. A
        // missing table produces a description with no columns, which cannot equal the expected
        // one.
        final TableInfo _existingCommonScanCacheData = TableInfo.read(_db, "scan_data_common");
        // Equality covers the table name, every column (name, type affinity, NOT NULL, key
        // position), foreign keys and indices. For example, if a migration left out has_sub_item,
        // the column maps differ in size and the check fails.
        if (! _infoCommonScanCacheData.equals(_existingCommonScanCacheData)) {
          // A false result stops the migration with this text, which names the table and entity
          // class and prints both descriptions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "scan_data_common(com.cynorix.data.db.entity.CommonScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoCommonScanCacheData + "\n"
                  + " Found:\n" + _existingCommonScanCacheData);
        }
        // Second table, checked only after scan_data_common has passed. The block repeats the 35
        // column definitions so each table is verified independently.
        final HashMap<String, TableInfo.Column> _columnsDupScanCacheData = new HashMap<String, TableInfo.Column>(35);
        _columnsDupScanCacheData.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsDupScanCacheData.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsDupScanCacheData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsDupScanCacheData.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheData.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheData.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDupScanCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDupScanCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDupScanCacheData = new TableInfo("scan_data_dup", _columnsDupScanCacheData, _foreignKeysDupScanCacheData, _indicesDupScanCacheData);
        final TableInfo _existingDupScanCacheData = TableInfo.read(_db, "scan_data_dup");
        if (! _infoDupScanCacheData.equals(_existingDupScanCacheData)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_dup(com.cynorix.data.db.entity.DupScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoDupScanCacheData + "\n"
                  + " Found:\n" + _existingDupScanCacheData);
        }
        // Third table. If scan_data_dup failed above, this block never runs, and a problem here
        // stays hidden until the earlier one is fixed.
        final HashMap<String, TableInfo.Column> _columnsResidualScanCacheData = new HashMap<String, TableInfo.Column>(35);
        _columnsResidualScanCacheData.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsResidualScanCacheData.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsResidualScanCacheData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsResidualScanCacheData.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheData.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheData.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResidualScanCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResidualScanCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResidualScanCacheData = new TableInfo("scan_data_residual", _columnsResidualScanCacheData, _foreignKeysResidualScanCacheData, _indicesResidualScanCacheData);
        final TableInfo _existingResidualScanCacheData = TableInfo.read(_db, "scan_data_residual");
        if (! _infoResidualScanCacheData.equals(_existingResidualScanCacheData)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_residual(com.cynorix.data.db.entity.ResidualScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoResidualScanCacheData + "\n"
                  + " Found:\n" + _existingResidualScanCacheData);
        }
        // Last table checked. Its column set must stay in step with the scan_data_rule DDL in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsRuleScanCacheData = new HashMap<String, TableInfo.Column>(35);
        _columnsRuleScanCacheData.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsRuleScanCacheData.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsRuleScanCacheData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsRuleScanCacheData.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheData.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheData.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleScanCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRuleScanCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRuleScanCacheData = new TableInfo("scan_data_rule", _columnsRuleScanCacheData, _foreignKeysRuleScanCacheData, _indicesRuleScanCacheData);
        final TableInfo _existingRuleScanCacheData = TableInfo.read(_db, "scan_data_rule");
        if (! _infoRuleScanCacheData.equals(_existingRuleScanCacheData)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_rule(com.cynorix.data.db.entity.RuleScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoRuleScanCacheData + "\n"
                  + " Found:\n" + _existingRuleScanCacheData);
        }
        // Reached only when all four tables matched exactly; a null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc362e6d40e1eed95b1832bb30c8145e", "acd2cb9116c11bf37bd8143ab88acbaa");
    // Wraps the RoomOpenHelper in a plain helper configuration built from the caller's context.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // The name comes from the Room builder. A null name gives an in-memory database with the
    // framework helper, in which case the cache does not survive the process.
    _sqliteConfigBuilder.name(config.name);
    // Routing every lifecycle event through _openCallback is what lets the library run the
    // identity check, migrations and validation before any DAO query.
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from the configuration decides the SQLite implementation; this class only
    // supplies the configuration.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the change tracker which tables may be observed; a table missing from this list cannot
  // trigger observers.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No table here is backed by a full-text shadow table, so the map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The schema declares no views, so no view-to-table mapping is needed.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The four names must match the created tables exactly. A newly added table has to be listed
    // here too, or queries observing it are never notified of writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scan_data_common","scan_data_dup","scan_data_residual","scan_data_rule");
  }

  // Maps a class to the converter classes that must be supplied to the builder for it. The library
  // checks each listed class when the database is set up.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The empty list means nothing has to be passed to the builder for this class, so the check
    // passes without any supplied converter instance.
    _typeConvertersMap.put(converter.ScanDataConverters.Converter.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
