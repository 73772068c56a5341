/*
 * Tests the currency picker against a local rate server. The server is started once per class on a
 * free port, and its address reaches the app through a system property that is cleared afterwards.
 * Before every test the recent list is emptied and rates are fetched, then the test waits until
 * the stored rates reach the count the server serves for CNY. open, tapCurrency and textAt all
 * idle the main looper after acting, because the list is built on a background scheduler and rows
 * exist only once laid out.
 */
package com.dravidor.calculator.currency;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.AppHolder;
import app.ads.nativead.RateDataSource;

import com.dravidor.calculator.R;
import com.dravidor.calculator.data.bean.currency.RateBean;
import com.king.view.slidebar.SlideBar;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import stubs.server.RateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CurrencySelectTest {

    private static RateServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and getPort returns the one picked.
        server = RateServer.start(0);
        System.setProperty(AppHolder.RATE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(AppHolder.RATE_URL_PROPERTY);
    }

    @Before
    public void storeRates() throws Exception {
        RateDataSource.getInstance().saveRecentRates(new ArrayList<RateBean>());
        RateDataSource.getInstance().fetchRates();
        // The fetch runs in the background. Polling up to 1000 × 10 ms, about 10 s, gives it time
        // to store every rate; after that the test runs regardless and its counts decide.
        for (int i = 0; i < 1000 && storedRates().size() < RateServer.ratesFor("CNY").size(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void recentListKeepsTheLastFourPicksAboveAllCurrencies() throws Exception {
        for (String code : new String[]{"USD", "EUR", "JPY", "GBP", "CHF"}) {
            // Each pick uses a fresh activity that is fully torn down, so the recent list has to
            // come from RateDataSource rather than one screen's memory.
            ActivityController<CurrencySelectActivity> select = open(new Intent());
            tapCurrency(select.get(), code);
            select.pause().stop().destroy();
        }
        List<String> recent = new ArrayList<>();
        for (RateBean bean : RateDataSource.getInstance().getRecentRates()) {
            recent.add(bean.getCurrency());
        }
        // Five picks leave four: USD, the oldest, drops off, and the order runs from older to
        // newer.
        assertEquals("[EUR, JPY, GBP, CHF]", recent.toString());

        RecyclerView list = open(new Intent()).get().getBinding().recentCurrencyList;
        // Two header rows ("Commonly used" and "All currency"), plus the four recent picks, plus
        // every stored rate.
        assertEquals(2 + 4 + storedRates().size(), list.getAdapter().getItemCount());
        assertEquals("Commonly used", textAt(list, 0, R.id.common_text));
        assertEquals("EUR", textAt(list, 1, R.id.abbreviation));
        assertEquals("CHF", textAt(list, 4, R.id.abbreviation));
        assertEquals("All currency", textAt(list, 5, R.id.common_text));
        // The first row after the second header is the first full name in sorted order.
        assertEquals("Australian Dollar", textAt(list, 6, R.id.fullname));
    }

    @Test
    public void searchTextAndLetterBarScrollToTheFirstMatchingFullName() throws Exception {
        CurrencySelectActivity select = open(new Intent()).get();
        RecyclerView list = select.getBinding().recentCurrencyList;
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        ((EditText) select.findViewById(R.id.search_editText)).setText("eu");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Euro", textAt(list, manager.findFirstVisibleItemPosition(), R.id.fullname));

        SlideBar bar = select.getBinding().slideBar;
        // 9.5/26 of the height is the middle of the tenth of 26 equal slots, J in A to Z, and the
        // list is expected to jump to Japanese Yen.
        float y = bar.getHeight() * 9.5f / 26;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point act as a single tap on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, y, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Japanese Yen", textAt(list, manager.findFirstVisibleItemPosition(), R.id.fullname));
    }

    @Test
    public void searchAndLetterBarBeforeTheListHasLoadedDoNothing() throws Exception {
        final CountDownLatch touched = new CountDownLatch(1);
        // The worker's only thread is held on the latch, so every task the io scheduler receives
        // queues behind it. The list cannot load until countDown.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            touched.await();
            return null;
        });
        // Sends RxJava's io scheduler to that blocked worker for this test only; the reset in
        // finally restores it for later tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(worker));
        try {
            CurrencySelectActivity select = Robolectric.buildActivity(CurrencySelectActivity.class).setup().get();
            ((EditText) select.findViewById(R.id.search_editText)).setText("eu");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            SlideBar bar = select.getBinding().slideBar;
            long t = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, 5, 0));
            // Search text and a letter tap before the list exists must not crash and must not
            // create an adapter.
            assertNull(select.getBinding().recentCurrencyList.getAdapter());

            touched.countDown();
            RecyclerView list = select.getBinding().recentCurrencyList;
            for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            // storeRates cleared the recent picks, so only the "All currency" header comes before
            // the rates.
            assertEquals(1 + storedRates().size(), list.getAdapter().getItemCount());
        } finally {
            RxJavaPlugins.reset();
            worker.shutdown();
        }
    }

    /** Opens the select screen and waits for its list, built on the background scheduler. */
    public static ActivityController<CurrencySelectActivity> open(Intent intent) throws InterruptedException {
        // setClass fills in the component, so callers can pass a bare Intent that carries only
        // extras.
        intent.setClass(RuntimeEnvironment.getApplication(), CurrencySelectActivity.class);
        ActivityController<CurrencySelectActivity> controller = Robolectric.buildActivity(CurrencySelectActivity.class, intent).setup();
        RecyclerView list = controller.get().getBinding().recentCurrencyList;
        // Sleeps for real and idles the looper up to 500 times, about 5 s, until the background
        // build sets the adapter. The closing 100 ms lets the rows be laid out.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return controller;
    }

    /** Taps the row of the currency in the "all currency" part of the list. */
    public static void tapCurrency(CurrencySelectActivity select, String code) {
        RecyclerView list = select.getBinding().recentCurrencyList;
        List<RateBean> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row, headers included, is cast to RateBean, so the adapter's data must hold
            // only RateBean entries.
            rows.add((RateBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(i));
        }
        // Searching from the last row backwards finds the currency's row in the all-currency part,
        // which follows the recent picks. A code that is absent drives position below zero and
        // fails with IndexOutOfBoundsException.
        int position = rows.size() - 1;
        while (!code.equals(rows.get(position).getCurrency())) {
            position--;
        }
        // Scrolling first gets the row laid out, since findViewByPosition returns null otherwise.
        // The second idle lets the click finish before the caller tears the activity down.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.getLayoutManager().findViewByPosition(position).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The stored rates sorted by full name, read off the main thread as Room requires. */
    public static List<RateBean> storedRates() throws Exception {
        return Executors.newSingleThreadExecutor().submit(new Callable<List<RateBean>>() {
            @Override
            public List<RateBean> call() {
                return RateDataSource.getInstance().getSortedRates();
            }
        }).get();
    }

    private static String textAt(RecyclerView list, int position, int id) {
        // Scrolls the row into view and idles so it is bound before being read; callers pass
        // positions far down the list.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
