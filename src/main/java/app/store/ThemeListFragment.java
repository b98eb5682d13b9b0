/*
 * Shows the names of the DIY themes in a plain ListView, backed by a parallel list of theme
 * objects. reload rebuilds both lists from the settings holder, so a row position indexes the
 * themes list directly. The change listener is registered with ThemeLoader when the view is
 * created and removed when the view is destroyed, which matches the lifetime of the adapter that
 * reload fills.
 */
package app.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.ArrayList;
import java.util.List;

import customtheme.CustomTheme;
import theme.AppSettingsHolder;
import themes.ThemeLoader;

/**
 * The user's own themes (the DIY ones) by name; a tap opens one in the tryout. The list follows
 * ThemeLoader's changes while the view exists.
 */
public final class ThemeListFragment extends Fragment {
    public final OwnerBoundListener changeListener = new OwnerBoundListener(this);
    public final List<CustomTheme> themes = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into themes because reload adds the names in the same
                // order.
                startActivity(TryoutKeyboardActivity.intentBuilder.createIntentForTheme(requireContext(), "my", themes.get(position)));
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThemeLoader.addListener(changeListener);
        // Runs after onCreateView, because it fills the adapter created there.
        reload();
    }

    @Override
    public void onDestroyView() {
        ThemeLoader.removeListener(changeListener);
        super.onDestroyView();
    }

    public void reload() {
        // Both lists are cleared first, so repeated reloads never duplicate rows.
        themes.clear();
        themes.addAll(AppSettingsHolder.SettingsHolder.INSTANCE.getCustomThemes());
        adapter.clear();
        for (CustomTheme theme : themes) {
            adapter.add(theme.name);
        }
    }
}
