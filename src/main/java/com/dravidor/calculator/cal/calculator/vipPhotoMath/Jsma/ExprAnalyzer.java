/*
 * An empty class with no members and no behaviour.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath.Jsma;

public class ExprAnalyzer {
}
