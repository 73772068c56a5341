/*
 * Turns the texts of a tip form into numbers, recomputes the values that depend on the changed
 * field, and publishes the result as a formatted Tip through LiveData. calculate parses every
 * field, picks a formula set by mode, then formats all values into the single Tip instance this
 * class owns and publishes it. reset fills that same instance with zero texts and publishes it.
 * Observers therefore receive the same object each time, with its contents replaced.
 */
package app.ads.nativead;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dravidor.calculator.data.bean.tip.Tip;

import java.text.DecimalFormat;

public class TipViewModel extends BaseViewModel {
    private MutableLiveData<Tip> tipLiveData = new MutableLiveData<>();
    /**
     * The only Tip ever published; calculate and reset both overwrite its fields in place.
     */
    private Tip tip  = new Tip();

    public TipViewModel(DataRepository repository) {
        super(repository);
    }

    public MutableLiveData<Tip> getTipLiveData() {
        return tipLiveData;
    }

    // mode identifies which input changed and therefore which values are recomputed
    public void calculate(Tip tip, int mode, boolean includeTip) {
        double bill = 0;
        double tipAmount = 0;
        int people = 0;
        double tipRatio = 0;
        double taxRate = 0;
        double vatRate = 0;
        double finalAmount = 0;
        double ppAmount = 0;
        // A parse failure in this block, such as empty text, a people count like 2.5 or a null
        // field, ends the call with nothing published, so the screen keeps its previous values.
        try {
            Log.d(tag, "jdoe tip.getBill()=" + tip.getBill());
            bill = Double.parseDouble(tip.getBill());
            Log.d(tag, "jdoe bill=" + bill);
            tipAmount = Double.parseDouble(tip.getTipAmount());
            people = Integer.parseInt(tip.getPeople());
            // Ratios are held as fractions: 15% parses to 0.15.
            tipRatio = parsePercent(tip.getTipRatio());
            taxRate = Double.parseDouble(tip.getTaxRate());
            vatRate = parsePercent(tip.getVatRate());
            finalAmount = Double.parseDouble(tip.getFinalAmount());
            ppAmount = Double.parseDouble(tip.getPpAmount());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(tag, "jdoe e=" + e);
            return;
        }
        // Example for mode 1 or 4: bill 40 and ratio 15% give tip 6, total 46, and with 2 people
        // 23 each; with 0 people the per-person amount equals the total. Modes without a case here
        // (5, 6, 8 and any other) keep the parsed values and only reformat them.
        switch (mode) {
            case 1:
                tipAmount = bill * tipRatio;
                finalAmount = bill + tipAmount;
                if (people > 0) {
                    ppAmount = finalAmount / people;
                } else {
                    ppAmount = finalAmount;
                }
                break;
            // A new head count divides the total as currently shown, without recomputing it from
            // bill and tip.
            case 2:
                if (people > 0) {
                    ppAmount = finalAmount / people;
                } else {
                    ppAmount = finalAmount;
                }
                break;
            case 3:
                // With no bill the ratio is undefined, so the one shown is kept.
                if (bill != 0) {
                    // Example: a tip of 6 on a bill of 40 gives a ratio of 0.15, shown as 15.000%.
                    tipRatio = tipAmount / bill;
                }
                finalAmount = bill + tipAmount;
                if (people > 0) {
                    ppAmount = finalAmount / people;
                } else {
                    ppAmount = finalAmount;
                }
                break;
            case 4:
                tipAmount = bill * tipRatio;
                finalAmount = bill + tipAmount;
                if (people > 0) {
                    ppAmount = finalAmount / people;
                } else {
                    ppAmount = finalAmount;
                }
                break;
            // Only mode 7 uses includeTip; when false the tip amount is kept but left out of the
            // total.
            case 7:
                if (includeTip) {
                    finalAmount = bill + tipAmount;
                } else {
                    finalAmount = bill;
                }
                if (people > 0) {
                    ppAmount = finalAmount / people;
                } else {
                    ppAmount = finalAmount;
                }
                break;
        }
        try {
            Log.d(tag, "jdoe finalAmount=" + finalAmount);
            // Money values are written with two decimals, so 46 becomes "46.00". The tax rate is
            // formatted as an amount, not as a percent.
            this.tip.setBill(formatAmount(bill));
            this.tip.setPeople(String.valueOf(people));
            this.tip.setTipAmount(formatAmount(tipAmount));
            this.tip.setTipRatio(formatPercent(tipRatio));
            this.tip.setTaxRate(formatAmount(taxRate));
            this.tip.setVatRate(formatPercent(vatRate));
            this.tip.setFinalAmount(formatAmount(finalAmount));
            this.tip.setPpAmount(formatAmount(ppAmount));
            // LiveData.setValue must run on the main thread; the fragment calls calculate from UI
            // callbacks.
            tipLiveData.setValue(this.tip);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(tag, "jdoe e=" + e);
        }
    }

    /**
     * Takes the text before the first percent sign, so both "15%" and "15" yield 0.15. Null or
     * unparseable text yields 0 instead of stopping the calculation.
     */
    private double parsePercent(String percent) {
        double result = 0;
        if (percent != null) {
            try {
                result = Double.parseDouble(percent.split("%")[0]) / 100;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Zero skips DecimalFormat and becomes "0.0%". Any other fraction is scaled to a percent with
     * three decimals, so 0.15 becomes "15.000%".
     */
    private String formatPercent(double percent) {
        String result = percent + "%";
        if (percent != 0) {
            try {
                result = new DecimalFormat("0.000").format(percent * 100) + "%";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Rounds to two decimals with DecimalFormat's default half-even rounding; for example 7.666
     * becomes "7.67".
     */
    private String formatAmount(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    /**
     * Some fields are zeroed as "0" rather than "0.00"; all of them still parse in calculate, and
     * the one-character final amount keeps the fragment from showing its rate prompt.
     */
    public void reset() {
        tip.setBill("0.00");
        tip.setPeople("0");
        tip.setTipAmount("0");
        tip.setTipRatio("0%");
        tip.setTaxRate("0.00");
        tip.setVatRate("0%");
        tip.setFinalAmount("0");
        tip.setPpAmount("0");
        tipLiveData.setValue(tip);
    }
}
