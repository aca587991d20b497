/*
 * Toggles the favourite flag of the song in the clicked row and then redraws that row's icon from
 * the database's new state.
 */
package app.listeners;

import android.view.View;

import app.music.MusicDatabase;
import app.music.SongPlayerAdapter;

import com.hjieejsongs.bestmusic.R;

/**
 * The favourite button on a row of the player over the favourites: toggles that row's song, by
 * its id, and shows the new state. The row stays listed until the screen opens again.
 */
public final class FavClickListener implements View.OnClickListener {
    public final int mode;
    public final SongPlayerAdapter.SongViewHolder holder;

    public FavClickListener(int mode, SongPlayerAdapter.SongViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time, not bind time. The song's id, not its position, goes
        // to the database, so the toggle hits the right song whatever the row order.
        int id = holder.adapter.songs.get(holder.getAdapterPosition()).id;
        MusicDatabase database = holder.adapter.songStore;
        database.toggleFavorite(id);
        // The icon is read back from the database after the toggle rather than flipped locally, so
        // it always matches the stored state.
        holder.favButton.setImageResource(database.isFavorite(id) ? R.drawable.ic_fav : R.drawable.ic_unfav);
    }
}
