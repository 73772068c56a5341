/*
 * Turns one line of text into an AbstractExpr by normalising it and handing it to
 * ExpressionEvaluator.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath.Jsma;

import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jfcalc.BaseData;

import java.text.ParseException;

import app.ads.nativead.ExpressionEvaluator;

public class ExprParser {
    /**
     * Parses str from pos.position to its end. The written forms x and X of the multiplication
     * sign become ×; spaces are dropped. A text that gives no number throws ParseException.
     * For example, "3 x 4" parses to "3×4" with the value 12.
     */
    public static AbstractExpr parse(String str, BaseData.ParsePosition pos) throws ParseException {
        // Both cases of x become ×, so an x anywhere in the line changes too; pos.position must
        // lie within str, or substring throws.
        String expr = str.substring(pos.position).replaceAll("\\s+", "").replace('x', '×').replace('X', '×');
        String[] result = ExpressionEvaluator.evaluate(expr);
        // A "true" second element marks a failed evaluation; the exception carries the whole line
        // and the start offset.
        if ("true".equals(result[1])) {
            throw new ParseException(str, pos.position);
        }
        return new AbstractExpr(expr, result[0]);
    }
}
