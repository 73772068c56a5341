/*
 * Exercises the scientific calculator page end to end. It starts the app through CalcScreen,
 * switches MainActivity to the science page and taps keys through CalcScreen.tap, reading the
 * bound expression and result views. Each "=" that yields a value adds an entry to the page's
 * history. The history button sends that history as a string-list extra, which is fed into
 * CalHistoryActivity to check the rendered list.
 */
package app.ads.nativead;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.MainActivity;
import com.dravidor.calculator.cal.calculator.history.CalHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScienceCalculatorTest {

    @Test
    public void sciencePageEvaluatesKeysAndListsItsHistory() throws Exception {
        MainActivity main = CalcScreen.startApp();
        // switchPage is private, so it is reached by reflection; index 2 must select the page
        // whose fragment carries the tag looked up below.
        Method switchPage = MainActivity.class.getDeclaredMethod("switchPage", int.class);
        switchPage.setAccessible(true);
        switchPage.invoke(main, 2);
        // Advances the main looper 100 ms so the fragment switch has committed before
        // findFragmentByTag.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ScienceCalculatorFragment page = (ScienceCalculatorFragment) main.getSupportFragmentManager()
                .findFragmentByTag("ScienceCalculatorFragment");
        FragmentScienceCalculatorBinding screen = page.getBinding();
        RecyclerView keys = screen.keyboardList;
        assertEquals(35, keys.getAdapter().getItemCount());

        CalcScreen.tap(keys, "2", "^", "1", "0", "=");
        assertEquals("= 1024", screen.resultText.getText().toString());
        CalcScreen.tap(keys, "C", "(", "1", "+", "2", ")", "×", "3", "=");
        assertEquals("= 9", screen.resultText.getText().toString());
        CalcScreen.tap(keys, "C", "√", "(", "1", "6", ")", "+", "ln", "e", ")", "=");
        assertEquals("√(16)+ln(e)", screen.expressionText.getText().toString());
        assertEquals("= 5", screen.resultText.getText().toString());
        CalcScreen.tap(keys, "C", "log", "1", "0", "0", ")", "=");
        assertEquals("= 2", screen.resultText.getText().toString());
        // An expression ending in an operator shows calc_no_number and adds no history entry,
        // which is why the history below holds five items and not six.
        CalcScreen.tap(keys, "C", "(", "1", "+", "=");
        assertEquals(page.getString(com.dravidor.calculator.R.string.calc_no_number), screen.resultText.getText().toString());
        // One "xx" removes the trailing "+", ")" closes the group and "±" wraps the whole
        // expression, which history records as -((1)).
        CalcScreen.tap(keys, "xx", ")", "±", "=");
        assertEquals("= -1", screen.resultText.getText().toString());

        screen.historyButton.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals(Arrays.asList("2^10 = 1024", "(1+2)×3 = 9", "√(16)+ln(e) = 5", "log(100) = 2", "-((1)) = -1"),
                intent.getStringArrayListExtra("science_data"));
        Activity history = Robolectric.buildActivity(CalHistoryActivity.class, intent).setup().get();
        RecyclerView list = history.findViewById(com.dravidor.calculator.R.id.rv_cal_history);
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 3 is the fourth entry, so the list keeps the order in which results were made.
        assertEquals("log(100) = 2", CalcScreen.textOf(list, 3));
    }
}
