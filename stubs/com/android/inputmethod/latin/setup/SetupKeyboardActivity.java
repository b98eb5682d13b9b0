/*
 * Stand-in for the keyboard host program's setup screen
 * (com.android.inputmethod.latin.setup.SetupKeyboardActivity). It shows the app's two-step setup
 * sheet (app.setup.BottomSetupFragment), keeps the sheet at the step the system's input-method
 * state gives (1 enable, 2 choose, 3 done), and finishes with RESULT_OK once this keyboard is
 * enabled and chosen, or RESULT_CANCELED when the sheet is closed before that.
 */
package com.android.inputmethod.latin.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentResultListener;

import app.setup.BottomSetupFragment;
import app.setup.FeatureCheck;
import app.setup.SetupListener;

public class SetupKeyboardActivity extends AppCompatActivity implements SetupListener {
    public static final Companion intentBuilder = new Companion();
    public BottomSetupFragment sheet;

    public static final class Companion {
        public Intent createIntent(Context context, Bundle extras) {
            return newIntent(context, extras);
        }
    }

    public static Intent newIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, SetupKeyboardActivity.class);
        intent.putExtra("extra_bundle", extras);
        return intent;
    }

    public static int currentStep(Context context) {
        if (!FeatureCheck.isKeyboardEnabled(context)) {
            return 1;
        }
        return FeatureCheck.isKeyboardSelected(context) ? 3 : 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sheet = (BottomSetupFragment) getSupportFragmentManager().findFragmentByTag("setup");
        if (sheet == null) {
            sheet = BottomSetupFragment.Companion.newInstance(currentStep(this), "");
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet, "setup").commit();
        }
        getSupportFragmentManager().setFragmentResultListener("request_code_setup", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                finishSetup();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshStep();
    }

    /** The input-method picker is a window over this one: its closing gives the focus back. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            refreshStep();
        }
    }

    public void refreshStep() {
        if (currentStep(this) == 3) {
            finishSetup();
        } else if (sheet != null && sheet.getView() != null) {
            sheet.showStep(currentStep(this));
        }
    }

    @Override
    public void onReady() {
        sheet.showStep(currentStep(this));
    }

    public void finishSetup() {
        if (isFinishing()) {
            return;
        }
        setResult(currentStep(this) == 3 ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}
