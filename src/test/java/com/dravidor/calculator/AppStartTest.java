/*
 * Checks the launch path. The launcher activity HActivity starts MainActivity and finishes itself.
 * MainActivity, built from that same intent, opens on the basic calculator with its title shown
 * and BasicCalculatorFragment visible.
 */
package com.dravidor.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dravidor.calculator.h.HActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainActivityOnTheBasicCalculator() {
        HActivity launcher = Robolectric.buildActivity(HActivity.class).setup().get();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Reusing the launcher's intent checks that whatever it carries still leads to the basic
        // page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.calculator_basic), main.getBinding().titleView.getText().toString());
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("BasicCalculatorFragment");
        assertTrue(page != null && page.isVisible());
    }
}
