package app.sticker2.content;

import bm.d_2;

import com.google.gson.internal.g_2;

import core.AppContextHolder;

import dm.i_2;

import im.p_2;

import app.eventloop.z;

import stickers.StickerManager;

import yl.m_2;

/**
 * Passes the detail view model's sticker group, with the application context, to
 * StickerManager.addToLocal.
 */
@dm.e(c = "com.bralerix.ui.viewmodel.Sticker2ContentViewModel$addSticker2ToLocal$2", f = "Sticker2ContentViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerToLocalCoroutine extends i_2 implements p_2 {
    public final Sticker2DetailViewModel viewModel;

    public AddStickerToLocalCoroutine(Sticker2DetailViewModel sticker2DetailViewModel, d_2<? super AddStickerToLocalCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = sticker2DetailViewModel;
    }

    @Override
    public final d_2<m_2> create(Object obj, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new AddStickerToLocalCoroutine(this.viewModel, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so separate runs share no state.
        return ((AddStickerToLocalCoroutine) (Object) create((z) obj, (d_2) obj2)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g_2.H(obj);
        // group is null when the launching Intent lacked it. The null is passed on unchanged.
        return StickerManager.getInstance().addToLocal(AppContextHolder.getInstance().getContext(), this.viewModel.group);
    }
}
