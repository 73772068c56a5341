// Stands in for tess-two's TessBaseAPI, whose native code cannot load on this JVM: it hands the
// image on to tess4j over Debian's libtesseract.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;
import java.io.File;

public class TessBaseAPI {
    private Tesseract tesseract;
    private BufferedImage image;

    /**
     * datapath is the folder that holds tessdata/, as in tess-two.
     */
    public boolean init(String datapath, String language) {
        File tessdata = new File(datapath, "tessdata");
        if (!new File(tessdata, language + ".traineddata").isFile()) {
            return false;
        }
        tesseract = new Tesseract();
        tesseract.setDatapath(tessdata.getAbsolutePath());
        tesseract.setLanguage(language);
        return true;
    }

    public void setImage(Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
    }

    /**
     * Frees the engine; the text of any later image is "".
     */
    public void end() {
        tesseract = null;
        image = null;
    }

    public String getUTF8Text() {
        // After end() this gives "" here, while tess-two's own class throws IllegalStateException.
        if (tesseract == null || image == null) {
            return "";
        }
        try {
            return tesseract.doOCR(image).trim();
        } catch (TesseractException e) {
            return "";
        }
    }
}
