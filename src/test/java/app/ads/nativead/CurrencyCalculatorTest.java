/*
 * Robolectric tests of the currency page against a local RateServer, whose address reaches the app
 * through a system property. One test fetches CNY-based rates, converts a typed amount and
 * switches the target currency through the select screen's result. One points the app at a closed
 * port, checks the Log2 error line and that the keyboard still calculates. One waits for a
 * RateDataSource notification and checks that rates are named and sorted by full name.
 */
package app.ads.nativead;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.MainActivity;
import com.dravidor.calculator.R;
import com.dravidor.calculator.currency.CurrencyPrefs;
import com.dravidor.calculator.currency.CurrencySelectActivity;
import com.dravidor.calculator.currency.CurrencySelectTest;
import com.dravidor.calculator.data.bean.currency.RateBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.RateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CurrencyCalculatorTest {

    private static RateServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; the chosen port is then written into the URL
        // property before any test starts the app.
        server = RateServer.start(0);
        System.setProperty(AppHolder.RATE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(AppHolder.RATE_URL_PROPERTY);
    }

    @Test
    public void currencyPageFetchesCnyRatesConvertsAndTakesThePickedCurrency() throws Exception {
        MainActivity main = CalcScreen.startApp();
        // The stored "currency_time" is blanked before the page opens; the page is then expected
        // to show the server's date.
        CurrencyPrefs.getInstance(main).putValue("currency_time", "");
        main.findViewById(R.id.item_currency).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View page = main.getSupportFragmentManager().findFragmentByTag("CurrencyCalculatorFragment").getView();
        TextView time = page.findViewById(R.id.currency_time);
        TextView to = page.findViewById(R.id.currency_to);
        TextView toValue = page.findViewById(R.id.currency_to_value);
        RecyclerView keys = page.findViewById(R.id.currency_keyboard);

        waitFor(time, "Rates of " + RateServer.DATE);
        Map<String, Double> cny = RateServer.ratesFor("CNY");
        List<RateBean> stored = CurrencySelectTest.storedRates();
        assertEquals(cny.size(), stored.size());
        for (RateBean bean : stored) {
            // Stored rates must match the server's CNY table exactly, with a delta of 0.
            assertEquals(bean.getCurrency(), cny.get(bean.getCurrency()), bean.getRate(), 0);
        }

        CalcScreen.tap(keys, "1", "0", "0");
        assertEquals("100", ((TextView) page.findViewById(R.id.currency_from_value)).getText().toString());
        assertEquals("EUR", to.getText().toString());
        // Both rates are relative to CNY, so USD to EUR is the ratio of the two. For example, 0.14
        // per CNY for USD and 0.13 for EUR give 100×0.13/0.14 = 92.86. Locale.US keeps the decimal
        // point a dot.
        assertEquals(String.format(Locale.US, "%.2f", 100 * cny.get("EUR") / cny.get("USD")), toValue.getText().toString());

        to.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CurrencySelectActivity.class.getName(), request.intent.getComponent().getClassName());
        // The select screen is opened with the very intent the page asked for, so its result can
        // be routed back below.
        ActivityController<CurrencySelectActivity> select = CurrencySelectTest.open(request.intent);
        CurrencySelectTest.tapCurrency(select.get(), "JPY");
        assertTrue(select.get().isFinishing());
        // The select screen's result intent is handed back to the page as if it had returned
        // RESULT_OK.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select.get()).getResultIntent());
        select.pause().stop().destroy();

        assertEquals("JPY", to.getText().toString());
        assertEquals(String.format(Locale.US, "%.2f", 100 * cny.get("JPY") / cny.get("USD")), toValue.getText().toString());
        List<RateBean> recent = RateDataSource.getInstance().getRecentRates();
        // The picked currency is appended last to the recent rates list.
        assertEquals("JPY", recent.get(recent.size() - 1).getCurrency());
    }

    @Test
    public void withTheServerDownThePageKeepsCalculatingAndLogsTheError() throws Exception {
        // Nothing listens on the free port, so the first connection is refused.
        System.setProperty(AppHolder.RATE_URL_PROPERTY, "http://127.0.0.1:" + freePort() + "/");
        try {
            MainActivity main = CalcScreen.startApp();
            AppHolder.getInstance().setBaseUrl("http://203.0.113.10:8083/");
            main.findViewById(R.id.item_currency).performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View page = main.getSupportFragmentManager().findFragmentByTag("CurrencyCalculatorFragment").getView();
            // Waits up to 500×10 ms for the failure to be logged; the UI is not idled here.
            for (int i = 0; i < 500 && errorLog() == null; i++) {
                Thread.sleep(10);
            }
            assertTrue(errorLog(), errorLog().contains("ConnectException"));

            RecyclerView keys = page.findViewById(R.id.currency_keyboard);
            // The currency keyboard works left to right: 50+25 gives 75, then ×2 gives 150, unlike
            // the basic calculator's precedence.
            CalcScreen.tap(keys, "5", "0", "+", "2", "5", "×", "2", "=");
            assertEquals("150", ((TextView) page.findViewById(R.id.currency_from_value)).getText().toString());
            Map<String, RateBean> rates = new java.util.HashMap<>();
            for (RateBean bean : CurrencySelectTest.storedRates()) {
                rates.put(bean.getCurrency(), bean);
            }
            // With no stored rates the target reads "--"; otherwise it converts 150 with whatever
            // rates were stored.
            String expected = rates.isEmpty() ? "--"
                    : String.format(Locale.US, "%.2f", 150 * rates.get("EUR").getRate() / rates.get("USD").getRate());
            assertEquals(expected, ((TextView) page.findViewById(R.id.currency_to_value)).getText().toString());
        } finally {
            // The working server's URL is restored rather than cleared, since the class teardown
            // clears the property.
            System.setProperty(AppHolder.RATE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    @Test
    public void fetchedRatesGetTheirFullNamesAndSortByThem() throws Exception {
        // Counted down by the first rate notification, so the test can block until fetched rates
        // are stored.
        final CountDownLatch stored = new CountDownLatch(1);
        ChangeListener listener = new ChangeListener() {
            @Override
            public void onNotified(ObserverList observable, Object arg) {
                stored.countDown();
            }
        };
        RateDataSource.getInstance().addRateListener(listener);
        RateDataSource.getInstance().fetchRates();
        assertTrue(stored.await(10, TimeUnit.SECONDS));
        // Removing the listener keeps it from outliving this test in the shared RateDataSource.
        RateDataSource.getInstance().removeRateListener(listener);
        List<String> names = new ArrayList<>();
        for (RateBean bean : CurrencySelectTest.storedRates()) {
            names.add(bean.getCurrency() + " " + bean.getFullName());
        }
        assertEquals(RateServer.ratesFor("CNY").size(), names.size());
        // The order follows the full names, so "US Dollar" sorts after "Turkish Lira" and comes
        // last.
        assertEquals("AUD Australian Dollar", names.get(0));
        assertTrue(names.contains("EUR Euro"));
        assertTrue(names.contains("GBP British Pound"));
        assertEquals("TRY Turkish Lira", names.get(names.size() - 2));
        assertEquals("USD US Dollar", names.get(names.size() - 1));
    }

    /**
     * Returns the first Log2 line mentioning "httpThrowable", or null while none has been written.
     */
    private static String errorLog() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Log2")) {
            if (item.msg.contains("httpThrowable")) {
                return item.msg;
            }
        }
        return null;
    }

    private static int freePort() throws Exception {
        // Binding port 0 and closing again yields a port number with no listener behind it.
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    private static void waitFor(TextView view, String expected) throws InterruptedException {
        // Polls up to 1000×10 ms, about 10 s. The final assertEquals then fails with the text
        // actually shown if it never matched.
        for (int i = 0; i < 1000 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expected, view.getText().toString());
    }
}
