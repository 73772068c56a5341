/*
 * Checks the photo math line calculator on fixed strings, and checks the use counter fed by the
 * result task's output. With true, every non-blank line is kept and computed ones gain their
 * result; with false only lines that compute survive, so "1+" and "(3" vanish. calculateLines
 * drops the lone "1" and blank lines and rewrites "3x4" as "3×4".
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath;

import android.app.Application;

import com.dravidor.calculator.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoMathResultTest {

    @Test
    public void eachLineIsComputedOrKeptAsWrittenOrDropped() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("<p>3*4 &rArr; 12</p>\n<p>5-7 &rArr; -2</p>\n<p>8 x 2÷4 &rArr; 4</p>\n<p>abc</p>\n",
                PhotoMathCalculator.calculate(app, "3*4\n\n5-7\n 8 x 2÷4 \nabc", true));
        assertEquals("<p>2/8 &rArr; 0.25</p>\n", PhotoMathCalculator.calculate(app, "2/8\n1+\n(3", false));
        assertEquals("help x\n3×4\nfoo(\n", VipPhotoMathResultActivity.calculateLines("1\nhelp x\n3x4\n\nfoo("));
    }

    @Test
    public void computedResultsCountUsesUpToFour() {
        Application app = RuntimeEnvironment.getApplication();
        VipPhotoMathResultActivity.CalculateTask task = new VipPhotoMathResultActivity.CalculateTask(null);
        task.mode = "calculate";
        // Output with no computed line, and null, both leave the counter at zero. Each computed
        // result then adds one until the counter stops at 4.
        task.handleOutput("<p>abc</p>\n");
        task.handleOutput(null);
        assertEquals(0, SpUtils.get(app, "KEY_SCANNING_USE_TIME", 0));
        for (int i = 1; i <= 5; i++) {
            task.handleOutput("<p>1+1 &rArr; 2</p>\n");
            assertEquals(Math.min(i, 4), SpUtils.get(app, "KEY_SCANNING_USE_TIME", 0));
        }
    }
}
