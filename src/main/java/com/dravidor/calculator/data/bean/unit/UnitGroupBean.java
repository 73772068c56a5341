/*
 * Holds one unit category as a base string plus a list of UnitBean entries; UnitConvertBean holds
 * seven of these, one per category.
 */
package com.dravidor.calculator.data.bean.unit;

import java.util.List;

public class UnitGroupBean {
    private String base;
    private List<UnitBean> transform;

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen through
     * this bean.
     */
    public List<UnitBean> getTransform() {
        return transform;
    }

    public void setTransform(List<UnitBean> transform) {
        this.transform = transform;
    }

    @Override
    public String toString() {
        return "UnitGroupBean{" +
                "base='" + base + '\'' +
                ", transform=" + transform +
                '}';
    }
}
