/*
 * Test helper that drives the calculator UI through Robolectric. It starts the app the way a
 * launch does, from HActivity to the MainActivity it starts. It taps keyboard keys with synthetic
 * touches, polls for background results and reads text from list rows. Each step idles the main
 * looper so posted and delayed work has run before the caller asserts.
 */
package app.ads.nativead;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravidor.calculator.MainActivity;
import com.dravidor.calculator.h.HActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Drives the calculator pages the way a person does: app start, key taps, waiting for results. */
final class CalcScreen {

    static MainActivity startApp() {
        HActivity launcher = Robolectric.buildActivity(HActivity.class).setup().get();
        // The launcher's started intent is used to build MainActivity, so the main screen gets the
        // same extras a real launch would.
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling 100 ms lets delayed posts from startup, such as fragment setup, run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return main;
    }

    /** Taps each key (by label) on the keyboard list with a down/up touch pair. */
    static void tap(RecyclerView keyboard, String... keys) {
        for (String key : keys) {
            // The label must be in the adapter's data and its view laid out on screen; position
            // comes from the data list, the view from the layout manager.
            int position = ((BaseQuickAdapter) keyboard.getAdapter()).getData().indexOf(key);
            View child = keyboard.getLayoutManager().findViewByPosition(position);
            // Child left and top are relative to the RecyclerView, so the centre computed here is
            // in the coordinates dispatchTouchEvent expects.
            float x = child.getLeft() + child.getWidth() / 2f;
            float y = child.getTop() + child.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Down and then up 20 ms later at the same point is read as a tap by the item click
            // handling.
            keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
            // Advancing 400 ms after each key lets delayed click handling finish before the next
            // key.
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits for results computed on the background scheduler. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times with 10 ms of real sleep, about 3 s, since the work runs on
        // another thread. It returns quietly on timeout, so the caller's assertion reports the
        // failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    static String textOf(RecyclerView list, int position) {
        // Idling first lets a freshly added row be laid out before findViewByPosition looks for
        // it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View item = list.getLayoutManager().findViewByPosition(position);
        // Collapses runs of spaces to one and trims, so padded text such as "12   + 3" compares as
        // "12 + 3"; newlines are kept.
        return ((TextView) item.findViewById(com.dravidor.calculator.R.id.tv_number)).getText().toString()
                .replaceAll(" +", " ").trim();
    }
}
