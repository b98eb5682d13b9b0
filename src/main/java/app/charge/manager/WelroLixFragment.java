/*
 * Shows the charge pack history in a three-column grid backed by a WelroLixFragmentHelper adapter
 * and a WelroLixViewModel taken lazily from the fragment's own ViewModelStore. initViews and
 * initObservers read this.binding, so they depend on createBinding having run first. Observers are
 * attached to the view model's items and isEmpty LiveData, onResume launches a refresh coroutine,
 * and edit-mode changes flip the delete flag on every item and republish the list. The adapter
 * outlives each view and is detached in onDestroyView.
 */
package app.charge.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.h_2;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.ItemManager;

import app.ui.binding.PanelListBinding;

import app.ui.observers.ActionObserver;
import app.ui.observers.EmptyStateObserver;

import base.BaseBindingFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Charge pack grid. The list comes from WelroLixViewModel and is reloaded on every resume.
 */
public final class WelroLixFragment extends BaseBindingFragment<PanelListBinding> {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created once per fragment instance and reused when the view is recreated; onDestroyView only
     * detaches it from the RecyclerView.
     */
    public final WelroLixFragmentHelper adapter;
    /**
     * Resolved on first getValue: ViewModelStoreProducer calls FragmentProvider, which returns
     * this fragment, so the view model is kept in this fragment's own store; creation extras come
     * from getDefaultViewModelCreationExtras, and the null factory producer means the fragment's
     * default factory is used.
     */
    public final kotlin.Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WelroLixViewModel.class), new ViewModelStoreProducer(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);

    public WelroLixFragment() {
        this.adapter = new WelroLixFragmentHelper(this);
    }

    @Override
    public final void onEditModeChanged(boolean editing) {
        WelroLixViewModel viewModel = getViewModel();
        // The wrappers are mutated in place and the same list object is set back on itemsLiveData,
        // which still notifies observers although the reference is unchanged. Example: with three
        // items and editing true, all three get hasDelete true and each bound card shows its
        // delete icon. A null list, before anything is loaded, leaves everything unchanged.
        List list = (List) viewModel.items.getValue();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((ItemManager) it.next()).setHasDelete(editing);
            }
            viewModel.itemsLiveData.setValue(list);
        }
    }

    @Override
    public final PanelListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_charge_pack_management, viewGroup, false);
        // Same missingId pattern as the adapter: the exception names the first absent child among
        // adContainer, llEmpty, llFindMore, recycler_view and tvFindMore.
        int missingId = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
        if (frameLayout != null) {
            missingId = R.id.llEmpty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llEmpty);
            if (linearLayout != null) {
                missingId = R.id.llFindMore;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llFindMore);
                if (linearLayout2 != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.tvFindMore;
                        // tvFindMore is only checked for presence; the binding does not keep a
                        // reference to it.
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvFindMore)) != null) {
                            return new PanelListBinding((ConstraintLayout) inflate, frameLayout, linearLayout, linearLayout2, recyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initObservers() {
        ((PanelListBinding) this.binding).rightPanel.setOnClickListener(new h_2(this, 8));
        // Both observers are tied to the view lifecycle owner, so they are removed when the view
        // is destroyed and a recreated view registers a fresh pair.
        getViewModel().isEmpty.observe(getViewLifecycleOwner(), new EmptyStateObserver(this, 7));
        getViewModel().items.observe(getViewLifecycleOwner(), new ActionObserver(this, 8));
    }

    @Override
    public final void initViews() {
        RecyclerView recyclerView = ((PanelListBinding) this.binding).list;
        // requireActivity throws IllegalStateException if the fragment is not attached when views
        // are set up.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        // Fixed size tells RecyclerView that adapter changes never alter its own dimensions, so it
        // skips re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
    }

    public final WelroLixViewModel getViewModel() {
        // The first call resolves the lazy view model; later calls return the same instance.
        return (WelroLixViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WelroLixViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Every resume launches a new RefreshHistoryContinuation in viewModelScope with the view
        // model's ExceptionHandler, so the refresh is tied to the view model rather than the view
        // and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.exceptionHandler, CoroutineStart.DEFAULT, new RefreshHistoryContinuation(viewModel, null));
    }

    @Override
    public void onDestroyView() {
        ((PanelListBinding) this.binding).list.setAdapter(null);
        super.onDestroyView();
    }

    /** Adapter that keeps a reference to the fragment hosting it. */
    public static final class WelroLixFragmentHelper extends WelroLixAdapter {
        /**
         * Read by DeleteClickHandler to get from an adapter reference to the hosting fragment and
         * its view model.
         */
        public final WelroLixFragment fragment;

        public WelroLixFragmentHelper(WelroLixFragment fragment) {
            this.fragment = fragment;
        }

        public final WelroLixFragment getFragment() {
            return fragment;
        }
    }
}
