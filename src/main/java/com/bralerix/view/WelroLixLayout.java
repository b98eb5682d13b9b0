package com.bralerix.view;

import android.content.Context;
import android.util.AttributeSet;

import app.charge.network.WelroLixItemLoader;

import com.bralerix.data.model.charge.WelroLixItem;
import com.tallatro.widget.ChargeAnimLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Live preview of a charge pack in a card: loads the pack's background and animations with
 * WelroLixItemLoader, then plays them in the ChargeAnimLayout it is. onLoaded runs once the
 * pack's resource is in place; a load that finishes after the preview was hidden is dropped.
 */
public final class WelroLixLayout extends ChargeAnimLayout {
    public boolean active;
    public Function0<Unit> onLoaded;
    public WelroLixItem item;
    public CoroutineScope scope;
    public final WelroLixItemLoader loader = new WelroLixItemLoader();

    public WelroLixLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setOnLoaded(Function0<Unit> onLoaded) {
        this.onLoaded = onLoaded;
    }

    public final void setData(final WelroLixItem item) {
        this.item = item;
        this.active = true;
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
        }
        loader.setOnLoaded(resource -> {
            if (active && item == WelroLixLayout.this.item) {
                setData(resource);
                Function0<Unit> callback = onLoaded;
                if (callback != null) {
                    callback.invoke();
                }
            }
            return Unit.INSTANCE;
        });
        loader.load(scope, item, getContext());
    }

    /** Stops the preview; it plays again only after the next play(). */
    public final void stopAnimations() {
        started = false;
        stop();
    }

    @Override
    public void release() {
        active = false;
        super.release();
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
    }
}
