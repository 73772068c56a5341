/*
 * A LinearLayout that inflates an icon-plus-label layout into itself and lets callers fill both
 * parts in one chained call.
 */
package com.dravidor.calculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dravidor.calculator.R;

public class IconNameItemView extends LinearLayout {

    private TextView nameView;
    private ImageView iconView;

    public IconNameItemView(Context context) {
        super(context);
        initViews(context);
    }

    public IconNameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children directly to this view, so view here
        // is this layout itself.
        View view = inflater.inflate(R.layout.item_icon_name_view, this);
        nameView = view.findViewById(R.id.tv_item_name);
        iconView = view.findViewById(R.id.iv_item_icon);
    }

    /**
     * The icon is applied as the ImageView background, not its image. Returns this so creation and
     * setup can be chained.
     */
    public IconNameItemView setIconAndName(int icon, @StringRes int name) {
        iconView.setBackgroundResource(icon);
        nameView.setText(name);
        return this;
    }

}
