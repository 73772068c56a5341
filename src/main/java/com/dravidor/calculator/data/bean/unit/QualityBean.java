/*
 * Holds seventeen mass values as separate doubles, one per named unit, each exposed through a
 * getter and setter, and a toString that prints them all. The fields are independent of each
 * other: writing one never updates another, so the caller that fills the bean decides every value.
 * Any field left unset reads as 0.0.
 */
package com.dravidor.calculator.data.bean.unit;

/**
 * Marked deprecated; UnitConvertBean stores its quality group as a UnitGroupBean rather than as
 * this class.
 */
@Deprecated
public class QualityBean {
    /**
     * Each field is a primitive double, so reads never return null and an untouched field returns
     * 0.0.
     */
    private double kilogram;   //千克
    private double gram;   //克
    private double milligram;   //毫克
    private double microgramme;   //微克
    private double quintal;   //公担
    private double point;   //分
    private double karat;   //克拉
    private double grain;   //格令
    private double long_ton;   //长吨
    private double ton;   //公吨
    private double pound;   //磅
    private double ounce;   //盎司
    private double short_ton;   //短吨
    private double hundredweight;   //英担
    /**
     * Stored apart from hundredweight, and setting one of the two leaves the other unchanged.
     */
    private double cwt;   //美担
    private double stone;   //英石
    private double dram;   //打兰

    public double getKilogram() {
        return kilogram;
    }

    /**
     * No setter checks its argument, so negative, NaN and infinite values are all stored and
     * printed as they were given.
     */
    public void setKilogram(double kilogram) {
        this.kilogram = kilogram;
    }

    public double getGram() {
        return gram;
    }

    public void setGram(double gram) {
        this.gram = gram;
    }

    public double getMilligram() {
        return milligram;
    }

    public void setMilligram(double milligram) {
        this.milligram = milligram;
    }

    public double getMicrogramme() {
        return microgramme;
    }

    public void setMicrogramme(double microgramme) {
        this.microgramme = microgramme;
    }

    public double getQuintal() {
        return quintal;
    }

    public void setQuintal(double quintal) {
        this.quintal = quintal;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public double getKarat() {
        return karat;
    }

    public void setKarat(double karat) {
        this.karat = karat;
    }

    public double getGrain() {
        return grain;
    }

    public void setGrain(double grain) {
        this.grain = grain;
    }

    public double getLong_ton() {
        return long_ton;
    }

    public void setLong_ton(double long_ton) {
        this.long_ton = long_ton;
    }

    public double getTon() {
        return ton;
    }

    public void setTon(double ton) {
        this.ton = ton;
    }

    public double getPound() {
        return pound;
    }

    public void setPound(double pound) {
        this.pound = pound;
    }

    public double getOunce() {
        return ounce;
    }

    public void setOunce(double ounce) {
        this.ounce = ounce;
    }

    public double getShort_ton() {
        return short_ton;
    }

    public void setShort_ton(double short_ton) {
        this.short_ton = short_ton;
    }

    public double getHundredweight() {
        return hundredweight;
    }

    public void setHundredweight(double hundredweight) {
        this.hundredweight = hundredweight;
    }

    public double getCwt() {
        return cwt;
    }

    public void setCwt(double cwt) {
        this.cwt = cwt;
    }

    public double getStone() {
        return stone;
    }

    public void setStone(double stone) {
        this.stone = stone;
    }

    public double getDram() {
        return dram;
    }

    public void setDram(double dram) {
        this.dram = dram;
    }

    @Override
    public String toString() {
        // Entries print in declaration order with Java's default double formatting, for example
        // 0.0005 as 5.0E-4 and 3.0 as 3.0.
        return "QualityBean{" +
                "kilogram=" + kilogram +
                ", gram=" + gram +
                ", milligram=" + milligram +
                ", microgramme=" + microgramme +
                ", quintal=" + quintal +
                ", point=" + point +
                ", karat=" + karat +
                ", grain=" + grain +
                ", long_ton=" + long_ton +
                ", ton=" + ton +
                ", pound=" + pound +
                ", ounce=" + ounce +
                ", short_ton=" + short_ton +
                ", hundredweight=" + hundredweight +
                ", cwt=" + cwt +
                ", stone=" + stone +
                ", dram=" + dram +
                '}';
    }
}
