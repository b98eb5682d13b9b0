/*
 * Receives the result of one trending-sticker page request from TrendingStickerFragment.loadPage
 * and applies it to that fragment's list. On success it clears the list first for page 0, appends
 * the stickers, stores the server's page number as the next one to load and shows the end of the
 * list when nothing more is available. Each error path shows a message, and onComplete hides the
 * loading indicator.
 */
package app.store;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import retrofit2.Response;

import java.io.IOException;

public final class StickerPageCallback extends RequestManager.Callback {
    public final TrendingStickerFragment owner;
    public final int page;

    @Override
    public final void onSuccess(Response response, Object result) {
        ResultData data = (ResultData) result;
        // The list ends when the page is empty, when pageNum is -1, or when the returned pageNum
        // equals the page just requested; requesting page 3 and getting pageNum 3 shows no more.
        if (((Sticker2.Stickers) data.data).stickers.size() == 0 || ((Sticker2.Stickers) data.data).pageNum == -1 || ((Sticker2.Stickers) data.data).pageNum == page) {
            owner.recyclerView.showNoMore();
        }
        if (page == 0) {
            owner.adapter.clear();
        }
        owner.adapter.addAll(((Sticker2.Stickers) data.data).stickers);
        int size = ((Sticker2.Stickers) data.data).stickers.size();
        TrendingStickerFragment fragment = owner;
        fragment.pageNum = ((Sticker2.Stickers) data.data).pageNum;
        // Notifies only the appended range: with 40 items after adding 20, positions 20 to 39 are
        // reported as inserted.
        fragment.adapter.notifyItemRangeInserted(fragment.adapter.getDataCount() - size, size);
    }

    public StickerPageCallback(TrendingStickerFragment owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onRequestError(RequestManager.Error error, String errorMessage) {
        owner.showError(errorMessage);
    }

    @Override
    public final void onNetworkError(IOException throwable) {
        owner.showError(throwable.getMessage());
    }

    @Override
    public final void onServerError(Response response, String errorMessage) {
        owner.showError("Server Error!");
    }

    @Override
    public final void onComplete(Response response) {
        owner.hideLoading();
    }

    @Override
    public final void onUnknownError(Throwable throwable) {
        owner.showError(throwable.getMessage());
    }
}
