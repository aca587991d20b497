/*
 * Handles one click in one of two roles fixed at construction, and casts the stored Object target
 * to MenuActivity or MusicAdapter inside onClick. A target of the wrong type therefore fails only
 * when the view is clicked. The favorites path either shows a toast or schedules navigation, and
 * the mute path keeps the volume, the icon and the muted flag in step.
 */
package app.music;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.hjieejsongs.bestmusic.MenuActivity;
import com.hjieejsongs.bestmusic.R;

/**
 * Mode 0 opens favorites from MenuActivity. Any other mode toggles mute on a MusicAdapter.
 */
public final class FavMuteClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public FavMuteClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MenuActivity menu = (MenuActivity) target;

                // Set before the emptiness check, so it changes even when nothing opens;
                // MenuAdCallback opens screen 1 for any value other than "main".
                menu.screenName = "favorite";
                MusicDatabase db = MusicDatabase.getInstance(menu.getApplicationContext());
                if (db.getFavoriteSongs().size() == 0) {
                    Toast.makeText(menu, menu.getString(R.string.fav_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // Navigation runs on the main looper 100 ms after the click rather than inside
                    // it.
                    new Handler(Looper.getMainLooper()).postDelayed(new OpenFavoriteRunnable(1, menu), 100);
                }
                return;
            }
            default: {
                MusicAdapter playerScreen = (MusicAdapter) target;

                // The muted flag is the only record of mute state here, so it must change together
                // with the volume and the icon.
                if (playerScreen.muted) {
                    playerScreen.mediaPlayer.setVolume(1.0F, 1.0F);
                    playerScreen.muteButton.setImageResource(R.drawable.ic_unmute);
                    playerScreen.muted = false;
                } else {
                    playerScreen.mediaPlayer.setVolume(0F, 0F);
                    playerScreen.muteButton.setImageResource(R.drawable.ic_mute);
                    playerScreen.muted = true;
                }
                return;
            }
        }
    }

}
