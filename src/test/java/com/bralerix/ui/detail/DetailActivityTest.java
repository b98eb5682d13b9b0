/*
 * Builds the detail screen with no extras, jumps its preview pager to position 4, and checks that
 * the page in view matches the page the activity reports.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** The preview pager turns WhatsApp, Telegram, all, and reports the page it lands on. */
    @Test
    public void pagerShowsTheMockUpOfItsPositionAndReportsIt() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // The pager is taken as the first child of the content view.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Without smooth scrolling the scroll offset is set at once; the idle then lets the page
        // change reach the activity.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.getCurrentPage());
        String shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one in view.
            if (page.getLeft() == pager.getScrollX()) shown = ((TextView) page.findViewById(R.id.titleTV)).getText().toString();
        }
        assertEquals(activity.getString(R.string.telegram), shown);
    }
}
