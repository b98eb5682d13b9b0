/*
 * Builds its view binding by hand from activity_sound_try and, in initViews, wires up the back
 * icon, the volume bar and the text field. The bar starts from the volume held by the settings
 * service. On each move by the user, it writes the new fraction to the default shared preferences
 * and plays a key sound, so the new level can be heard at once.
 */
package com.bralerix.sound.ui;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.ui.tryout.TryToolBarLayout;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.sound.SoundManager;
import app.ui.binding.TryKeyboardViewBinding;
import base.BindingActivity;
import service.ServiceManager;
import service.ServiceType;
import settings.FeatureFlags;

/**
 * The key-sound try screen: a field to type in with the keyboard and the key-sound volume bar.
 * Moving the bar stores the volume and plays the key sound at it.
 */
public final class KeyboardSoundTryActivity extends BindingActivity<TryKeyboardViewBinding> {
    public static final KeyboardSoundTryCompanion Companion = new KeyboardSoundTryCompanion();
    /**
     * The same object as Companion, under a second name.
     */
    public static final KeyboardSoundTryCompanion companion = Companion;

    public static final class KeyboardSoundTryCompanion {
        public Intent newIntent(Context context) {
            Intent intent = new Intent(context, KeyboardSoundTryActivity.class);
            if (!(context instanceof android.app.Activity)) {
                // A non-activity context has no task to start into, so Android needs NEW_TASK
                // there; when started from an activity, the new screen joins that activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
    }

    @Override
    public TryKeyboardViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_sound_try, null, false);
        // The casts must match the view types in activity_sound_try, or a ClassCastException is
        // thrown when the screen is created.
        return new TryKeyboardViewBinding((ConstraintLayout) root, (FrameLayout) root.findViewById(R.id.container),
                (AppCompatImageView) root.findViewById(R.id.back_icon), (AppCompatEditText) root.findViewById(R.id.et_keyboard_try),
                root.findViewById(R.id.view_keyboard_try_edit_background), (SeekBar) root.findViewById(R.id.seekBar),
                (TryToolBarLayout) root.findViewById(R.id.toolBar), root.findViewById(R.id.divider));
    }

    @Override
    public void initViews() {
        TryKeyboardViewBinding binding = getBinding();
        binding.backIcon.setOnClickListener(v -> finish());
        FeatureFlags settings = (FeatureFlags) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // The stored volume is a fraction of 1 scaled to the bar: 0.5 with a max of 100 gives 50.
        // It is set before the listener is attached, so no sound plays.
        binding.seekBar.setProgress((int) (settings.getSoundVolume() * binding.seekBar.getMax()));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag by the user stores the volume and plays a sound; progress set from
                // code is ignored.
                if (fromUser) {
                    PreferenceManager.getDefaultSharedPreferences(KeyboardSoundTryActivity.this).edit()
                            .putFloat("pref_keypress_sound_volume", progress / (float) seekBar.getMax()).apply();
                    SoundManager.getInstance().playKeySound(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Focuses the try field so that typing on the keyboard lands there.
        binding.tryEdit.requestFocus();
    }
}
