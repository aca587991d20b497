/*
 * Handles one click in one of two modes fixed at construction, casting the stored adapter to
 * match. Mode 0 pauses or resumes the current player and stops or restarts the progress updater on
 * the adapter's handler. Other modes choose a new index from repeatMode, release the current
 * player, start the song at that index and redraw the affected rows.
 */
package app.music;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Random;

/**
 * Mode 0 toggles play/pause on a SongPlayerAdapter. Any other mode changes the song on a
 * MusicAdapter and starts it.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter target;

    public PlayPauseClickListener(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        target = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SongPlayerAdapter songPlayerAdapter = (SongPlayerAdapter) target;

                // 0 means paused and 1 playing; updatePlayIcon shows the matching controls, and
                // state 0 also runs its ad handling.
                int state = 0;
                if (songPlayerAdapter.mediaPlayer != null && songPlayerAdapter.mediaPlayer.isPlaying()) {
                    songPlayerAdapter.mediaPlayer.pause();
                    songPlayerAdapter.handler.removeCallbacksAndMessages(null);
                } else {
                    state = 1;
                    songPlayerAdapter.mediaPlayer.start();
                    songPlayerAdapter.handler.postDelayed(songPlayerAdapter.progressUpdater, 10);
                }
                songPlayerAdapter.updatePlayIcon(state);
                return;
            }
            default: {
                MusicAdapter playerScreen = (MusicAdapter) target;
                // "repeat_random" draws until the index differs from currentIndex, "off" steps
                // back one, and "repeat_one" keeps the index so the same song restarts.
                if (playerScreen.repeatMode.equals("repeat_random")) {
                    Random random = new Random();
                    int index;
                    // pick a random song other than the current one
                    do {
                        index = random.nextInt(playerScreen.songCount);
                    } while (index == playerScreen.currentIndex);
                    playerScreen.setCurrentIndex(index);
                } else if (playerScreen.repeatMode.equals("off")) {
                    playerScreen.setCurrentIndex(playerScreen.currentIndex - 1);
                }
                // The old player is released before playSong builds the next one.
                playerScreen.releasePlayer();
                playerScreen.playSong();
                // Both the old and the new position are redrawn so the highlight moves.
                playerScreen.notifyItemChanged(playerScreen.previousIndex);
                playerScreen.notifyItemChanged(playerScreen.currentIndex);
                return;
            }
        }
    }
}
