/*
 * Currency list that mixes title rows and currency rows. The constructor maps each item type to
 * its layout. For each row, bindItem checks the holder's view type, then either shows a title or
 * fills in the full name and code.
 */
package com.dravidor.calculator.cal.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravidor.calculator.R;
import com.dravidor.calculator.data.bean.currency.RateBean;
import com.dravidor.calculator.data.bean.currency.RateTitle;
import com.dravidor.utils.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CurrencyAdapter extends BaseMultiItemQuickAdapter {
    public CurrencyAdapter(List data) {
        super(data);

        // item type 2: title row, 1: currency row
        addItemType(2, R.layout.currency_title);
        addItemType(1, R.layout.currency_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Every item, title rows included, is cast to RateBean before the type check.
        bindItem(baseViewHolder,(RateBean)o);
    }
    protected void bindItem(@NonNull BaseViewHolder holder,RateBean currency){
        LogUtils.d("myl","itemType="+holder.getItemViewType());
        // Type 2 items are further cast to RateTitle to read the title.
        if(holder.getItemViewType() == 2){
            TextView tv = holder.getView(R.id.common_text);
            tv.setText(((RateTitle)currency).getTitle());
        }else if(holder.getItemViewType() == 1){
            TextView fullName = holder.getView(R.id.fullname);
            TextView currencyTV = holder.getView(R.id.abbreviation);

            fullName.setText(currency.getFullName());
            currencyTV.setText(currency.getCurrency());
        }

    }
}
