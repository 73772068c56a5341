/*
 * Drives a unit-conversion screen. A tab click loads a unit group from the repository and resets
 * the unit pair to its first two units. A unit label opens a picker that changes one side, and
 * keypad keys edit a typed expression string. Every change ends in showValues, which evaluates
 * that string and converts it through the base unit of the group. The group, the two indexes and
 * the input are shared state, and the input survives tab and unit changes.
 */
package app.ads.nativead;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseFragment;
import com.dravidor.calculator.cal.UnitType;
import com.dravidor.calculator.cal.adapter.BasisKeyboardAdapter;
import com.dravidor.calculator.data.bean.unit.UnitBean;
import com.dravidor.calculator.data.bean.unit.UnitGroupBean;
import com.dravidor.calculator.view.SelectUnitDialog;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

/**
 * Unit conversion page: a tab per UnitType, a from-unit and a to-unit picked with
 * SelectUnitDialog, and a keypad typing the from-value; the to-value follows every key.
 */
public class UnitCalculatorFragment extends BaseFragment<FragmentUnitCalcutorBinding, BaseViewModel> {

    /**
     * These characters separate numbers in the input; a leading '-' is a sign instead (see
     * lastOperator).
     */
    private static final String OPERATORS = "+-×÷";
    /**
     * Magnitudes at or above BIG or below SMALL print in exponent form in format.
     */
    private static final BigDecimal BIG = new BigDecimal("1e15");
    private static final BigDecimal SMALL = new BigDecimal("1e-6");

