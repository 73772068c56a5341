/*
 * Shows the back camera's preview in a SurfaceView child, grabs a single frame on request, and
 * turns the part the user selected into text with Tesseract OCR on a worker thread. The static
 * openCamera picks a camera and records its id, focus mode and flash support in static fields.
 * setCamera then applies format, focus and scene settings, and the surface callbacks set the
 * preview size and start the preview. Setting capturing to true makes the next onPreviewFrame crop
 * and convert that frame, recognize it, and open the result activity or restart the preview. The
 * constructor copies Tesseract's trained data from the assets and starts the engine, and detaching
 * the view ends it.
 */
package com.dravidor.calculator.view.photoMath;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dravidor.calculator.R;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.VipPhotoMathFragment;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.VipPhotoMathResultActivity;
import com.dravidor.calculator.utils.BitmapUtils;
import com.dravidor.calculator.utils.RecognitionUtils;
import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.cyzapps.mathrecog.CharLearningMgr;
import com.cyzapps.mathrecog.MisrecogWordMgr;
import com.cyzapps.mathrecog.UnitPrototypeMgr;
import com.cyzapps.mathrecog.UnitRecognizer;
import com.cyzapps.uptloadermgr.UPTJavaLoaderMgr;
import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Lays out a single SurfaceView child, and gets both the surface lifecycle callbacks and per-frame
 * preview data from the camera.
 */
public class CameraPreview extends ViewGroup implements Camera.PreviewCallback, SurfaceHolder.Callback {
    protected final String logTag = "CameraPreview";
    protected SurfaceView surfaceView;
    protected SurfaceHolder surfaceHolder;
    protected Size previewSize;
    protected List<Size> supportedPreviewSizes;
    protected Camera camera;
    /**
     * openCamera writes these three statics and setCamera and startPreview read them; cameraId
     * becomes -1 when no suitable camera is found.
     */
    public static int cameraId = 0;
    public static int focusModeIndex = 0; // 0: auto focus, 1: fixed focus, 2: infinity focus
    public static boolean flashAvailable = false;
    /**
     * Shared by all instances and filled at most once by loadRecognitionData, which checks isEmpty
     * first.
     */
    protected static CharLearningMgr clmParser = new CharLearningMgr();
    protected static MisrecogWordMgr mwmParser = new MisrecogWordMgr();
    /**
     * One-shot gate: onPreviewFrame drops every frame until this is true, then clears it so that
     * only one frame is processed.
     */
    public boolean capturing = false;
    public VipPhotoMathFragment host;
    //local image will be preprocessed and saved into this bitmap
    //will be rotated 90 degrees to fit the image rotation
    public Bitmap bitmap = null;
    /**
     * Sent as ActionAfterTakingSnapshot only when the recognized text is non-empty; the other
     * branches send 1.
     */
    public int actionAfterSnapshot = 3;

    public Context context = null;
    /**
     * Set while OCR runs, and cleared by the posted main-thread result or by
     * cancelRecognition(true).
     */
    protected Thread recognitionThread = null;
    /**
     * Created and initialised in the constructor, used by recognizeImage and ended in
     * onDetachedFromWindow.
     */
    private TessBaseAPI tessApi;
    /**
     * The constructor replaces this with the app files directory plus "/tesseract/", and checkFile
     * and copyFiles append "tessdata/..." to it.
     */
    String dataPath = "/src/main/res/assets/tessdata";

    public CameraPreview(Context context, VipPhotoMathFragment host) {
        super(context);
        this.context = context;
        this.host = host;
        surfaceView = new SurfaceView(this.context);
        addView(surfaceView);

        // install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers is the surface type older Android versions require for a camera preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The path must be set before checkFile copies data into it, and the copy must finish
        // before init, which expects the parent of the tessdata folder that holds eng.traineddata.
        dataPath = context.getFilesDir()+ "/tesseract/";
        tessApi = new TessBaseAPI();
        //create tessData directory
        checkFile(new File(dataPath + "tessdata/"));
        String lang = "eng";
        tessApi.init(dataPath,lang);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The preview is discarded with its page, so the OCR engine is ended with it.
        tessApi.end();
    }

