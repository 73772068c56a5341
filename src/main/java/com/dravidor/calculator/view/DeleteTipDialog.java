/*
 * Asks the user to confirm a delete, with every button routed through one onClick. The layout is
 * inflated and wired in onCreate, which runs when the dialog is first shown. Only the OK button
 * reports back, calling the listener's onDeleteConfirmed before it closes the dialog. Cancel, the
 * close icon and a touch outside just close it.
 */
package com.dravidor.calculator.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dravidor.calculator.R;

public class DeleteTipDialog extends Dialog implements View.OnClickListener {

    private Button cancelButton;
    private Button okButton;
    private Context context;
    private OnDeleteConfirmListener listener;

    public DeleteTipDialog(Context context, OnDeleteConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Callback for the OK button; cancel, the close icon and a touch outside never call it.
     */
    public interface OnDeleteConfirmListener {
        void onDeleteConfirmed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(context);
    }

    private void initViews(Context context) {
        setContentView(R.layout.dialog_delete_tip);
        cancelButton = findViewById(R.id.btn_delete_cancel);
        okButton = findViewById(R.id.btn_delete_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        ImageView iv = findViewById(R.id.tip_delete_dialog_close);
        iv.setOnClickListener(this);

        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_delete_cancel:
                dismiss();
                break;
            case R.id.btn_delete_ok:
                // A null listener is allowed; OK then simply closes the dialog.
                if (listener != null){
                    listener.onDeleteConfirmed();
                }
                dismiss();
                break;
            case R.id.tip_delete_dialog_close:
                dismiss();
                break;
        }

    }

}
