/*
 * Holds one tip calculation's values as strings: bill, people, tip amount and ratio, tax and VAT
 * rates, final amount and ppAmount. Each field has a getter and setter, with no parsing or checks.
 */
package com.dravidor.calculator.data.bean.tip;

public class Tip {
    /**
     * Every field is a String, so callers parse and format the numbers themselves. Fields left
     * unset stay null.
     */
    private String bill;
    private String people;
    private String tipAmount;
    private String tipRatio;
    private String taxRate;
    private String vatRate;
    private String finalAmount;
    private String ppAmount;

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getTipRatio() {
        return tipRatio;
    }

    public void setTipRatio(String tipRatio) {
        this.tipRatio = tipRatio;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getVatRate() {
        return vatRate;
    }

    public void setVatRate(String vatRate) {
        this.vatRate = vatRate;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getPpAmount() {
        return ppAmount;
    }

    public void setPpAmount(String ppAmount) {
        this.ppAmount = ppAmount;
    }
}
