/*
 * Requests the first page of sounds through Retrofit once the view is made, fills a two-column
 * grid from the answer and overlays a centered text view for empty or failed loads. Each reload
 * cancels the call before it, and view teardown cancels the current one, so an earlier answer does
 * not replace the items of a later one. The adapter reads items directly, so items changes only
 * together with notifyDataSetChanged.
 */
package app.sound.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.retrofit.ApiClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The store's key sounds: the sounds the server offers, a page at a time; a tap opens the sound's
 * detail. recommend marks the featured page, which reloads when its tab is shown again.
 */
public class SoundFragment extends Fragment {
    public boolean recommend = true;
    public final List<Sound> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView errorView;
    /**
     * The request in flight, kept so it can be cancelled; null until the first reload.
     */
    public Call<ResultData<SoundList>> call;

    /**
     * Gson maps the data part of the answer onto these fields by name.
     */
    public static final class SoundList {
        public List<Sound> sounds;
        public int pageNum;
    }

    public interface Api {
        /**
         * Relative to ApiClient's base URL; pageNum and pageSize are sent as query parameters.
         */
        @GET("sounds")
        Call<ResultData<SoundList>> getSounds(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        recyclerView.setAdapter(new SoundAdapter());
        // -1 is MATCH_PARENT; the error view is added second so it is drawn over the grid.
        root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        errorView = new TextView(inflater.getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        root.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads only once the views exist, because the callbacks write to recyclerView and
        // errorView.
        reload();
    }

    public void reload() {
        if (call != null) {
            call.cancel();
        }
        // Always page 0 with 20 items.
        call = ApiClient.retrofit().create(Api.class).getSounds(0, 20);
        call.enqueue(new RequestManager.Callback<ResultData<SoundList>>() {
            @Override
            public void onSuccess(Response response, Object result) {
                // A null list counts as empty; items is cleared first so the grid shows exactly
                // this answer.
                List<Sound> list = ((ResultData<SoundList>) result).data.sounds;
                items.clear();
                if (list != null) {
                    items.addAll(list);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                // An empty answer shows the empty message; any other answer hides the error view.
                showError(items.isEmpty() ? getString(R.string.sticker_page_empty) : null);
            }

            @Override
            public void onFailure(Response response, String message) {
                // Every failure path shows the same message with its reason filled in.
                showError(getString(R.string.sticker_page_failed, message));
            }

            @Override
            public void onRequestError(RequestManager.Error error, String message) {
                showError(getString(R.string.sticker_page_failed, message));
            }

            @Override
            public void onNetworkError(IOException e) {
                showError(getString(R.string.sticker_page_failed, e.getMessage()));
            }

            @Override
            public void onUnknownError(Throwable t) {
                showError(getString(R.string.sticker_page_failed, t.getMessage()));
            }
        });
    }

    /** null hides the error view. */
    public void showError(String message) {
        // Returns when the error view was never made or the fragment is no longer added to its
        // activity.
        if (errorView == null || !isAdded()) {
            return;
        }
        errorView.setText(message);
        errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request so its answer does not reach views being torn down.
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
    }

    public final class SoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The click listener captures this sound, so a recycled holder gets a fresh listener
            // on each bind.
            Sound sound = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.item_local_title)).setText(sound.name);
            // Glide ties the load to the item view and shows the placeholder until the preview
            // arrives.
            Glide.with(holder.itemView).load(sound.preview).placeholder(R.drawable.sound_item_img)
                    .into((android.widget.ImageView) holder.itemView.findViewById(R.id.image_view));
            holder.itemView.setOnClickListener(v -> startActivity(SoundContentActivity.newIntent(v.getContext(), sound)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
