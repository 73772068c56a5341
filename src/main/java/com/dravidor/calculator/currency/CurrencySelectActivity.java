/*
 * Shows a searchable, letter-indexed list of currencies and returns the one the user picks to the
 * calling screen. initView loads the list from CurrencyModel on an io thread and binds it on the
 * main thread. Until that finishes, rates is null, so search text and side-bar touches do nothing.
 * Typing or touching a letter scrolls to the first row whose full name starts with that text.
 * Picking a currency row records it as recent, sets the result and finishes; onDestroy then
 * persists the recent list.
 */
package com.dravidor.calculator.currency;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.nativead.BaseSelectCurrencyBinding;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseActivity;
import com.dravidor.calculator.base.view.SearchView;
import com.dravidor.calculator.cal.adapter.CurrencyAdapter;
import com.dravidor.calculator.data.bean.currency.RateBean;
import com.dravidor.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.view.slidebar.SlideBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CurrencySelectActivity extends BaseActivity<BaseSelectCurrencyBinding, CurrencyModel> implements View.OnClickListener {

    private CurrencyAdapter adapter;
    /**
     * The same list the adapter shows, so an adapter position indexes it directly.
     */
    private List<RateBean> rates;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //must call first
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_select;
    }

    @Override
    protected void initView() {
        getBinding().searchView.setSearchTextListener(new SearchView.OnSearchTextListener() {
            @Override
            public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d("myl", "searchView onTextChanged:" + s);
                scrollToMatch(s.toString());
            }
        });

        // getRateList reaches the repository, so it runs on Schedulers.io(). Building the adapter
        // touches views, so that step runs back on the main thread. The source emits the list
        // once.
        Observable.create(new ObservableOnSubscribe<List<RateBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<RateBean>> emitter) throws Exception {
                emitter.onNext(viewModel.getRateList());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RateBean>>() {
                    @Override
                    public void accept(List<RateBean> loaded) throws Exception {
                        bindRates(loaded);
                    }

                    public void bindRates(List<RateBean> rates) throws Exception {
                        adapter = new CurrencyAdapter(rates);
                        CurrencySelectActivity.this.rates = rates;

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                LogUtils.d("myl", "OnItemClick");
                                // Only rows whose type is 1, the value RateBean.getItemType
                                // returns, act on a click. Rows of any other type ignore it.
                                if (adapter.getItemViewType(position) == 1) {
                                    RateBean rateBean = rates.get(position);
                                    viewModel.addRecentRate(rateBean);
                                    getBinding().searchView.setText(rateBean.getFullName());
                                    // The result is set before finish() so the caller receives it
                                    // with RESULT_OK.
                                    returnResult(rateBean);
                                    finish();
                                }

                            }
                        });

                        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrencySelectActivity.this.getApplicationContext());
                        getBinding().recentCurrencyList.setLayoutManager(layoutManager);

                        getBinding().recentCurrencyList.setAdapter(adapter);
                    }
                });

        getBinding().closeIcon.setOnClickListener(this);

        getBinding().slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(boolean isTouch, String letter) {
                LogUtils.d("myl", "onclick letter:" + letter);
                scrollToMatch(letter);
            }
        });
    }

    private void returnResult(RateBean bean) {
        Intent intent = new Intent();
        // The caller reads the picked currency under this key; RateBean being Serializable is what
        // lets putExtra carry it.
        intent.putExtra("CURRENCY_RESULT", bean);
        setResult(RESULT_OK, intent);
    }

    private void scrollToMatch(String letter) {
        // Null or empty input, or a list still loading, returns early and leaves the list where
        // it is.
        if (TextUtils.isEmpty(letter) || rates == null)
            return;

        int position = findPositionByPrefix(letter);
        LogUtils.d("myl", "queryPositionSelect position:" + position);
        if (position != -1) {
            LinearLayoutManager manager = (LinearLayoutManager) getBinding().recentCurrencyList.getLayoutManager();
            // Offset 0 places the matching row at the top of the visible list.
            manager.scrollToPositionWithOffset(position, 0);
            manager.setStackFromEnd(false);
        }

    }

    /**
     * Returns the index of the first row whose lowercased full name starts with the lowercased,
     * trimmed query, or -1. Only the query is trimmed. Example: "  eu" becomes "eu" and matches a
     * row named "Euro".
     */
    private int findPositionByPrefix(String letter) {
        for (int i = 0; i < rates.size(); i++) {
            if (rates.get(i).getFullName().toLowerCase().startsWith(letter.toLowerCase().trim()))
                return i;
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists the recent list, including a pick added just before finish().
        viewModel.saveRecentRates();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_icon) {
            finish();
        }
    }
}
