/*
 * Handles one click in one of two roles fixed at construction, casting the stored target to match.
 * As a MenuActivity button it starts another activity with fade animations. As a MusicAdapter play
 * button it pauses or resumes, and keeps the progress updates and icon in step.
 */
package app.music;

import android.content.Intent;
import android.view.View;

import com.hjieejsongs.bestmusic.MenuActivity;
import com.hjieejsongs.bestmusic.MoreAppsActivity;
import com.hjieejsongs.bestmusic.R;

/**
 * Mode 0 opens MoreAppsActivity with a fade transition. Any other mode toggles play/pause on a
 * MusicAdapter.
 */
public final class MoreAppsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MoreAppsClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MenuActivity activity = (MenuActivity) target;

                activity.startActivity(new Intent(activity, MoreAppsActivity.class));
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                return;
            }
            default: {
                MusicAdapter playerScreen = (MusicAdapter) target;

                // Stays 0 after pausing and becomes 1 on resume; setPlayState receives it to match
                // the controls.
                int state = 0;
                if (playerScreen.mediaPlayer != null && playerScreen.mediaPlayer.isPlaying()) {
                    playerScreen.mediaPlayer.pause();
                    // Clearing every handler callback stops progress updates while paused.
                    playerScreen.handler.removeCallbacksAndMessages(null);
                } else {
                    state = 1;
                    playerScreen.mediaPlayer.start();
                    // Progress updates restart 10 ms after playback resumes.
                    playerScreen.handler.postDelayed(playerScreen.progressRunnable, 10);
                }
                playerScreen.setPlayState(state);
                return;
            }
        }
    }

}
