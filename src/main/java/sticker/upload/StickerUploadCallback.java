/*
 * Handles the result of a sticker upload for Sticker2UploadStickerActivity. A successful response
 * passes the returned sticker group to onUploaded. Each of the four failure paths (failed
 * response, request error, network error, unknown throwable) calls showError with the same code 2,
 * so the user sees one error whatever went wrong.
 */
package sticker.upload;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2UploadStickerActivity;

import java.io.IOException;

import retrofit2.Response;

/** The answer to a sticker upload: the new group closes the screen, any failure shows the error. */
public final class StickerUploadCallback extends RequestManager.Callback<ResultData<Sticker2.StickerGroup>> {
    public final Sticker2UploadStickerActivity activity;

    public StickerUploadCallback(Sticker2UploadStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response, Object result) {
        // result is taken to be the ResultData this callback is typed for, and its data field is
        // the new group.
        activity.onUploaded(((ResultData<Sticker2.StickerGroup>) result).data);
    }

    @Override
    public void onFailure(Response response, String message) {
        Sticker2UploadStickerActivity.showError(activity, 2);
    }

    @Override
    public void onRequestError(RequestManager.Error error, String message) {
        Sticker2UploadStickerActivity.showError(activity, 2);
    }

    @Override
    public void onNetworkError(IOException e) {
        Sticker2UploadStickerActivity.showError(activity, 2);
    }

    @Override
    public void onUnknownError(Throwable t) {
        Sticker2UploadStickerActivity.showError(activity, 2);
    }
}
