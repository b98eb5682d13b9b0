package app.charge.manager;

import androidx.lifecycle.ViewModelKt;

import com.bralerix.data.model.charge.WelroLixItem;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click callback handed to every WelroLixViewHolder; it deletes the WelroLixItem of the clicked
 * card from the history.
 */
public final class DeleteClickHandler extends Lambda implements Function1 {
    public final WelroLixAdapter adapter;

    public DeleteClickHandler(WelroLixAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        WelroLixItem welroLixItem = (WelroLixItem) obj;
        Intrinsics.checkNotNullParameter(welroLixItem, "it");
        WelroLixAdapter welroLixAdapter = this.adapter;
        // This cast works only for adapters created as WelroLixFragmentHelper, which is how
        // WelroLixFragment builds its adapter. Any other WelroLixAdapter throws
        // ClassCastException here.
        WelroLixFragment.WelroLixFragmentHelper welroLixFragmentHelper = (WelroLixFragment.WelroLixFragmentHelper) welroLixAdapter;
        Objects.requireNonNull(welroLixFragmentHelper);
        WelroLixFragment welroLixFragment = welroLixFragmentHelper.fragment;
        WelroLixViewModel viewModel = welroLixFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Passes the item to DeleteItemContinuation in the view model's scope, together with the
        // view model's own exception handler.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.exceptionHandler, CoroutineStart.DEFAULT, new DeleteItemContinuation(viewModel, welroLixItem, null));
        return Unit.INSTANCE;
    }
}
