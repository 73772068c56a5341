/*
 * Pairs an expression's text with its computed value as immutable strings; toString gives the text
 * alone.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath.Jsma;

/**
 * A parsed line: its normalised text and the value ExpressionEvaluator gives it.
 */
public class AbstractExpr {
    public final String expression;
    public final String value;

    public AbstractExpr(String expression, String value) {
        this.expression = expression;
        this.value = value;
    }

    @Override
    public String toString() {
        return expression;
    }

    /**
     * A cancellation contract: shouldAbort is polled, and abort may end the work by throwing
     * InterruptedException.
     */
    public static abstract class AbortChecker {
        public abstract boolean shouldAbort();

        public abstract void abort() throws InterruptedException;
    }
}
