/*
 * Suspend lambda that Sticker2DetailViewModel.addStickerToLocal runs through runBlocking on the IO
 * dispatcher. It asks StickerManager to add the view model's sticker group locally using the
 * application context and returns the manager's result as the coroutine's value.
 */
package app.sticker2.content;

import kotlin.coroutines.Continuation;


import core.AppContextHolder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sticker.StickerManager;

import kotlin.Unit;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bralerix.ui.viewmodel.Sticker2ContentViewModel$addSticker2ToLocal$2", f = "Sticker2ContentViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerToLocalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Sticker2DetailViewModel viewModel;

    public AddStickerToLocalCoroutine(Sticker2DetailViewModel sticker2DetailViewModel, Continuation<? super AddStickerToLocalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = sticker2DetailViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance is built for each start, carrying only the view model; the scope
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new AddStickerToLocalCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // runBlocking calls this entry point, which creates the instance and runs its body
        // immediately with Unit as the resume value.
        return ((AddStickerToLocalCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure result, before the body runs.
        ResultKt.throwOnFailure(obj);
        // The body has no suspension points, so it completes in one call, and the value it returns
        // is what runBlocking hands back to the caller.
        return StickerManager.getInstance().addToLocal(AppContextHolder.getInstance().getContext(), this.viewModel.group);
    }
}
