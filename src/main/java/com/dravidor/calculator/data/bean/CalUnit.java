/*
 * A mutable operator and number pair with a no-argument constructor and setters. toString joins
 * the two with a space, as in "+ 3", and prints "null" for an unset part.
 */
package com.dravidor.calculator.data.bean;

/**
 * One operator/number pair of the basic calculator, e.g. ("+", "3").
 */
public class CalUnit {
    private String operator;
    private String number;

    public CalUnit() {
    }

    public CalUnit(String operator, String number) {
        this.operator = operator;
        this.number = number;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return operator + " " + number;
    }
}
