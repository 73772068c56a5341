/*
 * Search box widget that inflates currency_search_layout into itself and passes every text change
 * of its EditText on to an optional OnSearchTextListener. All constructors chain to the
 * three-argument one, and that one inflates the layout. editText is therefore set before setText
 * or any listener call can use it.
 */
package com.dravidor.calculator.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravidor.calculator.R;
import com.dravidor.utils.LogUtils;

public class SearchView extends FrameLayout {

    private EditText editText;

    /**
     * Null until setSearchTextListener is called; while null, text changes are only logged.
     */
    OnSearchTextListener textChangeListener;

    public SearchView(@NonNull Context context) {
        this(context,null);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public void setSearchTextListener(OnSearchTextListener listener){
        this.textChangeListener = listener;
    }

    public void setText(String str){
        // A programmatic setText also fires onTextChanged, so the listener is notified then too.
        editText.setText(str);
    }

    private void initView(Context context){
        // Passing this as the root attaches the inflated layout as a child, which lets
        // findViewById below find search_editText.
        LayoutInflater.from(context).inflate(R.layout.currency_search_layout, this);

        editText = findViewById(R.id.search_editText);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d("myl","onTextChanged:" + s);
                // Read on every change, so a listener set or replaced later takes effect at the
                // next keystroke.
                if(textChangeListener != null){
                    textChangeListener.onSearchTextChanged(s,start,before,count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        editText.addTextChangedListener(textWatcher);

    }

    /**
     * Carries the same arguments as TextWatcher.onTextChanged: s is the full new text, and before
     * characters at start were replaced by count new ones.
     */
    public interface OnSearchTextListener {
        void onSearchTextChanged(CharSequence s, int start, int before, int count);
    }
}
