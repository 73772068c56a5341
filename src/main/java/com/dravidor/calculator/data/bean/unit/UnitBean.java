/*
 * Converts values between units of one group through a shared base unit. toBase applies the ratio
 * and then the offset, fromBase undoes them in reverse order, and convert chains the two with the
 * target unit. ratio must be set, or both directions throw.
 */
package com.dravidor.calculator.data.bean.unit;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * One unit of a group in unit.json. One of this unit is ratio base units plus offset, so
 * base = value * ratio + offset; offset is only set for temperatures.
 */
public class UnitBean {
    private String name;
    private String abbrName;
    private BigDecimal ratio;
    private BigDecimal offset;

    public String getName() {
        return name;
    }

    public String getAbbrName() {
        return abbrName;
    }

    public BigDecimal toBase(BigDecimal value) {
        BigDecimal base = value.multiply(ratio);
        return offset == null ? base : base.add(offset);
    }

    public BigDecimal fromBase(BigDecimal base) {
        if (offset != null) {
            base = base.subtract(offset);
        }
        // DECIMAL64 keeps 16 significant digits, so dividing by a ratio such as 3 does not throw
        // on a non-terminating quotient; a zero ratio still throws ArithmeticException.
        return base.divide(ratio, MathContext.DECIMAL64);
    }

    public BigDecimal convert(BigDecimal value, UnitBean to) {
        // With ratios to a metre, 2 km at ratio 1000 gives base 2000, and at ratio 0.01 that
        // becomes 200000 cm.
        return to.fromBase(toBase(value));
    }

    @Override
    public String toString() {
        return "UnitBean{" +
                "name='" + name + '\'' +
                ", abbrName='" + abbrName + '\'' +
                ", ratio=" + ratio +
                ", offset=" + offset +
                '}';
    }
}
