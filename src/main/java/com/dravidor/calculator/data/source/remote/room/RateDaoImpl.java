/*
 * Implements the rate DAO on top of a RoomDatabase. Inserts go through an INSERT OR REPLACE
 * adapter that binds currency, rate and full name to parameters 1 to 3, so a bean whose currency
 * already exists overwrites that row. Reads run a plain select, resolve each column index once and
 * copy every row into a new RateBean.
 */
package com.dravidor.calculator.data.source.remote.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravidor.calculator.data.bean.currency.RateBean;

import java.util.ArrayList;
import java.util.List;

public final class RateDaoImpl implements RateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRateBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRateBean;

  public RateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Null strings are bound with bindNull rather than passed to bindString, while rate is a
    // primitive double and is always bound directly.
    this.__insertionAdapterOfRateBean = new EntityInsertionAdapter<RateBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rates`(`currency`,`rate`,`fullName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RateBean value) {
        if (value.getCurrency() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrency());
        }
        stmt.bindDouble(2, value.getRate());
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
      }
    };
    this.__deletionAdapterOfRateBean = new EntityDeletionOrUpdateAdapter<RateBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rates` WHERE `currency` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RateBean value) {
        if (value.getCurrency() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrency());
        }
      }
    };
  }

  @Override
  public void insertRates(List<RateBean> rateBean) {
    // The whole list is written in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls back the batch, so a list of 10 rates
    // lands either whole or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRateBean.insert(rateBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public List<RateBean> getRates() {
    final String _sql = "SELECT * FROM rates";
    // The query has no placeholders, so it takes zero bind arguments; the pooled statement is
    // released in the finally block along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullName");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<RateBean> _result = new ArrayList<RateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RateBean _item;
        _item = new RateBean();
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
