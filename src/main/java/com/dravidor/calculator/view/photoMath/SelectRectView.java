/*
 * Draws a selection rectangle over a dimmed area and lets the user drag it with one finger and
 * resize it with a two-finger pinch. handleTouch moves or scales selectedRect and posts a redraw.
 * onDraw gives the rect its first placement from the canvas clip bounds, and on later draws clamps
 * it back inside those bounds and grows it to the minimum size. The touch baseline fields are
 * shared across gestures, and negative values mean no baseline yet. Callers read live Rect objects
 * that are filled in once the view has drawn.
 */
package com.dravidor.calculator.view.photoMath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class SelectRectView extends View {
    /**
     * Built on the thread that constructs the view, so invalidateLater's posted redraws run on
     * that thread's looper.
     */
    private Handler handler = new Handler();
    private Paint paint = new Paint();
    /**
     * An all-zero rect is the "not yet placed" marker in onDraw, so a rect whose four edges all
     * become zero is placed again from the clip bounds.
     */
    private Rect selectedRect = new Rect(0, 0, 0, 0);
    /**
     * Refilled from the canvas on every onDraw; it stays empty until the first draw.
     */
    private Rect clipRect = new Rect();
    /**
     * Position of pointer 0 at the last handled event; any negative value means there is no
     * baseline and the next move only records one.
     */
    private float touchX = -1;
    private float touchY = -1;
    /**
     * Position of pointer 1, valid only while a two-finger pinch is tracked.
     */
    private float secondTouchX = -1;
    private float secondTouchY = -1;

    /**
     * Limits on the scale factor of a single move event; 1.6 × 0.625 = 1, so the largest growth
     * and shrink per event match.
     */
    private static final float MAX_SCALE = 1.6f;
    private static final float MIN_SCALE = 0.625f;
    /**
     * The horizontal bracket arm starts this far outside the corner, half of CORNER_THICK, so it
     * covers the outer half of the vertical stroke and closes the corner.
     */
    private static final float CORNER_BLANK = 3f;
    private static final float CORNER_LENGTH = 60f;
    private static final float CORNER_THICK = 6f;
    /**
     * Enforced both by the pinch code and by the clamping in onDraw.
     */
    private static final float MIN_HEIGHT = 10f;
    private static final float MIN_WIDTH = 10f;

    public SelectRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectRectView(Context context){
        this(context,null);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The paint is a field reused on every draw, so its settings are saved here and restored
        // at the end.
        int cleanColor = paint.getColor();
        float cleanWidth = paint.getStrokeWidth();
        Paint.Style cleanStyle = paint.getStyle();

        canvas.getClipBounds(clipRect);
        if (selectedRect.top == 0 && selectedRect.left == 0 && selectedRect.right == 0 && selectedRect.bottom == 0) {
            // Example: a 1080×1920 clip gives top 384, bottom 1920 − 1280 = 640, left 180 and
            // right 900.
            selectedRect.top = (int) (clipRect.top + (double)clipRect.height() / 5);
            selectedRect.bottom = (int) (clipRect.bottom - (double)clipRect.height() / 1.5);
            selectedRect.left = (int) (clipRect.left + (double)clipRect.width() / 6);
            selectedRect.right = (int) (clipRect.right - (double)clipRect.width() / 6);
        } else {
            // Clamp to the clip, then grow back to MIN_HEIGHT. If there is not enough room on one
            // side, pin the rect to that edge. Example: height 4 gives delta 3, so the height
            // becomes 10; height 5 gives delta 3 (rounded up), so it becomes 11.
            selectedRect.top = Math.max(selectedRect.top, clipRect.top);
            // Clamping moves only the edge that crossed the clip, so a rect dragged past an edge
            // is trimmed on that side rather than stopped.
            selectedRect.bottom = Math.min(selectedRect.bottom, clipRect.bottom);
            if (selectedRect.height() < MIN_HEIGHT) {
                int delta = (int) Math.ceil((MIN_HEIGHT - selectedRect.height()) / 2);
                // Example: top one pixel below clip.top with height 4 gives delta 3 > 1, so the
                // rect becomes clip.top to clip.top + 10.
                if (delta > selectedRect.top - clipRect.top) {
                    selectedRect.top = clipRect.top;
                    selectedRect.bottom = (int) (selectedRect.top + MIN_HEIGHT);
                } else if (delta > clipRect.bottom - selectedRect.bottom) {
                    selectedRect.bottom = clipRect.bottom;
                    selectedRect.top = (int) (selectedRect.bottom - MIN_HEIGHT);
                } else {
                    selectedRect.top -= delta;
                    selectedRect.bottom += delta;
                }
            }
            // Same clamp and minimum-width growth as above, applied to the horizontal edges.
            selectedRect.left = Math.max(selectedRect.left, clipRect.left);
            selectedRect.right = Math.min(selectedRect.right, clipRect.right);
            if (selectedRect.width() < MIN_WIDTH) {
                int delta = (int) Math.ceil((MIN_WIDTH - selectedRect.width()) / 2);
                if (delta > selectedRect.left - clipRect.left) {
                    selectedRect.left = clipRect.left;
                    selectedRect.right = (int) (selectedRect.left + MIN_WIDTH);
                } else if (delta > clipRect.right - selectedRect.right) {
                    selectedRect.right = clipRect.right;
                    selectedRect.left = (int) (selectedRect.right - MIN_WIDTH);
                } else {
                    selectedRect.left -= delta;
                    selectedRect.right += delta;
                }
            }
        }

        // Four bands cover everything outside the selection; the top and bottom bands span the
        // full width and the side bands only the selection's height, so no area is darkened twice.
        paint.setColor(Color.parseColor("#A0000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, selectedRect.top, paint);
        canvas.drawRect(clipRect.left, selectedRect.bottom, clipRect.right, clipRect.bottom, paint);
        canvas.drawRect(clipRect.left, selectedRect.top, selectedRect.left, selectedRect.bottom, paint);
        canvas.drawRect(selectedRect.right, selectedRect.top, clipRect.right, selectedRect.bottom, paint);

        paint.setColor(Color.parseColor("#F8BC37"));
        paint.setStrokeWidth(CORNER_THICK);
        paint.setStyle(Paint.Style.STROKE);
        // Each corner gets two segments, one horizontal and one vertical, each CORNER_LENGTH long
        // and pointing into the rect.
        canvas.drawLines(new float[] {
                selectedRect.left - CORNER_BLANK, selectedRect.top, selectedRect.left + CORNER_LENGTH, selectedRect.top,
                selectedRect.left, selectedRect.top, selectedRect.left, selectedRect.top + CORNER_LENGTH,
                selectedRect.right + CORNER_BLANK, selectedRect.top, selectedRect.right - CORNER_LENGTH, selectedRect.top,
                selectedRect.right, selectedRect.top, selectedRect.right, selectedRect.top + CORNER_LENGTH,
                selectedRect.left - CORNER_BLANK, selectedRect.bottom, selectedRect.left + CORNER_LENGTH, selectedRect.bottom,
                selectedRect.left, selectedRect.bottom, selectedRect.left, selectedRect.bottom - CORNER_LENGTH,
                selectedRect.right + CORNER_BLANK, selectedRect.bottom, selectedRect.right - CORNER_LENGTH, selectedRect.bottom,
                selectedRect.right, selectedRect.bottom, selectedRect.right, selectedRect.bottom - CORNER_LENGTH,
        }, paint);

        paint.setColor(cleanColor);
        paint.setStrokeWidth(cleanWidth);
        paint.setStyle(cleanStyle);
    }

    /**
     * ACTION_DOWN is not handled here; when events are passed in directly, the first one-finger
     * move only records a baseline.
     */
    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    float pointX = event.getX(0);
                    float pointY = event.getY(0);
                    if (touchX >= 0 && touchY >= 0) {
                        // The rect moves by whole pixels; the baseline advances by as much, so the
                        // fractions add up over later moves.
                        int dx = (int) (pointX - touchX);
                        int dy = (int) (pointY - touchY);
                        selectedRect.top += dy;
                        selectedRect.bottom += dy;
                        selectedRect.left += dx;
                        selectedRect.right += dx;
                        pointX = touchX + dx;
                        pointY = touchY + dy;
                        invalidateLater();
                    }
                    // Clearing the second pointer means a later two-finger move scales only once
                    // both baselines have been recorded again.
                    secondTouchX = -1;
                    secondTouchY = -1;
                    touchX = pointX;
                    touchY = pointY;
                } else if (event.getPointerCount() == 2) {
                    float pointX0 = event.getX(0);
                    float pointY0 = event.getY(0);
                    float pointX1 = event.getX(1);
                    float pointY1 = event.getY(1);
                    // All four baselines are needed; otherwise this event only records them.
                    if (touchX >= 0 && touchY >= 0 && secondTouchX >= 0 && secondTouchY >= 0) {
                        float newDx = Math.abs(pointX0 - pointX1);
                        float newDy = Math.abs(pointY0 - pointY1);
                        float oldDx = Math.abs(touchX - secondTouchX);
                        float oldDy = Math.abs(touchY - secondTouchY);
                        // deltaX and deltaY are the absolute changes in the x and y parts of the
                        // vector from pointer 0 to pointer 1 between the last event and this one.
                        float deltaX = Math.abs(pointX1 - pointX0 - (secondTouchX - touchX));
                        float deltaY = Math.abs(pointY1 - pointY0 - (secondTouchY - touchY));
                        boolean refresh = false;
                        // When both fingers were on the same spot the old distance is zero, so no
                        // scale is computed.
                        if (oldDx != 0 || oldDy != 0) {
                            refresh = true;
                            // With an unchanged vector deltaY stays 0 and the horizontal branch
                            // runs with a scale of exactly 1, leaving the rect as it was.
                            if (deltaX == 0 && deltaY == 0) {
                                refresh = false;
                            } else {
                                // When deltaX is 0 and deltaY is not, the slope becomes infinity
                                // and the vertical branch is taken.
                                deltaY = deltaY / deltaX;
                            }
                            // deltaY now holds the slope of the pinch movement
                            if (deltaY <= 0.577) {
                                // mostly horizontal: scale width only
                                float scale = (float) Math.sqrt((newDx * newDx + newDy * newDy) / (oldDx * oldDx + oldDy * oldDy));
                                if (scale < MIN_SCALE){
                                    scale = MIN_SCALE;
                                }
                                else if(scale > MAX_SCALE){
                                    scale = MAX_SCALE;
                                }
                                // Growth is always applied, but shrinking only while the result
                                // keeps at least MIN_WIDTH.
                                if (scale > 1 || selectedRect.width() * scale >= MIN_WIDTH) {
                                    // Scaled about the horizontal centre: left 100, right 300 and
                                    // scale 1.5 give left 50 and right 350.
                                    int left = (int) ((selectedRect.right + selectedRect.left) / 2.0 - selectedRect.width() / 2.0 * scale);
                                    selectedRect.right = (int) ((selectedRect.right + selectedRect.left) / 2.0 + selectedRect.width() / 2.0 * scale);
                                    selectedRect.left = left;
                                }
                            } else if (deltaY >= 1.732) {
                                // mostly vertical: scale height only
                                float scale = (float) Math.sqrt((newDx * newDx + newDy * newDy) / (oldDx * oldDx + oldDy * oldDy));
                                if (scale < MIN_SCALE){
                                    scale = MIN_SCALE;
                                }
                                else if(scale > MAX_SCALE){
                                    scale = MAX_SCALE;
                                }
                                // Same centred scaling as the width branch, applied to top and
                                // bottom.
                                if (scale > 1 || selectedRect.height() * scale >= MIN_HEIGHT) {
                                    int top = (int) ((selectedRect.bottom + selectedRect.top) / 2.0 - selectedRect.height() / 2.0 * scale);
                                    selectedRect.bottom = (int) ((selectedRect.bottom + selectedRect.top) / 2.0 + selectedRect.height() / 2.0 * scale);
                                    selectedRect.top = top;
                                }
                            } else {
                                // diagonal: scale both dimensions
                                float scale = (float) Math.sqrt((newDx * newDx + newDy * newDy) / (oldDx * oldDx + oldDy * oldDy));
                                if (scale < MIN_SCALE){
                                    scale = MIN_SCALE;
                                }
                                else if(scale > MAX_SCALE){
                                    scale = MAX_SCALE;
                                }
                                // The diagonal branch applies one factor to both axes, and each
                                // axis has its own minimum-size guard, so one can shrink while the
                                // other is held.
                                if (scale > 1 || selectedRect.width() * scale >= MIN_WIDTH) {
                                    int left = (int) ((selectedRect.right + selectedRect.left) / 2.0 - selectedRect.width() / 2.0 * scale);
                                    selectedRect.right = (int) ((selectedRect.right + selectedRect.left) / 2.0 + selectedRect.width() / 2.0 * scale);
                                    selectedRect.left = left;
                                }
                                if (scale > 1 || selectedRect.height() * scale >= MIN_HEIGHT) {
                                    int top = (int) ((selectedRect.bottom + selectedRect.top) / 2.0 - selectedRect.height() / 2.0 * scale);
                                    selectedRect.bottom = (int) ((selectedRect.bottom + selectedRect.top) / 2.0 + selectedRect.height() / 2.0 * scale);
                                    selectedRect.top = top;
                                }
                            }
                        }
                        if (refresh) {
                            invalidateLater();
                        }
                    }

                    // Baselines advance on every two-finger move, so each scale compares
                    // consecutive events, which is why the clamp applies per event.
                    touchX = pointX0;
                    touchY = pointY0;
                    secondTouchX = pointX1;
                    secondTouchY = pointY1;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The second finger replaces the one-finger baseline with fresh positions for both
                // pointers taken from this event.
                if (event.getPointerCount() == 2) {
                    touchX = event.getX(0);
                    touchY = event.getY(0);
                    secondTouchX = event.getX(1);
                    secondTouchY = event.getY(1);
                } else if (event.getPointerCount() > 2) {
                    touchX = -1;
                    touchY = -1;
                    secondTouchX = -1;
                    secondTouchY = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger clears every baseline, so the remaining finger's next move
                // only records one and the rect does not jump.
                touchX = -1;
                touchY = -1;
                secondTouchX = -1;
                secondTouchY = -1;
                break;
            default:
                break;
        }

        // Always consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Records the drag baseline so the first move can already shift the rect.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return handleTouch(event);
    }

    public void invalidateLater() {
        // The redraw is posted rather than done inline, so it runs on a later pass of the
        // handler's looper, where onDraw also clamps the rect.
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    /**
     * Returns the live rect, so changes a caller makes move the selection too; it is in the canvas
     * clip coordinates and all zero before the first draw.
     */
    public Rect getSelectedRect(){
        return selectedRect;
    }

    /**
     * Holds the clip bounds from the most recent onDraw.
     */
    public Rect getClipRect(){
        return clipRect;
    }
}
