/*
 * Collects one number through an on-screen keypad instead of the soft keyboard. onCreate, run on
 * first show, fills the title, seeds the field from initialValue, shows or hides the unit label by
 * mode, turns off the system keyboard and wires fifteen keypad views to onClick. The keys edit the
 * field text directly: digits and 00 append, the point key appends at most one point, C clears and
 * delete drops the last character. A watcher keeps the cursor at the end. The equals key hands the
 * trimmed text to the listener and closes the dialog.
 */
package com.dravidor.calculator.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravidor.calculator.R;

import java.lang.reflect.Method;

public class TipInputDialog extends Dialog implements View.OnClickListener {

    private String title;
    private Context context;
    private EditText inputField;
    private TextView unitView;
    private TextView titleView;
    private View divider;
    private OnValueConfirmListener listener;
    private String initialValue;

    /**
     * Mode 1 hides the unit label and its divider; every other value shows them.
     */
    private int mode;

    public TipInputDialog(Context context, String title, OnValueConfirmListener listener, int mode, String initialValue) {
        super(context);
        this.title = title;
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.initialValue = initialValue;
    }

    /**
     * Receives the raw text from the field when equals is pressed.
     */
    public interface OnValueConfirmListener {
        void onValueConfirmed(String value);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(context);
    }

    private void initViews(Context context) {
        setContentView(R.layout.dialog_tip_input_value);
        titleView = findViewById(R.id.tip_dialog_title);
        titleView.setText(title);
        inputField = findViewById(R.id.tip_dialog_value);
        try{
            // A value equal to zero, e.g. "0" or "0.00", leaves the field empty, as does anything
            // unparseable, e.g. "abc" or null. Other values such as "12.5" are shown as given.
            double value = Double.parseDouble(initialValue);
            if (value == 0){
                inputField.setText("");
            }else {
                inputField.setText(initialValue);
            }
        }catch (Exception e){
            inputField.setText("");
        }
        unitView = findViewById(R.id.tip_input_dialog_unit);
        divider = findViewById(R.id.tip_value_line);
        if (mode == 1) {
            unitView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            unitView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        setupInputWatcher();

        TextView btnSeven = findViewById(R.id.btn_7);
        TextView btnEight = findViewById(R.id.btn_8);
        TextView btnNine = findViewById(R.id.btn_9);
        TextView btnC = findViewById(R.id.btn_clear);
        TextView btnFour = findViewById(R.id.btn_4);
        TextView btnFive = findViewById(R.id.btn_5);
        TextView btnSix = findViewById(R.id.btn_6);
        ConstraintLayout btnDelete = findViewById(R.id.cl_delete);
        TextView btnOne = findViewById(R.id.btn_1);
        TextView btnTwo = findViewById(R.id.btn_2);
        TextView btnThree = findViewById(R.id.btn_3);
        TextView btnEqual = findViewById(R.id.btn_equal);
        TextView btnZero = findViewById(R.id.btn_0);
        TextView btn00 = findViewById(R.id.btn_00);
        TextView btnPoint = findViewById(R.id.btn_point);

        // The font goes on the input field and on every keypad key except delete, which is a
        // ConstraintLayout container.
        Typeface appFont = Typeface.createFromAsset(context.getResources().getAssets(), "RobotoMono-Light.ttf");
        if (appFont != null){
            btnSeven.setTypeface(appFont);
            btnEight.setTypeface(appFont);
            btnNine.setTypeface(appFont);
            btnC.setTypeface(appFont);
            btnFour.setTypeface(appFont);
            btnFive.setTypeface(appFont);
            btnSix.setTypeface(appFont);
            btnOne.setTypeface(appFont);
            btnTwo.setTypeface(appFont);
            btnThree.setTypeface(appFont);
            btnZero.setTypeface(appFont);
            btn00.setTypeface(appFont);
            btnPoint.setTypeface(appFont);
            btnEqual.setTypeface(appFont);

            inputField.setTypeface(appFont);

        }



        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnC.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnEqual.setOnClickListener(this);
        btnZero.setOnClickListener(this);
        btn00.setOnClickListener(this);
        btnPoint.setOnClickListener(this);


        ImageView iv = findViewById(R.id.tip_dialog_close);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setCanceledOnTouchOutside(true);
    }

    private void setupInputWatcher() {
        // Places the cursor after the seeded text. Later, the watcher does the same after each
        // edit, since every key rewrites the whole field with setText.
        inputField.setSelection(inputField.getText().length());
        disableSoftKeyboard();

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                inputField.setSelection(inputField.length());
            }
        };
        inputField.addTextChangedListener(textWatcher);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_clear:
                inputField.setText("");
                break;
            case R.id.cl_delete:
                // Delete works on the trimmed text, e.g. "12.5" becomes "12.", and an empty field
                // is left unchanged.
                String text = inputField.getText().toString().trim();
                if (text != null && text.length() >= 1) {
                    inputField.setText(text.substring(0, text.length() - 1));
                }
                break;
            case R.id.btn_1:
            case R.id.btn_2:
            case R.id.btn_3:
            case R.id.btn_4:
            case R.id.btn_5:
            case R.id.btn_6:
            case R.id.btn_7:
            case R.id.btn_8:
            case R.id.btn_9:
            case R.id.btn_0:
            case R.id.btn_00:
                // The key's own label is appended, so 00 adds two zeros, e.g. "12" becomes "1200".
                if (v instanceof TextView) {
                    String current = inputField.getText().toString().trim();
                    String digits = ((TextView) v).getText().toString().trim();
                    inputField.setText(current + digits);
            }
            break;
            case R.id.btn_point:
                if (v instanceof TextView) {
                    String current = inputField.getText().toString().trim();
                    // A point is added only if the text has none yet and the title is not the
                    // tip_people string, so a people count stays whole. For example, "3.5" ignores
                    // a second point.
                    if (current != null && !current.contains(".") && !context.getString(R.string.tip_people).equals(title)){
                        String point = ((TextView) v).getText().toString().trim();
                        inputField.setText(current + point);
                    }
                }
                break;
            case R.id.btn_equal:
                // With no listener this key does nothing and the dialog stays open.
                if (listener != null) {
                    try {

                        String amount = inputField.getText().toString().trim();
                        // The value may be empty or end in a point, e.g. "12.", and the listener
                        // does any parsing.
                        listener.onValueConfirmed(amount);
                        dismiss();
                    } catch (Exception e) {
                        // If the listener throws, dismiss is skipped and the dialog stays open for
                        // another try.
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    private void disableSoftKeyboard() {
        // Up to API 10 the field is made TYPE_NULL. Later versions keep the input type and call
        // setShowSoftInputOnFocus through reflection, then try setSoftInputShownOnFocus as well.
        if (Build.VERSION.SDK_INT <= 10) {
            inputField.setInputType(InputType.TYPE_NULL);
        } else {
            try {

                // getMethod looks up public methods only; setAccessible has no effect on whether
                // one is found.
                Method method1 = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
                method1.setAccessible(true);
                method1.invoke(inputField, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each reflective call has its own try, so a missing first method does not skip the
            // second.
            try {

                Method method2 = EditText.class.getMethod("setSoftInputShownOnFocus", new Class[]{boolean.class});
                method2.setAccessible(true);
                method2.invoke(inputField, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
