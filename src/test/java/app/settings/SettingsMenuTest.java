/*
 * Builds SettingsViewModel and polls its itemClickEvent LiveData, which holds the menu's row list,
 * until it is set. It expects six rows with types 1, 3, 5, 6, 9 and 11, and hands them to a
 * SettingsAdapter. A holder is created with view type 1 under a RecyclerView parent, bound at
 * position 4, and its title text is checked. Clicking the bound row passes that row's item to
 * onItemClickListener.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings menu's rows, and a row click handing its item to the screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    @Test
    public void listsTheSixRowsAndAClickHandsTheRowItem() throws Exception {
        SettingsViewModel viewModel = new SettingsViewModel(RuntimeEnvironment.getApplication());
        // Polls for up to 200 rounds of 10 ms until the row list is non-null.
        for (int i = 0; i < 200 && viewModel.itemClickEvent.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<SettingsItem> items = viewModel.itemClickEvent.getValue();
        List<Integer> types = new ArrayList<>();
        for (SettingsItem item : items) {
            types.add(item.type);
        }
        assertEquals(List.of(1, 3, 5, 6, 9, 11), types);

        SettingsAdapter adapter = new SettingsAdapter();
        adapter.items.addAll(items);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // The RecyclerView is only the parent for creating the row; no layout pass runs.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 1);
        // Position 4 is the row of type 9 in the list above, whose title is expected to be
        // title_about.
        adapter.onBindViewHolder(holder, 4);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.title_about), ((TextView) holder.itemView.findViewById(R.id.nameTV)).getText().toString());

        final SettingsItem[] clicked = new SettingsItem[1];
        // The listener is a Kotlin function type, so the Java lambda returns Unit.INSTANCE.
        adapter.onItemClickListener = item -> {
            clicked[0] = item;
            return Unit.INSTANCE;
        };
        holder.itemView.performClick();
        // Type 9 shows the click handed over the item bound at position 4.
        assertEquals(9, clicked[0].type);
    }
}
