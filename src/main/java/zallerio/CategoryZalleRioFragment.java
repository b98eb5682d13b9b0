/*
 * Store page listing cool fonts fetched from the server. onCreateView builds, in code, a list with
 * an error text laid over it. onViewCreated sends the request, and its callback refills items and
 * tells FontAdapter. showError shows or hides the overlay text, and onDestroyView cancels the
 * request. items is the state shared by the callback and the adapter. A row tap opens
 * ZalleRioContentActivity with the font and source.
 */
package zallerio;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.retrofit.ApiClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * The store's cool font page: the fonts the server offers, each shown in its own letters; a tap
 * opens the font's detail. source names where the store was opened from.
 */
public class CategoryZalleRioFragment extends Fragment {
    /**
     * Sent on with each detail screen as key_source; stays at this default unless setSourceName is
     * called.
     */
    public String source = "app_cool_font";
    public final List<ZalleRioResouce> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView errorView;
    /**
     * Kept so onDestroyView can cancel the request that is still pending.
     */
    public Call<ResultData<ZalleRioEntity>> call;

    public interface Api {
        /**
         * A relative path, resolved by Retrofit against the base URL of ApiClient's instance.
         */
        @GET("coolfonts")
        Call<ResultData<ZalleRioEntity>> getCoolFonts();
    }

    public void setSourceName(String source) {
        this.source = source;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.cool_font_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter is set before any data arrives; its count is 0 until the request fills
        // items.
        recyclerView.setAdapter(new FontAdapter());
        // -1 is MATCH_PARENT, so the list fills the frame.
        root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        errorView = new TextView(inflater.getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        // Added after the list, so when visible it is drawn over it.
        root.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new request is made each time the view is created, so a rebuilt view fetches the list
        // again.
        call = ApiClient.retrofit().create(Api.class).getCoolFonts();
        call.enqueue(new RequestManager.Callback<ResultData<ZalleRioEntity>>() {
            @Override
            public void onSuccess(Response response, Object result) {
                // A null list is treated as empty; the old items are cleared either way, so a
                // refetch replaces them rather than adding to them.
                List<ZalleRioResouce> list = ((ResultData<ZalleRioEntity>) result).data.getList();
                items.clear();
                if (list != null) {
                    items.addAll(list);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                // An empty result shows the empty-page text; any items pass null, which hides the
                // overlay.
                showError(items.isEmpty() ? getString(R.string.sticker_page_empty) : null);
            }

            @Override
            public void onFailure(Response response, String message) {
                // Every failure path formats its message into the same sticker_page_failed string.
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
        // A callback can come after the view is gone or before it exists; then nothing is touched.
        if (errorView == null || !isAdded()) {
            return;
        }
        errorView.setText(message);
        errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        if (call != null) {
            // Stops the pending request along with the view that would show its result.
            call.cancel();
        }
        super.onDestroyView();
    }

    public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setId(R.id.cool_font_item);
            text.setTextSize(20);
            // -1, -2 mean full width and wrapped height.
            text.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the text
            // view.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ZalleRioResouce resource = items.get(position);
            ((TextView) holder.itemView).setText(resource.getPreview() + "  " + resource.getName());
            // The listener is set again on each bind because holders are reused for other
            // positions; the captured resource is the one at this position.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(v.getContext(), ZalleRioContentActivity.class)
                    .putExtra(ZalleRioContentActivity.EXTRA_RESOURCE, resource).putExtra("key_source", source)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
