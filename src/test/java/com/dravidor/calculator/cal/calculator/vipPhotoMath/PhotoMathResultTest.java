package com.dravidor.calculator.cal.calculator.vipPhotoMath;

import android.app.Application;
import android.content.Intent;

import com.dravidor.calculator.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhotoMathResultTest {

    @Test
    public void resultScreenComputesEachLineAndKeepsTheOthersAsWritten() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipPhotoMathResultActivity.class)
                .putExtra("RecognizingResult", "3*4\n\n5-7\n 8 x 2÷4 \nabc");
        VipPhotoMathResultActivity screen = Robolectric.buildActivity(VipPhotoMathResultActivity.class, intent)
                .setup().get();
        String html = ResultScreen.waitForHtml(screen);
        assertTrue(html, html.contains("<p>3*4 &rArr; 12</p>\n<p>5-7 &rArr; -2</p>\n<p>8 x 2÷4 &rArr; 4</p>\n<p>abc</p>\n"));
    }

    @Test
    public void recognisingModeDropsLinesThatGiveNoNumber() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("<p>2/8 &rArr; 0.25</p>\n", PhotoMathCalculator.calculate(app, "2/8\n1+\n(3", false));
        assertEquals("help x\n3×4\nfoo(\n", VipPhotoMathResultActivity.calculateLines("1\nhelp x\n3x4\n\nfoo("));
    }

    @Test
    public void computedResultsCountUsesUpToFour() {
        Application app = RuntimeEnvironment.getApplication();
        VipPhotoMathResultActivity.CalculateTask task = new VipPhotoMathResultActivity.CalculateTask(null);
        task.mode = "calculate";
        task.handleOutput("<p>abc</p>\n");
        task.handleOutput(null);
        assertEquals(0, SpUtils.get(app, "KEY_SCANNING_USE_TIME", 0));
        for (int i = 1; i <= 5; i++) {
            task.handleOutput("<p>1+1 &rArr; 2</p>\n");
            assertEquals(Math.min(i, 4), SpUtils.get(app, "KEY_SCANNING_USE_TIME", 0));
        }
    }
}
