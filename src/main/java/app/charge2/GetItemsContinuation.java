/*
 * Holds the suspension state for the view model's fetchChargePage call. It keeps the resumed
 * result and a state label, and it hands itself back to the view model so the call continues where
 * it stopped.
 */
package app.charge2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bralerix.ui.result.ChargeResultViewModel", f = "ChargeResultViewModel.kt", l =
        {82}, m = "getItems")
public final class GetItemsContinuation extends ContinuationImpl {
    public final ChargeResultViewModel sourceModel;
    public Object result;
    public int label;
    public ChargeResultViewModel viewModel;

    public GetItemsContinuation(ChargeResultViewModel viewModel, Continuation<? super GetItemsContinuation> completion) {
        super((Continuation) completion);
        this.sourceModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label while keeping its low bits, which hold the state index.
        // Kotlin coroutines use this marker for a resumed call. The same continuation is then
        // passed back into fetchChargePage.
        this.label |= Integer.MIN_VALUE;
        return sourceModel.fetchChargePage(this);
    }
}
