/*
 * evaluate builds one parser per call. Each grammar rule is a method that consumes characters at
 * pos through take and returns a double, with sum as the entry rule. Failures are thrown as
 * IllegalArgumentException, NumberFormatException included; evaluate turns them into the Error
 * pair, along with leftover input and results that are NaN or infinite.
 */
package app.ads.nativead;

import com.dravidor.calculator.cal.CalculatorKeys;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Recursive-descent evaluator shared by the calculators. evaluate returns {value, flag}: flag "true"
 * marks an expression that gives no number (bad syntax, unbalanced parentheses, division by zero,
 * a result outside the reals), with value "Error"; otherwise flag "false".
 * Grammar: sum = product (('+'|'-') product)*; product = unary (('•'|'×'|'*'|'/'|'÷') unary)*;
 * unary = ('+'|'-') unary | power; power = postfix ('^' unary)?; postfix = primary '%'*;
 * primary = number ('E' ('+'|'-')? digits)? | 'π' | 'e' | '(' sum ')' | '√' postfix | name '(' sum ')'.
 * Trigonometric functions work in radians; log is base 10, ln natural.
 */
public class ExpressionEvaluator {
    private final String text;
    private int pos;

    private ExpressionEvaluator(String text) {
        this.text = text;
    }

    public static String[] evaluate(String expr) {
        try {
            ExpressionEvaluator parser = new ExpressionEvaluator(expr);
            double value = parser.sum();
            // Leftover text also fails: parsing "2)" stops at position 1 of 2. So do log(0), which
            // is infinite, and √(-1), which is NaN.
            if (parser.pos < parser.text.length() || Double.isNaN(value) || Double.isInfinite(value)) {
                throw new IllegalArgumentException(expr);
            }
            return new String[]{format(value), "false"};
        } catch (IllegalArgumentException e) {
            return new String[]{"Error", "true"};
        }
    }

    private static String format(double value) {
        // new BigDecimal keeps the double's exact binary value, and rounding to 15 significant
        // digits hides representation noise, so 0.1+0.2 gives "0.3", not "0.30000000000000004".
        return new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros().toPlainString();
    }

    private boolean take(char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private double sum() {
        double value = product();
        while (true) {
            // The loop makes + and - left-associative, so "8-3-2" is (8-3)-2 = 3.
            if (take('+')) {
                value += product();
            } else if (take('-')) {
                value -= product();
            } else {
                return value;
            }
        }
    }

    private double product() {
        double value = unary();
        while (true) {
            if (take('•') || take('×') || take('*')) {
                value *= unary();
            } else if (take('/') || take('÷')) {
                double divisor = unary();
                // Only an exact zero divisor is rejected here; other results that are not finite
                // are caught in evaluate.
                if (divisor == 0) {
                    throw new IllegalArgumentException("division by zero");
                }
                value /= divisor;
            } else {
                return value;
            }
        }
    }

    private double unary() {
        if (take('+')) {
            return unary();
        }
        if (take('-')) {
            return -unary();
        }
        double base = postfix();
        // The exponent is parsed by unary, so ^ is right-associative and binds tighter than a
        // leading sign: "2^3^2" is 512 and "-2^2" is -4.
        return take('^') ? Math.pow(base, unary()) : base;
    }

    private double postfix() {
        double value = primary();
        while (take('%')) {
            // Each % divides by 100 once, so "50%%" gives 0.005.
            value /= 100.0;
        }
        return value;
    }

    private double primary() {
        if (take('(')) {
            return closed(sum());
        }
        if (take('π')) {
            return Math.PI;
        }
        if (take('√')) {
            // The radicand is a postfix, so "√4+5" is 7 and "√9%" is 0.3.
            return Math.sqrt(postfix());
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        if (pos > start) {
            // An E is consumed only right after a number, with an optional sign, so "1.5E-3" gives
            // 0.0015. "2E" and "1.2.3" make parseDouble throw NumberFormatException, which
            // evaluate reports as Error.
            if (take('E') && !take('-')) {
                take('+');
            }
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
            return Double.parseDouble(text.substring(start, pos));
        }
        // Otherwise the letters form a name: "e" is the constant, and a listed function name must
        // be followed by "(". Empty input, or input starting with anything else, reaches the throw
        // below, because the name is then empty and take('(') fails.
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
            pos++;
        }
        String name = text.substring(start, pos);
        if ("e".equals(name)) {
            return Math.E;
        }
        if (!CalculatorKeys.functionNameList.contains(name) || !take('(')) {
            throw new IllegalArgumentException("unexpected at " + start);
        }
        double x = closed(sum());
        switch (name) {
            case "sin": return Math.sin(x);
            case "cos": return Math.cos(x);
            case "tan": return Math.tan(x);
            case "asin": return Math.asin(x);
            case "acos": return Math.acos(x);
            case "atan": return Math.atan(x);
            case "log": return Math.log10(x);
            // Any listed name other than the seven cases above is computed as the natural
            // logarithm.
            default: return Math.log(x);
        }
    }

    private double closed(double value) {
        if (!take(')')) {
            throw new IllegalArgumentException("missing )");
        }
        return value;
    }
}
