package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Fragment that inflates its view binding in onCreateView (inflateBinding, createBinding or
 * createViewBinding, whichever the subclass gives) and runs its setup hooks once the view exists.
 * The binding is cleared when the view is destroyed. Visibility hooks fire on resume/pause and
 * when the fragment is shown or hidden. Shown with show() it is a bottom sheet (the set-as and
 * setup sheets); added any other way (a container, a ViewPager2 page) it is a plain page.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends BottomSheetDialogFragment {
    public B binding;
    private boolean shownAsSheet;

    public B inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return createBinding(inflater, container);
    }

    public B createBinding(LayoutInflater inflater, ViewGroup container) {
        return createViewBinding(inflater, container);
    }

    public B createViewBinding(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " creates no binding");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        this.shownAsSheet = true;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        this.shownAsSheet = true;
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        this.shownAsSheet = true;
        super.showNow(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment keeps the mode it was saved with.
        if (savedInstanceState == null) {
            setShowsDialog(this.shownAsSheet);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = inflateBinding(inflater, container);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        initViews();
        setupPreviewClicks();
        setupListeners();
        bindListeners();
        bindEvents();
        initObservers();
        observeViewModel();
        startAnimations();
        loadAd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dispatchVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        onVisibleChanged(visible);
        onVisibilityChanged(visible);
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public void setupViews() {
    }

    public void initViews() {
    }

    public void setupPreviewClicks() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    public void bindEvents() {
    }

    public void initObservers() {
    }

    public void observeViewModel() {
    }

    public void startAnimations() {
    }

    public void loadAd() {
    }

    public void onVisibleChanged(boolean visible) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onEditModeChanged(boolean editing) {
    }
}
