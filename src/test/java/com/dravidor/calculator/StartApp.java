/*
 * Launches the app the same way the navigation tests do and lets the drawer settle. It then prints
 * every visible text of the main window and writes the window to a PNG. The output directory comes
 * from the screenshot.dir system property, defaulting to target, and each run overwrites the file.
 */
package com.dravidor.calculator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravidor.calculator.h.HActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (not part of the test suite): launches HActivity, follows it to
 * MainActivity, prints the title and the texts the main window shows, and saves a screenshot as
 * target/main-window.png. The screenshot shows the window where Robolectric's native graphics
 * runs (-Drobolectric.graphicsMode=NATIVE, not on Linux Arm); elsewhere it stays blank.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HActivity launcher = Robolectric.buildActivity(HActivity.class).setup().get();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        // visible() attaches and lays out the window, giving the decor view the size the bitmap
        // needs; Bitmap.createBitmap rejects a zero width or height.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Robolectric draws no frames: step the clock and the drawer's slide until it settles.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Reaches the drawer through the activity's binding rather than findViewById.
            main.getBinding().drawerLayout.computeScroll();
        }
        View root = main.getWindow().getDecorView();
        System.out.println("Title: " + main.getBinding().titleView.getText());
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot.dir", "target"), "main-window.png");
        // try-with-resources closes the stream even if compression fails. PNG is lossless, so the
        // quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped with its whole subtree, so texts under a hidden
        // parent are never printed, even if the children themselves are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. The walk is depth first in child order, so lines print in the
        // order the views are nested.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
