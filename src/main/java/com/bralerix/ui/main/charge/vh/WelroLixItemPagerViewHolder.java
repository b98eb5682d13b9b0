/*
 * Drives one pager card that shows a thumbnail image over a charge animation layout. showPreview
 * needs packItem to be set first. It passes that item to welroLixLayout, starts playing, and posts
 * a delayed task 500 ms after the layout reports it has loaded. hidePreview shows the thumbnail
 * again, drops the load callback and stops the animations. A lifecycle observer registered in the
 * constructor releases the layout when the host is destroyed.
 */
package com.bralerix.ui.main.charge.vh;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardWelroLixBinding;

import com.bralerix.data.model.charge.WelroLixItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WelroLixItemPagerViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final CardWelroLixBinding binding;
    public final Context context;
    public WelroLixItem packItem;

    public static final class Companion {
    }

    public WelroLixItemPagerViewHolder(CardWelroLixBinding binding) {
        super(binding.cardView);
        this.binding = binding;
        Context context = binding.cardView.getContext();
        this.context = context;
        // The views are only released when the card's context is a LifecycleOwner; with any other
        // context this holder never calls release.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                        // release runs only when the host lifecycle's target state is DESTROYED;
                        // every other event leaves the layout alone.
                        WelroLixItemPagerViewHolder.this.binding.welroLixLayout.release();
                    }
                }
            });
        }
    }

    public final void showPreview() {
        WelroLixItem welroLixItem = this.packItem;
        // With no item assigned the call does nothing, so the thumbnail and layout stay as they
        // were.
        if (welroLixItem == null) {
            return;
        }
        View imageView = this.binding.imageView;
        imageView.setVisibility(View.VISIBLE);
        // Runs once the charge animation has loaded.
        final class OnLoadedCallback extends Lambda implements Function0 {
            OnLoadedCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                WelroLixItemPagerViewHolder holder = WelroLixItemPagerViewHolder.this;
                // The task is posted on the image view, so it runs 500 ms after loading finishes.
                holder.binding.imageView.postDelayed(new androidx.core.widget.HideThumbnailTask(holder, 7), 500L);
                return Unit.INSTANCE;
            }
        }
        // The callback is set before setData and play run, so it is already in place when they do.
        this.binding.welroLixLayout.setOnLoaded(new OnLoadedCallback());
        this.binding.welroLixLayout.setData(welroLixItem);
        this.binding.welroLixLayout.setPreview(true);
        this.binding.welroLixLayout.play();
    }

    public final void hidePreview() {
        View imageView = this.binding.imageView;
        imageView.setVisibility(View.VISIBLE);
        // Clearing the callback first means a load that finishes after hiding cannot post the
        // delayed task.
        this.binding.welroLixLayout.setOnLoaded(null);
        this.binding.welroLixLayout.active = false;
        this.binding.welroLixLayout.stopAnimations();
    }
}
