/*
 * Drives the app's main navigation under Robolectric. Each test launches the launcher activity,
 * follows the intent it starts into MainActivity, then taps sidebar entries, the menu icon or list
 * rows. startApp and tap both end in settle, so title, fragment visibility and drawer state are
 * only read once the drawer has stopped moving. Default preferences and SkinSettings persist
 * between startApp calls inside one test. That is what lets the launch count, the first-launch
 * drawer and the chosen skin be checked across a restart. Private ad fields are read by
 * reflection.
 */
package com.dravidor.calculator;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.SkinSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravidor.calculator.data.bean.skin.SkinItem;
import com.dravidor.calculator.h.HActivity;
import com.dravidor.calculator.vip.VipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * The animation clock keeps the last time it reported on the main thread, which Robolectric
     * reuses with a reset clock; reading it now brings it back, so the drawer's slide starts now.
     */
    @Before
    public void resetAnimationClock() {
        AnimationUtils.currentAnimationTimeMillis();
    }

    /**
     * Launches once as a user would: the launcher must hand off to MainActivity without an
     * animation and finish itself. The returned activity is already settled, and every call counts
     * as another entry.
     */
    private static MainActivity startApp() {
        HActivity launcher = Robolectric.buildActivity(HActivity.class).setup().get();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking with the flag checks only that bit, so other flags on the intent cannot fail the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
        assertTrue(launcher.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(main);
        return main;
    }

    /**
     * Runs 60 frames. Robolectric draws nothing, so each frame also calls the drawer's
     * computeScroll, which a drawn frame calls to move its slide on.
     */
    private static void settle(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 60; i++) {
            // 60 steps of 16 ms move the clock about 0.96 s, roughly one frame's time per step.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /**
     * Every tap is followed by settle, so a drawer that closes after a sidebar click has finished
     * before the caller asserts.
     */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        settle(main);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_title)).getText().toString();
    }

    private static boolean drawerOpen(MainActivity main) {
        return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START);
    }

    /**
     * False both when no fragment has the tag and when one exists but is hidden, so a page kept in
     * the manager after a switch counts as not shown.
     */
    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void startCountsEntriesAndOpensTheDrawerOnTheFirstLaunchOnly() {
        MainActivity main = startApp();
        // The first launch in a test leaves the count at 4 and the next one at 5: one step per
        // launch.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(main).getInt("pk_enter_app_count", 0));
        assertEquals("Calculator", title(main));
        assertTrue(shown(main, "BasicCalculatorFragment"));
        // The drawer opens by itself on this first launch only. The second launch finds it closed
        // until the menu icon is tapped.
        assertTrue(drawerOpen(main));

        main = startApp();
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(main).getInt("pk_enter_app_count", 0));
        assertFalse(drawerOpen(main));
        tap(main, R.id.img_menu);
        assertTrue(drawerOpen(main));
    }

    @Test
    public void sidebarEntryShowsItsPageAndTitleAndClosesTheDrawer() {
        MainActivity main = startApp();
        tap(main, R.id.item_unit);
        assertEquals("Unit conversion", title(main));
        assertTrue(shown(main, "UnitCalculatorFragment"));
        assertFalse(shown(main, "BasicCalculatorFragment"));
        assertFalse(drawerOpen(main));

        // Tapping the title text opens the drawer, just as the menu icon does.
        tap(main, R.id.tv_title);
        assertTrue(drawerOpen(main));
        tap(main, R.id.item_basic);
        assertEquals("Calculator", title(main));
        assertTrue(shown(main, "BasicCalculatorFragment"));
        assertFalse(shown(main, "UnitCalculatorFragment"));
    }

    @Test
    public void recreatedActivityKeepsThePageThatWasShown() {
        HActivity launcher = Robolectric.buildActivity(HActivity.class).setup().get();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup();
        settle(controller.get());
        tap(controller.get(), R.id.item_unit);

        // recreate runs the destroy and create cycle with saved state. The unit page must come
        // back from that state rather than the default calculator page.
        MainActivity main = controller.recreate().get();
        settle(main);
        assertEquals("Unit conversion", title(main));
        assertTrue(shown(main, "UnitCalculatorFragment"));
        assertFalse(shown(main, "BasicCalculatorFragment"));
    }

    @Test
    public void aboutPageShowsTheAppNameAndVersion() {
        MainActivity main = startApp();
        tap(main, R.id.item_about);
        assertEquals("About", title(main));
        // getView is null unless the fragment's view was created, so this also checks that the
        // About page was really shown.
        View page = main.getSupportFragmentManager().findFragmentByTag("AboutFragment").getView();
        assertEquals("Calculator", ((TextView) page.findViewById(R.id.tv_about_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) page.findViewById(R.id.tv_about_version)).getText().toString());
    }

    @Test
    public void everyThirdSwitchAsksForAnAdOnlyOnPagesTwoToFive() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.item_science);
        tap(main, R.id.item_about);
        tap(main, R.id.item_basic);
        // Science, About and Basic make three switches, and both ad fields are still unset after
        // them.
        assertNull(ad(main, "scienceAd"));
        assertNull(ad(main, "unitAd"));
        // The third switch landed on page 1, so the next ad page asks at once; nothing fills it.
        tap(main, R.id.item_unit);
        assertNotNull(ad(main, "unitAd"));
        assertTrue(shown(main, "UnitCalculatorFragment"));
        tap(main, R.id.item_science);
        // After the request on the unit page, one more switch is too few for another request, so
        // the science ad stays unset.
        assertNull(ad(main, "scienceAd"));
    }

    private static Object ad(MainActivity main, String name) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed, so a rename fails
        // the test instead of passing silently.
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(main);
    }

    @Test
    public void vipEntryOpensVipActivityWhichTellsWhatVipIsAndCloses() {
        MainActivity main = startApp();
        tap(main, R.id.item_vip);
        // The VIP entry starts a separate activity instead of swapping the page: the title stays
        // on the calculator and the drawer closes.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Calculator", title(main));
        assertFalse(drawerOpen(main));

        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        String desc = ((TextView) vip.findViewById(R.id.tv_vip_desc)).getText().toString();
        assertTrue(desc.startsWith("VIP is"));
        vip.findViewById(R.id.img_vip_close).performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void tappedSkinIsLoadedMarkedAndRestoredAfterARestart() throws Exception {
        MainActivity main = startApp();
        // The list fills asynchronously. Entry 0 is "black", entry 1 is "mint.skin", and a fresh
        // state marks entry 0.
        RecyclerView skins = waitForSkins(main);
        assertEquals("black", skinName(skins, 0));
        assertEquals("mint.skin", skinName(skins, 1));
        assertMarked(skins, 0);

        skins.getLayoutManager().findViewByPosition(1).performClick();
        // The click's load and redraw are posted, so 100 ms of main looper time pass before the
        // stored name, strategy and mark are checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("mint.skin", SkinSettings.getInstance().getSkinName());
        assertEquals(0, SkinSettings.getInstance().getSkinStrategy());
        assertMarked(skins, 1);

        // A new launch reads the choice back from SkinSettings, so the mint row is still marked.
        // Tapping the first row then stores an empty name and moves the mark back.
        skins = waitForSkins(startApp());
        assertMarked(skins, 1);
        skins.getLayoutManager().findViewByPosition(0).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("", SkinSettings.getInstance().getSkinName());
        assertMarked(skins, 0);
    }

    private static RecyclerView waitForSkins(MainActivity main) throws InterruptedException {
        RecyclerView skins = main.findViewById(R.id.rv_skins);
        // Skin rows load off the main thread, so each turn sleeps for real and then runs whatever
        // the loader posted. It tries up to 300 turns, about 3 s, until two rows exist; the
        // assertions run either way.
        for (int i = 0; i < 300 && skins.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Extra looper time lets the RecyclerView lay out the new rows so findViewByPosition can
        // find them.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return skins;
    }

    private static SkinItem item(RecyclerView skins, int position) {
        // The raw BaseQuickAdapter cast gives back the adapter's data rows, each of which is
        // expected to be a SkinItem.
        return (SkinItem) ((BaseQuickAdapter) skins.getAdapter()).getData().get(position);
    }

    private static String skinName(RecyclerView skins, int position) {
        return item(skins, position).getSkinName();
    }

    private static void assertMarked(RecyclerView skins, int marked) {
        for (int i = 0; i < skins.getAdapter().getItemCount(); i++) {
            ImageView image = skins.getLayoutManager().findViewByPosition(i).findViewById(R.id.img_skin);
            SkinItem item = item(skins, i);
            // assertSame compares instances, so the row image must hold the item's own select or
            // normal drawable, not an equal copy. A row that is not laid out makes
            // findViewByPosition return null, and the test fails here.
            assertSame(i == marked ? item.getSkinDrawableSelect() : item.getSkinDrawable(), image.getDrawable());
        }
    }
}
