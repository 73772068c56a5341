/*
 * Theme colors and skins, each paired with a lowercase string from getValue. valueOf on that
 * string works only for common, because the other constant names are upper case.
 */
package com.dravidor.calculator.cal;

public enum ColorType {
    /**
     * 普通
     */
    common("common"),
    CYAN("cyan"),
    /**
     * blue
     */
    BLUE("blue"),
    /**
     * green
     */
    GREEN("green"),
    /**
     * pink
     */
    PINK("pink"),
    PURPLE("purple"),
    BLACK("black"),
    BS("bs"),
    YS("ys"),
    CTS("cts"),
    RS("rs"),
    HEART("heart"),
    WHALE("whale"),
    CAT("cat");

    /**
     * The lowercase string key; it is set once in the constructor and never changed.
     */
    private String value;

    ColorType(String value){
        this.value = value;
    }

    public String getValue(){
        return value;
    }

}
