/*
 * Holds seventeen length values as independent doubles, one per named unit, each with a plain
 * getter and setter, plus a toString that prints all of them. Nothing here converts one unit into
 * another or checks that the values agree, so every field has to be filled separately by the
 * caller. Unset fields stay at the default 0.0, which cannot be told apart from a value that was
 * set to zero.
 */
package com.dravidor.calculator.data.bean.unit;

/**
 * Marked deprecated; UnitConvertBean keeps its length group as a UnitGroupBean, with a base string
 * and a list of UnitBean entries, instead of this class.
 */
@Deprecated
public class LengthBean {
    /**
     * Primitive doubles mean no field can be null, and no getter has to guard against a missing
     * value.
     */
    private double kilometer;
    private double meter;
    /**
     * The accessors getMillimete and setMillimete follow this exact spelling, as getMicromete and
     * setMicromete do for micromete below, so a rename must change the field and both accessors
     * together.
     */
    private double millimete;
    private double decimeter;
    private double micromete;
    private double nanometer;
    private double picometer;
    private double light_year;
    private double astronomical_unit;
    private double inch;
    private double feet;
    private double mile;
    private double nautical_mile;
    /**
     * Declared after nautical_mile rather than next to decimeter, and toString follows declaration
     * order, so centermeter prints near the end of the output.
     */
    private double centermeter;
    private double yard;
    private double fathom;
    private double furlong;

    public double getKilometer() {
        return kilometer;
    }

    public void setKilometer(double kilometer) {
        this.kilometer = kilometer;
    }

    public double getMeter() {
        return meter;
    }

    public void setMeter(double meter) {
        this.meter = meter;
    }

    public double getMillimete() {
        return millimete;
    }

    /**
     * Like every setter here it overwrites the field with no range check, so negative, NaN or
     * infinite inputs are kept as given.
     */
    public void setMillimete(double millimete) {
        this.millimete = millimete;
    }

    public double getDecimeter() {
        return decimeter;
    }

    public void setDecimeter(double decimeter) {
        this.decimeter = decimeter;
    }

    public double getMicromete() {
        return micromete;
    }

    public void setMicromete(double micromete) {
        this.micromete = micromete;
    }

    public double getNanometer() {
        return nanometer;
    }

    public void setNanometer(double nanometer) {
        this.nanometer = nanometer;
    }

    public double getPicometer() {
        return picometer;
    }

    public void setPicometer(double picometer) {
        this.picometer = picometer;
    }

    public double getLight_year() {
        return light_year;
    }

    public void setLight_year(double light_year) {
        this.light_year = light_year;
    }

    public double getAstronomical_unit() {
        return astronomical_unit;
    }

    public void setAstronomical_unit(double astronomical_unit) {
        this.astronomical_unit = astronomical_unit;
    }

    public double getInch() {
        return inch;
    }

    public void setInch(double inch) {
        this.inch = inch;
    }

    public double getFeet() {
        return feet;
    }

    public void setFeet(double feet) {
        this.feet = feet;
    }

    public double getMile() {
        return mile;
    }

    public void setMile(double mile) {
        this.mile = mile;
    }

    public double getNautical_mile() {
        return nautical_mile;
    }

    public void setNautical_mile(double nautical_mile) {
        this.nautical_mile = nautical_mile;
    }

    public double getCentermeter() {
        return centermeter;
    }

    public void setCentermeter(double centermeter) {
        this.centermeter = centermeter;
    }

    public double getYard() {
        return yard;
    }

    public void setYard(double yard) {
        this.yard = yard;
    }

    public double getFathom() {
        return fathom;
    }

    public void setFathom(double fathom) {
        this.fathom = fathom;
    }

    public double getFurlong() {
        return furlong;
    }

    public void setFurlong(double furlong) {
        this.furlong = furlong;
    }

    @Override
    public String toString() {
        // Each double uses Double.toString: a value of 0.00002 prints as 2.0E-5 and 25000000.0 as
        // 2.5E7, so very small or very large entries appear in scientific form.
        return "LengthBean{" +
                "kilometer=" + kilometer +
                ", meter=" + meter +
                ", millimete=" + millimete +
                ", decimeter=" + decimeter +
                ", micromete=" + micromete +
                ", nanometer=" + nanometer +
                ", picometer=" + picometer +
                ", light_year=" + light_year +
                ", astronomical_unit=" + astronomical_unit +
                ", inch=" + inch +
                ", feet=" + feet +
                ", mile=" + mile +
                ", nautical_mile=" + nautical_mile +
                ", centermeter=" + centermeter +
                ", yard=" + yard +
                ", fathom=" + fathom +
                ", furlong=" + furlong +
                '}';
    }
}
