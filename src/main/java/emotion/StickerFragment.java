/*
 * Lists the text-face groups the app ships, one row each, and opens a group's detail on tap.
 * loadTextFaces builds the groups from resources and marks the ones whose title is in a stored
 * string set. onCreateView builds the list in code with an inline adapter that reads the shared
 * items field. onResume refills items on every return, so changes to the stored set made elsewhere
 * appear when the page comes back.
 */
package emotion;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The store's text-face page: the text-face groups the app ships (res text_face_groups: each a
 * string array, its title first); a tap opens the group's detail.
 */
public class StickerFragment extends Fragment {
    /**
     * Preference key of the string set of added group titles. Groups are matched by title, so two
     * groups with the same title are marked together.
     */
    public static final String KEY_ADDED = "pref_added_text_faces";
    public final List<EmoticonEntity> items = new ArrayList<>();
    public RecyclerView recyclerView;

    /** The shipped groups; those the user added have type 1. */
    public static List<EmoticonEntity> loadTextFaces(Context context) {
        Resources res = context.getResources();
        // When the key was never written, the empty default leaves every group at type 0.
        Set<String> added = PreferenceManager.getDefaultSharedPreferences(context).getStringSet(KEY_ADDED, new HashSet<>());
        List<EmoticonEntity> list = new ArrayList<>();
        TypedArray groups = res.obtainTypedArray(R.array.text_face_groups);
        for (int i = 0; i < groups.length(); i++) {
            // Each entry of text_face_groups must be a reference to a string array resource.
            String[] faces = res.getStringArray(groups.getResourceId(i, 0));
            EmoticonEntity entity = new EmoticonEntity();
            // Element 0 is the title and the rest are faces. A one-element array gives an empty
            // face list; an empty array fails here.
            entity.title = faces[0];
            // The result is copied into its own ArrayList because subList is only a view over the
            // fixed-size list from asList.
            entity.arr = new ArrayList<>(Arrays.asList(faces).subList(1, faces.length));
            entity.isResData = true;
            entity.resId = R.drawable.placeholder_icon;
            entity.type = added.contains(entity.title) ? 1 : 0;
            list.add(entity);
        }
        // The TypedArray is returned to the system here, so it must not be read after this line.
        groups.recycle();
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.text_face_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setId(R.id.text_face_item);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                text.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The row shows the title followed by at most three faces, each two spaces apart.
                // For example, a group with five faces shows its title and first three faces; a
                // group with no faces shows the title alone.
                EmoticonEntity entity = items.get(position);
                ((TextView) holder.itemView).setText(entity.title + "  " + TextUtils.join("  ", entity.arr.subList(0, Math.min(3, entity.arr.size()))));
                // The tapped group is handed whole to the detail activity under the extra
                // key_emoticon.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(v.getContext(), EmoticonContentActivity.class).putExtra("key_emoticon", entity)));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared before reloading so groups are not duplicated across resumes.
        // recyclerView was set in onCreateView, which runs before onResume.
        items.clear();
        items.addAll(loadTextFaces(requireContext()));
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
