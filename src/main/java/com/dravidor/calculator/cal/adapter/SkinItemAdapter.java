/*
 * Shows color skins as images. Each ColorType maps to a pair of mipmap resources, one for its
 * selected state and one for its normal state. The selected skin is held as a ColorType, and
 * changing it rebinds the whole list. Types are matched by their getValue() results, and a value
 * not listed falls back to the common images.
 */
package com.dravidor.calculator.cal.adapter;

import androidx.annotation.NonNull;

import com.dravidor.calculator.R;
import com.dravidor.calculator.cal.ColorType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SkinItemAdapter extends BaseQuickAdapter {

    /**
     * Stays null until setSelectedType is called; while it is null, every item shows its normal
     * image.
     */
    private ColorType selectedType;

    /**
     * Passes 0 as the layout resource to the base adapter. The constructor is protected, so only
     * subclasses and classes in this package can create one.
     */
    protected SkinItemAdapter() {
        super(0);
    }

    public void setSelectedType(ColorType selectedType) {
        this.selectedType = selectedType;
        // Rebinds every row so the previously selected skin goes back to its normal image.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be ColorType instances; anything else throws ClassCastException.
        bindSkinItem(helper, (ColorType) item);
    }

    protected void bindSkinItem(@NonNull BaseViewHolder helper, ColorType item) {
        if (this.selectedType != null && this.selectedType.getValue() == item.getValue()) {
            setSkinImage(helper, item, true);
        } else {
            setSkinImage(helper, item, false);
        }
    }

    /**
     * isSelect only picks which image of the pair is used; the pair itself is chosen by the item's
     * value alone.
     */
    private void setSkinImage(BaseViewHolder helper, ColorType item, boolean isSelect) {
        // Branches are tried in order and the first matching value wins. item.getValue() must not
        // be null, since equals is called on it.
        if (item.getValue().equals(ColorType.common.getValue())) {
            if (isSelect) {
                // For example, if selectedType is common and this item is common, isSelect is true
                // and color_common_select is shown while every other row gets its normal image.
                helper.setImageResource(R.id.img_skin, R.mipmap.color_common_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_common_normal);
            }
        } else if (item.getValue().equals(ColorType.CYAN.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_cyan_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_cyan_normal);
            }
        } else if (item.getValue().equals(ColorType.BLUE.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_blue_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_blue_normal);
            }
        } else if (item.getValue().equals(ColorType.GREEN.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_green_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_green_normal);
            }
        } else if (item.getValue().equals(ColorType.PINK.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_pink_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_pink_normal);
            }
        } else if (item.getValue().equals(ColorType.PURPLE.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_purple_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_purple_normal);
            }
        } else if (item.getValue().equals(ColorType.BLACK.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_black_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_black_normal);
            }
        } else if (item.getValue().equals(ColorType.BS.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_bs_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_bs_normal);
            }
        } else if (item.getValue().equals(ColorType.YS.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_ys_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_ys_normal);
            }
        } else if (item.getValue().equals(ColorType.CTS.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_cst_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_cst_normal);
            }
        } else if (item.getValue().equals(ColorType.RS.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_rs_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_rs_normal);
            }
        } else if (item.getValue().equals(ColorType.HEART.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_heart_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_heart_normal);
            }
        } else if (item.getValue().equals(ColorType.WHALE.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_whale_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_whale_normal);
            }
        } else if (item.getValue().equals(ColorType.CAT.getValue())) {
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_cat_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_cat_normal);
            }
        } else {
            // Values matching none of the listed types reuse the common pair, so such a skin looks
            // the same as the common one in both states.
            if (isSelect) {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_common_select);
            } else {
                helper.setImageResource(R.id.img_skin, R.mipmap.color_common_normal);
            }
        }
    }



}
