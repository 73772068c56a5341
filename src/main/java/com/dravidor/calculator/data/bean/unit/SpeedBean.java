/*
 * Holds seven speed values as independent doubles, each with a getter and setter, and a toString
 * that prints them in declaration order. No value is computed from another, so each field must be
 * set on its own, and unset fields read as 0.0.
 */
package com.dravidor.calculator.data.bean.unit;

/**
 * Marked deprecated; UnitConvertBean keeps its speed group as a UnitGroupBean instead of this
 * class.
 */
@Deprecated
public class SpeedBean {
    private double meterSecond;
    /**
     * The accessors getKillometerHour and getKillometerSecond, with their setters, match these
     * exact spellings, so a rename must update field and accessors together.
     */
    private double killometerHour;
    private double killometerSecond;
    private double mach;
    private double inchSecond;
    private double lightSpeed;
    private double mileHour;

    public double getMeterSecond() {
        return meterSecond;
    }

    public void setMeterSecond(double meterSecond) {
        this.meterSecond = meterSecond;
    }

    public double getKillometerHour() {
        return killometerHour;
    }

    public void setKillometerHour(double killometerHour) {
        this.killometerHour = killometerHour;
    }

    public double getKillometerSecond() {
        return killometerSecond;
    }

    public void setKillometerSecond(double killometerSecond) {
        this.killometerSecond = killometerSecond;
    }

    public double getMach() {
        return mach;
    }

    public void setMach(double mach) {
        this.mach = mach;
    }

    public double getInchSecond() {
        return inchSecond;
    }

    public void setInchSecond(double inchSecond) {
        this.inchSecond = inchSecond;
    }

    public double getLightSpeed() {
        return lightSpeed;
    }

    public void setLightSpeed(double lightSpeed) {
        this.lightSpeed = lightSpeed;
    }

    public double getMileHour() {
        return mileHour;
    }

    public void setMileHour(double mileHour) {
        this.mileHour = mileHour;
    }

    @Override
    public String toString() {
        // Doubles use default formatting, so a very large entry such as 30000000.0 prints as
        // 3.0E7.
        return "SpeedBean{" +
                "meterSecond=" + meterSecond +
                ", killometerHour=" + killometerHour +
                ", killometerSecond=" + killometerSecond +
                ", mach=" + mach +
                ", inchSecond=" + inchSecond +
                ", lightSpeed=" + lightSpeed +
                ", mileHour=" + mileHour +
                '}';
    }
}
