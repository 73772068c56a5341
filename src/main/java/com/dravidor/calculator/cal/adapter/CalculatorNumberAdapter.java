/*
 * List adapter that shows one CalUnit per row, with its number in tv_number and its operator in
 * tv_operator, both in a font loaded from assets on the first bind.
 */
package com.dravidor.calculator.cal.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravidor.calculator.R;
import com.dravidor.calculator.data.bean.CalUnit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalculatorNumberAdapter extends BaseQuickAdapter {
    private Typeface typeface;
    public CalculatorNumberAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Items must be CalUnit; any other type fails this cast.
        bindUnit(baseViewHolder,(CalUnit)o);
    }

    protected void bindUnit(@NonNull BaseViewHolder holder,CalUnit unit){
        // A null unit returns before any view is touched, so a recycled row keeps its earlier
        // text.
        if(unit == null) return;
        holder.setText(R.id.tv_number,unit.getNumber());
        holder.setText(R.id.tv_operator,unit.getOperator());

        if (typeface == null) {
            // 如果 字库没有加载，则自动加载字库
            AssetManager mgr = holder.getView(R.id.tv_number).getContext().getAssets();
            typeface = Typeface.createFromAsset(mgr, "RobotoMono-Light.ttf");
        }

        // Both text views get the same font so the number and operator line up.
        if (typeface != null) {
            holder.setTypeface(R.id.tv_number, typeface);
            holder.setTypeface(R.id.tv_operator, typeface);
        }
    }
}
