package app.music;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hjieejsongs.bestmusic.R;

/**
 * Click handler for the random-mode button. Mode 0 casts target to SongPlayerAdapter and any other
 * mode casts it to PlayerScreen, so the mode passed in must match the adapter type.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.e_2 target;

    public ModeClickListener(RecyclerView.e_2 adapter, int mode) {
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
            default:
                ((PlayerScreen) target).controller.handleClick();
                return;
        }
    }
}