    /**
     * A null camera only clears the field. Otherwise the supported sizes are stored for onMeasure,
     * and requestLayout makes it choose previewSize from them.
     */
    public void setCamera(Camera _camera) {
        camera = _camera;
        if (camera != null) {
            Camera.Parameters mParameters = camera.getParameters();
            supportedPreviewSizes = mParameters.getSupportedPreviewSizes();

            List<Integer> supportedPreviewFormats = mParameters.getSupportedPreviewFormats();
            // convertPreviewFrame decodes the NV21 layout, and openCamera only returns cameras
            // that list NV21.
            if (supportedPreviewFormats.contains(ImageFormat.NV21)) {
                mParameters.setPreviewFormat(ImageFormat.NV21);
            }

            // The index comes from openCamera, which only picks a mode the camera lists.
            if (focusModeIndex == 2) {
                mParameters.setFocusMode("infinity");
            } else if (focusModeIndex == 1) {
                mParameters.setFocusMode("fixed");
            } else {
                mParameters.setFocusMode("auto");
            }

            List<String> sceneModes = mParameters.getSupportedSceneModes();
            if (sceneModes != null && sceneModes.contains("steadyphoto")) {
                mParameters.setSceneMode("steadyphoto");
            }

            // A rejected parameter set is swallowed, and the returned false is not checked here.
            setCameraParameters(camera, mParameters);

            requestLayout();
        }
    }

    /**
     * Preview sizes are in sensor landscape, so size.height is matched to the view width. The
     * first pass keeps sizes whose height/width ratio is within 0.1 of w/h and picks the height
     * closest to w. For a 1080x1920 view (target 0.5625), 1920x1080 and 1280x720 pass, 640x480
     * (0.75) fails, and 1920x1080 wins with a difference of 0. If none pass, the second pass
     * ignores the ratio. The result is null for a null or empty list.
     */
    private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1d;
        double targetRatio = (double) w / h;
        if (sizes == null) {
            return null;
        }

