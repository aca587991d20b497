/*
 * Handles two unrelated clicks, chosen by type. Type 0 opens the favourites player's action
 * dialog. Any other type selects the tapped row of the player over all songs, redraws the old and
 * new highlighted rows, and restarts playback on that row.
 */
package app.music;

import android.view.View;

/**
 * target is typed Object and cast inside onClick, so a mismatched type and target fail with
 * ClassCastException only when clicked.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // With type 0 the target is a SongPlayerAdapter; with any other type it is a
        // SongViewHolder.
        switch (this.type) {
            // FavActivity installs this on its action button with type 0.
            case 0:
                ((SongPlayerAdapter) this.target).activity.onActionClick();
                return;
            default:
                MusicAdapter.SongViewHolder songViewHolder = (MusicAdapter.SongViewHolder) this.target;
                // NO_POSITION is -1, and setCurrentIndex wraps it to the last song.
                int position = songViewHolder.getAdapterPosition();

                songViewHolder.adapter.setCurrentIndex(position);

                // This is read after setCurrentIndex so that the old and the new rows both redraw.
                int previousIndex = songViewHolder.adapter.previousIndex;
                songViewHolder.adapter.notifyItemChanged(previousIndex);

                int currentIndex = songViewHolder.adapter.currentIndex;
                songViewHolder.adapter.notifyItemChanged(currentIndex);

                // The player is released first so that playSong loads the newly selected index.
                songViewHolder.adapter.releasePlayer();
                songViewHolder.adapter.playSong();
                return;
        }
    }
}
