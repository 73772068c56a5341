/*
 * Tip calculator screen: tapping a field opens an input dialog, and a confirmed value is written
 * into that field's text view and then triggers a recalculation. updateTip copies every text view
 * into the fragment's own Tip and passes it to TipViewModel.calculate with a mode code naming the
 * changed field. The view model publishes a formatted Tip through LiveData, and the observer
 * installed in observeTip writes it back into all text views, so the shown texts are both the
 * input and the output of each round. Two switches control whether the tip and detail sections are
 * visible, delete resets every field to zero, and share shows the current totals.
 */
package app.ads.nativead;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseFragment;
import com.dravidor.calculator.data.bean.tip.Tip;
import com.dravidor.calculator.view.DeleteTipDialog;
import com.dravidor.calculator.view.RateDialog;
import com.dravidor.calculator.view.ShareTipDialog;
import com.dravidor.calculator.view.TipInputDialog;
import com.gyf.barlibrary.ImmersionBar;

public class TipFragment extends BaseFragment<FragmentTipBinding, TipViewModel> {

    private TipInputDialog inputDialog;
    private DeleteTipDialog confirmDialog;
    private ShareTipDialog summaryDialog;
    /**
     * Scratch object refilled from the text views on every updateTip call before it goes to the
     * view model; it is not the instance the view model publishes.
     */
    Tip tip;

    @Override
    protected void initView() {
        tip = new Tip();
        // This runs before setupClickListeners attaches the switch listener, so the initial check
        // triggers no recalculation.
        getBinding().tipSwitch.setChecked(true);
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "RobotoMono-Light.ttf");
        if (typeface != null) {
            getBinding().billText.setTypeface(typeface);
            getBinding().peopleText.setTypeface(typeface);
            getBinding().tipAmountText.setTypeface(typeface);
            getBinding().tipRatioText.setTypeface(typeface);
            getBinding().taxRateText.setTypeface(typeface);
            getBinding().vatRateText.setTypeface(typeface);
            getBinding().finalAmountText.setTypeface(typeface);
            getBinding().ppAmountText.setTypeface(typeface);
        }

