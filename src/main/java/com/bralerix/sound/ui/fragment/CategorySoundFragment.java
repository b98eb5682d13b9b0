/*
 * Gives the sound tab a plain container and fills it with one SoundFragment as a child fragment.
 */
package com.bralerix.sound.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.sound.list.SoundFragment;

/** The store's sound tab: it holds the featured sound list (featuredFragment). */
public class CategorySoundFragment extends Fragment {
    public Fragment featuredFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The id lets the child fragment manager find and restore the list in this container.
        root.setId(R.id.sound_category_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the manager has already restored the list, so it is reused instead of
        // adding a second one on top.
        featuredFragment = getChildFragmentManager().findFragmentById(R.id.sound_category_container);
        if (featuredFragment == null) {
            featuredFragment = new SoundFragment();
            getChildFragmentManager().beginTransaction().add(R.id.sound_category_container, featuredFragment).commit();
        }
    }
}
