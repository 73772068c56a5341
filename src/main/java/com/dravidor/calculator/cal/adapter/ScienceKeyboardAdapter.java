/*
 * Binds each key label of a calculator keyboard grid. The background, text style and size come
 * from which fixed key group the label belongs to, and any other label gets the number style. Each
 * bind also resizes the item so keys share the RecyclerView's width in columns derived from the
 * data size. The asset font is loaded once and kept for later binds. The "xx" entry is shown as a
 * separate delete view instead of text.
 */
package com.dravidor.calculator.cal.adapter;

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

public class ScienceKeyboardAdapter extends BaseQuickAdapter {

    //等号
    private String[] equalsKeys = new String[]{"="};

    //四则运算 + -  * /
    private String[] arithmeticKeys = new String[]{"÷", "×", "-", "+"};

    //修饰 % +/-  ( ) 以及删除键
    private String[] modifierKeys = new String[]{"%", "±", "(", ")", "xx"};

    //sin log cos ln tan ^ asin √ acos π atan e
    private String[] functionKeys = new String[]{"sin", "log", "cos", "ln", "tan", "^", "asin", "√", "acos", "π", "atan", "e"};

    //清除
    private String[] clearKeys = new String[]{"C"};

    /**
     * Labels are matched by equals, so a key must match a group entry exactly, symbol included.
     */
    private List<String> equalsKeyList = Arrays.asList(equalsKeys);
    private List<String> arithmeticKeyList = Arrays.asList(arithmeticKeys);
    private List<String> modifierKeyList = Arrays.asList(modifierKeys);
    private List<String> functionKeyList = Arrays.asList(functionKeys);
    private List<String> clearKeyList = Arrays.asList(clearKeys);

    private Typeface typeface;

    public ScienceKeyboardAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Items arrive as raw Objects from the untyped base adapter, so a non-String item throws
     * ClassCastException here.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindKeyView(helper, (String) item);
    }

    protected void bindKeyView(@NonNull BaseViewHolder helper, String item) {
        // Width is set on every bind so recycled views pick up the current column width.
        adjustItemWidth(helper);

        helper.setText(R.id.tv_key, item);
        //按钮样式
        //等号
        if (equalsKeyList.contains(item)) {
            // Only the equals key paints the outer container and clears the label's own
            // background, so the container's background shows through.
            helper.getView(R.id.container).setBackgroundResource(R.drawable.keyboard_sci_op0_text_bg);
            helper.getView(R.id.tv_key).setBackgroundResource(R.drawable.transparent_bg);
            ((TextView)helper.getView(R.id.tv_key)).setTextAppearance(helper.getView(R.id.tv_key).getContext(), R.style.sci_op0_style);
            ((TextView) helper.getView(R.id.tv_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        }
        //四则运算
        else if (arithmeticKeyList.contains(item)) {
            // In each branch setTextSize runs after setTextAppearance, so it overrides any size
            // the style sets: 32sp for operators, 24sp for modifiers, clear and digits, and 16sp
            // for function names.
            helper.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_sci_op1_text_bg);
            ((TextView)helper.getView(R.id.tv_key)).setTextAppearance(helper.getView(R.id.tv_key).getContext(), R.style.sci_op1_style);
            ((TextView) helper.getView(R.id.tv_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        }
        //修饰
        else if (modifierKeyList.contains(item)) {
            helper.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_sci_op2_text_bg);
            ((TextView)helper.getView(R.id.tv_key)).setTextAppearance(helper.getView(R.id.tv_key).getContext(), R.style.sci_op2_style);
            if ("%".equals(item)) {

            } else if ("±".equals(item)) {

            }
            ((TextView) helper.getView(R.id.tv_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        //函数
        else if (functionKeyList.contains(item)) {
            helper.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_sci_op3_text_bg);
            ((TextView)helper.getView(R.id.tv_key)).setTextAppearance(helper.getView(R.id.tv_key).getContext(), R.style.sci_op3_style);
            ((TextView) helper.getView(R.id.tv_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        //清除
        else if (clearKeyList.contains(item)) {
            helper.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_sci_op4_text_bg);
            ((TextView)helper.getView(R.id.tv_key)).setTextAppearance(helper.getView(R.id.tv_key).getContext(), R.style.sci_op4_style);
            ((TextView) helper.getView(R.id.tv_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        //数字
        else {
            // Any label outside the five groups, such as a digit, lands here.
            helper.getView(R.id.tv_key).setBackgroundResource(R.drawable.keyboard_sci_number_text_bg);
            ((TextView)helper.getView(R.id.tv_key)).setTextAppearance(helper.getView(R.id.tv_key).getContext(), R.style.sci_number_style);
            ((TextView) helper.getView(R.id.tv_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }

        // "xx" was already styled as a modifier above; here its text is hidden and the delete
        // layout shown. Both visibilities are set in each case because a recycled holder may carry
        // the other state.
        if ("xx".equals(item)) {
            helper.setVisible(R.id.tv_key, false);
            helper.setVisible(R.id.rl_delete, true);
        } else {
            helper.setVisible(R.id.tv_key, true);
            helper.setVisible(R.id.rl_delete, false);
        }

        // The font is created from assets on the first bind only, then cached in the field for all
        // later binds.
        if (null == typeface) {
            typeface = Typeface.createFromAsset(helper.getView(R.id.tv_key).getContext().getAssets(), "RobotoMono-Light.ttf");
        }
        if (null != typeface) {
            helper.setTypeface(R.id.tv_key, typeface);
        }

    }

    private void adjustItemWidth(BaseViewHolder helper) {
        //按键宽度按每 6 个一组平分 RecyclerView 的宽度，至少分成 2 份
        if (getRecyclerView() != null) {
            LogUtil.d("ysyTest ", " reLayout");
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            // Keys are grouped by six. 30 keys give ceil(30/6.0)=5 columns, so each key is a fifth
            // of the width. 6 keys give 1, which is raised to 2. An empty list gives 0, also
            // raised to 2, so the divisor is never zero.
            int columns = (int) Math.ceil(mData.size() / 6.0);
            if (columns <= 1) {
                columns = 2;
            }
            // This uses the RecyclerView's current width, so the result depends on it having been
            // laid out; integer division drops the leftover pixels.
            layoutParams.width = getRecyclerView().getWidth() / columns;
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
