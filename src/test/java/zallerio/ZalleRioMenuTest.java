package zallerio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import localtheme.LocalTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import theme.AppSettingsHolder;

/** Job 47: the keyboard's cool-font menu opens EntryActivity with the source of the tapped action. */
@RunWith(RobolectricTestRunner.class)
public class ZalleRioMenuTest {

    @Test
    public void actionRowsOpenEntryActivityWithTheirSource() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettingsHolder.SettingsHolder.INSTANCE.applyTheme(new LocalTheme("Default", app.getPackageName()));
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        ZalleRioAdapter adapter = new ZalleRioAdapter(Arrays.asList(
                new ZalleRioActionItem(R.drawable.placeholder_icon, true, R.drawable.placeholder_icon, "nomal"),
                new ZalleRioActionItem(R.drawable.placeholder_icon, true, R.drawable.placeholder_icon, "recom")), "keyboard");
        RecyclerView parent = new RecyclerView(ime);
        parent.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(ime));
        String[] sources = {"kb_cool_font_my", "kb_cool_font_recom"};
        for (int i = 0; i < sources.length; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(sources[i], intent.getStringExtra("key_source"));
        }
    }
}
