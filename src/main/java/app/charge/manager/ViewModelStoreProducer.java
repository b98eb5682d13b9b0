/*
 * Wraps a function that yields a ViewModelStoreOwner and, on every invoke, calls that function and
 * returns the owner's ViewModelStore, which WelroLixFragment's lazy view model lookup uses to find
 * or keep its WelroLixViewModel.
 */
package app.charge.manager;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 producer;

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so a producer returning anything
        // else throws ClassCastException here.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
