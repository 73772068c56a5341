/*
 * Holds the state of a keypad calculator. Keys are routed to clear, backspace, equals, operator or
 * digit handlers, which edit a list of committed units and the unit being typed, and each change
 * is pushed to LiveData for the view. Equals joins the units into one expression text, evaluates
 * it on an IO thread and appends the units and result to a bounded history; then, on the main
 * thread, it resets the pending list and shows the result. The handlers use LiveData.setValue, so
 * they must be called on the main thread.
 */
package app.ads.nativead;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dravidor.calculator.cal.CalculatorKeys;
import com.dravidor.calculator.data.bean.CalUnit;
import com.dravidor.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class CalculatorViewModel extends BaseViewModel {
    private MutableLiveData<CalUnit> currentUnitLive = new MutableLiveData<>();
    private MutableLiveData<String> displayLive = new MutableLiveData<>();
    private MutableLiveData<List<CalUnit>> pendingUnitsLive = new MutableLiveData<>();
    private MutableLiveData<List<List<CalUnit>>> historyLive = new MutableLiveData<>();
    /**
     * Committed units in entry order, each holding the operator that preceded its number.
     */
    private List<CalUnit> pendingUnits = new ArrayList<>();
    /**
     * The unit being edited, appended after the pending units when an expression is built.
     */
    private CalUnit currentUnit = new CalUnit();
    /**
     * Past calculations, each made of the pending units, the current unit and a final "=" unit
     * holding the result.
     */
    private List<List<CalUnit>> history = new ArrayList<>();

    public CalculatorViewModel(DataRepository repository) {
        super(repository);
    }

    public List<String> getSymbols() {
        return repository.getKeyLabels();
    }

    public MutableLiveData<CalUnit> getCurrentUnitLive() {
        return currentUnitLive;
    }

    public MutableLiveData<List<CalUnit>> getPendingUnitsLive() {
        return pendingUnitsLive;
    }

    public MutableLiveData<String> getDisplayLive() {
        return displayLive;
    }

    public MutableLiveData<List<List<CalUnit>>> getHistoryLive() {
        return historyLive;
    }

    public void saveHistory() {
        repository.saveHistory(history);
    }

    /**
     * Routes "C", "xx" and "=" to their handlers, any key in signKeyList or clearEqualKeyList to
     * onOperatorInput, and every other key to onDigitInput as literal text.
     */
    public void onKeyInput(String key) {
        if ("C".equals(key)) {
            onClear();
        } else if ("xx".equals(key)) {
            onBackspace();
        } else if ("=".equals(key)) {
            onEquals();
        } else if (CalculatorKeys.signKeyList.contains(key) || CalculatorKeys.clearEqualKeyList.contains(key)) {
            onOperatorInput(key);
        } else {
            onDigitInput(key);
        }
    }

    private void onEquals() {
        String curStr = null;
        if (currentUnit != null) {
            String op = currentUnit.getOperator();
            String number = currentUnit.getNumber();
            curStr = op + number;
        }
        // 回车时，累加：有pendingUnits或currentUnit才处理，否则无任何处理
        if ((pendingUnits.size() > 0 || (curStr != null && !TextUtils.isEmpty(curStr)))) {

        } else {
            return;
        }

        // Joins the operator and number of each unit in order; pending ("", "12"), ("+", "3") with
        // current ("×", "2") gives "12+3×2".
        String mExpression = "";
        for (CalUnit s : pendingUnits) {
            LogUtils.d(tag, "s=" + s);
            mExpression += s.getOperator();
            mExpression += s.getNumber();
        }
        if (curStr != null && !TextUtils.isEmpty(curStr)) {
            LogUtils.d(tag, "curStr=" + curStr);
            mExpression += curStr;
        }

        LogUtils.d(tag, "expression=" + mExpression);
        addDisposable(Observable.just(mExpression.trim()).flatMap(new Function<String, ObservableSource<String[]>>() {
                    @Override
                    public ObservableSource<String[]> apply(String expression) throws Exception {
                        return evaluate(expression);
                    }

                    public ObservableSource<String[]> evaluate(final String expression) throws Exception {
                        // Maps the keypad's divide and multiply signs to the characters
                        // ExpressionEvaluator is given, so "12+3×2" becomes "12+3•2".
                        final String finalExpression = expression.replace("÷", "/").replace("×", "•");
                        LogUtils.d(tag, "expression=" + finalExpression);
                        final String[] results = ExpressionEvaluator.evaluate(finalExpression);
                        // Trims before adding, so with 31 entries one is dropped and the new one
                        // brings the count back to 31; history holds at most 31 entries.
                        while (history.size() > 30) {
                            history.remove(0);
                        }
                        // The entry copies pendingUnits and the current unit's fields here, before
                        // onResult clears the pending list and overwrites the current unit on the
                        // main thread.
                        List<CalUnit> entry = new ArrayList<>(pendingUnits);
                        entry.add(new CalUnit(currentUnit.getOperator(), currentUnit.getNumber()));
                        entry.add(new CalUnit("=", results[0]));
                        history.add(entry);
                        LogUtils.d("mCalHistoryList=" + history.toString());
                        return Observable.create(new ObservableOnSubscribe<String[]>() {

                            @Override
                            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                                emitter.onNext(results);
                                emitter.onComplete();
                            }
                        });

                    }
                }).subscribeOn(Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()

                ).subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] results) throws Exception {
                        onResult(results);
                    }

                    public void onResult(String[] value) throws Exception {
                        LogUtils.d("value[1]=" + value[1]);
                        // When the second result element is the text "true", the display resets to
                        // 0. Otherwise the first element, the value also stored in history,
                        // becomes the current number. In both cases the operator is cleared, so
                        // the result starts the next expression.
                        if (value[1].equals("true")) {

                            currentUnit.setOperator("");
                            currentUnit.setNumber("0");
                            currentUnitLive.setValue(currentUnit);
                        } else {

                            currentUnit.setOperator("");
                            currentUnit.setNumber(value[0]);
                            currentUnitLive.setValue(currentUnit);
                        }

                        historyLive.setValue(history);
                        pendingUnits.clear();
                        pendingUnitsLive.setValue(pendingUnits);
                    }
                })
        );
    }

    /**
     * Needs a non-empty current number. Right after an operator the number is empty, so a second
     * operator key in a row is ignored rather than stacked.
     */
    private void onOperatorInput(String op) {
        LogUtils.d("onOpInput");
        if (currentUnit == null) {
            return;
        }
        String number = currentUnit.getNumber();
        if (number == null || TextUtils.isEmpty(number)) {
            return;
        }
        String oldOp = currentUnit.getOperator();
        if (oldOp == null) {
            oldOp = "";
        }

        // Commits the current unit and starts a new one: current ("", "12") and "+" leave pending
        // ending with ("", "12") and current ("+", "").
        if (CalculatorKeys.operatorKeyList.contains(op)) {
            pendingUnits.add(new CalUnit(oldOp, number));
            pendingUnitsLive.setValue(pendingUnits);
            currentUnit.setOperator(op);
            currentUnit.setNumber("");
            currentUnitLive.setValue(currentUnit);
        } else if ("%".equals(op)) {
            try {
                // Parse failures are ignored. "50" becomes "0.5", and from then on the number text
                // is in Java's double form.
                double value = Double.parseDouble(number) / 100.0;
                number = "" + value;
                currentUnit.setNumber(number);
                currentUnitLive.setValue(currentUnit);
            } catch (NumberFormatException e) {

            }
        } else if ("±".equals(op)) {
            // Toggles a leading + or - operator; with any other operator the number itself is
            // negated, so "7" becomes "-7.0".
            if ("+".equals(oldOp)) {
                currentUnit.setOperator("-");
                currentUnitLive.setValue(currentUnit);
            } else if ("-".equals(oldOp)) {
                currentUnit.setOperator("+");
                currentUnitLive.setValue(currentUnit);
            } else {
                try {
                    double value = Double.parseDouble(number) * -1.0;
                    number = "" + value;
                    currentUnit.setNumber(number);
                    currentUnitLive.setValue(currentUnit);
                } catch (NumberFormatException e) {

                }
            }
        }
    }

    /**
     * A lone "0" is replaced instead of extended, so "0" then "5" gives "5", and "0" then "·"
     * gives "." with no leading zero.
     */
    public void onDigitInput(String digit) {
        String number = currentUnit == null ? null : currentUnit.getNumber();
        if (number == null) {
            number = "";
        }
        if ("0".equals(number)) {
            number = "";
        }
        if ("·".equals(digit)) {
            digit = ".";
        }
        if (currentUnit == null) {
            currentUnit = new CalUnit();
        }
        number = number + digit;
        currentUnit.setNumber(number);
        currentUnitLive.setValue(currentUnit);
    }

    /**
     * With nothing pending and an empty or zero current number, the press wipes history and keeps
     * the operator. Otherwise it clears the pending units, resets the current unit to ("", "0")
     * and empties the display text. Two presses thus clear the expression, then the history.
     */
    public void onClear() {
        if (pendingUnits.size() <= 0
                && (currentUnit == null || currentUnit.getNumber() == null || TextUtils.isEmpty(currentUnit.getNumber()) || "0".equals(currentUnit.getNumber()))) {
            // 历史全部删除
            history.clear();
            historyLive.setValue(history);
            currentUnit.setNumber("0");
            currentUnitLive.setValue(currentUnit);
        } else {
            pendingUnits.clear();
            pendingUnitsLive.setValue(pendingUnits);
            currentUnit.setNumber("0");
            currentUnit.setOperator("");
            currentUnitLive.setValue(currentUnit);
            displayLive.setValue("");
        }
    }

    public void onBackspace() {
        if (currentUnit == null) {
            return;
        }
        String number = currentUnit.getNumber();
        // An empty or zero number steps back across units. The last pending unit is popped and
        // becomes the editable current unit with its operator; with nothing pending, the unit
        // resets to ("", "0").
        if (number == null || "0".equals(number) || TextUtils.isEmpty(number)) {
            // 输入框为空，则移除最近输入的
            if (pendingUnits.size() > 0) {
                currentUnit = pendingUnits.remove(pendingUnits.size()-1);
                currentUnitLive.setValue(currentUnit);
                pendingUnitsLive.setValue(pendingUnits);
            } else {
                currentUnit.setOperator("");
                currentUnit.setNumber("0");
                currentUnitLive.setValue(currentUnit);
            }
        } else {
            if (number.length() > 0) {
                // Removes one character; "5" becomes the empty string, not "0", and the next
                // backspace then pops a pending unit.
                number = number.substring(0, number.length() - 1);
                currentUnit.setNumber(number);
                currentUnitLive.setValue(currentUnit);
            }
        }
    }

}
