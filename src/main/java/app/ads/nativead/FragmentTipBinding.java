/*
 * Keeps typed references to fourteen views of the tipping layout, passed in by a subclass that
 * resolves them; each final field is assigned once after ViewDataBinding is initialised.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_tipping_calcutor: the eight value texts, the tip and detail switches
 * with the sections they show, and the delete and share buttons.
 */
public abstract class FragmentTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView billText;

    @NonNull
    public final TextView peopleText;

    @NonNull
    public final TextView tipAmountText;

    @NonNull
    public final TextView tipRatioText;

    @NonNull
    public final TextView taxRateText;

    @NonNull
    public final TextView vatRateText;

    @NonNull
    public final TextView finalAmountText;

    @NonNull
    public final TextView ppAmountText;

    /**
     * Declared as CompoundButton, so the layout view can be any checkable button type, such as a
     * switch or check box.
     */
    @NonNull
    public final CompoundButton tipSwitch;

    @NonNull
    public final CompoundButton detailSwitch;

    /**
     * tipLayout and detailLayout are held only as views here; nothing in this class links them to
     * the switches.
     */
    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView shareButton;

    /**
     * Parameters come in same-type runs: eight TextViews, then two CompoundButtons, two
     * LinearLayouts and two ImageViews. Within a run, swapping two arguments compiles but binds
     * the wrong view, so a subclass must keep this exact order.
     */
    protected FragmentTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView billText, TextView peopleText, TextView tipAmountText, TextView tipRatioText
        , TextView taxRateText, TextView vatRateText, TextView finalAmountText, TextView ppAmountText
        , CompoundButton tipSwitch, CompoundButton detailSwitch, LinearLayout tipLayout, LinearLayout detailLayout
        , ImageView deleteButton, ImageView shareButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billText = billText;
        this.peopleText = peopleText;
        this.tipAmountText = tipAmountText;
        this.tipRatioText = tipRatioText;
        this.taxRateText = taxRateText;
        this.vatRateText = vatRateText;
        this.finalAmountText = finalAmountText;
        this.ppAmountText = ppAmountText;
        this.tipSwitch = tipSwitch;
        this.detailSwitch = detailSwitch;
        this.tipLayout = tipLayout;
        this.detailLayout = detailLayout;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
    }

}
