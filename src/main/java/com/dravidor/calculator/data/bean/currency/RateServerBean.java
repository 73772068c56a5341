/*
 * Holds a date string and a list of RateBean values, both without setters. getRates returns null
 * when the list was never filled, and toString prints both fields.
 */
package com.dravidor.calculator.data.bean.currency;

import java.util.List;

/**
 * The rate server's answer: the day of the rates and one rate per currency against the asked base.
 */
public class RateServerBean {
    String date;
    List<RateBean> rates;

    public String getDate() {
        return date;
    }

    public List<RateBean> getRates() {
        return rates;
    }

    @Override
    public String toString() {
        return "RateServerBean{" +
                "date='" + date + '\'' +
                ", rates=" + rates +
                '}';
    }
}
