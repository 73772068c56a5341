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

    private String selectedSkinName;

    public NewSkinItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        bindSkinItem(baseViewHolder,(SkinItem)o);
    }

    protected void bindSkinItem(@NonNull BaseViewHolder holder, SkinItem key){
        // An empty selectedSkinName selects nothing. A null drawable skips setImageDrawable,
        // leaving the recycled view's previous image.
        if(!TextUtils.isEmpty(selectedSkinName) && selectedSkinName.equals(key.getSkinName())){
            setSkinImage(holder,key,true);
        }else{
            setSkinImage(holder,key,false);
        }

    }

    private void setSkinImage(BaseViewHolder holder, SkinItem key,boolean selected){
        if(selected){
            if(key.getSkinDrawableSelect() != null){
                holder.setImageDrawable(R.id.img_skin,key.getSkinDrawableSelect());
            }
        }else{
            if(key.getSkinDrawable() != null){
                holder.setImageDrawable(R.id.img_skin,key.getSkinDrawable());
            }
        }
    }

    /**
     * Only stores the name; rows show the new selection once they are rebound.
     */
    public void setSelectedSkinName(String selectedSkinName) {
        this.selectedSkinName = selectedSkinName;
    }
}
