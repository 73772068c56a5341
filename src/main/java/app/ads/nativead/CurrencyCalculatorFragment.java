/*
 * A small four-function calculator runs on the from-amount: onKey edits the amount string and the
 * waiting operator, then showAmounts redraws both currencies, the converted value and the rate
 * time. loadRates reads rates off the main thread into the rates map. It runs at start and again
 * whenever RateDataSource notifies this fragment, which is registered as a listener until
 * onDestroyView. Tapping either currency opens CurrencySelectActivity, and the result replaces
 * that side's code.
 */
package app.ads.nativead;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseFragment;
import com.dravidor.calculator.cal.adapter.BasisKeyboardAdapter;
import com.dravidor.calculator.currency.CurrencyModel;
import com.dravidor.calculator.currency.CurrencySelectActivity;
import com.dravidor.calculator.data.bean.currency.RateBean;
import com.dravidor.utils.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Currency page: an amount typed on the keypad in the from-currency, shown converted into the
 * to-currency with the stored rates (all against one base, so amount * rate(to) / rate(from)).
 */
public class CurrencyCalculatorFragment extends BaseFragment<FragmentCurrencyCalculatorBinding, CurrencyModel>
        implements View.OnClickListener, ChangeListener {

    private static final int REQUEST_FROM = 1;
    private static final int REQUEST_TO = 2;

    /**
     * Rates keyed by currency code. Each load merges into the map without clearing it, so a code
     * missing from a later load keeps its earlier rate.
     */
    private final Map<String, RateBean> rates = new HashMap<>();
    private String fromCode = "USD";
    private String toCode = "EUR";
    private String amount = "0";
    /**
     * The left operand and operator waiting for the next number; pendingOperator is null when
     * nothing waits.
     */
    private double pendingValue;
    private String pendingOperator;
    /**
     * True right after an operator or "=", so the next digit starts a new amount instead of
     * appending to the shown one.
     */
    private boolean newNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency_calculator;
    }

    @Override
    protected void initView() {
        final FragmentCurrencyCalculatorBinding binding = getBinding();
        binding.currencyFrom.setOnClickListener(this);
        binding.currencyTo.setOnClickListener(this);

        final BasisKeyboardAdapter keyboardAdapter = new BasisKeyboardAdapter(R.layout.item_basis_key, viewModel.getKeyLabels());
        binding.currencyKeyboard.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        keyboardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onKey((String) adapter.getData().get(position));
            }
        });
        // Keys take their height from the laid-out list, so the adapter is bound after layout.
        binding.currencyKeyboard.post(new Runnable() {
            @Override
            public void run() {
                keyboardAdapter.bindToRecyclerView(binding.currencyKeyboard);
            }
        });

        RateDataSource.getInstance().addRateListener(this);
        viewModel.preloadRates();
        loadRates();
    }

    /**
     * Called on the fetching thread once new rates are stored.
     */
    @Override
    public void onNotified(ObserverList observable, Object arg) {
        // Posting to the root view moves the reload onto the main thread, where the binding may be
        // touched.
        getBinding().getRoot().post(new Runnable() {
            @Override
            public void run() {
                loadRates();
            }
        });
    }

    private void loadRates() {
        Observable.fromCallable(new Callable<List<RateBean>>() {
            @Override
            public List<RateBean> call() {
                return viewModel.getAllRates();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RateBean>>() {
                    @Override
                    public void accept(List<RateBean> loaded) {
                        for (RateBean bean : loaded) {
                            rates.put(bean.getCurrency(), bean);
                        }
                        showAmounts();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d("myl", "load rates failed:" + throwable);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), CurrencySelectActivity.class);
        startActivityForResult(intent, v.getId() == R.id.currency_from ? REQUEST_FROM : REQUEST_TO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The chosen currency arrives as a RateBean under "CURRENCY_RESULT". Only its code is
        // kept; the rate itself still comes from the rates map.
        RateBean bean = (RateBean) data.getSerializableExtra("CURRENCY_RESULT");
        if (requestCode == REQUEST_FROM) {
            fromCode = bean.getCurrency();
        } else {
            toCode = bean.getCurrency();
        }
        showAmounts();
    }

    private void onKey(String key) {
        if (key.length() == 1 && Character.isDigit(key.charAt(0))) {
            // A digit replaces the amount when a new number is due or the amount is "0", and
            // appends otherwise: "0" then "7" gives "7", and "7" then "5" gives "75".
            amount = newNumber || "0".equals(amount) ? key : amount + key;
            newNumber = false;
        } else if ("·".equals(key)) {
            // After an operator, "·" starts "0." rather than appending to the shown result; a
            // second decimal point is ignored.
            if (newNumber) {
                amount = "0";
                newNumber = false;
            }
            if (!amount.contains(".")) {
                amount = amount + ".";
            }
        } else if ("xx".equals(key)) {
            // "xx" drops the last character. It falls back to "0" for a single character or a
            // minus sign followed by one digit, so "-5" gives "0" and "12" gives "1".
            amount = amount.length() > 1 && !(amount.length() == 2 && amount.startsWith("-"))
                    ? amount.substring(0, amount.length() - 1) : "0";
        } else if ("C".equals(key)) {
            amount = "0";
            pendingOperator = null;
        } else if ("±".equals(key)) {
            // ± leaves "0" unsigned, so this key never produces "-0".
            amount = amount.startsWith("-") ? amount.substring(1) : "0".equals(amount) ? amount : "-" + amount;
        } else if ("%".equals(key)) {
            // % divides the shown amount by 100, so "50" gives "0.5".
            amount = format(value() / 100);
        } else if ("=".equals(key)) {
            if (pendingOperator != null) {
                // Applies the waiting operation: "8", "×", "2", "=" gives "16". With nothing
                // waiting, "=" only ends the number.
                amount = format(apply(pendingValue, pendingOperator, value()));
                pendingOperator = null;
            }
            newNumber = true;
        } else {
            // Chains left to right without precedence: "5 + 3 ×" first folds 5 + 3 into 8 and
            // shows it. Pressing a second operator straight after another only replaces the
            // operator, because newNumber is true.
            pendingValue = pendingOperator != null && !newNumber ? apply(pendingValue, pendingOperator, value()) : value();
            pendingOperator = key;
            amount = format(pendingValue);
            newNumber = true;
        }
        showAmounts();
    }

    private double value() {
        return Double.parseDouble(amount);
    }

    /**
     * Any operator other than +, - and × divides. Dividing by zero yields infinity or NaN, which
     * format turns into "0".
     */
    private static double apply(double a, String operator, double b) {
        switch (operator) {
            case "+":
                return a + b;
            case "-":
                return a - b;
            case "×":
                return a * b;
            default:
                return a / b;
        }
    }

    private static String format(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return "0";
        }
        // Rounds half-up to 8 decimal places and drops trailing zeros, so 1 ÷ 3 gives "0.33333333"
        // and 2.5 gives "2.5"; plain notation avoids exponent forms such as "1E+3".
        return BigDecimal.valueOf(v).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private void showAmounts() {
        FragmentCurrencyCalculatorBinding binding = getBinding();
        binding.currencyFrom.setText(fromCode);
        binding.currencyTo.setText(toCode);
        binding.currencyFromValue.setText(amount);
        RateBean from = rates.get(fromCode);
        RateBean to = rates.get(toCode);
        if (from != null && to != null) {
            // All rates share one base, so 10 with a from-rate of 1 and a to-rate of 0.9 gives
            // "9.00". Locale.US keeps the decimal point whatever the device locale.
            binding.currencyToValue.setText(String.format(Locale.US, "%.2f", value() * to.getRate() / from.getRate()));
        } else {
            binding.currencyToValue.setText(R.string.currency_no_rate);
        }
        String time = viewModel.getRateUpdateTime();
        // A null or empty update time clears the line instead of showing the template with nothing
        // in it.
        binding.currencyTime.setText(time == null || time.isEmpty() ? "" : getString(R.string.currency_rate_time, time));
    }

    @Override
    public void onDestroyView() {
        // Pairs with addRateListener in initView, so the data source stops notifying this fragment
        // once its view is gone.
        RateDataSource.getInstance().removeRateListener(this);
        super.onDestroyView();
    }
}
