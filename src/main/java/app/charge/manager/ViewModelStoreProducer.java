package app.charge.manager;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import im.a_2;

import jm.j_2;
import jm.k_2;

public final class ViewModelStoreProducer extends k_2 implements a_2 {
    public final a_2 producer;

    public ViewModelStoreProducer(a_2 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        // The producer's result must be a ViewModelStoreOwner, otherwise this throws
        // ClassCastException. The store is read again on each invoke.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        j_2.h(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
