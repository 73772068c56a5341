/*
 * History adapter for the scientific calculator. It shows one String per row in tv_number using a
 * font loaded once from assets. After layout it aligns the text to the start when it wraps and to
 * the end when it fits on one line.
 */
package com.dravidor.calculator.cal.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravidor.calculator.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SciCalculatorHistoryAdapter extends BaseQuickAdapter {
    private Typeface typeface;
    public SciCalculatorHistoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Items must be Strings; any other type fails this cast.
        bindText(baseViewHolder,(String) o);
    }

    protected void bindText(@NonNull BaseViewHolder holder,String text){
        // Empty text blanks the row, which may be recycled from another entry, and returns early.
        if(text == null || TextUtils.isEmpty(text)){
            holder.setText(R.id.tv_number, text);
            return;
        }

        holder.setText(R.id.tv_number,text);

        // The font is loaded on the first non-empty row and reused after that.
        if (typeface == null) {
            // 如果 字库没有加载，则自动加载字库
            AssetManager mgr = holder.getView(R.id.tv_number).getContext().getAssets();
            typeface = Typeface.createFromAsset(mgr, "RobotoMono-Light.ttf");
        }

        if (typeface != null) {
            holder.setTypeface(R.id.tv_number, typeface);
        }

        TextView textView = holder.getView(R.id.tv_number);
        if(textView != null){
            // The alignment check is posted to run after layout, since getLineCount may not yet
            // reflect the new text at this point.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // "12+3" fits on one line and is right-aligned, while a long expression that
                    // wraps switches to start alignment so each line begins at the left edge.
                    if(textView.getLineCount()>1){
                        textView.setGravity(Gravity.START);
                    }else{
                        textView.setGravity(Gravity.END);
                    }
                }
            });

        }

    }
}
