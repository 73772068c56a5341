/*
 * Skin picker adapter. Each SkinItem shows its selected drawable when its name equals
 * selectedSkinName, and its normal drawable otherwise.
 */
package com.dravidor.calculator.cal.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravidor.calculator.R;
import com.dravidor.calculator.data.bean.skin.SkinItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewSkinItemAdapter  extends BaseQuickAdapter {

    /**
     * Null or empty means no item is drawn as selected.
     */
    private String selectedSkinName;

    public NewSkinItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        bindSkinItem(baseViewHolder,(SkinItem)o);
    }

    protected void bindSkinItem(@NonNull BaseViewHolder holder, SkinItem skin){
        // The empty check runs first, so a null selectedSkinName never reaches equals; a skin
        // whose name is null never matches.
        if(!TextUtils.isEmpty(selectedSkinName) && selectedSkinName.equals(skin.getSkinName())){
            setSkinImage(holder,skin,true);
        }else{
            setSkinImage(holder,skin,false);
        }

    }

    private void setSkinImage(BaseViewHolder holder, SkinItem skin,boolean selected){
        if(selected){
            // A missing drawable leaves img_skin as it was, which on a recycled row is the
            // previous skin's image.
            if(skin.getSkinDrawableSelect() != null){
                holder.setImageDrawable(R.id.img_skin,skin.getSkinDrawableSelect());
            }
        }else{
            if(skin.getSkinDrawable() != null){
                holder.setImageDrawable(R.id.img_skin,skin.getSkinDrawable());
            }
        }
    }

    public void setSelectedSkinName(String selectedSkinName) {
        // Nothing is refreshed here; rows that are already bound keep their old look until the
        // caller notifies the adapter.
        this.selectedSkinName = selectedSkinName;
    }
}
