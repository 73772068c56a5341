/*
 * Holds a code and a full name read through getters; the fields are package-visible and have no
 * setters.
 */
package com.dravidor.calculator.data.bean.currency;

/**
 * One entry of assets/currency.json: a currency code and its full name.
 */
public class CurrencyFullNameBean {
    String code;
    String fullname;

    public String getCode() {
        return code;
    }

    public String getFullname() {
        return fullname;
    }
}
