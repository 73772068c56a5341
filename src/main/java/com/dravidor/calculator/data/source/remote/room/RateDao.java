/*
 * Declares the Room data access interface for the rates table: a batch insert that replaces rows
 * with the same key, and a read of every row.
 */
package com.dravidor.calculator.data.source.remote.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravidor.calculator.data.bean.currency.RateBean;

import java.util.List;

@Dao
public interface RateDao {
    //插入币值
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRates(List<RateBean> rateBean);
    //获取全部币值
    @Query("SELECT * FROM rates")
    List<RateBean> getRates();
}
