/*
 * Reads download state from the PackThemeViewModel scoped to the host activity, so the screen that
 * starts the download and this dialog share one instance. Three observers tied to the view
 * lifecycle react to progress, failure and completion. The action view posts an empty
 * "request_code_download" result to the parent fragment manager and closes the dialog. showDialog
 * refuses to show a duplicate dialog or to show one after state was saved.
 */
package app.themedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.observers2.ActivityActionObserver;
import app.observers2.UiUpdateObserver;
import app.observers2.ViewStateObserver;
import app.ui.binding.ProgressTryoutBinding;

/**
 * The dialog the theme detail screen shows while a theme downloads: progress, then the done icon
 * and the action that opens the tryout (through the "request_code_download" fragment result).
 */
public final class DownloadProgressDialog extends DialogFragment {
    public static final DownloadProgressCompanion companion = new DownloadProgressCompanion();
    public ViewBinding binding;

    public static final class DownloadProgressCompanion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressTryoutBinding progressBinding = ProgressTryoutBinding.inflate(inflater, container, false);
        this.binding = progressBinding;
        return progressBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches no longer dismiss the dialog.
        setCancelable(false);
        PackThemeViewModel viewModel = new ViewModelProvider(requireActivity()).get(PackThemeViewModel.class);
        viewModel.downloadProgress.observe(getViewLifecycleOwner(), new ActivityActionObserver(this, 6));
        viewModel.failed.observe(getViewLifecycleOwner(), new UiUpdateObserver(this, 5));
        viewModel.downloadFinished.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 7));
        ((ProgressTryoutBinding) binding).tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().setFragmentResult("request_code_download", new Bundle());
                // Allowing state loss lets the dismiss go through even after the host's state was
                // saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the dialog does not hold on to the destroyed view hierarchy.
        binding = null;
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        // Showing after state is saved would throw, and a fragment already under this tag means
        // the dialog is up, so the show is skipped in either case.
        if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag(tag) == null) {
            show(fragmentManager, tag);
        }
    }
}
