/*
 * Dispatches LiveData emissions for several screens by an integer type, casting the stored owner
 * and the value to the classes that type expects. The branches fill a gallery list, map a volume
 * factor onto a seek bar, swap the wallpaper controls for a progress bar while applying, refill a
 * theme list, set a loading flag, start a theme download dialog, or trigger the tryout preview
 * check. Any type outside 0 to 5 is handled as the tryout branch. A type that does not match the
 * owner's class fails with ClassCastException on the first emission.
 */
package app.observers2;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.ui.binding.EmoticonBinding;
import app.ui.binding.FragmentWallpaperSetAsBinding;
import app.ui.binding.ThemeContentBinding;
import app.ui.binding.ThemeItemBinding;
import app.ui.binding.TryKeyboardViewBinding;
import app.detail.WallpaperSetAsFragment;
import gallery.GalleryAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.themedetail.DownloadProgressDialog;
import app.themelist.ThemeListAdapter;
import app.themes.viewmodel.PageFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shared LiveData observer; {@code type} selects which screen's handler runs for {@code owner}.
 */
public final class ActivityStateObserver implements Observer {
    /**
     * Branch selector. Values 0 to 5 have their own cases, and every other value reaches the
     * tryout branch.
     */
    public final int type;
    /**
     * Target of the chosen branch's cast. It must be non-null.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // Cleared only in type 0, when the list has at least one element.
        boolean empty = true;
        switch (type) {
            case 0:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.owner;
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(emoticonContentActivity, "this$0");
                // A null or empty list changes nothing, so the placeholder keeps its old
                // background and the list keeps its old adapter.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    empty = false;
                }
                // Each non-empty emission creates a new GalleryAdapter and replaces the old one,
                // rather than updating it.
                if (!empty) {
                    ((EmoticonBinding) emoticonContentActivity.getBinding()).contentPlaceholder.setBackgroundResource(R.drawable.bg_gray_corners_12dp);
                    ((EmoticonBinding) emoticonContentActivity.getBinding()).contentList.setAdapter(new GalleryAdapter(emoticonContentActivity, arrayList));
                    return;
                }
                return;
            case 1:
                KeyboardSoundTryActivity keyboardSoundTryActivity = (KeyboardSoundTryActivity) this.owner;
                Float volumeFactor = (Float) obj;
                Intrinsics.checkNotNullParameter(keyboardSoundTryActivity, "this$0");
                ProgressBar seekBar = ((TryKeyboardViewBinding) keyboardSoundTryActivity.getBinding()).seekBar;
                // The factor is multiplied by the bar's max and truncated to an int. For example,
                // 0.5 with max 100 gives 50, and 0.999 gives 99.
                float max = ((TryKeyboardViewBinding) keyboardSoundTryActivity.getBinding()).seekBar.getMax();
                Intrinsics.checkNotNullExpressionValue(volumeFactor, "volumeFactor");
                // The factor is not clamped here. ProgressBar itself limits the progress to its
                // own range.
                seekBar.setProgress((int) (volumeFactor.floatValue() * max));
                return;
            case 2:
                WallpaperSetAsFragment wallpaperSetAsFragment = (WallpaperSetAsFragment) this.owner;
                Boolean applying = (Boolean) obj;
                WallpaperSetAsFragment.Companion companion = WallpaperSetAsFragment.Companion;
                Intrinsics.checkNotNullParameter(wallpaperSetAsFragment, "this$0");
                // While applying, each listed view becomes INVISIBLE (4), so it keeps its layout
                // space. Otherwise it becomes VISIBLE (0).
                for (View view : wallpaperSetAsFragment.viewsToShow) {
                    // A null Boolean throws here on the first view. If the list is empty, it
                    // throws at the later check instead.
                    Intrinsics.checkNotNullExpressionValue(applying, "applying");
                    view.setVisibility(applying.booleanValue() ? 4 : 0);
                }
                ViewBinding binding = wallpaperSetAsFragment.binding;
                Intrinsics.checkNotNull(binding);
                View progressBar = ((FragmentWallpaperSetAsBinding) binding).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                Intrinsics.checkNotNullExpressionValue(applying, "applying");
                // The progress bar uses the opposite mapping: VISIBLE (0) while applying, and GONE
                // (8) otherwise.
                progressBar.setVisibility(applying.booleanValue() ? 0 : 8);
                return;
            case 3:
                PageFragment pageFragment = (PageFragment) this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(pageFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                ThemeListAdapter adapter = pageFragment.adapter;
                // Throws if the adapter is null when the list arrives.
                Objects.requireNonNull(adapter);
                // The contents are replaced, then the whole list is redrawn.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            case 4:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.owner;
                Boolean loading = (Boolean) obj;
                int requestCode = ThemeContentActivity.requestCode;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // Only true is forwarded. A false value never resets the loading flag from here.
                if (loading.booleanValue()) {
                    ((ThemeContentBinding) themeContentActivity.getBinding()).setLoading(true);
                    return;
                }
                return;
            case 5:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.owner;
                // This branch runs the same steps for every emitted value, including false and
                // null.
                Boolean showProgress = (Boolean) obj;
                ThemeDetailActivity.IntentBuilder intentBuilder = ThemeDetailActivity.intentBuilder;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                // The description, completion icon, action label and download button are hidden,
                // and the loading bar is shown, before the dialog opens.
                AppCompatTextView descTV = ((ThemeItemBinding) themeDetailActivity.getBinding()).descTV;
                Intrinsics.checkNotNullExpressionValue(descTV, "binding.descTV");
                AppUtils.hideView(descTV);
                AppCompatImageView ivDownloadComplete = ((ThemeItemBinding) themeDetailActivity.getBinding()).ivDownloadComplete;
                Intrinsics.checkNotNullExpressionValue(ivDownloadComplete, "binding.ivDownloadComplete");
                AppUtils.hideView(ivDownloadComplete);
                AppCompatTextView tvAction = ((ThemeItemBinding) themeDetailActivity.getBinding()).tvAction;
                Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvAction");
                AppUtils.hideView(tvAction);
                AppCompatImageView tvDownload = ((ThemeItemBinding) themeDetailActivity.getBinding()).tvDownload;
                Intrinsics.checkNotNullExpressionValue(tvDownload, "binding.tvDownload");
                AppUtils.hideView(tvDownload);
                View loadingBar = ((ThemeItemBinding) themeDetailActivity.getBinding()).loadingBar;
                Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                loadingBar.setVisibility(View.VISIBLE);
                // Each emission creates and shows a new dialog with an empty argument bundle,
                // under the ThemeDetailActivity tag.
                Bundle bundle = new Bundle();
                DownloadProgressDialog downloadProgressDialog = new DownloadProgressDialog();
                downloadProgressDialog.setArguments(bundle);
                FragmentManager supportFragmentManager = themeDetailActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                downloadProgressDialog.showDialog(supportFragmentManager, "ThemeDetailActivity");
                return;
            default:
                TryoutKeyboardActivity tryoutKeyboardActivity = (TryoutKeyboardActivity) this.owner;
                Boolean ready = (Boolean) obj;
                Intrinsics.checkNotNullParameter(tryoutKeyboardActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(ready, "it");
                // Only true calls checkAndShowPreview. False is ignored.
                if (ready.booleanValue()) {
                    tryoutKeyboardActivity.checkAndShowPreview();
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come as owner then type, the reverse of the field order.
     */
    public ActivityStateObserver(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
