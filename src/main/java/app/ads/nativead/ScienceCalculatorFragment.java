/*
 * Scientific calculator page. Taps on the keyboard grid reach onKey, which edits a list of tokens
 * and shows them joined as the expression. "=" goes to calculate, which shows the evaluator's
 * answer, appends it to the history list and adapter, and leaves the answer as the only token.
 * History lives only in this fragment and is copied into the intent when the history screen opens.
 */
package app.ads.nativead;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseFragment;
import com.dravidor.calculator.cal.CalculatorKeys;
import com.dravidor.calculator.cal.adapter.RecyclerItemTouchListener;
import com.dravidor.calculator.cal.adapter.SciCalculatorHistoryAdapter;
import com.dravidor.calculator.cal.adapter.ScienceKeyboardAdapter;
import com.dravidor.calculator.cal.calculator.history.CalHistoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 2: the scientific calculator. Keys build a token list shown as the expression; "=" hands it
 * to ExpressionEvaluator and adds "expression = result" to the history.
 */
public class ScienceCalculatorFragment extends BaseFragment<FragmentScienceCalculatorBinding, BaseViewModel> {

    /**
     * Each key adds whole tokens, such as "sin(" or "-(", so deleting removes one key's worth of
     * text at once.
     */
    private final List<String> tokens = new ArrayList<>();
    private final ArrayList<String> history = new ArrayList<>();
    private ScienceKeyboardAdapter keyboardAdapter;
    private SciCalculatorHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_science_calculator;
    }

    @Override
    protected void initView() {
        final FragmentScienceCalculatorBinding binding = getBinding();
        historyAdapter = new SciCalculatorHistoryAdapter(R.layout.item_cal_history, new ArrayList());
        binding.historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter.bindToRecyclerView(binding.historyList);

        keyboardAdapter = new ScienceKeyboardAdapter(R.layout.item_sci_key, CalculatorKeys.sciKeyList);
        // In a horizontal grid the span count is the number of rows, so keys fill six rows column
        // by column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.HORIZONTAL, false);
        // The last key "=" fills the two free rows of the sixth column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == CalculatorKeys.sciKeyList.size() - 1 ? 2 : 1;
            }
        });
        binding.keyboardList.setLayoutManager(layoutManager);
        // Keys take their width from the laid-out list, so the adapter is bound after layout.
        binding.keyboardList.post(new Runnable() {
            @Override
            public void run() {
                keyboardAdapter.bindToRecyclerView(binding.keyboardList);
            }
        });
        binding.keyboardList.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), binding.keyboardList,
                new RecyclerItemTouchListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The touch listener can report a negative position when the touch hits no
                        // item, and such touches are ignored.
                        if (position >= 0) {
                            onKey(CalculatorKeys.sciKeyList.get(position));
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));

        binding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CalHistoryActivity.class);
                intent.putExtra("type", 2);
                intent.putStringArrayListExtra("science_data", new ArrayList<>(history));
                startActivity(intent);
            }
        });
    }

    private void onKey(String key) {
        if ("=".equals(key)) {
            calculate();
            return;
        }
        if ("C".equals(key)) {
            tokens.clear();
        } else if ("xx".equals(key)) {
            if (!tokens.isEmpty()) {
                // Removes the last token, so after "sin(" one press deletes all four characters.
                tokens.remove(tokens.size() - 1);
            }
        } else if ("±".equals(key)) {
            // Negates the whole expression typed so far.
            if (tokens.isEmpty()) {
                // With nothing typed, a lone minus starts a negative number.
                tokens.add("-");
            } else {
                // Example: tokens 2, +, 3 become -(, 2, +, 3, ) and show as -(2+3).
                tokens.add(0, "-(");
                tokens.add(")");
            }
        } else if (CalculatorKeys.functionNameList.contains(key)) {
            // Function keys open a parenthesis, so "sin" adds "sin("; the closing one is left to
            // the user.
            tokens.add(key + "(");
        } else {
            // The dot key's label differs from the decimal point the evaluator reads.
            tokens.add("·".equals(key) ? "." : key);
        }
        getBinding().expressionText.setText(TextUtils.join("", tokens));
        // Any edit clears the old result, so it is never shown beside a changed expression.
        getBinding().resultText.setText("");
    }

    private void calculate() {
        String expression = TextUtils.join("", tokens);
        if (expression.isEmpty()) {
            return;
        }
        String[] result = ExpressionEvaluator.evaluate(expression);
        // result[1] is the error flag as text. On "true", the message replaces the result, and
        // tokens and history stay as they were.
        if ("true".equals(result[1])) {
            getBinding().resultText.setText(R.string.calc_no_number);
            return;
        }
        getBinding().resultText.setText("= " + result[0]);
        // Example: if "2+3" gives result[0] "5", the screen shows "= 5" and the history stores
        // "2+3 = 5".
        history.add(expression + " = " + result[0]);
        // The adapter gets its own copy, so later adds to history do not change its list behind
        // its back.
        historyAdapter.setNewData(new ArrayList<>(history));
        getBinding().historyList.scrollToPosition(history.size() - 1);
        // The result becomes the start of the next expression.
        tokens.clear();
        // Example: after "= 5", pressing + and 1 builds 5+1, and one delete removes the whole 5.
        tokens.add(result[0]);
    }
}
