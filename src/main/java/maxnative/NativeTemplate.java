package maxnative;

/** A native template whose layout and hooks go by other names (getLayoutRes, onAttach ...). */
public interface NativeTemplate extends adtemplate.NativeTemplate {
    int getLayoutRes();

    @Override
    default int getLayoutResId() {
        return getLayoutRes();
    }

    void onAttach();

    void onBind();

    void onDetach();

    void onRelease();

    void onRecycle();

    void onUnbind();
}
