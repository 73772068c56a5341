/*
 * Unit-conversion categories, each with a numeric code from getValue. The codes run 0 to 6 and
 * equal each constant's position in declaration order.
 */
package com.dravidor.calculator.cal;

/**
 * 定义单位转换数据类型，如：长度
 */
public enum UnitType {
    /**
     * 长度
     */
    LENGTH(0),
    /**
     * 面积
     */
    AREA(1),
    /**
     * 体积
     */
    VOLUME(2),
    /**
     * 质量
     */
    QUALITTY(3),
    /**
     * 温度
     */
    TEMPERATURE(4),
    /**
     * 速度
     */
    SPEED(5),
    /**
     * 时间
     */
    TIME(6);

    /**
     * Fixed per constant; LENGTH is 0 and TIME is 6.
     */
    private int value;
    UnitType(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }

}
