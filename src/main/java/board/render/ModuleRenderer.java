/*
 * Groups listeners by integer slot around one view, passes that view and each render's data to
 * every bound listener, and on unbind tells each listener to let go before forgetting them all, so
 * later renders reach nobody until listeners are bound again.
 */
package board.render;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Hands a panel's view (and the data to show) to the listeners bound to it, slot by slot. */
public final class ModuleRenderer {
    public final View view;
    /**
     * render visits slots in ascending key order, and each slot's listeners in the order they were
     * bound.
     */
    private final SparseArray<List<Listener>> slots = new SparseArray<>();

    public ModuleRenderer(View view) {
        this.view = view;
    }

    public void bind(int slot, Listener listener) {
        List<Listener> list = slots.get(slot);
        if (list == null) {
            list = new ArrayList<>();
            slots.put(slot, list);
        }
        // Binding the same listener twice makes it run twice per render.
        list.add(listener);
    }

    public void render(Object data) {
        for (int i = 0; i < slots.size(); i++) {
            for (Listener listener : slots.valueAt(i)) {
                listener.onRender(view, data);
            }
        }
    }

    public void unbind() {
        for (int i = 0; i < slots.size(); i++) {
            for (Listener listener : slots.valueAt(i)) {
                listener.onUnbind();
            }
        }
        slots.clear();
    }

    public interface Listener {
        void onRender(View view, Object data);

        void onUnbind();
    }
}
