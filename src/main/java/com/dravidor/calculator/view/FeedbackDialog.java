/*
 * Shows a feedback prompt built on AbstractDialog. Cancel closes it, while the feedback button
 * opens an email to a fixed address, stores PK_RATE_ALREADY as true in preferences and closes it.
 */
package com.dravidor.calculator.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dravidor.app_base.logic.PreferencesManager;
import com.dravidor.calculator.R;
import com.dravidor.calculator.utils.EmailHelper;

public class FeedbackDialog extends AbstractDialog {

    public FeedbackDialog(Context context) {
        super(context);
    }

    /**
     * Replaces the base sizing entirely, so the dialog keeps its layout size and only gains cancel
     * on outside touch.
     */
    @Override
    protected void adjustWindow(Activity activity) {
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected View createContentView(final Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.btn_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedbackEmail(context);
                PreferencesManager prefs = new PreferencesManager(context);
                // RateDialog.showRateDialog checks this same key, so sending feedback stops later
                // rating prompts.
                prefs.getBoolean("PK_RATE_ALREADY").set(true);
                dismiss();
            }
        });

        return view;
    }

    void sendFeedbackEmail(Context context) {
        EmailHelper.sendEmail(context, "feedback@mail.example");
    }

}
