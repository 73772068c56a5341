/*
 * Holds eighteen volume values as independent doubles, one per named unit, each with a getter and
 * setter, and a toString that prints all of them in declaration order. No field is computed from
 * another, so changing one value leaves the other seventeen as they were, and the caller filling
 * the bean must keep them consistent. Every field starts at 0.0, so an unset unit and a stored
 * zero look the same.
 */
package com.dravidor.calculator.data.bean.unit;

/**
 * Marked deprecated; UnitConvertBean keeps its volume group as a UnitGroupBean rather than as this
 * class.
 */
@Deprecated
public class VolumeBean {
    /**
     * All fields are primitive doubles, so no getter returns null and an untouched field yields
     * 0.0.
     */
    private double cubic_meter;
    private double litre;
    private double cubic_centimeter;
    private double cubic_decimeter;
    private double deciliter;
    private double centiliter;
    private double hectolitre;
    private double microliter;
    private double cubic_inch;
    private double cubic_yard;
    private double cubic_millimeter;
    private double cubic_foot;
    private double milliliter;
    /**
     * Used as it stands: the accessors are getMu_feet and setMu_feet, and a rename has to change
     * all three names together.
     */
    private double mu_feet;
    /**
     * Each of the four fields starting with a lowercase u has accessors with an uppercase U, such
     * as getUK_gallon and setUS_fl_oz, so the accessor names do not copy the field names letter
     * for letter.
     */
    private double uK_gallon;   //英制加仑
    private double uS_gallon;   //美制加仑
    private double uK_fl_oz;    //英制液盎司
    private double uS_fl_oz;    //美制液盎司

    public double getCubic_meter() {
        return cubic_meter;
    }

    /**
     * Setters accept any double without a check, including negative, NaN and infinite values, and
     * store it unchanged.
     */
    public void setCubic_meter(double cubic_meter) {
        this.cubic_meter = cubic_meter;
    }

    public double getLitre() {
        return litre;
    }

    public void setLitre(double litre) {
        this.litre = litre;
    }

    public double getCubic_centimeter() {
        return cubic_centimeter;
    }

    public void setCubic_centimeter(double cubic_centimeter) {
        this.cubic_centimeter = cubic_centimeter;
    }

    public double getCubic_decimeter() {
        return cubic_decimeter;
    }

    public void setCubic_decimeter(double cubic_decimeter) {
        this.cubic_decimeter = cubic_decimeter;
    }

    public double getDeciliter() {
        return deciliter;
    }

    public void setDeciliter(double deciliter) {
        this.deciliter = deciliter;
    }

    public double getCentiliter() {
        return centiliter;
    }

    public void setCentiliter(double centiliter) {
        this.centiliter = centiliter;
    }

    public double getHectolitre() {
        return hectolitre;
    }

    public void setHectolitre(double hectolitre) {
        this.hectolitre = hectolitre;
    }

    public double getMicroliter() {
        return microliter;
    }

    public void setMicroliter(double microliter) {
        this.microliter = microliter;
    }

    public double getCubic_inch() {
        return cubic_inch;
    }

    public void setCubic_inch(double cubic_inch) {
        this.cubic_inch = cubic_inch;
    }

    public double getCubic_yard() {
        return cubic_yard;
    }

    public void setCubic_yard(double cubic_yard) {
        this.cubic_yard = cubic_yard;
    }

    public double getCubic_millimeter() {
        return cubic_millimeter;
    }

    public void setCubic_millimeter(double cubic_millimeter) {
        this.cubic_millimeter = cubic_millimeter;
    }

    public double getCubic_foot() {
        return cubic_foot;
    }

    public void setCubic_foot(double cubic_foot) {
        this.cubic_foot = cubic_foot;
    }

    public double getMilliliter() {
        return milliliter;
    }

    public void setMilliliter(double milliliter) {
        this.milliliter = milliliter;
    }

    public double getMu_feet() {
        return mu_feet;
    }

    public void setMu_feet(double mu_feet) {
        this.mu_feet = mu_feet;
    }

    public double getUK_gallon() {
        return uK_gallon;
    }

    public void setUK_gallon(double uK_gallon) {
        this.uK_gallon = uK_gallon;
    }

    public double getUS_gallon() {
        return uS_gallon;
    }

    public void setUS_gallon(double uS_gallon) {
        this.uS_gallon = uS_gallon;
    }

    public double getUK_fl_oz() {
        return uK_fl_oz;
    }

    public void setUK_fl_oz(double uK_fl_oz) {
        this.uK_fl_oz = uK_fl_oz;
    }

    public double getUS_fl_oz() {
        return uS_fl_oz;
    }

    public void setUS_fl_oz(double uS_fl_oz) {
        this.uS_fl_oz = uS_fl_oz;
    }

    @Override
    public String toString() {
        // Each double prints through Double.toString, so 0.000001 appears as 1.0E-6 and 50000000.0
        // as 5.0E7, while a value between those bounds, such as 250.0, prints plainly.
        return "VolumeBean{" +
                "cubic_meter=" + cubic_meter +
                ", litre=" + litre +
                ", cubic_centimeter=" + cubic_centimeter +
                ", cubic_decimeter=" + cubic_decimeter +
                ", deciliter=" + deciliter +
                ", centiliter=" + centiliter +
                ", hectolitre=" + hectolitre +
                ", microliter=" + microliter +
                ", cubic_inch=" + cubic_inch +
                ", cubic_yard=" + cubic_yard +
                ", cubic_millimeter=" + cubic_millimeter +
                ", cubic_foot=" + cubic_foot +
                ", milliliter=" + milliliter +
                ", mu_feet=" + mu_feet +
                ", uK_gallon=" + uK_gallon +
                ", uS_gallon=" + uS_gallon +
                ", uK_fl_oz=" + uK_fl_oz +
                ", uS_fl_oz=" + uS_fl_oz +
                '}';
    }
}
