package app.charge;

import bm.d_2;

import dm.c_2;
import dm.e;

/**
 * Resumption state for ChargeDetailViewModel.getItems. result holds the value the suspended call
 * resumes with.
 */
@e(c = "com.bralerix.ui.detail.charge.ChargeDetailViewModel", f = "ChargeDetailViewModel.kt", l = {121}, m = "getItems")
public final class GetItemsContinuation extends c_2 {

    public final ChargeDetailViewModel viewModel;
    public Object result;
    public ChargeDetailViewModel chargeItems;
    public int label;

    public GetItemsContinuation(ChargeDetailViewModel viewModel, d_2<? super GetItemsContinuation> continuation) {
        super((d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering fetchChargeItems with this same
        // continuation.
        label |= 0x80000000;
        return ChargeDetailViewModel.fetchChargeItems(viewModel, this);
    }
}
