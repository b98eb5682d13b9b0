/*
 * Implements the keyboard try-out binding. It maps the layout's views into the parent's fields,
 * tracks changes to the click listener and to visibility with dirty bits, and applies them in
 * executeBindings. Each setter sets its bit under the object lock and requests a rebind. The pass
 * takes and clears the bits, then sets the listener on three views and shows or hides the preview
 * image.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

 public final class TryKeyboardDataBindingImpl extends TryKeyboardDataBinding {

  /**
   * Slots 4 to 6 are found by view id; slots 0 to 3 come from the layout's binding tags.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.view_keyboard_try_edit_background, 4);
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.et_keyboard_try, 5);
    viewIdMap.put(com.ikeyboard.theme.blue.paris.butterfly.R.id.adContainer, 6);
  }

  public TryKeyboardDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indices 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }
  private TryKeyboardDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[6]
        , (AppCompatEditText) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (ImageView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (View) bindings[4]
        );
    this.keyboardTitle.setTag(null);
    this.previewImage.setTag(null);
    this.keyboardIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 outright, dropping any pending bits, because the full-rebind bit is part of
        // both masks in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are matched by number. Id 4 unboxes its argument, so null there throws
    // NullPointerException, and unknown ids return false.
    if (7 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (4 == variableId) {
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock keeps a setter call made during this pass for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean visible = this.visible;
    int visibleViewVISIBLEViewGONE = 0;

    // 0x6 means visibility changed or a full rebind is due. For example, setVisible(false) leaves
    // the flags at 0x2, so the preview image is set to GONE and the listener step is skipped; with
    // true the value stays 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {
      if(visible) {
            dirtyFlags |= 0x10L;
      }
      else {
            dirtyFlags |= 0x8L;
      }
      if (!visible) {
          visibleViewVISIBLEViewGONE = android.view.View.GONE;
      }
    }
    // 0x5 means the listener changed or a full rebind is due; a null listener clears clicks on the
    // title, the preview and the icon together.
    if ((dirtyFlags & 0x5L) != 0) {
      this.keyboardTitle.setOnClickListener(clickListener);
      this.previewImage.setOnClickListener(clickListener);
      this.keyboardIcon.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.previewImage.setVisibility(visibleViewVISIBLEViewGONE);
    }
  }

  // Dirty bits: 0x1 click listener, 0x2 visibility, 0x4 full rebind.
  public long mDirtyFlags = 0xffffffffffffffffL;
}
