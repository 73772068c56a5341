/*
 * A screen with one listener: the close image finishes the activity, so the user returns to the
 * screen below it in the back stack.
 */
package com.dravidor.calculator.vip;

import android.view.View;

import app.ads.nativead.ActivityVipBinding;
import app.ads.nativead.BaseViewModel;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseActivity;

/**
 * Tells what VIP is; the close button returns to the calculator.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding, BaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        getBinding().closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
