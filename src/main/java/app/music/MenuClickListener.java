package app.music;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.i2_2;

import com.hjieejsongs.bestmusic.MenuActivity;
import com.hjieejsongs.bestmusic.R;

/**
 * Mode 0 returns to the main screen of MenuActivity. Any other mode cycles the repeat-one state of
 * a MusicAdapter.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MenuClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MenuActivity menu = (MenuActivity) target;

                // screenName is set before the delayed post. MenuAdCallback reads it to choose
                // which screen to open after an ad.
                menu.screenName = "main";
                new Handler(Looper.getMainLooper()).postDelayed(new i2_2(3, menu), 100);
                return;
            }
            default: {
                MusicAdapter playerScreen = (MusicAdapter) target;

                Context context;
                String msg = "";
                // Toggles between "off" and "repeat_one". From "repeat_random" it switches to
                // repeat_one and resets the random icon, because only one mode is active at a
                // time.
                if (playerScreen.repeatMode.equals("off")) {
                    playerScreen.repeatButton.setImageResource(R.drawable.ic_repeat_one_pressed);
                    playerScreen.repeatMode = "repeat_one";
                    context = playerScreen.context;
                    msg = "تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا";
                } else if (playerScreen.repeatMode.equals("repeat_one")) {
                    playerScreen.repeatButton.setImageResource(R.drawable.ic_repeat_one);
                    playerScreen.repeatMode = "off";
                    context = playerScreen.context;
                    msg = "تم الرجوع إلى وضع الإنتقال العادي بين الأغاني";
                } else {
                    playerScreen.repeatButton.setImageResource(R.drawable.ic_repeat_one_pressed);
                    playerScreen.randomButton.setImageResource(R.drawable.ic_random);
                    playerScreen.repeatMode = "repeat_one";
                    context = playerScreen.context;
                    msg = "تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا";
                }
                // Every branch assigns context, so it is always set here.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

}
