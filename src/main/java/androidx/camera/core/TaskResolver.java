/*
 * Puts two stored objects behind several callback interfaces, and each method casts first and
 * second to its own types. onProgress tracks a sound download and installs the sound once progress
 * reaches 100. apply loads the events of one transport context from SQLite and attaches their
 * metadata. execute reports each map entry through the i field of t3.l_2. The other two delegate
 * to a listener or to SurfaceRequest.f.
 */
package androidx.camera.core;

import kotlin.jvm.internal.Intrinsics;

import android.database.sqlite.SQLiteDatabase;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.download.DownloadHelper;
import util.FileUtils;
import app.sound.SoundManager;
import app.viewmodel.SoundViewModel;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import m3.q_2;

import u3.j_2;
import u3.s_2;

import z3.y_2;

public final class TaskResolver
    implements CallbackToFutureAdapter.Resolver,
    v3.b.a_2,
    s_2.a_2,
    com.google.android.exoplayer2.util.ListenerSet.Event,
    DownloadHelper.Callback {

    public final Object first;
    public final Object second;

    public TaskResolver(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onProgress(int i, Exception exception) {
        Sound sound = (Sound) first;
        SoundViewModel this$0 = (SoundViewModel) second;
        Intrinsics.checkNotNullParameter(sound, "$sound");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A reported exception is only printed; progress and the downloading flag keep their old
        // values.
        if (exception != null) {
            exception.printStackTrace();
            return;
        }
        sound.progress = i;
        // Only exactly 100 triggers the unzip: 99 just stores the progress, and a value above 100
        // never completes the sound.
        if (i == 100) {
            sound.isDownloading = false;
            // The sound is added and soundUpdated set to TRUE only if the unzipped files pass
            // isSoundReady. An IOException is printed and leaves the sound no longer downloading,
            // yet not added.
            try {
                FileUtils.unzip(SoundManager.getInstance().getZipPath(sound), SoundManager.getInstance().getUnzipDir(sound));
                if (SoundManager.getInstance().isSoundReady(sound)) {
                    SoundManager.getInstance().addSound(sound);
                    this$0.soundUpdated.setValue(Boolean.TRUE);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final Object apply(final Object input) {

        s_2 this$0 = (s_2) first;
        q_2 transportContext = (q_2) second;
        SQLiteDatabase db = (SQLiteDatabase) input;

        ArrayList list = new ArrayList<>();
        // When l returns null, no events are read and list stays empty. Otherwise rows with this
        // context_id are read, with d.c() as the query limit, and handed to u3.n_2 together with
        // list.
        Long contextId = this$0.l(db, transportContext);
        if (contextId != null) {
            s_2.q(db.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(this$0.d.c())), new u3.n_2(this$0, list, transportContext));
        }

        HashMap map = new HashMap<>();
        // Builds a comma-separated id list, so events 3 and 7 give event_id IN (3,7); no comma
        // follows the last id.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((j_2) list.get(i)).b());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        // Metadata rows are passed to a_2 along with map, and the loop below reads map as event id
        // to a Set of s_2.b name/value entries.
        s_2.q(db.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null,
                null, null, null), new androidx.camera.core.impl.utils.futures.a_2(map));

        // Attach the loaded metadata to each event that has some.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            j_2 event = (j_2) iterator.next();
            // Events without metadata rows stay in the list unchanged.
            if (!map.containsKey(event.b())) {
                continue;
            }
            // Copies the event into a builder and adds each metadata pair. It then replaces the
            // element in place with a new u3.b that keeps the same id and context, so the list
            // order is kept.
            m3.m_2.a_2 eventBuilder = event.a().j();
            for (s_2.b metadata : (Set<s_2.b>) map.get(event.b())) {
                eventBuilder.b(metadata.a, metadata.b);
            }
            long id = event.b();
            q_2 eventContext = event.c();
            m3.m_2 updated = eventBuilder.c();
            iterator.set(new u3.b(id, eventContext, updated));
        }
        return list;
    }

    @Override
    public final void invoke(final Object listener) {
        ((y_2) listener).f();
        ((y_2) listener).h();
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceRequest.f((AtomicReference<String>) first, (String) second, completer);
    }

    @Override
    public final Object execute() {
        t3.l_2 this$0 = (t3.l_2) first;
        Map subtask = (Map) second;
        // Each entry calls e with its Integer value, INVALID_PAYLOD and its String key; a null
        // value would throw while unboxing.
        for (Map.Entry entry : ((Map<String, Integer>) subtask).entrySet()) {
            this$0.i.e(((Integer) entry.getValue()).intValue(),
                q3.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
