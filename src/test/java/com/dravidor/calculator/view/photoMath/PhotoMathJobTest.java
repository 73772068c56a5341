/*
 * Runs the photo math page end to end. A back camera with auto focus and the camera permission are
 * set up, the app is launched and the scanning entry is opened. After the capture button is
 * tapped, a synthetic NV21 frame carrying drawn text is handed to the preview callback.
 * Recognition and computing run off the main thread, so each test alternates real sleeps with
 * looper idles until a result screen, its loaded HTML or a toast appears. The pinch test drives
 * the selection view directly with two-pointer events.
 */
package com.dravidor.calculator.view.photoMath;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import com.dravidor.calculator.MainActivity;
import com.dravidor.calculator.R;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.VipPhotoMathFragment;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.VipPhotoMathResultActivity;
import com.dravidor.calculator.h.HActivity;
import com.dravidor.calculator.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Page 7 from the drawer: the back camera's NV21 frame is recognised and computed. The legacy
 * graphics of every platform are used; their bitmaps keep no pixels through a matrix, so
 * QuarterTurnBitmap turns them as a device does, and FramedSurfaceView gives the surface its size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = {PhotoMathJobTest.QuarterTurnBitmap.class, PhotoMathJobTest.FramedSurfaceView.class})
public class PhotoMathJobTest {
    private MainActivity main;
    private VipPhotoMathFragment page;
    private CameraPreview preview;

