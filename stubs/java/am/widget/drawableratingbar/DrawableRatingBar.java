/*
 * Stand-in for DrawableRatingBar of the am.widget drawableratingbar library (not served): a row of
 * stars drawn in two colours; a tap or drag picks a whole-star rating.
 */
package am.widget.drawableratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawableRatingBar extends View {

    /**
     * onRatingChanged on every change of the rating, onRatingSelected when a touch ends.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(int rating, int oldRating);

        void onRatingSelected(int rating);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int max = 5;
    private int rating;
    private OnRatingChangeListener listener;

    public DrawableRatingBar(Context context) {
        this(context, null);
    }

    public DrawableRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(int rating) {
        int value = Math.max(0, Math.min(max, rating));
        if (value == this.rating) {
            return;
        }
        int oldRating = this.rating;
        this.rating = value;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(value, oldRating);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating((int) Math.ceil(event.getX() * max / getWidth()));
                return true;
            case MotionEvent.ACTION_UP:
                setRating((int) Math.ceil(event.getX() * max / getWidth()));
                if (listener != null) {
                    listener.onRatingSelected(rating);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) max;
        float radius = Math.min(cell, getHeight()) * 0.45f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < max; i++) {
            float cx = cell * i + cell / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < rating ? Color.rgb(0xFF, 0x98, 0x00) : Color.rgb(0xCF, 0xD8, 0xDC));
            canvas.drawPath(star, paint);
        }
    }
}
