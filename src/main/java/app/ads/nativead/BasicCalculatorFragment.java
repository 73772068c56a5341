/*
 * Builds three lists: the history and the pending pairs as vertical lists, and the keys as a
 * four-column grid. Taps on keys go to CalculatorViewModel.onKeyInput, which updates three
 * LiveData values. The observers redraw the current operator and number, replace the pending and
 * history adapters' data, and scroll the history to its newest entry. The history button saves the
 * history before opening CalHistoryActivity with type 1.
 */
package app.ads.nativead;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseFragment;
import com.dravidor.calculator.cal.adapter.BasisKeyboardAdapter;
import com.dravidor.calculator.cal.adapter.CalculatorHistoryAdapter;
import com.dravidor.calculator.cal.adapter.CalculatorNumberAdapter;
import com.dravidor.calculator.cal.adapter.RecyclerItemTouchListener;
import com.dravidor.calculator.cal.calculator.history.CalHistoryActivity;
import com.dravidor.calculator.data.bean.CalUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 1: the basic calculator. Keys go to CalculatorViewModel.onKeyInput; its LiveData drive the
 * pending pairs, the current pair and the history list.
 */
public class BasicCalculatorFragment extends BaseFragment<FragmentBasisCalcutorBinding, CalculatorViewModel> {

    private BasisKeyboardAdapter keyboardAdapter;
    private CalculatorNumberAdapter pendingAdapter;
    private CalculatorHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basis_calcutor;
    }

    @Override
    protected void initView() {
        final FragmentBasisCalcutorBinding binding = getBinding();
        historyAdapter = new CalculatorHistoryAdapter(R.layout.item_cal_history, new ArrayList());
        binding.historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // bindToRecyclerView also sets the adapter on the list, so no separate setAdapter call is
        // needed.
        historyAdapter.bindToRecyclerView(binding.historyList);
        pendingAdapter = new CalculatorNumberAdapter(R.layout.item_cal_number, new ArrayList());
        binding.pendingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        pendingAdapter.bindToRecyclerView(binding.pendingList);

        keyboardAdapter = new BasisKeyboardAdapter(R.layout.item_basis_key, viewModel.getSymbols());
        binding.keyboardList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Keys take their height from the laid-out list, so the adapter is bound after layout.
        binding.keyboardList.post(new Runnable() {
            @Override
            public void run() {
                keyboardAdapter.bindToRecyclerView(binding.keyboardList);
            }
        });
        // Key taps come from this item touch listener rather than from the adapter's click
        // listener, and the label at the tapped position is sent as the key string.
        binding.keyboardList.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), binding.keyboardList,
                new RecyclerItemTouchListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A negative position would make get throw IndexOutOfBoundsException, so
                        // such taps are dropped.
                        if (position >= 0) {
                            viewModel.onKeyInput((String) keyboardAdapter.getData().get(position));
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));

        binding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the history first and only then starts CalHistoryActivity, passing 1 as
                // the int extra "type".
                viewModel.saveHistory();
                Intent intent = new Intent(getActivity(), CalHistoryActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed,
        // and the next initView adds fresh ones instead of stacking them.
        viewModel.getCurrentUnitLive().observe(getViewLifecycleOwner(), new Observer<CalUnit>() {
            @Override
            public void onChanged(CalUnit unit) {
                binding.currentOperator.setText(unit.getOperator());
                binding.currentNumber.setText(unit.getNumber());
            }
        });
        viewModel.getPendingUnitsLive().observe(getViewLifecycleOwner(), new Observer<List<CalUnit>>() {
            @Override
            public void onChanged(List<CalUnit> units) {
                // The list is copied so the adapter keeps its own data rather than the list object
                // the view model emits.
                pendingAdapter.setNewData(new ArrayList<>(units));
            }
        });
        viewModel.getHistoryLive().observe(getViewLifecycleOwner(), new Observer<List<List<CalUnit>>>() {
            @Override
            public void onChanged(List<List<CalUnit>> history) {
                historyAdapter.setNewData(new ArrayList<>(history));
                if (!history.isEmpty()) {
                    // Newest entries sit at the end; an empty history skips the scroll, which
                    // would otherwise target position -1.
                    binding.historyList.scrollToPosition(history.size() - 1);
                }
            }
        });
    }
}
