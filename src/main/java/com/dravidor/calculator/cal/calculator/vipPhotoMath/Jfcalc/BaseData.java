/*
 * Holds ParsePosition, a mutable start index that ExprParser reads; new instances start at zero.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath.Jfcalc;

public class BaseData {
    /**
     * Where parsing of a line starts.
     */
    public static class ParsePosition {
        public int position = 0;
    }
}
