/*
 * Backs the rates database. The open helper creates the schema on first use and otherwise checks
 * it, the invalidation tracker watches the rates table, and rateDao hands out one shared DAO.
 * clearAllTables deletes every row, then checkpoints and vacuums the file.
 */
package com.dravidor.calculator.data.source.remote.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class RateDataBase_Impl extends RateDataBase {
  private volatile RateDao _rateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version in the Database annotation; the first hash passed
    // after the delegate is the same value written into room_master_table on creation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // currency is TEXT NOT NULL and the primary key, which is what the DAO's INSERT OR REPLACE
        // conflicts on; the column has no default, so a bean with a null currency makes the insert
        // abort rather than replace.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rates` (`currency` TEXT NOT NULL, `rate` REAL NOT NULL, `fullName` TEXT, PRIMARY KEY(`currency`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7327b2858c6ea33286ea0cd60abbc2a2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `rates`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before any registered callback
        // sees the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRates = new HashMap<String, TableInfo.Column>(3);
        _columnsRates.put("currency", new TableInfo.Column("currency", "TEXT", true, 1));
        _columnsRates.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsRates.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRates = new TableInfo("rates", _columnsRates, _foreignKeysRates, _indicesRates);
        final TableInfo _existingRates = TableInfo.read(_db, "rates");
        // Any difference in column name, type, nullability or primary-key position between the
        // expected table and the one read from disk raises an exception instead of opening with a
        // mismatched schema.
        if (! _infoRates.equals(_existingRates)) {
          throw new IllegalStateException("Migration didn't properly handle rates(com.dravidor.calculator.data.bean.currency.RateBean).\n"
                  + " Expected:\n" + _infoRates + "\n"
                  + " Found:\n" + _existingRates);
        }
      }
    }, "7327b2858c6ea33286ea0cd60abbc2a2", "35713b041219823dd117e59839d0dab8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "rates");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rates`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run only after the transaction has ended, and VACUUM is
      // skipped while an outer transaction is still open because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RateDao rateDao() {
    // Double-checked locking on the volatile field: the unsynchronised read serves later calls,
    // and the second check inside the lock stops two threads from each building a RateDaoImpl.
    if (_rateDao != null) {
      return _rateDao;
    } else {
      synchronized(this) {
        if(_rateDao == null) {
          _rateDao = new RateDaoImpl(this);
        }
        return _rateDao;
      }
    }
  }
}