        Size preferedSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Size size : sizes) {
            double ratio = (double) size.height / size.width;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - w) < minDiff) {
                preferedSize = size;
                minDiff = Math.abs(size.height - w);
            }
        }

        if (preferedSize == null) {
            minDiff = Double.MAX_VALUE;

            for (Size size : sizes) {
                if (Math.abs(size.height - w) < minDiff) {
                    preferedSize = size;
                    minDiff = Math.abs(size.height - w);
                }
            }
        }

        return preferedSize;
    }

    /**
     * Each loader runs only while its data is empty. An IOException is printed and loading
     * continues with the next file.
     */
    public static void loadRecognitionData(Context context) {
        AssetManager assetManager = context.getAssets();

        if (UnitRecognizer.msUPTMgr == null) {
            UnitRecognizer.msUPTMgr = new UnitPrototypeMgr();
        }

        if (UnitRecognizer.msUPTMgr.isEmpty()) {
            // Runs only when the prototype manager is empty, so repeated calls do not reload it.
            UPTJavaLoaderMgr.load(false, true, true);
        }

        // load CLM for parsing
        if (clmParser.isEmpty()) {
            try {
                InputStream inputStream = assetManager.open("mathrecog" + File.separator + "clm.xml");

                clmParser.readFromXML(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // load MWM for parsing
        if (mwmParser.isEmpty()) {
            try {
                InputStream inputStream = assetManager.open("mathrecog" + File.separator + "mwm.xml");

                mwmParser.readFromXML(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes whatever size the parent allows, because the suggested minimums are zero, then picks
     * the preview size for that box. previewSize stays null until setCamera supplies the sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        if (supportedPreviewSizes != null) {
            previewSize = getOptimalPreviewSize(supportedPreviewSizes, width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The child is placed only when the bounds changed, so an unchanged layout pass keeps the
        // old placement.
        if (changed && getChildCount() > 0) {
            final View child = getChildAt(0);

            final int width = right - left;
            final int height = bottom - top;

            int previewWidth = width;
            int previewHeight = height;
            if (previewSize != null) {
                // Width and height are swapped because the preview sizes are landscape while this
                // view is laid out in portrait.
                previewWidth = previewSize.height;
                previewHeight = previewSize.width;
            }

            // Keeps the preview aspect at full view height, anchored on the left, so the child may
            // be wider than the view. For a 1080x1920 view and a 1920x1080 preview: 1080 * 1920 /
            // 1920 = 1080. With no previewSize, the child matches the view.
            final int scaledChildWidth = previewWidth * height / previewHeight;
            child.layout(0, 0, scaledChildWidth, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException exception) {
            Log.e("CameraPreview", "IOException caused by surfaceCreated()", exception);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Surface will be destroyed when we return, so stop the preview.
        try {
            // stopPreview also removes the preview callback, so no frame arrives after the surface
            // is gone.
            stopPreview();
        } catch (Exception e) {
            Log.e("CameraPreview", "Exception caused by surfaceChanged()", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Now that the size is known, set up the camera parameters and begin
        // the preview.
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                // If onMeasure has not chosen a previewSize yet, this dereference throws, and the
                // catch logs it and leaves the preview stopped.
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                requestLayout();

                setCameraParameters(camera, parameters);
                startPreview();
            }
        } catch (Exception e) {
            Log.e("CameraPreview", "Exception caused by surfaceChanged()", e);
        }
    }

    /**
     * Called again after a cancel or a failed scan. The flash is forced off, and this view is
     * registered so that every preview frame reaches onPreviewFrame.
     */
    public void startPreview() {
        if (camera != null) {
            if (flashAvailable) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode("off");
                setCameraParameters(camera, parameters);
            }

            camera.setPreviewCallback(this);
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            // The preview is stopped before the flash change and before the callback is removed.
            camera.stopPreview();
            if (flashAvailable) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode("off");
                setCameraParameters(camera, parameters);
            }
            camera.setPreviewCallback(null);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (capturing) {
            capturing = false;
        } else {
            return;
        }

        if (host == null || host.getCaptureView() == null)
            return;

        // Stopping here freezes the image on screen and ends frame delivery while recognition
        // runs.
        stopPreview();

        // parse image to integers representing RGB values
        final Camera.Parameters parameters = camera.getParameters();
        // The buffer is landscape: the portrait width is the buffer height, and a buffer row is
        // getPreviewSize().width bytes long.
        final int previewWidth = parameters.getPreviewSize().height;
        final int previewHeight = parameters.getPreviewSize().width;

        Rect selRect = host.getCaptureView().getSelectedRect();
        Rect rect = surfaceView.getHolder().getSurfaceFrame();

        // transform to preview coordinate
        final int top = selRect.top * previewWidth / rect.width();
        final int left = (rect.right - selRect.right) * previewWidth / rect.width();
        // bottom (a buffer column) and right (a buffer row) are clamped to the buffer's width
        // (previewHeight) and height (previewWidth). top and left are not clamped.
        final int bottom = selRect.bottom * previewWidth / rect.width() > previewHeight ? previewHeight :
                selRect.bottom * previewWidth / rect.width();
        final int right = (rect.right - selRect.left) * previewWidth / rect.width() > previewWidth ? previewWidth :
                (rect.right - selRect.left) * previewWidth / rect.width();

        // The display's xdpi, scaled by buffer pixels per screen pixel, becomes the density value
        // that sets the sampling step.
        final DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Arguments are in buffer terms: previewHeight (the buffer row length) goes in as its
        // width and previewWidth as its height.
        final int[][] pixels = convertPreviewFrame(data, previewHeight, previewWidth, top, left, bottom, right,
                (double) previewHeight / rect.height() * metrics.xdpi);

        RecognitionUtils.onFrameCaptured();

        // The dialog is kept on the host so that the posted result and showToast can dismiss it.
        // Cancelling it interrupts the worker and restarts the preview.
        host.progressDialog = ProgressDialog.show(getContext(), getContext().getString(R.string.please_wait),
                getContext().getString(R.string.recognizing_math_expressions_press_back_2_cancel), true, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelRecognition(true);
                        startPreview();
                    }
                });

        // Created on the calling thread, so the result runnable runs on that thread's looper.
        final Handler handler = new Handler();

        recognitionThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 0 means success and 1 means the recognition was interrupted.
                int status = 0;
                String errMsg = "";
                String recognized = "";
                try {
                    recognized = recognizeImage(pixels);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Recognize exception", e);
                    if (e instanceof InterruptedException) {
                        errMsg = getContext().getString(R.string.recognition_interrupted);
                        status = 1;
                    }
                }
                // An empty result, which is also what any exception leaves, shows the failure
                // toast and restarts the preview from this worker thread; showToast dismisses the
                // dialog on the main thread.
                if ("".equals(recognized)) {
                    showToast(getContext().getString(R.string.scan_failed), Toast.LENGTH_LONG);
                    startPreview();
                    return;
                }
                final String finalError = errMsg;
                final int finalStatus = status;
                final String finalRecognized = recognized;

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        recognitionThread = null;
                        // A dialog that is still showing means the user did not cancel. After a
                        // cancel it is already dismissed, so only a non-empty error is shown.
                        if (host.progressDialog != null && host.progressDialog.isShowing()) {
                            host.progressDialog.dismiss();
                            host.progressDialog = null;

                            if (finalStatus == 1 || finalStatus == 2) {
                                showToast(finalError, Toast.LENGTH_SHORT);
                                startPreview();
                                return;
                            }

                            // The result activity reads the text, the error and the follow-up
                            // action from these three extras.
                            Intent intent = new Intent(host.getActivity(), VipPhotoMathResultActivity.class);
                            Bundle bd = new Bundle();
                            if (finalStatus == 0) {
                                if (finalRecognized.length() > 0) {
                                    bd.putString("RecognizingResult", finalRecognized);
                                    bd.putString("RecognizingError", finalError);
                                    bd.putInt("ActionAfterTakingSnapshot", actionAfterSnapshot);
                                } else {
                                    bd.putString("RecognizingResult", finalRecognized);
                                    bd.putString("RecognizingError", finalError);
                                    bd.putInt("ActionAfterTakingSnapshot", 1);
                                }
                            } else if (finalStatus != 0) {
                                bd.putString("RecognizingResult", finalRecognized);
                                bd.putString("RecognizingError", finalError);
                                bd.putInt("ActionAfterTakingSnapshot", 1);
                            }
                            intent.putExtras(bd);
                            context.startActivity(intent);
                        } else {
                            if (null != finalError && finalError.length() > 0) {
                                showToast(finalError, Toast.LENGTH_SHORT);
                                startPreview();
                            }
                        }
                    }
                });
            }
        });
        recognitionThread.start();

    }

    /**
     * Interrupting only sets the flag. recognizeImage checks it at two points before OCR, so an
     * OCR call that has started runs to the end. Passing true also forgets the thread.
     */
    public void cancelRecognition(boolean changeStatus) {
        if ((recognitionThread != null) && recognitionThread.isAlive()) {
            recognitionThread.interrupt();
        }
        if (changeStatus) {
            recognitionThread = null;
        }
    }

    /**
     * Scans cameras in id order and returns the first back-facing one that opens, lists NV21, and
     * has auto, fixed or infinity focus, preferring them in that order. It sets cameraId,
     * focusModeIndex and flashAvailable, and sets cameraId to -1 if none qualifies. The caller
     * owns the returned camera.
     */
    public static Camera openCamera(Context ctx) {
        final int cameraNum = Camera.getNumberOfCameras();
        if (cameraNum == 0) {
            cameraId = -1;
            return null;
        }
        for (int cId = 0; cId < cameraNum; cId++) {
            // scan for cameras
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            try {
                Camera.getCameraInfo(cId, cameraInfo);
            } catch (Exception e) {
                continue;
            }

            // Front-facing cameras are skipped without being opened.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Camera camera_ = null;
                try {
                    camera_ = Camera.open(cId);

                    if (camera_ != null) {
                        Camera.Parameters parameters = camera_.getParameters();
                        List<Integer> previewFormats = parameters.getSupportedPreviewFormats();
                        if (!previewFormats.contains(ImageFormat.NV21)) {
                            // A camera that is rejected is released before moving on, so it is not
                            // left open.
                            camera_.release();
                            continue;
                        }

                        int focusMode = -1;
                        List<String> modesfocus = parameters.getSupportedFocusModes();

                        if (modesfocus != null) {
                            if (modesfocus.contains("auto")) {
                                focusMode = 0;
                            } else if (modesfocus.contains("fixed")) {
                                focusMode = 1;
                            } else if (modesfocus.contains("infinity")) {
                                focusMode = 2;
                            }
                        }

                        if (focusMode == -1) {
                            camera_.release();
                            continue;
                        }

                        cameraId = cId;
                        focusModeIndex = focusMode;

                        List<String> modesFlash = parameters.getSupportedFlashModes();
                        // Flash counts as available only if the device reports a flash feature and
                        // the camera lists both torch and off.
                        if (modesFlash == null || modesFlash.isEmpty() || (modesFlash.size() == 1 && modesFlash.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
                            flashAvailable = false;
                        } else if (ctx.getPackageManager().hasSystemFeature(
                                PackageManager.FEATURE_CAMERA_FLASH) && modesFlash.contains(Camera.Parameters.FLASH_MODE_TORCH) &&
                                modesFlash.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                            flashAvailable = true;
                        } else {
                            flashAvailable = false;
                        }

                        return camera_;
                    }
                } catch (Exception e) {
                    // Any failure while opening or querying releases the camera and tries the next
                    // id.
                    if (camera_ != null) {
                        camera_.release();
                    }
                    continue;
                }
            }
        }
        // All fails
        cameraId = -1;
        return null;
    }

    /**
     * Crops the NV21 region with rows in [left, right) and columns in [top, bottom), samples every
     * sampling_step pixels, and returns packed RGB indexed [column][row]. Any exception yields a
     * 0x0 array.
     */
    public static int[][] convertPreviewFrame(byte[] bytes, int previewWidth, int previewHeight,
                                              int top, int left, int bottom, int right, double pixel_len_mm) {
        final int threshhold = 100000;

        // the frame is rotated: rows run from left to right, columns from top to bottom
        int width_ = bottom - top;
        int height_ = right - left;
        int tot_pixels = width_ * height_;
        int plane_area = previewWidth * previewHeight;

        // The step is pixel_len_mm / 160, at least 1. A crop over 100000 pixels raises it to at
        // least sqrt(area / 100000): 800x500 = 400000 gives a step of 2 and a 400x250 result.
        int sampling_step = (int) (pixel_len_mm / 160.0);
        sampling_step = sampling_step < 1 ? 1 : sampling_step;

        if (tot_pixels > threshhold) {
            sampling_step = Math.max(sampling_step, (int) (Math.sqrt(tot_pixels / (double) threshhold)));
        }

        int[][] result;

        try {
            // The sizes are rounded up so the last partial sample fits: a width of 801 with step 2
            // gives 401.
            result = new int[(int) Math.ceil(width_ / (double) sampling_step)][(int) Math.ceil(height_ / (double) sampling_step)];

            // YUV byte to RGB int conversion
            int yp_, y1192, r, g, b;
            for (int row = left; row < right; row += sampling_step) {
                // NV21 stores the Y plane (plane_area bytes) first, then interleaved V/U rows at
                // half resolution, so each UV row serves two Y rows.
                int uvp = plane_area + (row >> 1) * previewWidth;    //uv value starts from plane_area
                int rowInResult = (row - left) / sampling_step;
                //initial uv
                int y, u = 0, v = 0;
                for (int col = top; col < bottom; col += sampling_step) {
                    int colInResult = (col - top) / sampling_step;

                    yp_ = row * previewWidth + col;
                    if (yp_ >= 0 && yp_ <= bytes.length) {
                        // Luma is offset by 16 and floored at zero before conversion.
                        y = ((bytes[yp_]) & 0xff) - 16;
                        if (y < 0) y = 0;
                    } else y = 0;

                    int colBy2 = col / 2;  // each pair of columns shares the same u and v
                    int colBy2Mul2 = colBy2 * 2;
                    // NV21 stores V before U, so V is read at the even offset and U right after
                    // it. u and v keep their last values when the offset is out of range.
                    int uvPos = uvp + colBy2Mul2;
                    if (uvPos >= 0 && uvPos <= bytes.length) {
                        v = ((bytes[uvPos]) & 0xff) - 128;
                        uvPos += 1;
                        u = ((bytes[uvPos]) & 0xff) - 128;
                    }

                    // Fixed-point BT.601 coefficients scaled by 1024, so each channel is clamped
                    // to 18 bits (262143).
                    y1192 = 1192 * y;
                    r = (y1192 + 1634 * v);
                    g = (y1192 - 833 * v - 400 * u);
                    b = (y1192 + 2066 * u);

                    r = r < 0 ? 0 : r > 262143 ? 262143 : r;
                    g = g < 0 ? 0 : g > 262143 ? 262143 : g;
                    b = b < 0 ? 0 : b > 262143 ? 262143 : b;

                    // Takes the top 8 of the 18 bits of each channel into the R, G and B bytes;
                    // alpha stays 0.
                    int color = (r << 6 & 0xff0000) | (g >> 2 & 0xff00) | (b >> 10 & 0xff);

                    result[colInResult][rowInResult] = color;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new int[0][0];
        }

        return result;
    }

    /**
     * Checks for interruption before recycling the previous bitmap and again before building the
     * new one. It then rotates the image 90 degrees, runs OCR on this thread, drops colons, and
     * cuts equals signs with stripEqualsSigns.
     */
    public String recognizeImage(int[][] pixels) throws InterruptedException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }

        if (bitmap != null) {
            bitmap.recycle();
        }

        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }

        bitmap = BitmapUtils.createFromPixels(pixels);

        bitmap = rotateBitmap(90, bitmap);

        // OCR runs synchronously and does not check the interrupt flag.
        tessApi.setImage(bitmap);

        //take the string from tessApi, remove colons and strip equals signs
        String extractedText = tessApi.getUTF8Text();
        extractedText = extractedText.replace(":","");
        return stripEqualsSigns(extractedText);
    }

    /**
     * Cuts the text at each line whose last character is "=", then drops one trailing "=" only if
     * the text is longer than one character: "2*3=" becomes "2*3" and "=" stays as it is. After a
     * cut, the start can pass the new end, and indexOf then returns -1, which ends the loop.
     */
    private String stripEqualsSigns(String text){
        //Cut the text at an equals sign that ends a line and drop a trailing equals sign
        String expr = text;
        int start = 0;
        // For example, "1+2=\n3" becomes "1+2", because the text is cut before the "=" and the
        // search continues past the new end.
        int newLine = expr.indexOf("\n");
        while (newLine != -1) {
            //if an equals sign comes right before the line break, cut the text there
            if (newLine > 0) {
                if (Character.toString(expr.charAt(newLine - 1)).equals("=")) {
                    expr = expr.substring(0, newLine - 1);
                    start = newLine + 1;
                } else {
                    start = newLine + 1;
                }
            } else {
                start = newLine + 1;
            }
            newLine = expr.indexOf("\n", start);
        }
        if (expr.length() > 1) {
            if (expr.endsWith("=")){
                //at this point the expression ends with =
                expr = expr.substring(0,expr.length() - 1);
            }
        }
        return expr;
    }

    /**
     * Any exception from setParameters, such as a rejected value, is turned into a false return.
     */
    public static boolean setCameraParameters(Camera camera_, Camera.Parameters parameters) {
        try {
            camera_.setParameters(parameters);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies when the directory is newly made, and also when an existing directory lacks
     * eng.traineddata, which includes a first copy that left no file.
     */
    private void checkFile(File dir) {
        if (!dir.exists() && dir.mkdirs()){
            //copy the trained data
            copyFiles();
        }
        if(dir.exists()) {
            String datafilepath = dataPath+ "tessdata/eng.traineddata";
            File datafile = new File(datafilepath);

            if (!datafile.exists()) {
                copyFiles();
            }
        }
    }
    private void copyFiles() {
        try {
            // The destination is overwritten when it already exists.
            String filepath = dataPath + "tessdata/eng.traineddata";
            AssetManager assetManager = context.getAssets();
            // The asset is copied in 1 KB chunks, and both streams are closed whatever happens.
            // I/O errors are printed, not rethrown, and init then runs without the file.
            try (InputStream inAssetsstream = assetManager.open("tessdata/eng.traineddata");
                 OutputStream outsstream = new FileOutputStream(filepath)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inAssetsstream.read(buffer)) != -1) {
                    outsstream.write(buffer, 0, read);
                }

                outsstream.flush();
            }

            // A missing file after the copy is reported like any other I/O error, by printing it.
            File checkfile = new File(filepath);
            if (!checkfile.exists()) {
                throw new FileNotFoundException();
            }
        } catch (FileNotFoundException e){
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * createBitmap may return the same bitmap for an identity matrix, so the input is recycled
     * only when a new bitmap was made. Callers must use only the returned bitmap.
     */
    public Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);

        if (bmp != bitmap) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return bmp;
    }

    /**
     * Posts to the main thread so that the worker thread can call it, and also dismisses any
     * progress dialog still showing.
     */
    private void showToast(final String msg, final int timeStyle) {
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, timeStyle).show();
                if (host.progressDialog != null && host.progressDialog.isShowing()) {
                    host.progressDialog.dismiss();
                    host.progressDialog = null;
                }
            }
        });
    }

}
