/*
 * Room entity for the "rates" table, keyed by currency code, holding a rate and a full name. It is
 * Serializable so it can travel in Intent extras. As a list item it always reports view type 1.
 */
package com.dravidor.calculator.data.bean.currency;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

@Entity(tableName = "rates")
public class RateBean implements MultiItemEntity, Serializable {
    /**
     * A fixed value, so instances serialized into Intent extras deserialize against this class
     * without a computed-ID mismatch.
     */
    private static final long serialVersionUID = -2457L;
    @NonNull
    @ColumnInfo(name = "currency")
    @PrimaryKey
    private String currency;

    @NonNull
    @ColumnInfo(name = "rate")
    private double rate;

    /**
     * Starts as the empty string rather than null when a bean is built without setting it.
     */
    @Nullable
    @ColumnInfo(name = "fullName")
    private String fullName = "";

    public String getFullName() {
        return fullName;
    }

    public void setFullName(@Nullable String fullName) {
        this.fullName = fullName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "RateBean{" +
                "currency='" + currency + '\'' +
                ", rate=" + rate +
                ", fullName='" + fullName + '\'' +
                '}';
    }

    /**
     * The picker checks for this value, 1, before treating a clicked row as a currency.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
