/*
 * Declares the views and bindable variables of a keyboard try-out layout for data binding, and
 * leaves the setters and the binding pass to a subclass. The constructor passes the root to the
 * data binding base class and then only stores the six views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TryKeyboardDataBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatEditText tryEdit;

  @NonNull
  public final AppCompatTextView keyboardTitle;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final AppCompatImageView keyboardIcon;

  @NonNull
  public final View editBackground;

  /**
   * The subclass's binding pass reads this field. Writing it directly sets no dirty bit, so
   * setVisible is the way to get the views refreshed.
   */
  @Bindable
  public boolean visible;

  @Bindable
  public View.OnClickListener clickListener;

  public TryKeyboardDataBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, AppCompatEditText tryEdit, AppCompatTextView keyboardTitle,
      ImageView previewImage, AppCompatImageView keyboardIcon, View editBackground) {
    // The last argument is the count of observable local fields; it is zero here, so there are no
    // field observers to register.
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.tryEdit = tryEdit;
    this.keyboardTitle = keyboardTitle;
    this.previewImage = previewImage;
    this.keyboardIcon = keyboardIcon;
    this.editBackground = editBackground;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setVisible(boolean visible);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
