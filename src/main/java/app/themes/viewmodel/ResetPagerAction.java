/*
 * Moves the home pager back to its first page when invoked, reaching the pager through the
 * fragment's binding, so it must run only while that binding is set; as a Kotlin Function0 it
 * takes no arguments and returns Unit.
 */
package app.themes.viewmodel;

import app.ui.binding.ThemeTabsBinding;

import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetPagerAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public ResetPagerAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseBindingFragment baseFragment = this.fragment;
        ViewBinding viewBinding = baseFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ThemeTabsBinding) viewBinding).pager.setCurrentItem(0);
        return Unit.INSTANCE;
    }
}
