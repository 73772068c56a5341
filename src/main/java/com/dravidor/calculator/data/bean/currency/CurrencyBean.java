/*
 * Holds a list of currency strings, read through getCurrency and printed whole by toString.
 */
package com.dravidor.calculator.data.bean.currency;

import java.util.List;

public class CurrencyBean {
    List<String> currency;

    public List<String> getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "CurrencyBean{" +
                "currency=" + currency +
                '}';
    }
}
