/*
 * Moves the current index to the tapped row, redraws the rows, and restarts playback there.
 */
package app.views;

import android.view.View;

import app.music.SongPlayerAdapter;

/**
 * A tap on a row of the player over the favourites plays that row's song.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int mode;
    public final SongPlayerAdapter.SongViewHolder holder;

    public CardClickListener(int mode, SongPlayerAdapter.SongViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SongPlayerAdapter adapter = holder.adapter;
        // The position is read at click time, so the index follows the row as it is now laid out.
        adapter.setCurrentIndex(holder.getAdapterPosition());
        // The redraw moves the highlight to the new row and off the old one. The tests check both
        // backgrounds after a tap.
        adapter.refreshItems();
        // The player is released first so that playCurrent loads the newly selected index.
        adapter.releasePlayer();
        adapter.playCurrent();
    }
}
