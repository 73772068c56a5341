/*
 * Lists unit names with their abbreviations and highlights the one row whose adapter position
 * equals the stored selected position, using a select color and a check image. Changing the
 * selection rebinds every row.
 */
package com.dravidor.calculator.cal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravidor.calculator.R;
import com.dravidor.calculator.data.bean.unit.UnitBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectUnitAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called. A value
     * outside the data range highlights no row.
     */
    private int selectedPosition = 0;

    public SelectUnitAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        convertUnitItem(helper, (UnitBean) item);
    }

    protected void convertUnitItem(@NonNull BaseViewHolder helper, UnitBean item) {
        helper.setText(R.id.unit_name, item.getName());
        helper.setText(R.id.unit_abbr, item.getAbbrName());
        // Both branches set the colors and the image visibility, so a recycled row never keeps
        // another row's highlight.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColor(R.id.unit_name, helper.getView(R.id.unit_name).getContext().getResources().getColor(R.color.unit_select_color));
            helper.setTextColor(R.id.unit_abbr, helper.getView(R.id.unit_name).getContext().getResources().getColor(R.color.unit_select_color));
            helper.setVisible(R.id.img_select, true);
        } else {
            helper.setTextColor(R.id.unit_name, helper.getView(R.id.unit_name).getContext().getResources().getColor(R.color.unit_select_dialog_text_color));
            helper.setTextColor(R.id.unit_abbr, helper.getView(R.id.unit_name).getContext().getResources().getColor(R.color.unit_select_dialog_abbr_color));
            helper.setVisible(R.id.img_select, false);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds both the previously selected row and the new one.
        notifyDataSetChanged();
    }
}
