/*
 * Forwards every click to MusicAdapter.playNext. That method alone picks the next index from the
 * repeat mode, and the listener keeps no state.
 */
package app.player;

import android.view.View;

import app.music.MusicAdapter;

/**
 * The forward button of the player over all songs: advances to the next song as the mode says.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final int mode;
    public final MusicAdapter adapter;

    public ForwardClickListener(int mode, MusicAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.playNext();
    }
}
