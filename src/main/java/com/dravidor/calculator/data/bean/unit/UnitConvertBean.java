/*
 * Holds seven unit groups, one UnitGroupBean each, reached through plain getters and setters, and
 * a toString that nests each group's own output. Reads return the stored group object itself and
 * writes replace it without any check. A group that was never set stays null.
 */
package com.dravidor.calculator.data.bean.unit;

//单位转换 解析bean
public class UnitConvertBean {

    /**
     * Object fields default to null, so a caller must check a getter's result before reading base
     * or transform from it.
     */
    private UnitGroupBean length;//长度
    private UnitGroupBean area;//面积
    private UnitGroupBean volume;//容积
    private UnitGroupBean quality;//重量

    /**
     * The accessors for this field and the two below are written on single lines but behave like
     * the others: they plainly store or return the reference.
     */
    private UnitGroupBean temperature;//温度
    private UnitGroupBean speed;//速度
    private UnitGroupBean time;//时间

    public UnitGroupBean getLength() {
        return length;
    }

    public void setLength(UnitGroupBean length) {
        this.length = length;
    }

    public UnitGroupBean getArea() {
        return area;
    }

    public void setArea(UnitGroupBean area) {
        this.area = area;
    }

    public UnitGroupBean getVolume() {
        return volume;
    }

    public void setVolume(UnitGroupBean volume) {
        this.volume = volume;
    }

    public UnitGroupBean getQuality() {
        return quality;
    }

    public void setQuality(UnitGroupBean quality) {
        this.quality = quality;
    }

    public UnitGroupBean getTemperature() { return temperature; }

    public void setTemperature(UnitGroupBean temperature) { this.temperature = temperature; }

    public UnitGroupBean getSpeed() { return speed; }

    public void setSpeed(UnitGroupBean speed) { this.speed = speed; }

    public UnitGroupBean getTime() { return time; }

    public void setTime(UnitGroupBean time) { this.time = time; }

    @Override
    public String toString() {
        // A null group prints as the text null, and a set group prints through
        // UnitGroupBean.toString, which in turn prints its transform list.
        return "UnitConvertBean{" +
                "length=" + length +
                ", area=" + area +
                ", volume=" + volume +
                ", quality=" + quality +
                ", temperature=" + temperature +
                ", speed=" + speed +
                ", time=" + time +
                '}';
    }
}
