package app.charge.manager;

import androidx.fragment.app.Fragment;

import im.a_2;

import jm.k_2;

/**
 * Returns the fragment itself, which ViewModelStoreProducer uses as the ViewModelStoreOwner.
 */
public final class FragmentProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
