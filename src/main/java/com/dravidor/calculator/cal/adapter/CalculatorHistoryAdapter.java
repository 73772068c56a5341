/*
 * History list adapter. Each item is a List<CalUnit> that is joined into one multi-line string,
 * with one line per unit, and shown in tv_number in a lazily loaded font.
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

public class CalculatorHistoryAdapter extends BaseQuickAdapter {
    private Typeface typeface;
    public CalculatorHistoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Each item must be a List of CalUnit; the cast is unchecked, so a wrong element type
        // fails later, in getOperator.
        bindHistory(baseViewHolder,(List<CalUnit>)o);
    }

    protected void bindHistory(@NonNull BaseViewHolder holder, List<CalUnit> children){
        // For a null or empty list nothing is set, so the row keeps whatever it showed before.
        if(children != null && children.size()>0){
           String result = "";
           // Units ("", "12") and ("+", "3") give "  12\n+  3": the operator and two spaces, then
           // the number, and a newline after each line except the last.
           for(int i = 0; i< children.size(); i++){
                CalUnit item = children.get(i);
                result += (item.getOperator()+"  ");
                if(i == children.size()-1){
                    result += (item.getNumber());
                }else{
                    result += item.getNumber()+ "\n";
                }
            }
            holder.setText(R.id.tv_number,result);

            // Loaded once and reused for every later row.
            if (typeface == null) {
                // 如果 字库没有加载，则自动加载字库
                AssetManager mgr = holder.getView(R.id.tv_number).getContext().getAssets();
                typeface = Typeface.createFromAsset(mgr, "RobotoMono-Light.ttf");
            }

            if (typeface != null) {
                holder.setTypeface(R.id.tv_number, typeface);
            }
        }
    }
}
