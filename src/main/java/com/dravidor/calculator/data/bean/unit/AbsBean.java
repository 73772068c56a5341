/*
 * Pairs a base string with a transform value whose type T the caller chooses, and stores and
 * returns both exactly as they were set.
 */
package com.dravidor.calculator.data.bean.unit;

//描述单位bean里面某一项的数据
public class AbsBean<T> {
    private String base;
    private T transform;

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public T getTransform() {
        return transform;
    }

    public void setTransform(T transform) {
        this.transform = transform;
    }

    @Override
    public String toString() {
        // A null base or transform prints as the text null, and only base is wrapped in single
        // quotes.
        return "AbsBean{" +
                "base='" + base + '\'' +
                ", transform=" + transform +
                '}';
    }
}
