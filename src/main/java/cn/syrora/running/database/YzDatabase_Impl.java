/*
 * Room database implementation holding a single RunRecord table at schema version 1.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops, validates and opens that
 * table and passes each lifecycle event on to the registered callbacks; the SQLite helper is then
 * built from the configuration's factory. The invalidation tracker watches RunRecord, and
 * clearAllTables empties it. getRunRecordDao lazily builds one shared RunRecordDaoImpl bound to
 * this database. Apart from the DAO's own converters, there are no type converters, automatic
 * migrations or migration specs.
 */
package cn.syrora.running.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.syrora.running.database.run.RunRecordDao;
import cn.syrora.running.database.run.RunRecordDaoImpl;

public final class YzDatabase_Impl extends YzDatabase {
  /**
   * Volatile so that the unlocked read in getRunRecordDao sees a fully constructed instance
   * published by another thread.
   */
  public volatile RunRecordDao runRecordDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 1 is the schema version for the file. The first identity string passed
    // after the delegate is the same one written into room_master_table in createAllTables, so the
    // two must change together with any table change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags here must match onValidateSchema exactly, or
        // opening an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RunRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `curAddress` TEXT, `addressName` TEXT, `curCity` TEXT, `distance` REAL, `duration` INTEGER, `pathLine` TEXT, `pathByKm` TEXT, `startPoint` TEXT, `endPoint` TEXT, `mStartSystemTime` INTEGER, `mStartTime` INTEGER, `mEndTime` INTEGER, `calorie` REAL, `speed` REAL, `distribution` REAL, `dateTag` TEXT, `userId` TEXT, `isComplete` INTEGER NOT NULL, `totalStep` INTEGER NOT NULL, `runTempId` INTEGER NOT NULL, `runImg` TEXT, `fileUrl` TEXT, `hasUpload` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, so creating the
        // tables again overwrites that row instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2f5eaa3774b237156a8f2c91babb182')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RunRecord`");
        // Callbacks are optional, so a null list is skipped; otherwise each callback is told about
        // the destructive change after the table is dropped.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before any callback runs,
        // so a callback's onOpen already sees a usable, tracked database.
        mDatabase = _db;
        YzDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before a migration runs, Room's FTS sync triggers are dropped; this table is not FTS, so
        // the call only has an effect if such triggers exist in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema with 24 columns: id is the only primary key column (position 1), and the
        // boolean argument is NOT NULL, true only for isComplete, totalStep, runTempId and
        // hasUpload; no column has a default value.
        final HashMap<String, TableInfo.Column> _columnsRunRecord = new HashMap<String, TableInfo.Column>(24);
        _columnsRunRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("curAddress", new TableInfo.Column("curAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("addressName", new TableInfo.Column("addressName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("curCity", new TableInfo.Column("curCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("pathLine", new TableInfo.Column("pathLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("pathByKm", new TableInfo.Column("pathByKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("startPoint", new TableInfo.Column("startPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("endPoint", new TableInfo.Column("endPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("mStartSystemTime", new TableInfo.Column("mStartSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("mStartTime", new TableInfo.Column("mStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("mEndTime", new TableInfo.Column("mEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("calorie", new TableInfo.Column("calorie", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("distribution", new TableInfo.Column("distribution", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("dateTag", new TableInfo.Column("dateTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("totalStep", new TableInfo.Column("totalStep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("runTempId", new TableInfo.Column("runTempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("runImg", new TableInfo.Column("runImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunRecord.put("hasUpload", new TableInfo.Column("hasUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunRecord = new TableInfo("RunRecord", _columnsRunRecord, _foreignKeysRunRecord, _indicesRunRecord);
        // Reads the real table from the open file and compares columns, foreign keys and indices;
        // on a mismatch the result is invalid and carries the Expected and Found descriptions, so
        // the open is rejected.
        final TableInfo _existingRunRecord = TableInfo.read(_db, "RunRecord");
        if (!_infoRunRecord.equals(_existingRunRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "RunRecord(cn.syrora.running.database.run.model.RunRecord).\n"
                  + " Expected:\n" + _infoRunRecord + "\n"
                  + " Found:\n" + _existingRunRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a2f5eaa3774b237156a8f2c91babb182", "e26dd6c4a43ed5385753fba6c6f29e8f");
    // The helper takes its file name from the config and uses the RoomOpenHelper as its callback,
    // so create, upgrade and open all route through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only RunRecord is observed, with no shadow or view tables, so observers keyed on that name
    // are notified of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RunRecord");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread because the DELETE, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RunRecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if the DELETE throws. A full WAL checkpoint moves the
      // log into the main file before VACUUM compacts it. SQLite refuses VACUUM inside a
      // transaction, so when this call is nested in a caller's open transaction, VACUUM is
      // skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys the DAO class to the converter classes its implementation declares, so Room can find
    // which converters that DAO needs.
    _typeConvertersMap.put(RunRecordDao.class, RunRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list, which matches the empty spec set returned above.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public RunRecordDao getRunRecordDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock. The second null
    // check inside synchronized stops two threads that both saw null from each building a DAO.
    if (runRecordDao != null) {
      return runRecordDao;
    } else {
      synchronized(this) {
        if(runRecordDao == null) {
          runRecordDao = new RunRecordDaoImpl(this);
        }
        return runRecordDao;
      }
    }
  }
}
