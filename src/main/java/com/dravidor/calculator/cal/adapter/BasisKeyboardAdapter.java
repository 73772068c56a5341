/*
 * Grid adapter that draws each String key into tv_key. It picks a background and text style by key
 * group and shows the rl_delete view in place of the text for "xx". It applies a font loaded once
 * from assets. Each item's height is also set so the rows fill the RecyclerView's height.
 */
package com.dravidor.calculator.cal.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravidor.calculator.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.stetho.common.LogUtil;

import java.util.Arrays;
import java.util.List;

public class BasisKeyboardAdapter  extends BaseQuickAdapter {

    /**
     * These groups are held here and not taken from CalculatorKeys: operators get op1 styling,
     * "C", "±" and "%" get op2, "=" gets op3, and every other key gets number styling.
     */
    private String[] operatorKeys = {"÷","×","-","+"};
    private String[] clearPercentKeys = {"C","±","%"};
    private String[] equalKeys = {"="};
    private List<String> operatorKeyList = Arrays.asList(operatorKeys);
    private List<String> clearPercentKeyList = Arrays.asList(clearPercentKeys);
    private List<String> equalKeyList = Arrays.asList(equalKeys);
    /**
     * Loaded lazily on the first bind and reused for every later row.
     */
    private Typeface typeface;
    public BasisKeyboardAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object s) {
        // Items must be Strings; any other item type fails this cast.
        bindKey(baseViewHolder,(String)s);
    }

    protected void bindKey(@NonNull BaseViewHolder holder,String key){
        adjustItemHeight(holder);
        holder.setText(R.id.tv_key,key);
        // Each branch sets the text appearance first and then 32sp, so the size always overrides
        // whatever size the style gives.
        if(operatorKeyList.contains(key)){
            holder.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_op1_text_bg);
            TextView tvKey = holder.getView(R.id.tv_key);
            tvKey.setTextAppearance(holder.getView(R.id.tv_key).getContext(),R.style.basis_op1_style);
            tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
        }else if(clearPercentKeyList.contains(key)){
            holder.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_op2_text_bg);
            TextView tvKey = holder.getView(R.id.tv_key);
            tvKey.setTextAppearance(holder.getView(R.id.tv_key).getContext(),R.style.basis_op2_style);
            tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
        }else if(equalKeyList.contains(key)){
            holder.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_op3_text_bg);
            TextView tvKey = holder.getView(R.id.tv_key);
            tvKey.setTextAppearance(holder.getView(R.id.tv_key).getContext(),R.style.basis_op3_style);
            tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
        }else{
            holder.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_text_bg);
            TextView tvKey = holder.getView(R.id.tv_key);
            tvKey.setTextAppearance(holder.getView(R.id.tv_key).getContext(),R.style.basis_number_style);
            tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
        }

        // Both views are set on every bind because rows are recycled, and a row that once held
        // "xx" must get its text back.
        if("xx".equals(key)){
            holder.setVisible(R.id.tv_key,false);
            holder.setVisible(R.id.rl_delete,true);
        }else{
            holder.setVisible(R.id.tv_key,true);
            holder.setVisible(R.id.rl_delete,false);
        }

        if (typeface == null) {
            AssetManager mgr = holder.getView(R.id.tv_key).getContext().getAssets();
            typeface = Typeface.createFromAsset(mgr, "RobotoMono-Light.ttf");
        }

        if (typeface != null) {
            holder.setTypeface(R.id.tv_key, typeface);
        }
    }

    /**
     * Skipped when the adapter is not attached to a RecyclerView, which leaves the layout height
     * as it was.
     */
    private void adjustItemHeight(BaseViewHolder holder) {
        if (getRecyclerView() != null) {
            LogUtil.d("abcTest ", " reLayout");
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // keyBoard row because of defining 4 to be a row num
            int rows = (int) Math.ceil(mData.size() / 4.0);
            // With four or fewer keys, including none, rows becomes 2, so each item takes half the
            // height.
            if (rows <= 1) {
                rows = 2;
            }
            layoutParams.height = getRecyclerView().getHeight() / rows;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }
}
