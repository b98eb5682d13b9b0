/*
 * Hosts one child page in a frame it builds itself and passes the host's edit-mode switch on to
 * that page. onCreateView makes the frame, onViewCreated adds the page there once, and getPackPage
 * finds it again for setAdapterEnabled.
 */
package pack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.charge.manager.WelroLixFragment;
import sticker.upload.BaseFragment;

/**
 * The charge packs page of the "My" tab: shows the charge-pack history grid (WelroLixFragment)
 * and hands it the host's edit mode, in which its cards can be deleted.
 */
public final class LocalPackFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The id must match the one that replace and findFragmentById use, or the page has no
        // container.
        root.setId(R.id.pack_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when a page is already there, such as one the child fragment manager restored,
        // so it is not replaced by a new one.
        if (getPackPage() == null) {
            // commitNow makes the page findable at once, so a later setAdapterEnabled call reaches
            // it.
            getChildFragmentManager().beginTransaction().replace(R.id.pack_container, new WelroLixFragment()).commitNow();
        }
    }

    public WelroLixFragment getPackPage() {
        // getChildFragmentManager throws while the fragment is not attached, so this returns null
        // instead.
        if (!isAdded()) {
            return null;
        }
        Fragment page = getChildFragmentManager().findFragmentById(R.id.pack_container);
        return (WelroLixFragment) page;
    }

    @Override
    public void setAdapterEnabled(boolean enabled) {
        WelroLixFragment page = getPackPage();
        // With no page yet the mode change is dropped, not kept for later.
        if (page != null) {
            page.onEditModeChanged(enabled);
        }
    }
}
