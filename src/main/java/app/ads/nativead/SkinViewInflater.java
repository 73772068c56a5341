/*
 * Plugs into the skin library's inflation chain. Subclasses fix the package prefix, and createView
 * answers only for tags under it.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

/**
 * Creates the views of one widget library (tag names under its package) through their
 * (Context, AttributeSet) constructor; other names are left to the next inflater.
 */
public abstract class SkinViewInflater implements SkinLayoutInflater {

    private final String packagePrefix;

    protected SkinViewInflater(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // A null return lets the next inflater try the tag. Example with prefix
        // "com.google.android.material.": a tag under that package is built here, while a plain
        // "TextView" is not.
        if (name == null || !name.startsWith(packagePrefix)) {
            return null;
        }
        try {
            return (View) Class.forName(name).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (Exception e) {
            SkinLog.log("createView", name + ": " + e);
            return null;
        }
    }
}
