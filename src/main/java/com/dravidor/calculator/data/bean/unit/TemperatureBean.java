/*
 * Holds five temperature values as independent doubles, each with a getter and setter, and a
 * toString that lists them. Nothing here derives one scale from another, so each value has to be
 * set separately, and any field left unset reads as 0.0.
 */
package com.dravidor.calculator.data.bean.unit;

/**
 * Marked deprecated; UnitConvertBean stores its temperature group as a UnitGroupBean rather than
 * as this class.
 */
@Deprecated
public class TemperatureBean {
    private double degree_centigrade;  //摄氏度
    private double fahrenheit;     //华氏度
    /**
     * This field and the two after it carry an Equals suffix, which their accessors repeat, for
     * example getKelvinEquals.
     */
    private double kelvinEquals;   //开度
    private double reaumurEquals;  //列氏度
    private double rankineEquals;  //兰氏度

    public double getDegree_centigrade() {
        return degree_centigrade;
    }

    public void setDegree_centigrade(double degree_centigrade) {
        this.degree_centigrade = degree_centigrade;
    }

    public double getFahrenheit() {
        return fahrenheit;
    }

    public void setFahrenheit(double fahrenheit) {
        this.fahrenheit = fahrenheit;
    }

    public double getKelvinEquals() {
        return kelvinEquals;
    }

    public void setKelvinEquals(double kelvinEquals) {
        this.kelvinEquals = kelvinEquals;
    }

    public double getReaumurEquals() {
        return reaumurEquals;
    }

    public void setReaumurEquals(double reaumurEquals) {
        this.reaumurEquals = reaumurEquals;
    }

    public double getRankineEquals() {
        return rankineEquals;
    }

    public void setRankineEquals(double rankineEquals) {
        this.rankineEquals = rankineEquals;
    }

    @Override
    public String toString() {
        // Negative values print with their sign, so -40.0 appears as -40.0.
        return "TemperatureBean{" +
                "degree_centigrade=" + degree_centigrade +
                ", fahrenheit=" + fahrenheit +
                ", kelvinEquals=" + kelvinEquals +
                ", reaumurEquals=" + reaumurEquals +
                ", rankineEquals=" + rankineEquals +
                '}';
    }
}
