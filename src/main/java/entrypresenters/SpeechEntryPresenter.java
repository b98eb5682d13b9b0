package entrypresenters;

import android.view.View;

import board.render.EntryPresenter;

/**
 * The suggestion strip's microphone entry (entry type 5), shown when the keys have no microphone
 * key: a click starts voice input.
 */
public final class SpeechEntryPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        VoiceEntryPresenter.startVoiceInput(view.getContext());
    }
}
