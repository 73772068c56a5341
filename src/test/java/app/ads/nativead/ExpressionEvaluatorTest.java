/*
 * Unit tests of ExpressionEvaluator.evaluate, which returns a pair: the result text and an error
 * flag written as "true" or "false". They cover precedence, sign handling, Java exponent notation,
 * powers, roots, constants and radian functions. They also check that every malformed or undefined
 * expression yields exactly {"Error", "true"}.
 */
package app.ads.nativead;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class ExpressionEvaluatorTest {

    /**
     * Fails with the expression as the message if the error flag is set, then returns the result
     * text.
     */
    private static String value(String expression) {
        String[] result = ExpressionEvaluator.evaluate(expression);
        assertEquals(expression, "false", result[1]);
        return result[0];
    }

    @Test
    public void arithmeticKeepsPrecedenceSignsAndPrintsWholeNumbersPlain() {
        // Precedence: 2*3 = 6, 4/8 = 0.5, and 6−0.5 = 5.5. Whole results print without ".0", as
        // "-6" and "2" show.
        assertEquals("5.5", value("2*3-4/8"));
        assertEquals("-6", value("-2×3"));
        assertEquals("3.5", value("7÷2"));
        assertEquals("2", value("+4+-2"));
        assertEquals("0.3", value("0.1+0.2"));
        // Percent divides by 100: 50% gives 0.5.
        assertEquals("0.5", value("50%"));
    }

    @Test
    public void numbersInJavasExponentFormAreRead() {
        assertEquals("1.0005", value("5.0E-4+1"));
        // Exponent input is expanded: −1.2345678E7 is printed as the plain integer −12345678.
        assertEquals("-12345678", value("-1.2345678E7"));
        assertEquals("25", value("2.5E+1"));
    }

    @Test
    public void powersRootsConstantsAndFunctionsInRadians() {
        // Powers group to the right: 3^2 = 9, then 2^9 = 512. In -2^2 the power binds tighter than
        // the minus, giving −4.
        assertEquals("512", value("2^3^2"));
        assertEquals("-4", value("-2^2"));
        assertEquals("3", value("√9"));
        assertEquals("1", value("sin(π/2)"));
        // The result is printed with 15 significant digits, so π shows as 3.14159265358979.
        assertEquals("3.14159265358979", value("atan(1)×4"));
        assertEquals("0", value("cos(π/2)-cos(π/2)"));
    }

    @Test
    public void expressionsWithoutANumberAreFlagged() {
        String[] noNumber = {"Error", "true"};
        // Covered cases: division by zero, an unmatched ")", a trailing operator, the unknown name
        // sqrt (only √ is read), two decimal points, an exponent without digits, and asin and log
        // outside their domain.
        for (String bad : new String[]{"7/0", "1+2)", "1+", "sqrt(4)", "1.2.3", "2E", "asin(2)", "log(0)"}) {
            assertArrayEquals(bad, noNumber, ExpressionEvaluator.evaluate(bad));
        }
    }
}
