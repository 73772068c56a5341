/*
 * Shows a calculator history list chosen by the integer "type" extra of the launching intent. Type
 * 1 takes basic-calculator history from the view model's repository, and type 2 takes the string
 * list in the "science_data" extra. setupList then attaches the matching adapter to historyList.
 * Without extras, or with any other type, the list gets no adapter.
 */
package com.dravidor.calculator.cal.calculator.history;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.nativead.BaseHistoryBinding;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseActivity;
import com.dravidor.calculator.cal.adapter.CalculatorHistoryAdapter;
import com.dravidor.calculator.cal.adapter.SciCalculatorHistoryAdapter;
import com.dravidor.calculator.data.bean.CalUnit;

import java.util.ArrayList;
import java.util.List;

public class CalHistoryActivity extends BaseActivity<BaseHistoryBinding, CalHistoryViewModel> {

    private CalculatorHistoryAdapter adapter;
    private SciCalculatorHistoryAdapter sciAdapter;
    private List<String> mScienceData = new ArrayList<>();
    private List<List<CalUnit>> mCalculatorData = new ArrayList<>();

    /**
     * Stays 0 when the intent has no extras, and 0 selects neither history type.
     */
    private int mHistoryType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        // Must run before setupList, because setupList branches on the mHistoryType that this call
        // sets.
        loadIntentData();
        setupList();
        // 设置返回按钮
        getBinding().backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 从 Intent 获取历史类型与数据
    private void loadIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so a bundle without "type" shows no list.
        mHistoryType = extras.getInt("type");

        if (mHistoryType == 1) {
            // Basic history comes from the repository rather than the intent, so only the type
            // number has to be passed for this case.
            mCalculatorData = viewModel.getHistoryUnits();
        } else if (mHistoryType == 2) {
            mScienceData = extras.getStringArrayList("science_data");
        }
    }

    // 初始化历史列表
    private void setupList() {
        if (mHistoryType == 1) {
            setupCalList();
        } else if (mHistoryType == 2) {
            setupSciList();
        }
    }

    // 初始化科学计算器历史列表
    private void setupSciList() {
        Log.d("tlw", "initSciHistoryList: mScienceData=" + mScienceData.toString());
        sciAdapter = new SciCalculatorHistoryAdapter(R.layout.item_cal_history, mScienceData);
        sciAdapter.bindToRecyclerView(getBinding().historyList);
        // A vertical LinearLayoutManager gives one entry per row. setupCalList sets the same one.
        getBinding().historyList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().historyList.setAdapter(sciAdapter);
    }

    // 初始化基本计算器历史列表
    private void setupCalList() {
        adapter = new CalculatorHistoryAdapter(R.layout.item_cal_history, mCalculatorData);
        adapter.bindToRecyclerView(getBinding().historyList);
        getBinding().historyList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().historyList.setAdapter(adapter);
    }
}
