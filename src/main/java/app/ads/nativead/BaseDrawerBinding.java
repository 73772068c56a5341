/*
 * Declares the typed view references for a layout that has a drawer: the drawer itself, a content
 * frame, a menu icon, an overlay view and a title text. Subclasses pass the views they locate to
 * the protected constructor, which stores them in final public fields that callers read directly.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class BaseDrawerBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final View overlay;

    @NonNull
    public final TextView titleView;


    protected BaseDrawerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout
        , FrameLayout contentFrame
        , ImageView menuIcon
        , View overlay
        , TextView titleView
    ) {
        // The base class is initialized first; each view field is then assigned exactly once and
        // never changes afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.menuIcon = menuIcon;
        this.overlay = overlay;
        this.titleView = titleView;
    }

}
