/*
 * A RateBean that carries only a title and always reports item type 2, which sets it apart from
 * the other rows.
 */
package com.dravidor.calculator.data.bean.currency;

/**
 * A section title row of the currency list (item type 2).
 */
public class RateTitle extends RateBean {
    private final String title;

    public RateTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
