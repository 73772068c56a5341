/*
 * Wraps a list of CurrencyFullNameBean, which getCurrency returns as a raw List.
 */
package com.dravidor.calculator.data.bean.currency;

import java.util.List;

public class CurrencyData {
    List<CurrencyFullNameBean> currency;

    public List getCurrency() {
        return currency;
    }
}
