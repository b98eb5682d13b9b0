/*
 * Restyles the home screen as its app bar collapses and expands: it tints the tab strip, pager and
 * bottom container of the fragment it holds, and pauses or resumes that fragment's keyboard
 * preview. It reads the colours and drawable that HomeFragment.setupViews loads just before
 * registering this listener, writes the fragment's scrollOffset, and reaches every view through
 * the fragment's binding, so it relies on that binding being set whenever a callback arrives.
 */
package app.themes.viewmodel;

import android.graphics.Color;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.ThemeTabsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;

    public AppBarOffsetListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        HomeFragment self = this.fragment;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Callbacks that arrive while the fragment is below STARTED are dropped, so nothing is
        // restyled and the preview is not started or stopped then.
        if (self.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The app bar reports negative offsets as it scrolls up, so the absolute value is
            // stored to compare directly with the positive total scroll range.
            self.scrollOffset = Math.abs(verticalOffset);
            ViewBinding viewBinding = self.binding;
            Intrinsics.checkNotNull(viewBinding);
            int totalScrollRange = ((ThemeTabsBinding) viewBinding).appBar.getTotalScrollRange();
            int offset = self.scrollOffset;
            // Three cases: fully collapsed (offset equals the range), fully expanded (offset 0),
            // or anywhere in between; when the range and the offset are both 0 the collapsed
            // branch is taken first.
            if (offset == totalScrollRange) {
                viewBinding = self.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ThemeTabsBinding) viewBinding).preview.stopPreview();
                viewBinding = self.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ThemeTabsBinding) viewBinding).tabs.setBackgroundColor(self.neonBackgroundColor);
                viewBinding = self.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ThemeTabsBinding) viewBinding).pager.setBackgroundColor(self.neonBackgroundColor);
            } else if (verticalOffset == 0) {
                viewBinding = self.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ThemeTabsBinding) viewBinding).tabs.setBackground(self.expandedBackground);
                viewBinding = self.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ThemeTabsBinding) viewBinding).pager.setBackgroundColor(self.expandedColor);
                viewBinding = self.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ThemeTabsBinding) viewBinding).preview.startPreview();
            } else {
                // Integer arithmetic fades the bottom container toward black as the bar scrolls;
                // offset 150 of a range of 300 gives 38250 / 300 = 127, about half-transparent
                // black.
                int alpha = 255 * offset / totalScrollRange;
                int color = Color.argb(alpha, 0, 0, 0);
                viewBinding = self.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ThemeTabsBinding) viewBinding).bottomContainer.setBackgroundColor(color);
            }
        }
    }
}
