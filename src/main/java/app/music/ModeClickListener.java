package app.music;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hjieejsongs.bestmusic.R;

/**
 * Click handler for the random-mode button. Mode 0 casts target to SongPlayerAdapter and any other
 * mode casts it to MusicAdapter, so the mode passed in must match the adapter type.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter target;

    public ModeClickListener(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        target = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SongPlayerAdapter songPlayer = (SongPlayerAdapter) target;

                String msg = "";
                // Toggles between "off" and "repeat_random". From any other mode, such as
                // "repeat_one", it switches to random and also resets the repeat icon.
                if (songPlayer.repeatMode.equals("off")) {
                    songPlayer.randomButton.setImageResource(R.drawable.ic_random_pressed);
                    songPlayer.repeatMode = "repeat_random";
                    msg = "تم تفعيل وضع الإنتقال العشوائي بين الأغاني";
                } else if (songPlayer.repeatMode.equals("repeat_random")) {
                    songPlayer.randomButton.setImageResource(R.drawable.ic_random);
                    songPlayer.repeatMode = "off";
                    msg = "تم الرجوع إلى وضع الإنتقال العادي بين الأغاني";
                } else {
                    songPlayer.randomButton.setImageResource(R.drawable.ic_random_pressed);
                    songPlayer.repeatButton.setImageResource(R.drawable.ic_repeat_one);
                    songPlayer.repeatMode = "repeat_random";
                    msg = "تم تفعيل وضع الإنتقال العشوائي بين الأغاني";
                }
                Toast.makeText(songPlayer.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                MusicAdapter player = (MusicAdapter) target;

                String msg;
                // The same toggle as mode 0, on the player over all songs.
                if (player.repeatMode.equals("off")) {
                    player.randomButton.setImageResource(R.drawable.ic_random_pressed);
                    player.repeatMode = "repeat_random";
                    msg = "تم تفعيل وضع الإنتقال العشوائي بين الأغاني";
                } else if (player.repeatMode.equals("repeat_random")) {
                    player.randomButton.setImageResource(R.drawable.ic_random);
                    player.repeatMode = "off";
                    msg = "تم الرجوع إلى وضع الإنتقال العادي بين الأغاني";
                } else {
                    player.randomButton.setImageResource(R.drawable.ic_random_pressed);
                    player.repeatButton.setImageResource(R.drawable.ic_repeat_one);
                    player.repeatMode = "repeat_random";
                    msg = "تم تفعيل وضع الإنتقال العشوائي بين الأغاني";
                }
                Toast.makeText(player.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
