/*
 * Steps the favourites player back and then restarts playback on the chosen index. The index step
 * depends on the adapter's repeat mode. After the move, the old player is released, the new song
 * is played and the rows are redrawn, in that order.
 */
package app.listeners;

import android.view.View;

import app.music.SongPlayerAdapter;

import java.util.Random;

/**
 * The backward button of the player over the favourites: goes back one song, or to a random one
 * in random mode, and starts it.
 */
public final class BackwardClickListener implements View.OnClickListener {
    public final int mode;
    public final SongPlayerAdapter adapter;

    public BackwardClickListener(int mode, SongPlayerAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // In "repeat_one" neither branch runs, so the index stays and the current song starts
        // again from the beginning.
        if (adapter.repeatMode.equals("repeat_random")) {
            Random random = new Random();
            int index;
            // pick a random song other than the current one, if there is another
            do {
                // Math.max keeps the bound at least 1, because Random.nextInt throws on 0. With
                // zero or one song the loop ends after one draw, at index 0.
                index = random.nextInt(Math.max(adapter.songCount, 1));
            } while (index == adapter.currentIndex && adapter.songCount > 1);
            adapter.setCurrentIndex(index);
        } else if (adapter.repeatMode.equals("off")) {
            // From index 0 this passes -1, which setCurrentIndex wraps to the last song. With two
            // songs that is index 1.
            adapter.setCurrentIndex(adapter.currentIndex - 1);
        }
        // The old player is released before playCurrent builds the next one.
        adapter.releasePlayer();
        adapter.playCurrent();
        adapter.refreshItems();
    }
}
