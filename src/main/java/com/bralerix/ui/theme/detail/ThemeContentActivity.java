/*
 * Wires a theme detail screen to ThemeContentViewModel. initData creates the view model, attaches
 * one observer per LiveData, sets the download and apply click handlers, and only then starts
 * loading with the key extra. A download click starts PackThemeDownloadService and marks the state
 * DOWNLOADING at once. An apply click hands the theme to the shared settings holder and publishes
 * its name. Each onResume re-derives the download state, so changes made elsewhere show when the
 * user comes back.
 */
package com.bralerix.ui.theme.detail;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bralerix.service.PackThemeDownloadService;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import apktheme.ApkTheme;
import app.observers.ChangeObserver;
import app.observers2.ActivityActionObserver;
import app.observers2.ActivityStateObserver;
import app.themedetail.ThemeDownloadState;
import app.ui.binding.ThemeContentBinding;
import app.ui.observers.UiRefreshObserver;
import base.BindingActivity;
import theme.AppSettingsHolder;

/**
 * The content page of one theme (the "key" extra): preview, designer, download, then apply, which
 * opens the keyboard try screen.
 */
public final class ThemeContentActivity extends BindingActivity<ThemeContentBinding> {
    public static final int REQUEST_CODE = 4001;
    /**
     * Starts equal to REQUEST_CODE, but as a mutable static it holds whatever was last assigned,
     * shared by all instances.
     */
    public static int requestCode = REQUEST_CODE;
    /**
     * Null until initData assigns it; onResume checks for that before refreshing.
     */
    public ThemeContentViewModel viewModel;

    /**
     * Maps ThemeDownloadState to the branches of the download-state observer: 1 not downloaded, 2
     * downloading, 3 downloaded, 4 applied, 5 failed, 6 pending.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Indexed by ordinal, so the table is sized to every enum constant; a constant left
            // unlisted keeps 0 and matches no branch.
            int[] mapping = new int[ThemeDownloadState.values().length];
            mapping[ThemeDownloadState.NOT_DOWNLOADED.ordinal()] = 1;
            mapping[ThemeDownloadState.DOWNLOADING.ordinal()] = 2;
            mapping[ThemeDownloadState.DOWNLOADED.ordinal()] = 3;
            mapping[ThemeDownloadState.APPLIED.ordinal()] = 4;
            mapping[ThemeDownloadState.FAILED.ordinal()] = 5;
            mapping[ThemeDownloadState.PENDING.ordinal()] = 6;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    @Override
    public ThemeContentBinding createBinding() {
        return ThemeContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Scoped to this activity, so the same view model and its loaded theme survive a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(ThemeContentViewModel.class);
        viewModel.getPreviewUrl().observe(this, new app.observers2.UiUpdateObserver(this, 4));
        viewModel.getAvatarUrl().observe(this, new app.observers2.ViewStateObserver(this, 6));
        viewModel.getDesigner().observe(this, new ActivityActionObserver(this, 5));
        viewModel.getLoading().observe(this, new ActivityStateObserver(this, 4));
        viewModel.getSize().observe(this, new ChangeObserver(this, 6));
        viewModel.getDownloadState().observe(this, new UiRefreshObserver(this, 7));
        viewModel.getAppliedName().observe(this, new app.ui.observers.UiUpdateObserver(this, 7));
        getBinding().downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Theme theme = viewModel.getTheme();
                // A download needs both the url and the package name; if either is missing, the
                // click does nothing and the state stays as it was.
                if (theme != null && theme.download_url != null && theme.pkg_name != null) {
                    PackThemeDownloadService.startDownload(getApplicationContext(), theme.download_url, theme.pkg_name);
                    // Set right away so the view shows progress without waiting for the next
                    // refresh, which reads the status from the download service instead.
                    viewModel.getDownloadState().setValue(ThemeDownloadState.DOWNLOADING);
                }
            }
        });
        getBinding().actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Theme theme = viewModel.getTheme();
                if (theme != null) {
                    AppSettingsHolder.SettingsHolder.INSTANCE.applyTheme(new ApkTheme(theme.name, theme.pkg_name));
                    // Only the applied name is published here; the download state keeps its old
                    // value until refresh runs again, for example on the next onResume.
                    viewModel.getAppliedName().setValue(theme.name);
                }
            }
        });
        // A missing extra becomes an empty key, so load never receives null.
        String key = getIntent().getStringExtra("key");
        viewModel.load(key == null ? "" : key);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh returns at once until load has stored a theme, so calling it early is harmless.
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
