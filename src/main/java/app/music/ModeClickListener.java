package app.music;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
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
                songPlayer.repeatMode = toggleRandom(songPlayer.repeatMode, songPlayer.randomButton, songPlayer.repeatButton, songPlayer.context);
                return;
            }
            default: {
                MusicAdapter player = (MusicAdapter) target;
                player.repeatMode = toggleRandom(player.repeatMode, player.randomButton, player.repeatButton, player.context);
                return;
            }
        }
    }

    /**
     * Toggles between "off" and "repeat_random". From any other mode, such as "repeat_one", it
     * switches to random and also resets the repeat icon. Returns the new mode.
     */
    static String toggleRandom(String repeatMode, ImageButton randomButton, ImageButton repeatButton, Context context) {
        String msg = "";
        if (repeatMode.equals("off")) {
            randomButton.setImageResource(R.drawable.ic_random_pressed);
            repeatMode = "repeat_random";
            msg = "تم تفعيل وضع الإنتقال العشوائي بين الأغاني";
        } else if (repeatMode.equals("repeat_random")) {
            randomButton.setImageResource(R.drawable.ic_random);
            repeatMode = "off";
            msg = "تم الرجوع إلى وضع الإنتقال العادي بين الأغاني";
        } else {
            randomButton.setImageResource(R.drawable.ic_random_pressed);
            repeatButton.setImageResource(R.drawable.ic_repeat_one);
            repeatMode = "repeat_random";
            msg = "تم تفعيل وضع الإنتقال العشوائي بين الأغاني";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return repeatMode;
    }
}
