/*
 * Holds thirteen area values as plain doubles, one per named unit, with a getter and setter for
 * each and a toString that lists them all. No field is derived from another, so setting one value
 * leaves the other twelve as they were, and whoever fills the bean must keep them consistent with
 * each other. Each field starts at 0.0, so a unit that was never set reads the same as a real
 * zero.
 */
package com.dravidor.calculator.data.bean.unit;

/**
 * Marked deprecated; UnitConvertBean holds its area group as a UnitGroupBean rather than as this
 * class.
 */
@Deprecated
public class AreaBean {
    /**
     * Every field is a primitive double, so a value that was never set reads back as 0.0 and
     * cannot be null.
     */
    private double square_kilometer;
    private double hectare;
    private double square_meter;
    private double are;
    private double square_milimeter;
    private double square_mile;
    private double square_yard;
    private double square_foot;
    private double square_inch;
    private double acre;
    private double square_decimeter;
    private double square_centimeter;
    /**
     * The accessors getSqure_rd and setSqure_rd use this exact spelling, so renaming the field
     * without renaming them splits the property name.
     */
    private double squre_rd;

    public double getSquare_kilometer() {
        return square_kilometer;
    }

    /**
     * Setters store the value without any check: negative, NaN and infinite values are all
     * accepted and are later printed as they are.
     */
    public void setSquare_kilometer(double square_kilometer) {
        this.square_kilometer = square_kilometer;
    }

    public double getHectare() {
        return hectare;
    }

    public void setHectare(double hectare) {
        this.hectare = hectare;
    }

    public double getSquare_meter() {
        return square_meter;
    }

    public void setSquare_meter(double square_meter) {
        this.square_meter = square_meter;
    }

    public double getAre() {
        return are;
    }

    public void setAre(double are) {
        this.are = are;
    }

    public double getSquare_milimeter() {
        return square_milimeter;
    }

    public void setSquare_milimeter(double square_milimeter) {
        this.square_milimeter = square_milimeter;
    }

    public double getSquare_mile() {
        return square_mile;
    }

    public void setSquare_mile(double square_mile) {
        this.square_mile = square_mile;
    }

    public double getSquare_yard() {
        return square_yard;
    }

    public void setSquare_yard(double square_yard) {
        this.square_yard = square_yard;
    }

    public double getSquare_foot() {
        return square_foot;
    }

    public void setSquare_foot(double square_foot) {
        this.square_foot = square_foot;
    }

    public double getSquare_inch() {
        return square_inch;
    }

    public void setSquare_inch(double square_inch) {
        this.square_inch = square_inch;
    }

    public double getAcre() {
        return acre;
    }

    public void setAcre(double acre) {
        this.acre = acre;
    }

    public double getSquare_decimeter() {
        return square_decimeter;
    }

    public void setSquare_decimeter(double square_decimeter) {
        this.square_decimeter = square_decimeter;
    }

    public double getSquare_centimeter() {
        return square_centimeter;
    }

    public void setSquare_centimeter(double square_centimeter) {
        this.square_centimeter = square_centimeter;
    }

    public double getSqure_rd() {
        return squre_rd;
    }

    public void setSqure_rd(double squre_rd) {
        this.squre_rd = squre_rd;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each double in Java's default formatting: 0.0001
        // prints as 1.0E-4 and 12345678.0 as 1.2345678E7, while 0.5 stays 0.5.
        return "AreaBean{" +
                "square_kilometer=" + square_kilometer +
                ", hectare=" + hectare +
                ", square_meter=" + square_meter +
                ", are=" + are +
                ", square_milimeter=" + square_milimeter +
                ", square_mile=" + square_mile +
                ", square_yard=" + square_yard +
                ", square_foot=" + square_foot +
                ", square_inch=" + square_inch +
                ", acre=" + acre +
                ", square_decimeter=" + square_decimeter +
                ", square_centimeter=" + square_centimeter +
                ", squre_rd=" + squre_rd +
                '}';
    }
}