        setupClickListeners();
        observeTip();
    }

    private void setupClickListeners() {
        getBinding().billText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field tap builds a new dialog seeded with the field's current text; on
                // confirmation the text is replaced and updateTip runs with that field's mode code
                // (1 bill, 2 people, 3 tip amount, 4 tip ratio, 5 tax, 6 VAT).
                inputDialog = new TipInputDialog(getActivity(), getString(R.string.tip_bill), new TipInputDialog.OnValueConfirmListener() {
                    @Override
                    public void onValueConfirmed(String value) {
                        getBinding().billText.setText(value);
                        updateTip(1);
                    }
                }, 1, getBinding().billText.getText().toString());
                inputDialog.show();
            }
        });
        getBinding().peopleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog = new TipInputDialog(getActivity(), getString(R.string.tip_people), new TipInputDialog.OnValueConfirmListener() {
                    @Override
                    public void onValueConfirmed(String value) {
                        getBinding().peopleText.setText(value);
                        updateTip(2);
                    }
                }, 1, getBinding().peopleText.getText().toString());
                inputDialog.show();
            }
        });
        getBinding().tipAmountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog = new TipInputDialog(getActivity(), getString(R.string.tip_amount), new TipInputDialog.OnValueConfirmListener() {
                    @Override
                    public void onValueConfirmed(String value) {
                        getBinding().tipAmountText.setText(value);
                        updateTip(3);
                    }
                }, 1, getBinding().tipAmountText.getText().toString());
                inputDialog.show();
            }
        });
        getBinding().tipRatioText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ratio and VAT dialogs get the int argument 2 instead of 1, and their
                // starting text is cut at the first percent sign, so a shown 15.000% is offered as
                // 15.000.
                inputDialog = new TipInputDialog(getActivity(), getString(R.string.tip_ratio), new TipInputDialog.OnValueConfirmListener() {
                    @Override
                    public void onValueConfirmed(String value) {
                        getBinding().tipRatioText.setText(value);
                        updateTip(4);
                    }
                }, 2, getBinding().tipRatioText.getText().toString().split("%")[0]);
                inputDialog.show();
            }
        });
        getBinding().taxRateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog = new TipInputDialog(getActivity(), getString(R.string.tip_tax), new TipInputDialog.OnValueConfirmListener() {
                    @Override
                    public void onValueConfirmed(String value) {
                        getBinding().taxRateText.setText(value);
                        updateTip(5);
                    }
                }, 1, getBinding().taxRateText.getText().toString());
                inputDialog.show();
            }
        });
        getBinding().vatRateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog = new TipInputDialog(getActivity(), getString(R.string.tip_vat), new TipInputDialog.OnValueConfirmListener() {
                    @Override
                    public void onValueConfirmed(String value) {
                        getBinding().vatRateText.setText(value);
                        updateTip(6);
                    }
                }, 2, getBinding().vatRateText.getText().toString().split("%")[0]);
                inputDialog.show();
            }
        });
        // Turning the tip switch off hides both the tip and detail sections; turning it on shows
        // the detail section again only if its own switch is on. Mode 7 then recomputes the total
        // with or without the tip, following this switch.
        getBinding().tipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getBinding().tipLayout.setVisibility(View.VISIBLE);
                    if (getBinding().detailSwitch.isChecked()) {
                        getBinding().detailLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    getBinding().tipLayout.setVisibility(View.GONE);
                    getBinding().detailLayout.setVisibility(View.GONE);
                }
                updateTip(7);
            }
        });
        // Mode 8 matches no case in TipViewModel.calculate, so this round only reparses and
        // reformats the shown values.
        getBinding().detailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getBinding().detailLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().detailLayout.setVisibility(View.GONE);
                }
                updateTip(8);
            }
        });
        getBinding().deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset runs only after the user confirms in the dialog; reset publishes
                // zeros, and the observer writes them into every field.
                confirmDialog = new DeleteTipDialog(getActivity(), new DeleteTipDialog.OnDeleteConfirmListener() {
                    @Override
                    public void onDeleteConfirmed() {
                        resetTip();
                    }
                });
                confirmDialog.show();
            }
        });
        getBinding().shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bill, tip, total and per-person texts exactly as they are shown,
                // without recalculating first.
                summaryDialog = new ShareTipDialog(getActivity(), getBinding().billText.getText().toString(), getBinding().tipAmountText.getText().toString(),
                        getBinding().finalAmountText.getText().toString(), getBinding().ppAmountText.getText().toString());
                summaryDialog.show();
            }
        });
    }

    private void observeTip() {
        // The zeroed Tip is published before observing, so once the fragment's lifecycle is active
        // the observer gets it as its first value and fills every field.
        viewModel.reset();
        viewModel.getTipLiveData().observe(this, new Observer<Tip>() {
            @Override
            public void onChanged(Tip tip) {
                updateViews(tip);
            }

            private void updateViews(Tip tip) {
                Log.d("TipCalculatorFragment", "jdoe getMutableTip");
                // Setting text from code fires none of the click listeners, so writing results
                // back cannot start another calculation.
                getBinding().billText.setText(tip.getBill());
                getBinding().peopleText.setText(tip.getPeople());
                getBinding().tipAmountText.setText(tip.getTipAmount());
                getBinding().tipRatioText.setText(tip.getTipRatio());
                getBinding().taxRateText.setText(tip.getTaxRate());
                getBinding().vatRateText.setText(tip.getVatRate());
                getBinding().finalAmountText.setText(tip.getFinalAmount());
                getBinding().ppAmountText.setText(tip.getPpAmount());
                // reset stores a final amount of "0", which has length 1, so no prompt follows a
                // reset. Any calculated total is formatted like "0.00" and always passes this
                // check. The rate dialog call is posted to run one second later, and a new delayed
                // call is posted for each result that passes.
                if (tip.getFinalAmount() != null && tip.getFinalAmount().length() > 1) {
                    getBinding().finalAmountText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RateDialog.showRateDialog(getActivity(), 0);
                        }
                    }, 1000);
                }
            }
        });
    }

    private void resetTip() {
        viewModel.reset();
    }

    /**
     * Gathers every field, not just the one that changed, because calculate parses all of them and
     * gives up the whole round if an amount, the people count or the tax rate fails to parse. mode
     * tells calculate which values to recompute, and the tip switch decides whether mode 7
     * includes the tip.
     */
    private void updateTip(int mode) {
        Log.d("TipCalculatorFragment", "jdoe updateTip bill=" + getBinding().billText.getText().toString().trim());
        tip.setBill(getBinding().billText.getText().toString().trim());
        tip.setPeople(getBinding().peopleText.getText().toString().trim());
        tip.setTipAmount(getBinding().tipAmountText.getText().toString().trim());
        tip.setTipRatio(getBinding().tipRatioText.getText().toString().trim());
        tip.setTaxRate(getBinding().taxRateText.getText().toString().trim());
        tip.setVatRate(getBinding().vatRateText.getText().toString().trim());
        tip.setFinalAmount(getBinding().finalAmountText.getText().toString().trim());
        tip.setPpAmount(getBinding().ppAmountText.getText().toString().trim());
        viewModel.calculate(tip, mode, getBinding().tipSwitch.isChecked());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tipping_calcutor;
    }


    @Override
    public void initStatusBar() {
        // Applies ImmersionBar's default status-bar setup to this fragment.
        ImmersionBar.with(this)
                .init();
    }
}
