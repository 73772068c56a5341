/*
 * Drives the tip page of MainActivity through its real dialogs and also checks TipViewModel
 * directly. Before each test the static rate-dialog flag is cleared, the app starts, and the
 * tipping item opens TipFragment, whose binding the tests read. enter opens a field's numeric
 * dialog and presses buttons found by resource name, and values joins the six visible result
 * fields with spaces. tapStars sends a touch down and up to the rating bar. Many steps idle the
 * main looper for a set time because dialogs and the rate prompt only appear after delayed work
 * has run.
 */
package app.ads.nativead;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravidor.calculator.MainActivity;
import com.dravidor.calculator.R;
import com.dravidor.calculator.data.bean.tip.Tip;
import com.dravidor.calculator.view.RateDialog;

import am.widget.drawableratingbar.DrawableRatingBar;
import common.base.mvvm.factory.AbsViewModelFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TipCalculatorTest {

    private MainActivity main;
    private FragmentTipBinding page;

    @Before
    public void openTipPage() {
        // The flag is static and outlives a test; while it is true no rate prompt is shown, as the
        // rate-dialog test checks, so it is cleared here.
        Constants.rateDialogShown = false;
        main = CalcScreen.startApp();
        idle(1000);
        main.findViewById(R.id.item_tipping).performClick();
        idle(1000);
        TipFragment fragment = (TipFragment) main.getSupportFragmentManager().findFragmentByTag("TipFragment");
        assertTrue(fragment.isVisible());
        page = fragment.getBinding();
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Opens a field's input dialog and taps its keys ("." is the point key, "=" confirms). */
    private Dialog enter(TextView field, String keys) {
        field.performClick();
        idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (char c : keys.toCharArray()) {
            // Maps each key character to a button id name: ".", "=" and "C" have named buttons and
            // digits map to btn_ plus the digit, so "2.5" presses btn_2, btn_point, btn_5.
            String name = c == '.' ? "btn_point" : c == '=' ? "btn_equal" : c == 'C' ? "btn_clear" : "btn_" + c;
            // getIdentifier resolves the id from its name at run time, so a missing button name
            // gives id 0 and no view.
            dialog.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName())).performClick();
        }
        idle(10);
        return dialog;
    }

    private String values() {
        TextView[] views = {page.billText, page.peopleText, page.tipRatioText, page.tipAmountText,
                page.finalAmountText, page.ppAmountText};
        StringBuilder sb = new StringBuilder();
        for (TextView view : views) {
            sb.append(view.getText()).append(' ');
        }
        return sb.toString().trim();
    }

    private void tapStars(DrawableRatingBar bar, int stars) {
        // Touches the middle of the wanted star, taking the five stars as equal slices of the bar:
        // for 3 stars on a 500 px bar, x = 500 × 2.5 / 5 = 250.
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private boolean rated() {
        // The rated state is a boolean in the default shared preferences.
        return PreferenceManager.getDefaultSharedPreferences(main).getBoolean("PK_RATE_ALREADY", false);
    }

    @Test
    public void tipPageCalculatesPromptsForARatingSharesAndClears() {
        enter(page.billText, "50=");
        enter(page.tipRatioText, "15=");
        enter(page.peopleText, "2=");
        // 15% of 50.00 is 7.50, the total is 57.50, and split between 2 people that is 28.75 each.
        assertEquals("50.00 2 15.000% 7.50 57.50 28.75", values());

        // The rate prompt appears on its own after the calculation once the looper has run a
        // second.
        idle(1000);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        idle(2000);
        tapStars((DrawableRatingBar) rate.findViewById(R.id.ratingbar_new), 3);
        TextView rateButton = rate.findViewById(R.id.btn_rate_new);
        // Three stars label the button Feedback; pressing it closes the rating dialog and opens a
        // feedback dialog whose button sends a mailto intent, and the rating is stored as done.
        assertEquals("Feedback", rateButton.getText().toString());
        rateButton.performClick();
        assertFalse(rate.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_feedback).performClick();
        Intent mail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(rated());

        // With the tip switched off the tip section hides and the total falls back to the bill:
        // 50.00 split two ways is 25.00.
        page.tipSwitch.performClick();
        assertEquals(View.GONE, page.tipLayout.getVisibility());
        assertEquals("50.00 25.00", page.finalAmountText.getText() + " " + page.ppAmountText.getText());

        page.shareButton.performClick();
        idle(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text still shows the 7.50 tip computed earlier, while the total is the
        // tip-free 50.00.
        assertEquals("Bill: 50.00\nTip: 7.50\nTotal: 50.00\nEach person: 25.00\n", share.getStringExtra(Intent.EXTRA_TEXT));

        page.deleteButton.performClick();
        idle(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_ok).performClick();
        // After a 1.5 s wait every field is back at its zero form, including tax at 0.00 and VAT
        // at 0%.
        idle(1500);
        assertEquals("0.00 0 0% 0 0 0", values());
        assertEquals("0.00 0%", page.taxRateText.getText() + " " + page.vatRateText.getText());
    }

    @Test
    public void inputDialogIgnoresThePointInPeopleAndAnEmptyEntryKeepsTheValues() {
        enter(page.billText, "50=");
        enter(page.tipRatioText, "15=");
        // The point key is ignored for people, so "2.5" reads as 25, and the per-person amount
        // becomes 57.50 / 25 = 2.30.
        Dialog people = enter(page.peopleText, "2.5");
        assertEquals("25", ((TextView) people.findViewById(R.id.tip_dialog_value)).getText().toString());
        people.findViewById(R.id.btn_equal).performClick();
        assertEquals("50.00 25 15.000% 7.50 57.50 2.30", values());

        // Pressing no keys leaves both the bill field and the dialog's value at 50.00.
        Dialog bill = enter(page.billText, "");
        assertEquals("50.00", page.billText.getText().toString());
        assertEquals("50.00", ((TextView) bill.findViewById(R.id.tip_dialog_value)).getText().toString());
        // Clearing and confirming empties the bill text but leaves the computed amounts as they
        // were.
        enter(page.billText, "C=");
        assertEquals("", page.billText.getText().toString());
        assertEquals("7.50 57.50 2.30", page.tipAmountText.getText() + " " + page.finalAmountText.getText()
                + " " + page.ppAmountText.getText());
    }

    /**
     * Builds a Tip with tax 7.5, VAT 20 and per-person 0 fixed, so only the five given fields vary
     * between calls.
     */
    private static Tip tip(String bill, String people, String tipAmount, String tipRatio, String finalAmount) {
        Tip tip = new Tip();
        tip.setBill(bill);
        tip.setPeople(people);
        tip.setTipAmount(tipAmount);
        tip.setTipRatio(tipRatio);
        tip.setTaxRate("7.5");
        tip.setVatRate("20");
        tip.setFinalAmount(finalAmount);
        tip.setPpAmount("0");
        return tip;
    }

    /**
     * Joins the published Tip's fields in display order, or returns null when nothing has been
     * published yet.
     */
    private static String result(TipViewModel model) {
        Tip t = model.getTipLiveData().getValue();
        return t == null ? null : t.getBill() + " " + t.getPeople() + " " + t.getTipRatio() + " " + t.getTipAmount()
                + " " + t.getFinalAmount() + " " + t.getPpAmount() + " " + t.getTaxRate() + " " + t.getVatRate();
    }

    @Test
    public void eachModeRecomputesItsValuesAndAnUnparsableFieldPublishesNothing() {
        TipViewModel model = AbsViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(TipViewModel.class);
        model.calculate(tip("80", "4", "0", "x%", "0"), 1, true);
        // The unparsable ratio "x%" comes out as 0.0% with no tip, so the per-person amount is 80
        // / 4 = 20.00.
        assertEquals("80.00 4 0.0% 0.00 80.00 20.00 7.50 20.000%", result(model));
        model.calculate(tip("80", "0", "12", "0%", "0"), 3, true);
        // In mode 3 the 12 tip on 80 sets the ratio to 12 / 80 = 15% and the total to 92; with 0
        // people the per-person amount equals the total.
        assertEquals("80.00 0 15.000% 12.00 92.00 92.00 7.50 20.000%", result(model));
        model.calculate(tip("0", "4", "12", "15%", "0"), 3, true);
        // A bill of 0 keeps the given 15%, makes the total equal the 12 tip and splits it 4 ways
        // as 3.00.
        assertEquals("0.00 4 15.000% 12.00 12.00 3.00 7.50 20.000%", result(model));
        model.calculate(tip("80", "4", "12", "15%", "92"), 2, true);
        // Mode 2 applies 15% to 80: tip 12, total 92, 23 each.
        assertEquals("80.00 4 15.000% 12.00 92.00 23.00 7.50 20.000%", result(model));
        model.calculate(tip("80", "4", "12", "15", "92"), 7, false);
        // Mode 7 with false leaves the tip out of the total (80, 20 each); with true it adds it
        // back (92, 23 each).
        assertEquals("80.00 4 15.000% 12.00 80.00 20.00 7.50 20.000%", result(model));
        model.calculate(tip("80", "4", "12", "15", "80"), 7, true);
        assertEquals("80.00 4 15.000% 12.00 92.00 23.00 7.50 20.000%", result(model));
        model.calculate(tip("80", "4", "12", "15", "92"), 8, false);
        // Mode 8 with false zeroes only the per-person amount.
        assertEquals("80.00 4 15.000% 12.00 92.00 0.00 7.50 20.000%", result(model));

        // Each call below has a field that fails to parse (empty bill, fractional people,
        // non-numeric total, null tip amount), and none may change the published value.
        String before = result(model);
        model.calculate(tip("", "4", "12", "15", "92"), 1, true);
        model.calculate(tip("80", "2.5", "12", "15", "92"), 1, true);
        model.calculate(tip("80", "4", "12", "15", "n/a"), 4, true);
        model.calculate(tip("80", "4", null, "15", "92"), 4, true);
        assertEquals(before, result(model));
    }

    @Test
    public void rateDialogShowsOnceUntilRatedAndFiveStarsOpenTheStore() {
        page.deleteButton.performClick();
        idle(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_ok).performClick();
        idle(1500);
        // Deleting on a fresh page shows only the delete dialog; 1.5 s later no rate prompt has
        // joined it.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // With the flag set, entering a bill adds only the input dialog, so the count reaches 2
        // and no more.
        Constants.rateDialogShown = true;
        enter(page.billText, "9=");
        idle(1500);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        Constants.rateDialogShown = false;

        // Registers an activity that resolves the store intent, so the app finds a store app to
        // target instead of using the web fallback.
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.smart.calculator.quick.scan"))
                .setPackage("com.android.vending");
        android.content.pm.ResolveInfo store = new android.content.pm.ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        Shadows.shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, store);

        RateDialog.showRateDialog(main, 0);
        Dialog rate = ShadowDialog.getLatestDialog();
        // Showing the dialog sets the static flag at once.
        assertTrue(Constants.rateDialogShown);
        idle(2000);
        tapStars((DrawableRatingBar) rate.findViewById(R.id.ratingbar_new), 5);
        TextView rateButton = rate.findViewById(R.id.btn_rate_new);
        // Five stars switch the button to the store rating label, and pressing it opens the store
        // listing in the store package.
        assertEquals("Rate in Google Play", rateButton.getText().toString());
        rateButton.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.smart.calculator.quick.scan", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        assertTrue(rated());

        // Once rated, another call shows no new dialog even with the flag cleared, so the latest
        // dialog is still the old one.
        Constants.rateDialogShown = false;
        RateDialog.showRateDialog(main, 0);
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void storeLinkFallsBackToTheWebPageWithoutAStoreApp() {
        // No activity is registered for the store intent here, so the call falls back to the web
        // page for the given id.
        app.core.common.util.MarketUtils.openGooglePlay(main, "com.example.app", true);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app",
                Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }
}
