/*
 * Runs the rating prompt: a star bar, a rate button that appears once a star is picked, and a
 * close icon. show starts an 800 ms sweep of the bar from 0 to 6 that plays twice and then resets
 * to 0. While it runs, the animating flag blocks star picks and button clicks. Below 5 stars the
 * button opens FeedbackDialog and at 5 it calls MarketUtils.openGooglePlay with a fixed package
 * name; both paths record PK_RATE_ALREADY before closing. The static showRateDialog decides
 * whether the prompt appears at all.
 */
package com.dravidor.calculator.view;

import am.widget.drawableratingbar.DrawableRatingBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.nativead.Constants;
import app.core.common.util.MarketUtils;

import com.dravidor.app_base.logic.PreferencesManager;
import com.dravidor.calculator.R;
import com.dravidor.commerce.adcontrol.UserInfoCache;
import com.dravidor.utils.LogUtils;

public class RateDialog extends AbstractDialog {
    private Button rateButton;
    private DrawableRatingBar ratingBar;
    private ImageView closeButton;
    private Context context;
    /**
     * Last star count the user picked; it stays 0 until the first pick.
     */
    private float rating;
    private ValueAnimator animator;
    /**
     * True from the animation's start to its final end; the rating and button listeners check it.
     */
    private boolean animating;
    private TextView descView;

    public RateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createContentView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rate_new, null, true);
        rateButton = view.findViewById(R.id.btn_rate_new);
        closeButton = view.findViewById(R.id.iv_rate_close);
        ratingBar = view.findViewById(R.id.ratingbar_new);
        descView = view.findViewById(R.id.tv_desc_new);
        ratingBar.setOnRatingChangeListener(new DrawableRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingSelected(int newRating) {
                if (animating) {
                    return;
                }
                rating = newRating;
                rateButton.setVisibility(View.VISIBLE);
                // For example, 4 stars shows the feedback label and 5 shows the Google Play label.
                rateButton.setText(newRating < 5 ? context.getString(R.string.feedback) : context.getString(R.string.rate_in_google_play));
            }

            @Override
            public void onRatingChanged(int rating, int oldRating) {

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animating) {
                    return;
                }
                if (rating < 5) {
                    new FeedbackDialog(context).show();
                } else {
                    MarketUtils.openGooglePlay(context, "com.smart.calculator.quick.scan", true);
                }
                PreferencesManager prefs = new PreferencesManager(context);
                prefs.getBoolean("PK_RATE_ALREADY").set(true);
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    protected void adjustWindow(Activity activity) {
        // Runs from the superclass constructor and replaces the base sizing. Width becomes 80% of
        // the display width, e.g. 0.8 × 1080 = 864 pixels, height keeps the window's existing
        // value, and the window is centred.
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(R.drawable.ad_dialog_background);
            WindowManager.LayoutParams lp = window.getAttributes();
            Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            Point p = new Point();
            d.getSize(p);

            //宽度为屏幕宽度0.8
            //高度为自适应
            lp.width = (int) (0.8F * p.x);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(true);

        // Built here because show starts it unconditionally; each frame pushes the current value
        // from 0 to 6 into the rating bar.
        animator = ValueAnimator.ofInt(0, 6);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ratingBar != null) {
                    ratingBar.setRating((Integer) animation.getAnimatedValue());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ratingBar.setRating(0);
                animating = false;
            }
        });
        // One repeat means the sweep plays twice, about 1600 ms in total, and onAnimationEnd fires
        // only after the second pass.
        animator.setRepeatCount(1);

    }

    @Override
    public void show() {
        super.show();
        animator.start();
    }

    //show desc
    public void setRateContent(int from) {
        // The from value is only logged; every caller gets the same fixed description string.
        LogUtils.d("NewRatingDialog", "devuser setRateContent type=" + from);
        if (descView != null) {
            descView.setText(context.getString(R.string.rate_desc_new));
        }
    }

    /**
     * Decides whether the prompt appears. A process-wide static flag allows at most one showing,
     * buy-channel users also need an app-entry count of at least 3, and anyone already marked
     * PK_RATE_ALREADY is skipped.
     */
    public static void showRateDialog(Context context, int from) {
        if (Constants.rateDialogShown) {
            return;
        }
        UserInfoCache cache = UserInfoCache.getInstance(context.getApplicationContext());
        cache.getInstallDays();
        PreferencesManager prefs = new PreferencesManager(context);
        boolean isBuyUser = com.surmobi.buychannel.BuyChannelManager.getInstance(context.getApplicationContext()).isBuyUser();
        if (isBuyUser) {
            // An unset count reads as 3, so a buy user with no record passes. A count of 2 returns
            // here, while a count of 5 is reset to 0, so the next prompt waits for further
            // entries.
            int enterAppCount = prefs.getInteger("pk_enter_app_count", 3).get();
            if (enterAppCount < 3) {
                return;
            }
            // The reset happens before the PK_RATE_ALREADY check, so it also applies to users who
            // have already rated.
            prefs.getInteger("pk_enter_app_count").set(0);
        }
        if (!prefs.getBoolean("PK_RATE_ALREADY", false).get()) {
            RateDialog dialog = new RateDialog(context);
            dialog.setRateContent(from);
            dialog.show();
            // Set only after a real show, so a skip above leaves later calls free to try again.
            Constants.rateDialogShown = true;
        }

    }

}
