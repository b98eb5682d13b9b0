/*
 * Binds a sound preview layout to its variables using the data binding library's dirty-flag
 * scheme. The constructor maps the inflated views into an array, hands them to the parent class,
 * clears their binding tags and calls invalidateAll so that the first pass writes every view.
 * setVariable routes variable ids to the setters. Each setter stores its value, sets its own dirty
 * bit under the object lock and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views whose bits are set, while 0x20 forces every update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

 public final class SoundPreviewDataBindingImpl extends SoundContentBinding {

  /**
   * Maps the layout's view ids to fixed slots 10 to 17 of the bindings array; the lower slots are
   * filled from the layout's binding tags.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.view_action_divider, 10);
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.tv_sound_applied, 11);
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.sv_content_container, 12);
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.fl_download_mode, 13);
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.iv_download_complete, 14);
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.iv_sound_preview_bg, 15);
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.iv_sound_icon, 16);
    viewIdMap.put(com.applovin.mediation.adapters.facebook.R.id.ad_container, 17);
  }
  @NonNull
  public final Group rippleGroup;
  @NonNull
  public final ProgressBar rippleProgress;

  public SoundPreviewDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings creates an 18-slot array, enough for slots 0 to 17, and fills it by searching
    // root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdMap));
  }
  private SoundPreviewDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must match the parent constructor's parameter order; a wrong index would
    // either fail its cast or hand the parent the wrong view.
    super(bindingComponent, root
        , (FrameLayout) bindings[17]
        , (FrameLayout) bindings[13]
        , (AppCompatImageView) bindings[14]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[16]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[2]
        , (ProgressBar) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[10]
        );
    // Clears the binding markers that mapBindings read, once the views have already been found.
    this.firstIcon.setTag(null);
    this.thirdIcon.setTag(null);
    this.secondIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rippleGroup = (Group) bindings[7];
    this.rippleGroup.setTag(null);
    this.rippleProgress = (ProgressBar) bindings[8];
    this.rippleProgress.setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    this.secondTextButton.setTag(null);
    this.firstTextButton.setTag(null);
    // setRootTag stores this binding on root so it can be retrieved from the view later;
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending single bits are dropped; that is harmless
        // because every mask in executeBindings includes 0x20.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the full-rebind bit, counts as a pending binding until
      // executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids are matched by number. Ids 3 and 5 unbox their argument, so passing null for
    // either throws NullPointerException.
    if (3 == variableId) {
      setProgress((int) variable);
    }
    else if (7 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (5 == variableId) {
      setDownloadMode((boolean) variable);
    }
    else if (8 == variableId) {
      // Accepted but not stored.
      ((Boolean) variable).booleanValue();
    }
    else if (2 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      // Unknown ids return false, which tells the caller that this layout has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setProgress(int Progress) {
    // Each setter writes its field, marks its bit under the lock, notifies observers of the
    // property id and requests a rebind; the next executeBindings pass reads the field.
    this.progress = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setDownloadMode(boolean DownloadMode) {
    this.downloadMode = DownloadMode;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field-change callbacks never cause a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means that a setter running during this pass
      // marks its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read into locals once, so every view in this pass sees the same values.
    int progress = this.progress;
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean downloadMode = this.downloadMode;
    java.lang.String title = this.title;
    int visibleViewVISIBLEViewGONE = 0;

    // 0x24 is the download-mode bit plus the full-rebind bit. For example, setDownloadMode(false)
    // leaves the flags at 0x4, so this branch runs and the visibility becomes GONE; with true the
    // value stays 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x24L) != 0) {
      if(downloadMode) {
            dirtyFlags |= 0x80L;
      }
      else {
            dirtyFlags |= 0x40L;
      }
      if (!downloadMode) {
          visibleViewVISIBLEViewGONE = android.view.View.GONE;
      }
    }
    // 0x22 means the listener changed or a full rebind is due. All five views share one listener,
    // so passing null removes it from each of them.
    if ((dirtyFlags & 0x22L) != 0) {
      this.firstIcon.setOnClickListener(clickListener);
      this.thirdIcon.setOnClickListener(clickListener);
      this.secondIcon.setOnClickListener(clickListener);
      this.secondTextButton.setOnClickListener(clickListener);
      this.firstTextButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.rippleGroup.setVisibility(visibleViewVISIBLEViewGONE);
      this.rippleProgress.setVisibility(visibleViewVISIBLEViewGONE);
    }
    // 0x21 means the progress changed or a full rebind is due; other changes, such as a new title,
    // leave the bar alone.
    if ((dirtyFlags & 0x21L) != 0) {
      this.progressBar.setProgress(progress);
    }
    // 0x30 means the title changed or a full rebind is due. For example, after setTitle alone the
    // flags are 0x10, so only this branch runs and no other view is touched.
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  // Dirty bits: 0x1 progress, 0x2 click listener, 0x4 download mode, 0x10 title, 0x20 full rebind.
  public long mDirtyFlags = 0xffffffffffffffffL;
}
