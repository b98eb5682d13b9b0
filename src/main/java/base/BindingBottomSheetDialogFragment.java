package base;

import androidx.viewbinding.ViewBinding;

/** A binding fragment shown as a bottom sheet that also hears when its view goes. */
public abstract class BindingBottomSheetDialogFragment<B extends ViewBinding> extends BaseBindingFragment<B> {

    @Override
    public void onDestroyView() {
        onViewDestroyed();
        super.onDestroyView();
    }

    public void onViewDestroyed() {
    }
}
