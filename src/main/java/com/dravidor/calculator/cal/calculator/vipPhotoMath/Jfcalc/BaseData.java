package com.dravidor.calculator.cal.calculator.vipPhotoMath.Jfcalc;

public class BaseData {
    /**
     * Where parsing of a line starts (and, after parsing, where it stopped).
     */
    public static class ParsePosition {
        public int position = 0;
    }
}
