/*
 * Static tables of calculator key labels, used to group keys by role. Each public list is a
 * fixed-size view over its private array, from Arrays.asList. add or remove throws
 * UnsupportedOperationException, and set writes through to the shared array.
 */
package com.dravidor.calculator.cal;

import java.util.Arrays;
import java.util.List;

public class CalculatorKeys {
    private static final String[] signKeys = {"±","%","÷","×","-","+"};
    private static final String[] clearEqualKeys = {"C","="};
    private static final String[] operatorKeys = {"÷","×","-","+"};
    /**
     * 20 labels with no matching list; "xx" marks the slot drawn as the delete key.
     */
    private static final String[] basicKeys = {"C","±","%","÷","7","8","9","×","4","5","6","-","1","2","3","+","0","·","xx","="};
    /**
     * 35 labels, including the function names listed below and "00", "π", "e", "√" and "^".
     */
    private static final String[] sciKeys = {"sin","log","C","%","(",")","cos","ln","7","4","1","0","tan","^","8","5","2","00","asin","√",
            "9","6","3","·","acos","π","÷","×","±","xx","atan","e","-","+","="};
    private static final String[] functionNames = {"sin", "cos", "tan", "asin", "acos", "atan", "log", "ln"};

    public static final List<String> signKeyList = Arrays.asList(signKeys);
    public static final List<String> clearEqualKeyList = Arrays.asList(clearEqualKeys);
    public static final List<String> operatorKeyList = Arrays.asList(operatorKeys);
    public static final List<String> sciKeyList= Arrays.asList(sciKeys);
    public static final List<String> functionNameList = Arrays.asList(functionNames);

}
