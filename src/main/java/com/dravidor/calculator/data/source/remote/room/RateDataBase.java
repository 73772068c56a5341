/*
 * Declares the Room database at schema version 1, with the rates table as its only entity, and
 * exposes its DAO.
 */
package com.dravidor.calculator.data.source.remote.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dravidor.calculator.data.bean.currency.RateBean;

@Database(entities = {RateBean.class}, version = 1, exportSchema = false)
public abstract class RateDataBase extends RoomDatabase {

    //获取币值DAO
    public abstract RateDao rateDao();

}