    private FragmentUnitConvertTabBinding tabBinding;
    private UnitGroupBean group;
    private int fromIndex;
    private int toIndex;
    /**
     * The typed expression as shown, with '.' as the decimal point; empty means zero.
     */
    private String input = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unit_calcutor;
    }

    @Override
    protected void initView() {
        // Attaches the tab layout inside unitContent; every view used below comes from this
        // binding.
        tabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_unit_convert_tab, getBinding().unitContent, true);
        for (int i = 0; i < getBinding().unitTabs.getChildCount(); i++) {
            // Tab child i stands for UnitType.values()[i], so the tabs must follow the enum order
            // and there can be no more tabs than values.
            final int type = UnitType.values()[i].getValue();
            getBinding().unitTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(type);
                }
            });
        }
        tabBinding.fromUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialog(true);
            }
        });
        tabBinding.toUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialog(false);
            }
        });

        final List<String> keys = viewModel.repository.getKeyLabels();
        BasisKeyboardAdapter adapter = new BasisKeyboardAdapter(R.layout.item_unit_key, keys);
        tabBinding.unitKeyboard.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter.bindToRecyclerView(tabBinding.unitKeyboard);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the same key list the adapter shows.
                onKey(keys.get(position));
            }
        });

        // Runs last so that group is set before a unit label or a key can reach showValues.
        selectTab(UnitType.LENGTH.getValue());
    }

    private void selectTab(int type) {
        group = viewModel.repository.getUnitGroup(type);
        // Each tab starts with its first two units, so every group needs at least two; the typed
        // input is kept.
        fromIndex = 0;
        toIndex = 1;
        for (int i = 0; i < getBinding().unitTabs.getChildCount(); i++) {
            getBinding().unitTabs.getChildAt(i).setSelected(UnitType.values()[i].getValue() == type);
        }
        showValues();
    }

    private void showUnitDialog(final boolean from) {
        SelectUnitDialog dialog = new SelectUnitDialog(getActivity());
        dialog.setUnitList(group.getTransform());
        // The picker opens on the side's current unit; both sides may end up on the same unit.
        dialog.setSelectedPosition(from ? fromIndex : toIndex);
        dialog.setOnUnitSelectedListener(new SelectUnitDialog.OnUnitSelectedListener() {
            @Override
            public void onUnitSelected(int pos) {
                if (from) {
                    fromIndex = pos;
                } else {
                    toIndex = pos;
                }
                showValues();
            }
        });
        dialog.show();
    }

    /**
     * Keys work as on the basic calculator: digits and "·" extend the number, an operator starts
     * the next number, "=" evaluates the expression, "%" divides by 100, "±" flips the sign, "xx"
     * deletes the last character and "C" clears.
     */
    private void onKey(String key) {
        // Taken before the input changes; 0 stands for an empty input and counts as neither a
        // digit nor a point.
        char last = input.isEmpty() ? 0 : input.charAt(input.length() - 1);
        if ("C".equals(key)) {
            input = "";
        } else if ("xx".equals(key)) {
            input = input.isEmpty() ? input : input.substring(0, input.length() - 1);
            // A lone sign left after deleting would reach new BigDecimal("-") in inputValue and
            // throw, so it is cleared.
            if ("-".equals(input)) {
                input = "";
            }
        } else if ("±".equals(key)) {
            // Flips the sign of the whole input, not just the last number: "5+3" becomes "-5+3".
            if (input.startsWith("-")) {
                input = input.substring(1);
            } else if (!input.isEmpty()) {
                input = "-" + input;
            }
        } else if ("%".equals(key) || "=".equals(key)) {
            BigDecimal value = inputValue();
            if (value == null) {
                // An expression that cannot be evaluated, such as "5+", is dropped.
                input = "";
            } else {
                if ("%".equals(key)) {
                    // Dividing by 100 always terminates, so the exact divide cannot throw; "12+3"
                    // gives 15 with "=" and 0.15 with "%".
                    value = value.divide(BigDecimal.valueOf(100));
                }
                // The result turns "1.50" into "1.5" and keeps "100" as "100" rather than "1E+2".
                input = value.stripTrailingZeros().toPlainString();
            }
        } else if (OPERATORS.contains(key)) {
            // An operator only follows a digit or a point, so operators never double and never
            // lead; "5+" then "×" stays "5+".
            if (Character.isDigit(last) || last == '.') {
                input += key;
            }
        } else if ("·".equals(key)) {
            // Only the number after the last operator is checked, so "1.5+2" can still take a
            // point; an empty number gets "0.", and "5+" becomes "5+0.".
            String number = input.substring(lastOperator() + 1);
            if (!number.contains(".")) {
                input += number.isEmpty() ? "0." : ".";
            }
        } else {
            // Any other key is appended; a lone "0" is replaced, so "0" then "7" gives "7".
            input = "0".equals(input) ? key : input + key;
        }
        showValues();
    }

    /**
     * Index of the last operator, or -1 when there is none; the scan starts at 1, so the leading
     * minus of "-3" is not taken as subtraction.
     */
    private int lastOperator() {
        int pos = -1;
        for (int i = 1; i < input.length(); i++) {
            if (OPERATORS.indexOf(input.charAt(i)) >= 0) {
                pos = i;
            }
        }
        return pos;
    }

    /**
     * The typed value, an expression evaluated like the basic calculator does; null when it
     * cannot be evaluated (e.g. it ends with an operator).
     */
    private BigDecimal inputValue() {
        if (input.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // With no operator, the text is one number and is parsed directly, including a trailing
        // point as in "3.".
        if (lastOperator() < 0) {
            return new BigDecimal(input);
        }
        String[] results = ExpressionEvaluator.evaluate(input);
        // A "true" second element marks a failed evaluation; the first element holds the result.
        return "true".equals(results[1]) ? null : new BigDecimal(results[0]);
    }

    private void showValues() {
        List<UnitBean> units = group.getTransform();
        UnitBean from = units.get(fromIndex);
        UnitBean to = units.get(toIndex);
        tabBinding.fromUnit.setText(from.getName() + " " + from.getAbbrName());
        tabBinding.toUnit.setText(to.getName() + " " + to.getAbbrName());
        tabBinding.fromValue.setText(input.isEmpty() ? "0" : input);
        BigDecimal value = inputValue();
        // After a failed evaluation the to-value keeps its previous text.
        if (value != null) {
            tabBinding.toValue.setText(format(from.convert(value, to)));
        }
    }

    /**
     * Ten significant digits, plain unless the value is very large or very small.
     */
    static String format(BigDecimal value) {
        // Rounds to ten significant digits first, so 1234567890123 becomes 1234567890000 and still
        // prints plainly.
        value = value.round(new MathContext(10)).stripTrailingZeros();
        // Zero always prints as "0", whatever scale the rounding left.
        if (value.signum() == 0) {
            return "0";
        }
        BigDecimal abs = value.abs();
        // 0.0000001234 lies below SMALL and prints as "1.234E-7".
        return abs.compareTo(BIG) >= 0 || abs.compareTo(SMALL) < 0 ? value.toString() : value.toPlainString();
    }
}
