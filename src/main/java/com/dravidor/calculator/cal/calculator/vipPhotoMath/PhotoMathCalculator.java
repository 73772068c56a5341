/*
 * Splits text into lines and evaluates each one through ExprParser from offset zero. Each result
 * becomes an HTML paragraph, and the paragraphs are joined into one string.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath;

import android.content.Context;
import android.text.TextUtils;

import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jfcalc.BaseData;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jsma.AbstractExpr;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jsma.ExprParser;

/**
 * Computes each line of recognised text and returns it as HTML paragraphs.
 */
public class PhotoMathCalculator {

    /**
     * Blank lines are skipped. A line that computes gives "line &rArr; value"; a line that does not
     * is kept as written when showUncomputed is true and dropped otherwise. For example, "3*4\n\nab"
     * gives "<p>3*4 &rArr; 12</p>\n<p>ab</p>\n", or only the first paragraph.
     */
    public static String calculate(Context context, String text, boolean showUncomputed) {
        StringBuilder html = new StringBuilder();
        // Splitting on \n leaves the \r of Windows line ends, and trim removes it.
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            AbstractExpr expr;
            try {
                expr = ExprParser.parse(line, new BaseData.ParsePosition());
            } catch (Exception e) {
                expr = null;
            }
            if (expr != null) {
                // The line and the value are HTML-escaped, so a "<" in the text cannot form
                // markup; the trimmed line is shown, not the normalised text.
                html.append("<p>").append(TextUtils.htmlEncode(line)).append(" &rArr; ")
                        .append(TextUtils.htmlEncode(expr.value)).append("</p>\n");
            } else if (showUncomputed) {
                html.append("<p>").append(TextUtils.htmlEncode(line)).append("</p>\n");
            }
        }
        return html.toString();
    }
}
