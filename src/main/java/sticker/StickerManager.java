/*
 * Keeps the user's added sticker groups in one groups.json file under the sticker directory, which
 * Gson reads and rewrites whole on each load or save. It also keeps a recent list in memory,
 * capped at 24. saveGroup adds one group: it rewrites the file, sets the new-stickers flag and
 * posts onGroupAdded to the listeners on the main thread. LoadTask and SaveGroupTask run the file
 * work on a background thread and report through a listener or callback, and LoadTask clears the
 * flag. File access and the recent list share the instance lock.
 */
package sticker;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.model.Sticker2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import core.AppContextHolder;
import util.FileUtils;

/**
 * The sticker groups the user has added (kept as JSON in the app's sticker directory), the recent
 * stickers, and the listeners told when a group is added, changed or removed.
 */
public final class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();
    private static final Gson GSON = new Gson();
    /**
     * Once the list passes this size, the oldest recent stickers drop off.
     */
    private static final int MAX_RECENT = 24;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean showStickerName = true;
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Sticker2> recent = new ArrayList<>();
    /**
     * Set by saveGroup after a successful write, and cleared when LoadTask delivers to a live
     * listener.
     */
    private boolean newStickers;

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }

    /** True once a group was added and until the list is loaded again. */
    public boolean hasNewStickers() {
        return newStickers;
    }

    private static File groupsFile(Context context) {
        return new File(FileUtils.getStickerDir(context), "groups.json");
    }

    /** The local groups, newest first; empty when none were added. */
    public synchronized List<Sticker2.StickerGroup> loadGroups(Context context) {
        File file = groupsFile(context);
        // A missing file means no groups were saved, which gives an empty list.
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        try {
            // TypeToken keeps the element type so Gson builds StickerGroup objects rather than
            // maps. Read errors, parse errors and a literal null all yield an empty list, so
            // callers never get null.
            List<Sticker2.StickerGroup> groups = GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<List<Sticker2.StickerGroup>>() {}.getType());
            return groups == null ? new ArrayList<>() : groups;
        } catch (IOException | RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public synchronized boolean saveGroups(List<Sticker2.StickerGroup> groups) {
        // Uses the context from AppContextHolder rather than one passed in, and replaces the file
        // with the list as given.
        return writeGroups(AppContextHolder.getInstance().getContext(), groups);
    }

    private boolean writeGroups(Context context, List<Sticker2.StickerGroup> groups) {
        try {
            // Rewrites the whole file. Any IO or Gson error returns false instead of throwing.
            Files.write(groupsFile(context).toPath(), GSON.toJson(groups).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public synchronized boolean contains(Context context, String key) {
        // Reads the file on each call. A null key on either side never matches.
        for (Sticker2.StickerGroup g : loadGroups(context)) {
            if (g.key != null && g.key.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the group in front of the local list (replacing one with the same key). */
    public synchronized boolean saveGroup(Context context, Sticker2.StickerGroup group) {
        // The key identifies duplicates, so a group without one is refused.
        if (group == null || group.key == null) {
            return false;
        }
        List<Sticker2.StickerGroup> groups = loadGroups(context);
        // Walks backwards so that removing by index skips nothing, and every entry with the same
        // key is removed.
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (group.key.equals(groups.get(i).key)) {
                groups.remove(i);
            }
        }
        // Inserting at index 0 keeps the list newest first.
        groups.add(0, group);
        if (!writeGroups(context, groups)) {
            return false;
        }
        newStickers = true;
        // Saves run off the main thread; the listeners hold views, so they hear of it on the main one.
        MAIN.post(() -> {
            // Iterates a copy so a listener that adds or removes itself during the callback does
            // not disturb the loop.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onGroupAdded(group);
            }
        });
        return true;
    }

    public Boolean addToLocal(Context context, Sticker2.StickerGroup group) {
        // Boxes saveGroup's result for callers that take a Boolean.
        return saveGroup(context, group);
    }

    /** A group's download started: the listeners show it as changed. */
    public void onGroupDownload(Sticker2.StickerGroup group) {
        if (group == null) {
            return;
        }
        // Runs on the caller's thread, unlike the notice that saveGroup posts.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onGroupUpdated(group);
        }
    }

    public void addListener(Listener listener) {
        // A second add of the same listener is ignored, so it hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized void addRecentSticker(Sticker2 sticker) {
        // A sticker with the same key moves to the front instead of appearing twice. Stored
        // entries with a null key never count as duplicates.
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (recent.get(i).key != null && recent.get(i).key.equals(sticker.key)) {
                recent.remove(i);
            }
        }
        recent.add(0, sticker);
        // Trims from the end: 24 entries plus a new one makes 25, and the one at index 24 is
        // dropped.
        while (recent.size() > MAX_RECENT) {
            recent.remove(recent.size() - 1);
        }
    }

    public synchronized List<Sticker2> getRecentStickers() {
        // Returns a copy, so callers cannot change the list and do not see later changes.
        return new ArrayList<>(recent);
    }

    public interface Listener {
        void onListChanged(List<Sticker2.StickerGroup> data);

        void onNoData();

        void onGroupAdded(Sticker2.StickerGroup group);

        void onGroupRemoved(Sticker2.StickerGroup group);

        void onGroupUpdated(Sticker2.StickerGroup group);
    }

    public interface StickerSaveCallback {
        void onSaveSucceed(Sticker2.StickerGroup group);

        void onSaveFailed(Sticker2.StickerGroup group);
    }

    /** Reads the local groups off the main thread and hands them to the listener. */
    public static class LoadTask extends AsyncTask<Void, Void, List<Sticker2.StickerGroup>> {
        private final Context context;
        private final WeakReference<Listener> listenerRef;

        public LoadTask(Context context, Listener listener) {
            // The application context keeps any Activity out of the task. The weak reference lets
            // a closed screen be collected while loading, after which the result is dropped.
            this.context = context.getApplicationContext();
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        protected List<Sticker2.StickerGroup> doInBackground(Void... voids) {
            return getInstance().loadGroups(context);
        }

        @Override
        protected void onPostExecute(List<Sticker2.StickerGroup> groups) {
            Listener listener = listenerRef.get();
            if (listener == null) {
                return;
            }
            // The flag clears only when a listener is still there to show the list.
            getInstance().newStickers = false;
            // An empty result calls onNoData and still calls onListChanged with the empty list.
            if (groups.isEmpty()) {
                listener.onNoData();
            }
            listener.onListChanged(groups);
        }
    }

    /** Adds one group to the local list off the main thread and reports the outcome. */
    public static class SaveGroupTask extends AsyncTask<Void, Void, Boolean> {
        private final Context context;
        private final Sticker2.StickerGroup group;
        private final StickerSaveCallback callback;

        public SaveGroupTask(Context context, Sticker2.StickerGroup group, StickerSaveCallback callback) {
            this.context = context;
            this.group = group;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // saveGroup also notifies the registered listeners. This callback only learns whether
            // the save succeeded.
            return getInstance().saveGroup(context, group);
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            if (callback == null) {
                return;
            }
            if (saved) {
                callback.onSaveSucceed(group);
            } else {
                callback.onSaveFailed(group);
            }
        }
    }
}
