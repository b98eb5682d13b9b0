/*
 * Receives the result of one sticker group request and drives a Sticker2ContentView with it. A
 * failure, cancel, exception, network error or server error all show the view's error state. On
 * success, the first group in the response becomes the view's stickerGroup. A StickerGroupTask is
 * then started for that group with the application context, and the adapter gets the group and its
 * stickers before the click is reported.
 */
package com.bralerix.inputmethod.keyboard;

import retrofit2.Response;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.io.IOException;

/**
 * This is a detail request callback about specific sticker group request.
 */
@SuppressWarnings("ALL")
public final class ContentCallback extends RequestManager.Callback {
    public final Sticker2ContentView view;
    public ContentCallback(Sticker2ContentView view) {
        this.view = view;
    }

    @Override
    public void onFailure(Response response, String message) {
        view.showError();
    }

    @Override
    public void onSuccess(Response response, Object data) {
        ResultData<Sticker2.Stickers> result = (ResultData<Sticker2.Stickers>) data;
        view.hideProgress();
        // Null data, a null list or a list of zero groups all count as empty; a longer list uses
        // only its first group.
        if (result.data == null || result.data.stickers == null
            || result.data.stickers.size() == 0) {
            view.showEmptyView();
            return;
        }

        view.stickerGroup = result.data.stickers.get(0);
        new Sticker2ContentView.StickerGroupTask(view.getContext().getApplicationContext(), view.stickerGroup)
            .execute();

        view.hideProgress();
        StickerAdapter adapter = view.getAdapter();
        adapter.group = view.stickerGroup;
        view.getAdapter().setItems(view.stickerGroup.stickers);
        view.reportClick();
    }

    @Override
    public void onCancel(Response response) {
        view.showError();
    }

    @Override
    public void onException(Throwable throwable) {
        view.showError();
    }

    @Override
    public void onNetworkError(IOException e) {
        view.showError();
    }

    @Override
    public void onServerError(RequestManager.Error error, String message) {
        view.showError();
    }
}
