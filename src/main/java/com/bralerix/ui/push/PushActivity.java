package com.bralerix.ui.push;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import base.BindingActivity;

/**
 * Opened by the splash instead of the main screen when the launch carried a push payload (the
 * "data" extra): shows the payload under a phone frame.
 */
public final class PushActivity extends BindingActivity<PushActivity.Binding> {

    public static final class Binding implements ViewBinding {
        public final LinearLayout rootLayout;
        public final LinearLayout phoneFrame;
        public final TextView contentTV;

        public Binding(LinearLayout rootLayout, LinearLayout phoneFrame, TextView contentTV) {
            this.rootLayout = rootLayout;
            this.phoneFrame = phoneFrame;
            this.contentTV = contentTV;
        }

        @Override
        public View getRoot() {
            return rootLayout;
        }
    }

    @Override
    public final Binding createBinding() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.push_activity, null, false);
        return new Binding(root, root.findViewById(R.id.phoneFrame), root.findViewById(R.id.contentTV));
    }

    @Override
    public final void initData() {
        getBinding().contentTV.setText(getIntent().getStringExtra("data"));
    }
}
