/*
 * Flips mute on a SongPlayerAdapter by setting both channel volumes to 0 or 1, swapping the icon
 * and updating muted. playCurrent reads muted to give each new player the same volume.
 */
package app.music;

import android.view.View;

import com.hjieejsongs.bestmusic.R;

public final class MuteClickListener implements View.OnClickListener {
    public final SongPlayerAdapter target;

    public MuteClickListener(SongPlayerAdapter songPlayerAdapter) {
        target = songPlayerAdapter;
    }

    @Override
    public final void onClick(View v) {
        if (target.muted) {
            target.mediaPlayer.setVolume(1.0F, 1.0F);
            target.muteButton.setImageResource(R.drawable.ic_unmute);
            target.muted = false;
        } else {
            target.mediaPlayer.setVolume(0F, 0F);
            target.muteButton.setImageResource(R.drawable.ic_mute);
            target.muted = true;
        }
    }
}
