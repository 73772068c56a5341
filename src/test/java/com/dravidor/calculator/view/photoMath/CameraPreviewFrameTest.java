/*
 * Checks how CameraPreview turns an NV21 preview buffer into a pixel grid cropped to a selection
 * and indexed [column][row]. It also checks how equals signs are stripped from recognised text.
 * The tiny frame's luma encodes each pixel's position, so every expected value names the column
 * and row it came from.
 */
package com.dravidor.calculator.view.photoMath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewFrameTest {

    /** An 8x4 NV21 frame: luma 16 + 10*x + y, chroma neutral except V = 255 over columns 6-7, rows 0-1. */
    private static byte[] frame() {
        byte[] nv21 = new byte[8 * 4 * 3 / 2];
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 8; x++) {
                nv21[y * 8 + x] = (byte) (16 + 10 * x + y);
            }
        }
        for (int i = 32; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        // Byte 32 starts the chroma plane, where each V,U pair covers a 2x2 block, so byte 32 + 6
        // is the V of columns 6-7 in rows 0-1.
        nv21[32 + 6] = (byte) 255;
        return nv21;
    }

    private static int gray(int luma) {
        // Fixed-point grey: luma 37 gives (21 × 1192) >> 10 = 24, so gray(37) is 0x181818.
        int c = (luma - 16) * 1192 >> 10;
        return c << 16 | c << 8 | c;
    }

    @Test
    public void frameIsCroppedToTheSelectionIndexedByColumnThenRow() {
        // columns (buffer x) 2..6, rows (buffer y) 1..3, every pixel at density 160
        int[][] px = CameraPreview.convertPreviewFrame(frame(), 8, 4, 2, 1, 7, 4, 160);
        assertEquals(5, px.length);
        assertEquals(3, px[0].length);
        assertEquals(gray(16 + 20 + 1), px[0][0]);
        assertEquals(gray(16 + 50 + 3), px[3][2]);
        // V = 255 (read before U) saturates red and clears green; blue keeps the luma
        assertEquals(0xff0000 | gray(16 + 60 + 1) & 0xff, px[4][0]);

        // density 480 samples every third pixel: 2, 5 by 1
        int[][] sampled = CameraPreview.convertPreviewFrame(frame(), 8, 4, 2, 1, 7, 4, 480);
        // Step 3 from column 2 takes columns 2 and 5, because 8 passes the right edge of 7. From
        // row 1 it takes only row 1, because 4 is the bottom edge.
        assertEquals(2, sampled.length);
        assertEquals(1, sampled[0].length);
        assertEquals(gray(16 + 50 + 1), sampled[1][0]);
    }

    @Test
    public void equalsSignsBeforeLineBreaksAndAtTheEndAreStripped() throws Exception {
        CameraPreview preview = new CameraPreview(RuntimeEnvironment.getApplication(), null);
        Method strip = CameraPreview.class.getDeclaredMethod("stripEqualsSigns", String.class);
        strip.setAccessible(true);
        assertEquals("1+2", strip.invoke(preview, "1+2=\n3"));
        assertEquals("4*5", strip.invoke(preview, "4*5="));
        // A lone "=" is returned unchanged.
        assertEquals("=", strip.invoke(preview, "="));
        // Only the sign at the very end is removed here; the line break stays.
        assertEquals("6\n7", strip.invoke(preview, "6\n7="));
    }
}
