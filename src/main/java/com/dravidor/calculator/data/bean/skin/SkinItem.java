/*
 * Plain holder for one skin: a name, a normal and a selected drawable, and an int type. It has
 * getters and setters and a toString that prints all four fields.
 */
package com.dravidor.calculator.data.bean.skin;

import android.graphics.drawable.Drawable;

public class SkinItem {
    private String skinName;
    private Drawable skinDrawable;
    private Drawable skinDrawableSelect;
    private int skinType;

    /**
     * Leaves the name and both drawables null and the type 0, for filling through setters.
     */
    public SkinItem() {
    }

    /**
     * Stores the arguments as given, with no null or range checks on the type.
     */
    public SkinItem(String skinName, Drawable skinDrawable, Drawable skinDrawableSelect, int skinType) {
        this.skinName = skinName;
        this.skinDrawable = skinDrawable;
        this.skinDrawableSelect = skinDrawableSelect;
        this.skinType = skinType;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public Drawable getSkinDrawable() {
        return skinDrawable;
    }

    public void setSkinDrawable(Drawable skinDrawable) {
        this.skinDrawable = skinDrawable;
    }

    public int getSkinType() {
        return skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    public Drawable getSkinDrawableSelect() {
        return skinDrawableSelect;
    }

    public void setSkinDrawableSelect(Drawable skinDrawableSelect) {
        this.skinDrawableSelect = skinDrawableSelect;
    }

    /**
     * Drawables print through Object.toString, so the output shows class and hash, not image
     * content.
     */
    @Override
    public String toString() {
        return "SkinItem{" +
                "skinName='" + skinName + '\'' +
                ", skinDrawable=" + skinDrawable +
                ", skinDrawableSelect=" + skinDrawableSelect +
                ", skinType=" + skinType +
                '}';
    }
}
