/*
 * Resume state for the suspending fetchChargeItems call of the charge detail view model. When
 * resumed, it stores the incoming result and calls that method again with itself as the
 * continuation.
 */
package app.charge;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bralerix.ui.detail.charge.ChargeDetailViewModel", f = "ChargeDetailViewModel.kt", l = {121}, m = "getItems")
public final class GetItemsContinuation extends ContinuationImpl {

    public final ChargeDetailViewModel viewModel;
    public Object result;
    public ChargeDetailViewModel chargeItems;
    public int label;

    public GetItemsContinuation(ChargeDetailViewModel viewModel, Continuation<? super GetItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as resuming, so fetchChargeItems can
        // tell a resume apart from a fresh call that passes in this continuation.
        label |= 0x80000000;
        return viewModel.fetchChargeItems(this);
    }
}
