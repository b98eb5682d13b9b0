/*
 * Continuation object for the suspending fetchItems call: it keeps the view model, the value a
 * resume delivers and a state label, and each resume re-enters fetchItems with itself.
 */
package charge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bralerix.ui.main.charge.ChargeViewModel", f = "ChargeViewModel.kt", l = 138, m = "getItems")
public final class ChargeItemsJob extends ContinuationImpl {
    public final ChargeViewModel viewModel;

    public Object result;

    public int label;

    public ChargeViewModel viewModelRef;

    public ChargeItemsJob(ChargeViewModel viewModel, Continuation<? super ChargeItemsJob> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label, keeping its lower bits, before handing this same object back
        // to fetchItems.
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchItems(this);
    }
}
