/*
 * A dialog preference whose dialog comes from showDialog, which the hosting fragment calls, and
 * whose value lives wherever the Callback reads and writes it by key. setCallback must come first:
 * it fills the summary, and showDialog does nothing without it. The dialog writes only on OK, so
 * cancelling keeps the stored value.
 */
package com.bralerix.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * A setting picked with a seek bar in a dialog. The callback reads and writes the stored value,
 * gives its text for the summary and plays a sample of it while the bar moves.
 */
public class SeekBarPreference extends DialogPreference {
    public Callback callback;

    public interface Callback {
        int getMax();

        int readValue(String key);

        void writeValue(int value, String key);

        String getValueText(int value);

        void feedbackValue(int value);
    }

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        // The callback must be non-null here, since it is called at once.
        setSummary(callback.getValueText(callback.readValue(getKey())));
    }

    public void showDialog(PreferenceFragmentCompat fragment) {
        if (this.callback == null) {
            return;
        }
        // Captured so the dialog keeps using this callback even if setCallback replaces it while
        // the dialog is open.
        final Callback cb = this.callback;
        final SeekBar seekBar = new SeekBar(fragment.requireContext());
        seekBar.setMax(cb.getMax());
        seekBar.setProgress(cb.readValue(getKey()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The sample plays once the finger lifts, not on every change during a drag.
                cb.feedbackValue(bar.getProgress());
            }
        });
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(getTitle())
                .setView(seekBar)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cb.writeValue(seekBar.getProgress(), getKey());
                        // The summary comes from readValue, not from the bar, so it shows what the
                        // callback actually stored.
                        setSummary(cb.getValueText(cb.readValue(getKey())));
                    }
                })
                .show();
    }
}
