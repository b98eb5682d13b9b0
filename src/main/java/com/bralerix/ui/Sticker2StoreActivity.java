package com.bralerix.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.store.StickerListFragment;

/** The sticker store on its own screen (opened from the keyboard's sticker panel): all sticker groups. */
public class Sticker2StoreActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.sticker_store_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.sticker_store_container, new StickerListFragment()).commit();
        }
    }
}
