/*
 * Shows a summary of a tip calculation (bill, tip, final amount and per-person amount) and shares
 * it as plain text. The four value strings come in through the constructor and are placed into the
 * layout in onCreate, which runs on first show. The share button joins each on-screen label with
 * its value into one text and hands it to the system share chooser. Cancel, the close icon and a
 * touch outside only close the dialog.
 */
package com.dravidor.calculator.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.calculator.R;

public class ShareTipDialog extends Dialog implements View.OnClickListener {

    private TextView billValue;
    private TextView tippingValue;
    private TextView finalValue;
    private TextView ppValue;
    /**
     * The four *Text fields hold the constructor strings as given and feed both the displayed
     * values and the shared text.
     */
    private String billText;
    private Button cancelButton;
    private Button shareButton;
    private Context context;
    private TextView billLabel;
    private TextView tippingLabel;
    private TextView finalLabel;
    private TextView ppLabel;
    private String tippingText;
    private String finalText;
    private String ppText;

    public ShareTipDialog(Context context, String billText, String tippingText, String finalText, String ppText) {
        super(context);
        this.context = context;
        this.billText = billText;
        this.tippingText = tippingText;
        this.finalText = finalText;
        this.ppText = ppText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(context);
    }

    private void initViews(Context context) {
        setContentView(R.layout.dialog_share_tip);
        billValue = findViewById(R.id.tv_share_bill_value);
        tippingValue = findViewById(R.id.tv_share_tipping_value);
        finalValue = findViewById(R.id.tv_share_final_value);
        ppValue = findViewById(R.id.tv_share_pp_value);
        billValue.setText(billText);
        tippingValue.setText(tippingText);
        finalValue.setText(finalText);
        ppValue.setText(ppText);

        billLabel = findViewById(R.id.tv_share_bill);
        tippingLabel = findViewById(R.id.tv_share_tipping);
        finalLabel = findViewById(R.id.tv_share_final);
        ppLabel = findViewById(R.id.tv_share_pp);
        cancelButton = findViewById(R.id.btn_share_cancel);
        shareButton = findViewById(R.id.btn_share);
        cancelButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        ImageView iv = findViewById(R.id.tip_share_dialog_close);
        iv.setOnClickListener(this);

        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_share_cancel:
                dismiss();
                break;
            case R.id.tip_share_dialog_close:
                dismiss();
                break;
            case R.id.btn_share:
                StringBuilder sb = new StringBuilder();
                // Each line is the label text followed directly by its value and a newline, e.g.
                // label "Bill: " with value "100" gives "Bill: 100". The labels are read from the
                // layout, so the shared text uses the same labels the screen shows.
                sb.append(billLabel.getText()).append(billText).append("\n")
                        .append(tippingLabel.getText()).append(tippingText).append("\n")
                        .append(finalLabel.getText()).append(finalText).append("\n")
                        .append(ppLabel.getText()).append(ppText).append("\n");
                // The same string serves as the subject extra and as the chooser title.
                shareText(context.getString(R.string.calculator_tipping), context.getString(R.string.calculator_tipping), sb.toString());

                dismiss();
                break;
        }

    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a system chooser titled with title, so the user
     * picks the receiving app each time.
     */
    public void shareText(String subject, String title, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Subject and text use the standard ACTION_SEND extras, so any app accepting text/plain
        // can read the summary.
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

}