    @Before
    public void openPhotoPage() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as back-facing so the page finds a back camera at that index.
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        // Lists auto as a supported focus mode; this camera is released again before the page
        // opens one.
        Shadows.shadowOf(camera.getParameters()).setSupportedFocusModes("auto");
        camera.release();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        HActivity launcher = Robolectric.buildActivity(HActivity.class).setup().get();
        main = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(launcher).getNextStartedActivity())
                .setup().get();
        main.findViewById(R.id.item_scanning).performClick();
        // 500 ms of looper time lets the page switch finish and the preview start before the
        // fields below are read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        page = (VipPhotoMathFragment) main.getSupportFragmentManager().findFragmentByTag("VipPhotoMathFragment");
        // The preview is the first child of previewFrame. The tests reach its camera and
        // surfaceView fields directly.
        preview = (CameraPreview) page.getBinding().previewFrame.getChildAt(0);
    }

    @Test
    public void capturedFrameWithPrintedSumOpensItsResult() throws Exception {
        assertTrue(page.isVisible());
        assertEquals(View.VISIBLE, page.getCaptureView().getVisibility());
        assertTrue(Shadows.shadowOf(preview.camera).isPreviewing());
        // The counter starts at zero, so the 1 asserted at the end comes from this single scan.
        assertEquals(0, SpUtils.get(main, "KEY_SCANNING_USE_TIME", 0));

        capture(frame("12+30"));
        Intent result = null;
        // Up to 1500 turns of 10 ms, about 15 s, for recognition to finish and start the result
        // screen. peek leaves the intent in the queue.
        for (int i = 0; i < 1500 && result == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            result = Shadows.shadowOf(main).peekNextStartedActivity();
        }
        // The recognised text reaches the result screen as the "RecognizingResult" extra.
        assertEquals("12+30", result.getStringExtra("RecognizingResult"));

        VipPhotoMathResultActivity screen = Robolectric.buildActivity(VipPhotoMathResultActivity.class, result)
                .setup().get();
        ShadowWebView web = Shadows.shadowOf((WebView) screen.findViewById(R.id.webviewSmartMathOutput));
        // The result page computes in the background too; it is done once the web view has loaded
        // data.
        for (int i = 0; i < 500 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        String html = web.getLastLoadDataWithBaseURL().data;
        // 12+30 is computed as 42 and written with the ⇒ entity. Passing html as the message
        // prints the page when it doesn't match.
        assertTrue(html, html.contains("<p>12+30 &rArr; 42</p>"));
        assertEquals(1, SpUtils.get(main, "KEY_SCANNING_USE_TIME", 0));
    }

    @Test
    public void blankFrameSaysScanFailedAndRestartsThePreview() throws Exception {
        capture(frame(""));
        // Capturing stops the preview at once, before recognition has run.
        assertFalse(Shadows.shadowOf(preview.camera).isPreviewing());
        String failed = main.getString(R.string.scan_failed);
        for (int i = 0; i < 1500 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // After the failure toast the preview runs again, and no activity has been started.
        assertTrue(Shadows.shadowOf(preview.camera).isPreviewing());
        assertNull(Shadows.shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void pinchesScaleTheSelectionAboutItsCentre() {
        SelectRectView view = page.getCaptureView();
        view.getSelectedRect().set(100, 100, 300, 300);
        // Fingers 100 apart move to 150 apart, a factor of 1.5, so the 200-wide rect becomes 300
        // wide about its centre x of 200: 50 to 350, with the height unchanged.
        pinch(view, 150, 200, 250, 200, 125, 200, 275, 200);
        assertEquals(new Rect(50, 100, 350, 300), view.getSelectedRect());
        // The same spread done vertically scales only the height: 100..300 becomes 50..350.
        pinch(view, 200, 150, 200, 250, 200, 125, 200, 275);
        assertEquals(new Rect(50, 50, 350, 350), view.getSelectedRect());
        // Diagonal fingers go from 100√2 to 150√2 apart, again 1.5, and both sides grow: 300
        // becomes 450 about centre 200, giving -25..425. The rect may leave the view's bounds.
        pinch(view, 150, 150, 250, 250, 125, 125, 275, 275);
        assertEquals(new Rect(-25, -25, 425, 425), view.getSelectedRect());
    }

    /** Two fingers go down at the first two points, move to the last two and lift. */
    private static void pinch(View view, float... xy) {
        // Pointer index 1 shifted into the action's index bits marks the second finger as the one
        // going down or up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Both pointers are in every event, so the view sees two touches throughout; only the
        // second finger's down and up are sent.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | second, xy[0], xy[1], xy[2], xy[3]));
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, xy[4], xy[5], xy[6], xy[7]));
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | second, xy[4], xy[5], xy[6], xy[7]));
    }

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {x0, x1};
        float[] ys = {y0, y1};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = ys[i];
        }
        long t = SystemClock.uptimeMillis();
        // Two pointers, no meta or button state, precision 1 on both axes, and device, edge flags,
        // source and flags all 0.
        return MotionEvent.obtain(t, t, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Selects the band of the 480x640 upright view where frame() prints, below the view's width, taps capture, delivers the frame. */
    private void capture(byte[] nv21) {
        // The selection is in view pixels, so the 480-wide layout of frame() is scaled to the
        // surface's real width.
        double scale = preview.surfaceView.getWidth() / 480.0;
        page.getCaptureView().getSelectedRect().set((int) (40 * scale), (int) (500 * scale),
                (int) (440 * scale), (int) (620 * scale));
        page.getBinding().captureButton.performClick();
        // Hands the buffer to the camera's preview callback, as the camera would deliver its next
        // preview frame.
        Shadows.shadowOf(preview.camera).invokePreviewCallback(nv21);
    }

    /** A 640x480 NV21 frame of a back camera turned 90°: text printed upright appears turned. */
    static byte[] frame(String text) {
        BufferedImage upright = new BufferedImage(480, 640, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = upright.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 640);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        g.drawString(text, 150, 575);
        g.dispose();
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // 128 everywhere leaves the chroma neutral; the luma plane is overwritten below.
        Arrays.fill(nv21, (byte) 128);
        for (int by = 0; by < 480; by++) {
            for (int bx = 0; bx < 640; bx++) {
                // Buffer pixel (bx, by) takes upright pixel (479 - by, bx), so buffer (0, 0) comes
                // from the upright's top-right corner. Turning the buffer a quarter clockwise
                // gives the upright picture back.
                nv21[by * 640 + bx] = (byte) (upright.getRGB(479 - by, bx) & 0xff);
            }
        }
        return nv21;
    }

    @Implements(Bitmap.class)
    public static class QuarterTurnBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap createBitmap(Bitmap src, int x, int y, int w, int h, Matrix m, boolean filter) {
            int[] in = new int[w * h];
            src.getPixels(in, 0, w, x, y, w, h);
            int[] out = new int[w * h];
            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    // Input pixel (i, j) goes to column h - 1 - j of row i in an h-wide result.
                    // For example, a 2x1 row a b becomes a 1x2 column with a above b.
                    out[i * h + (h - 1 - j)] = in[j * w + i];
                }
            }
            // Width and height swap: the result is h wide and w tall.
            return Bitmap.createBitmap(out, h, w, Bitmap.Config.ARGB_8888);
        }
    }

    @Implements(SurfaceView.class)
    public static class FramedSurfaceView extends ShadowSurfaceView {
        /**
         * Robolectric injects the SurfaceView this shadow belongs to.
         */
        @RealObject
        private SurfaceView view;
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Rect getSurfaceFrame() {
                // Reads the view's size on every call, so it reports the laid-out size rather than
                // the size at construction.
                return new Rect(0, 0, view.getWidth(), view.getHeight());
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }
}
