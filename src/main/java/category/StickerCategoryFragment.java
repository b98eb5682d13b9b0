/*
 * Sets up a list of sticker groups, starts a background load with this fragment as its listener,
 * and when the user's groups arrive shows them and asks the server for recommendations keyed by
 * those groups. The recommendations then replace the adapter's rows, while the added, removed and
 * updated group callbacks keep the adapter's group entries in step.
 */
package category;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.store.BaseStickerFragment;
import app.store.StickerAdapter;
import retrofit2.Call;
import retrofit2.Response;
import sticker.StickerManager;

/**
 * The store's first sticker page: the sticker groups the server recommends, less the ones the
 * user has already added.
 */
public class StickerCategoryFragment extends BaseStickerFragment implements StickerManager.Listener {
    public StickerAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new StickerAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The load runs on the shared thread pool rather than AsyncTask's serial executor, so it
        // does not wait behind other queued tasks.
        new StickerManager.LoadTask(requireContext(), this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onListChanged(List<Sticker2.StickerGroup> data) {
        adapter.setGroups(data);
        // The group keys are joined with commas for the request, so groups a and b are sent as
        // "a,b".
        List<String> keys = new ArrayList<>();
        for (Sticker2.StickerGroup group : data) {
            keys.add(group.key);
        }
        recyclerView.showLoading();
        Call<ResultData<Sticker2.Stickers>> call = RequestManager.getInstance().getApi().getRecommendStickers(TextUtils.join(",", keys));
        call.enqueue(new RequestManager.Callback<ResultData<Sticker2.Stickers>>() {
            @Override
            public void onSuccess(Response response, Object result) {
                // The rows are cleared before the recommended stickers are added, so a later
                // response replaces the rows of an earlier one instead of appending to them.
                adapter.clear();
                adapter.addAll(((ResultData<Sticker2.Stickers>) result).data.stickers);
                adapter.notifyDataSetChanged();
                recyclerView.showNoMore();
            }

            @Override
            public void onFailure(Response response, String message) {
                showError(message);
            }

            @Override
            public void onRequestError(RequestManager.Error error, String message) {
                showError(message);
            }

            @Override
            public void onNetworkError(IOException e) {
                showError(e.getMessage());
            }

            @Override
            public void onUnknownError(Throwable t) {
                showError(t.getMessage());
            }

            @Override
            public void onComplete(Response response) {
                // The loading state shown before the request is hidden here rather than in each
                // outcome hook.
                hideLoading();
            }
        });
        addRequest(call);
    }

    @Override
    public void onNoData() {
    }

    /**
     * Added and updated groups both go through updateGroup.
     */
    @Override
    public void onGroupAdded(Sticker2.StickerGroup group) {
        adapter.updateGroup(group);
    }

    @Override
    public void onGroupRemoved(Sticker2.StickerGroup group) {
        adapter.removeGroup(group);
    }

    @Override
    public void onGroupUpdated(Sticker2.StickerGroup group) {
        adapter.updateGroup(group);
    }

    @Override
    public String getEventName() {
        return "sticker2_store_category";
    }
}
