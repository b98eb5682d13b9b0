package com.bralerix.sound.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import app.ui.binding.SoundContentBinding;
import app.ui.binding.SoundPreviewDataBindingImpl;
import app.viewmodel.SoundViewModel;
import base.BindingActivity;

/**
 * The key-sound detail: its cover and a download button. The download is unzipped and registered
 * (TaskResolver); then the sound is applied and the try screen opens, after the "apply" ad. A paid
 * sound (vip_status 1) shows locked, with no download.
 */
public final class SoundContentActivity extends BindingActivity<SoundContentBinding> {
    public static final int REQUEST_CODE = 1001;
    public static final int requestCode = REQUEST_CODE;
    public SoundViewModel viewModel;

    public static Intent newIntent(Context context, Sound sound) {
        return new Intent(context, SoundContentActivity.class).putExtra("extra_sound", sound);
    }

    @Override
    public SoundContentBinding createBinding() {
        return new SoundPreviewDataBindingImpl(null, getLayoutInflater().inflate(R.layout.activity_sound_content, null, false));
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this).get(SoundViewModel.class);
        viewModel.init(getIntent());
        if (viewModel.sound == null) {
            finish();
            return;
        }
        SoundContentBinding binding = getBinding();
        binding.setTitle(viewModel.sound.name);
        binding.setDownloadMode(false);
        Glide.with(this).load(viewModel.sound.preview).placeholder(R.color.item_default_background).into(binding.coverImage);
        if (viewModel.sound.vip_status == 1) {
            // A paid sound: nothing here buys it, so it shows locked and is neither downloaded nor applied.
            binding.firstTextButton.setText(R.string.unlock);
        } else {
            binding.setClickListener(this::onDownloadClick);
        }
        viewModel.progress.observe(this, progress -> {
            if (0 <= progress && progress < 101) {
                getBinding().setProgress(progress);
                getBinding().setProgressText(progress + "%");
            }
            if (progress == 100) {
                getBinding().completeView.setVisibility(View.VISIBLE);
            }
        });
        viewModel.downloaded.observe(this, done -> {
            if (done) {
                getBinding().enabledView.setVisibility(View.VISIBLE);
            }
        });
        viewModel.soundUpdated.observe(this, updated -> {
            if (updated) {
                openTry();
            }
        });
        binding.executePendingBindings();
    }

    public void onDownloadClick(View view) {
        if (Boolean.TRUE.equals(viewModel.downloaded.getValue())) {
            openTry();
        } else {
            getBinding().setDownloadMode(true);
            viewModel.download();
        }
    }

    /** Applies the sound, opens the try screen, shows the "apply" ad and leaves. */
    public void openTry() {
        viewModel.apply();
        startActivity(new Intent(this, KeyboardSoundTryActivity.class));
        AdInstance ad = AdConfigRegistry.instance.findConfig("apply");
        if (ad != null) {
            ad.show(this);
        }
        finish();
    }
}
