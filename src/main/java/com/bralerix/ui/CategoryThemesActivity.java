/*
 * Builds a single FrameLayout in code and puts into it one PageFragment, created from the
 * key_category extra.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.themes.viewmodel.PageFragment;

/**
 * The themes of one category or colour group (the "key_category" extra), page by page, in the
 * same list the home sub-tabs show; titled with the category's name.
 */
public final class CategoryThemesActivity extends AppCompatActivity {
    /**
     * All four values travel as extras; a missing name leaves the activity's default title in
     * place.
     */
    public static Intent newIntent(Context context, String key, String name, int type, String source) {
        Intent intent = new Intent(context, CategoryThemesActivity.class);
        intent.putExtra("key_category", key);
        intent.putExtra("key_category_name", name);
        intent.putExtra("key_type", type);
        intent.putExtra("key_source", source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // A fixed id lets the fragment manager put a restored PageFragment back into this
        // container after recreation.
        content.setId(com.ikeyboard.theme.blue.paris.butterfly.R.id.categoryThemesContent);
        setContentView(content);
        String name = getIntent().getStringExtra("key_category_name");
        if (name != null) {
            setTitle(name);
        }
        // Only on first creation: after recreation the restored fragment is reused, and adding
        // another would stack two pages.
        if (savedInstanceState == null) {
            String key = getIntent().getStringExtra("key_category");
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), PageFragment.Companion.create(key == null ? "" : key))
                    .commit();
        }
    }
}
