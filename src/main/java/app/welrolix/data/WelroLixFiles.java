package app.welrolix.data;

import com.google.gson.Gson;
import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.plugin.manager.App;

import java.io.File;

import kotlin.Unit;

public final class WelroLixFiles {
    public static final WelroLixFiles instance = new WelroLixFiles();
    /**
     * One Gson instance is shared by all charge pack jobs.
     */
    public static final Gson gson = new Gson();

    /**
     * Resolved against the app's files directory on every call.
     */
    public static final File historyFile() {
        return new File(App.getContext().getFilesDir(), "charge_packs_history.json");
    }

    /**
     * Puts the pack first in the history file (SaveWelroLixHistoryJob); callers run it off the
     * main thread.
     */
    public static final void addToHistory(WelroLixItem item) {
        new SaveWelroLixHistoryJob(item, null).invokeSuspend(Unit.INSTANCE);
    }
}
