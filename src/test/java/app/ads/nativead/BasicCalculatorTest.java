/*
 * End-to-end and view-model tests of the basic calculator. The screen test starts the app through
 * CalcScreen, taps keys on the fragment's keyboard list and waits for background results in the
 * history list. It then opens the history screen from the captured intent. The other tests feed
 * key labels straight into a CalculatorViewModel built by the shared factory and read its live
 * data.
 */
package app.ads.nativead;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.MainActivity;
import com.dravidor.calculator.cal.calculator.history.CalHistoryActivity;
import com.dravidor.calculator.data.bean.CalUnit;

import common.base.mvvm.factory.AbsViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BasicCalculatorTest {

    @Test
    public void basicPageCalculatesKeepsHistoryAndShowsItOnTheHistoryScreen() throws Exception {
        MainActivity main = CalcScreen.startApp();
        BasicCalculatorFragment page = (BasicCalculatorFragment) main.getSupportFragmentManager()
                .findFragmentByTag("BasicCalculatorFragment");
        FragmentBasisCalcutorBinding screen = page.getBinding();

        // The expected result 24 shows precedence: 3×4 is taken first, and 12+12 gives 24, not
        // (12+3)×4=60.
        CalcScreen.tap(screen.keyboardList, "1", "2", "+", "3", "×", "4", "=");
        CalcScreen.await(() -> screen.historyList.getAdapter().getItemCount() == 1);
        assertEquals("24", screen.currentNumber.getText().toString());
        assertEquals("12\n+ 3\n× 4\n= 24", CalcScreen.textOf(screen.historyList, 0));

        screen.historyButton.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        // The history button passes type 1 in the "type" extra; the test reuses that intent to
        // open CalHistoryActivity.
        assertEquals(1, intent.getIntExtra("type", 0));
        Activity history = Robolectric.buildActivity(CalHistoryActivity.class, intent).setup().get();
        RecyclerView list = history.findViewById(com.dravidor.calculator.R.id.rv_cal_history);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(CalcScreen.textOf(list, 0).endsWith("= 24"));
        history.onBackPressed();
        assertTrue(history.isFinishing());

        // After two C taps the number reads 0 and the history list is empty.
        CalcScreen.tap(screen.keyboardList, "C", "C");
        assertEquals("0", screen.currentNumber.getText().toString());
        assertEquals(0, screen.historyList.getAdapter().getItemCount());

        // Dividing by zero still adds a history entry, and the current number shows "0".
        CalcScreen.tap(screen.keyboardList, "7", "÷", "0", "=");
        CalcScreen.await(() -> screen.historyList.getAdapter().getItemCount() == 1);
        assertEquals("0", screen.currentNumber.getText().toString());
        // A new number typed after "=" starts fresh: 50 then % gives 0.5.
        CalcScreen.tap(screen.keyboardList, "5", "0", "%");
        assertEquals("0.5", screen.currentNumber.getText().toString());
    }

    /**
     * Goes through the factory singleton, so the model gets the app's shared repository; each call
     * returns a new model.
     */
    private CalculatorViewModel newViewModel() {
        return AbsViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(CalculatorViewModel.class);
    }

    private void keys(CalculatorViewModel model, String... keys) {
        for (String key : keys) {
            model.onKeyInput(key);
        }
    }

    @Test
    public void signPercentAndBackspaceEditTheCurrentNumber() {
        CalculatorViewModel model = newViewModel();
        // Toggling the sign on 7 produces "-7.0", showing the number is rewritten through a
        // double.
        keys(model, "7", "±");
        assertEquals("-7.0", model.getCurrentUnitLive().getValue().getNumber());
        // "xx" is the backspace label: 123 becomes 12.
        keys(model, "C", "1", "2", "3", "xx");
        assertEquals("12", model.getCurrentUnitLive().getValue().getNumber());
        // ± after an operator changes that operator, + to -, rather than the number.
        keys(model, "+", "5", "±");
        assertEquals("-", model.getCurrentUnitLive().getValue().getOperator());
    }

    @Test
    public void operatorWithoutNumberIsIgnoredAndBackspaceReopensThePendingPair() {
        CalculatorViewModel model = newViewModel();
        keys(model, "×");
        // An operator with nothing before it never sets the pending list, so it stays null rather
        // than empty.
        assertEquals(null, model.getPendingUnitsLive().getValue());
        keys(model, "8", "-", "×");
        // Both the "-" and the following "×" leave a single pending pair for the 8.
        assertEquals(1, model.getPendingUnitsLive().getValue().size());
        // Backspace pulls the pending 8 back into the current unit with an empty operator and
        // empties the pending list.
        keys(model, "xx");
        CalUnit current = model.getCurrentUnitLive().getValue();
        assertEquals("", current.getOperator());
        assertEquals("8", current.getNumber());
        assertEquals(0, model.getPendingUnitsLive().getValue().size());
    }
}
