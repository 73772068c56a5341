/*
 * Acts as a pass-through launch screen: it increments a stored launch counter, clears the rate
 * dialog's shown flag, then starts MainActivity without animation and finishes itself. Each step
 * sits in its own try block, so a failure in one still lets the next run.
 */
package com.dravidor.calculator.h;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ads.nativead.Constants;
import app.ads.nativead.ReactivePreference;

import com.dravidor.app_base.logic.PreferencesManager;
import com.dravidor.calculator.MainActivity;

public class HActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        //累计启动次数，然后跳转到MainActivity
        try {
            PreferencesManager preferencesManager = new PreferencesManager(getApplicationContext());
            // The stored count is read with a default of 3 and written back plus one, so for
            // example 3 becomes 4.
            ReactivePreference<Integer> enterAppCount = preferencesManager.getInteger("pk_enter_app_count", 3);
            preferencesManager.getInteger("pk_enter_app_count").set(enterAppCount.get() + 1);
            Constants.rateDialogShown = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Zero resource ids suppress the exit transition, matching the FLAG_ACTIVITY_NO_ANIMATION
        // used when launching.
        overridePendingTransition(0, 0);
    }

}
