/*
 * Covers the statistics pipeline against a local StatisticServer. Events are cached in a database
 * through CacheEventDao, and EventUploader reads them for the given types and posts them to the
 * URL taken from a system property. setUp starts the server, points the property at it and empties
 * the CacheEvent table; tearDown clears the property and stops the server. Uploads finish off the
 * test thread, so tests poll with await and idle the main looper between checks instead of
 * asserting right after upload.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.dravidor.calculator.h.HActivity;
import com.j256.ormlite.table.TableUtils;
import com.surmobi.statistic.StatisticsManager;
import com.surmobi.statistic.logic.model.CacheEvent;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.StatisticServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Restricts both the cache queries and the uploaders to the common event type.
     */
    private static final List<Integer> TYPES = Collections.singletonList(StatisticsManager.EVENT_TYPE_COMMON);

    private StatisticServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StatisticServer.start(0);
        System.setProperty(AppConfig.STATISTIC_URL_PROPERTY, server.getUrl());
        app = RuntimeEnvironment.getApplication();
        // The helper singleton (and its database) outlives each test's application.
        TableUtils.clearTable(StatisticDbHelper.getInstance().getConnectionSource(), CacheEvent.class);
    }

    @After
    public void tearDown() {
        System.clearProperty(AppConfig.STATISTIC_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void startCachesMainActivityEventAndAlarmUploadsItInBatchesOfTwenty() throws Exception {
        // Application start has already counted one app open and stamped the open-log time before
        // the test body runs.
        assertEquals(1, AppConfig.getPreferences().getOpenAppCount());
        assertTrue(AppConfig.getPreferences().getLastGenerateOpenLogTime() > 0);

        // Creating the launcher activity caches exactly one main_activity_create event whose value
        // is that activity's class name.
        Robolectric.buildActivity(HActivity.class).create();
        JSONArray cached = CacheEvent.getContents(cached());
        assertEquals(1, cached.length());
        assertEquals("main_activity_create", cached.getJSONObject(0).getString("name"));
        assertEquals(HActivity.class.getName(), cached.getJSONObject(0).getString("value"));
        // 24 recorded events plus the activity event make 25 cached rows, which the upload splits
        // into one batch of 20 and one of 5.
        for (int i = 0; i < 24; i++) {
            StatisticsManager.getInstance().recordEvent(StatisticsManager.EVENT_TYPE_COMMON, "key", "k" + i);
        }

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // Picks the alarm with a four-hour interval out of everything scheduled; if several match,
        // the last one wins.
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            if (scheduled.getIntervalMs() == TimeUnit.HOURS.toMillis(4)) {
                alarm = scheduled;
            }
        }
        alarms.fireAlarm(alarm);

        // Done only when the cache is empty and both batches have arrived.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cached().isEmpty() && server.getBatches().size() == 2;
            }
        });
        assertEquals(20, server.getBatches().get(0).size());
        assertEquals(5, server.getBatches().get(1).size());
    }

    @Test
    public void refusedBatchStaysCachedAfterTwoRetries() throws Exception {
        // A raw string that is not an event, so the server refuses the batch holding it.
        new CacheEventDao().insert(new CacheEvent(StatisticsManager.EVENT_TYPE_COMMON, "not an event"));

        // The second argument is the delay before sending; zero starts at once.
        new EventUploader(TYPES, 0).upload();

        // Three requests are the first attempt plus two retries.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getRequestCount() == 3;
            }
        });
        // The extra pause shows no fourth request follows, and the refused row is still cached.
        Thread.sleep(300);
        assertEquals(3, server.getRequestCount());
        assertEquals(0, server.getBatches().size());
        assertEquals(1, cached().size());
    }

    @Test
    public void uploadWaitsOutTheDelayWindow() throws Exception {
        StatisticsManager.getInstance().recordEvent(StatisticsManager.EVENT_TYPE_COMMON, "key", "v");
        EventUploader uploader = new EventUploader(TYPES, 500);

        uploader.upload();
        // With a 500 ms delay nothing has been sent 200 ms in, even after the main looper ran.
        ShadowLooper.idleMainLooper();
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());

        // Both the wall clock (600 ms in total) and the looper clock (500 ms) now lie past the
        // delay window.
        Thread.sleep(400);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getBatches().size() == 1 && cached().isEmpty();
            }
        });
    }

    @Test
    public void emptyCacheSendsNothingAndEndsTheRun() throws Exception {
        EventUploader uploader = new EventUploader(TYPES, 0);
        uploader.upload();
        Thread.sleep(200);
        // An empty cache ends the run without any request.
        assertEquals(0, server.getRequestCount());

        StatisticsManager.getInstance().recordEvent(StatisticsManager.EVENT_TYPE_COMMON, "key", "v");
        // The same uploader runs again once its empty run has ended, and this time sends the one
        // event.
        uploader.upload();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getBatches().size() == 1;
            }
        });
    }

    @Test
    public void activityMarkedAsEntranceIsTheMainActivity() throws Exception {
        // Resets the private static resolved flag so a new StatisticInitializer looks up the main
        // activity again instead of keeping the one found at app start.
        Field resolved = StatisticInitializer.class.getDeclaredField("resolved");
        resolved.setAccessible(true);
        resolved.set(null, false);
        // Registers EntranceActivity in the package manager with boolean meta-data entrance=true.
        ActivityInfo info = new ActivityInfo();
        info.name = EntranceActivity.class.getName();
        info.packageName = app.getPackageName();
        info.metaData = new Bundle();
        info.metaData.putBoolean("entrance", true);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);

        new StatisticInitializer(app);
        Robolectric.buildActivity(EntranceActivity.class).create();

        JSONArray cached = CacheEvent.getContents(cached());
        assertTrue(cached.length() > 0);
        // Every cached event must name EntranceActivity, so an event attributed to any other
        // activity fails the loop.
        for (int i = 0; i < cached.length(); i++) {
            assertEquals(EntranceActivity.class.getName(), cached.getJSONObject(i).getString("value"));
        }
    }

    public static class EntranceActivity extends Activity {
    }

    /**
     * Reads at most 100 cached rows of the common type, which is enough for every test here.
     */
    private static List<CacheEvent> cached() {
        return new CacheEventDao().query(TYPES, 100);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for at most 10 s and fails with "timed out" after that; idling the
        // main looper each round lets callbacks posted there run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
