/*
 * Shows trending sticker groups in a paged, load-more list and keeps them in step with
 * StickerManager. On activity creation it starts a StickerManager load task; its onListChanged
 * saves and shows the groups, then onShow requests a page from the server. Each response arrives
 * through StickerPageCallback, which appends the results and updates pageNum. Group additions,
 * removals and updates, whether from the manager or from an activity result, change the adapter in
 * place.
 */
package app.store;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.List;

import sticker.StickerManager;

public class TrendingStickerFragment extends BaseStickerFragment
        implements AutoMoreRecyclerView.OnLoadMoreListener, StickerManager.Listener {

    /**
     * Next page to request: starts at 0, is overwritten with the server's pageNum after each load,
     * and -1 marks that no more pages exist.
     */
    public int pageNum = 0;
    /**
     * Only one load task runs at a time: an earlier task is cancelled before a new one starts, and
     * onDestroy cancels the current one.
     */
    public StickerManager.LoadTask loadTask = null;

    public StickerAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new StickerManager.LoadTask(getContext(), this);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        recyclerView.showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair with a non-null group extra updates the adapter;
        // other results are ignored.
        if (requestCode == 12288) {
            if (resultCode == 32768) {
                Sticker2.StickerGroup group = (Sticker2.StickerGroup) data.getParcelableExtra("group");
                if (group != null) {
                    adapter.updateGroup(group);
                    notifyGroupChanged(group);
                }
            }
        }
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onShow() {
        // After paging has ended (-1), showing again restarts at page 0, whose callback clears the
        // list first; pageNum 2 instead resumes at page 2.
        int loadPage = pageNum == -1 ? 0 : pageNum;
        loadPage(loadPage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new StickerAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        // Paging resets whenever the view is created, so the first load starts at page 0.
        pageNum = 0;
    }

    @Override
    public void onGroupUpdated(Sticker2.StickerGroup group) {
        super.onGroupUpdated(group);
        adapter.updateGroup(group);
        notifyGroupChanged(group);
    }

    @Override
    public String getEventName() {
        return "sticker2_store_trending";
    }

    @Override
    public void onGroupAdded(Sticker2.StickerGroup group) {
        adapter.updateGroup(group);
    }

    @Override
    public void onGroupRemoved(Sticker2.StickerGroup group) {
        adapter.removeGroup(group);
    }

    @Override
    public void onListChanged(List<Sticker2.StickerGroup> data) {
        StickerManager.getInstance().saveGroups(data);
        adapter.setGroups(data);
        // Once the groups are applied, onShow requests the first server page.
        onShow();
    }

    /**
     * Requests 20 stickers for page p, shows the loading footer until the callback's onComplete
     * hides it, and registers the call through addRequest.
     */
    public void loadPage(int p) {
        recyclerView.showLoading();
        Call<ResultData<Sticker2.Stickers>> loadRequest = RequestManager.getInstance()
                .getApi().getTrendingStickers(p, 20);
        loadRequest.enqueue(new StickerPageCallback(this, p));
        addRequest(loadRequest);
    }

    @Override
    public void onLoadMore() {
        // Load-more continues from pageNum as last set by StickerPageCallback.
        loadPage(pageNum);
    }
}
