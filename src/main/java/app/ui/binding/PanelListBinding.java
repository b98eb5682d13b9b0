/*
 * Keeps a header frame, two LinearLayout panels and a RecyclerView inside a ConstraintLayout, and
 * returns that layout from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PanelListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final FrameLayout headerContainer;

    /**
     * headerContainer follows root and list comes last. leftPanel and rightPanel share a type, so
     * their order at the call site alone decides which field gets which view.
     */
    public PanelListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout headerContainer, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel, @NonNull RecyclerView list) {
        this.root = root;
        this.headerContainer = headerContainer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.list = list;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
