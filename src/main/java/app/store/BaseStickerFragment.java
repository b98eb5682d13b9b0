package app.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.widget.AutoMoreRecyclerView;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import sticker.StickerManager;

/**
 * A page of sticker groups: a list that loads more at its end and an error
 * view that shows when a load fails or the list stays empty. Requests it starts are cancelled with
 * it; it hears of group changes made elsewhere while it exists.
 */
public abstract class BaseStickerFragment extends Fragment {
    public static final int REQUEST_GROUP = 12288;

    public AutoMoreRecyclerView recyclerView;
    public TextView errorView;
    private final List<Call> requests = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof StickerManager.Listener) {
            StickerManager.getInstance().addListener((StickerManager.Listener) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new AutoMoreRecyclerView(inflater.getContext());
        recyclerView.setId(R.id.sticker_group_list);
        root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        errorView = new TextView(inflater.getContext());
        errorView.setId(R.id.sticker_error_view);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        root.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    public void addRequest(Call call) {
        requests.add(call);
    }

    /** Shown: the page (re)loads its content. */
    public void onShow() {
    }

    public String getEventName() {
        return "";
    }

    public void onGroupUpdated(Sticker2.StickerGroup group) {
    }

    /** Hands the changed group to whoever opened the store screen, as the detail does. */
    public void notifyGroupChanged(Sticker2.StickerGroup group) {
        if (getActivity() != null) {
            getActivity().setResult(Sticker2ContentActivity.RESULT_GROUP_ADDED, new Intent().putExtra("group", group));
        }
    }

    private boolean isListEmpty() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter == null || adapter.getItemCount() == 0;
    }

    public void hideLoading() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.hideLoading();
        if (isListEmpty() && errorView.getVisibility() != View.VISIBLE) {
            errorView.setText(R.string.sticker_page_empty);
            errorView.setVisibility(View.VISIBLE);
        } else if (!isListEmpty()) {
            errorView.setVisibility(View.GONE);
        }
    }

    /** A failed load: the error view tells why when the list has nothing to show. */
    public void showError(String message) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.hideLoading();
        if (isListEmpty()) {
            errorView.setText(getString(R.string.sticker_page_failed, TextUtils.isEmpty(message) ? "" : message));
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the group's detail; a group it added comes back through onActivityResult. */
    public void openGroup(Sticker2.StickerGroup group, boolean contains) {
        Intent intent = new Intent(getContext(), Sticker2ContentActivity.class);
        intent.putExtra("group", group);
        intent.putExtra("contains", contains);
        startActivityForResult(intent, REQUEST_GROUP);
    }

    @Override
    public void onDestroy() {
        for (Call call : requests) {
            call.cancel();
        }
        requests.clear();
        if (this instanceof StickerManager.Listener) {
            StickerManager.getInstance().removeListener((StickerManager.Listener) this);
        }
        super.onDestroy();
    }
}
