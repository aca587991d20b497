package app.music;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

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
                new Handler(Looper.getMainLooper()).postDelayed(new OpenMainRunnable(3, menu), 100);
                return;
            }
            default: {
                MusicAdapter playerScreen = (MusicAdapter) target;
                playerScreen.repeatMode = toggleRepeatOne(playerScreen.repeatMode, playerScreen.repeatButton, playerScreen.randomButton, playerScreen.context);
                return;
            }
        }
    }

    /**
     * Toggles between "off" and "repeat_one". From "repeat_random" it switches to repeat_one and
     * resets the random icon, because only one mode is active at a time. Returns the new mode.
     */
    public static String toggleRepeatOne(String repeatMode, ImageButton repeatButton, ImageButton randomButton, Context context) {
        String msg = "";
        if (repeatMode.equals("off")) {
            repeatButton.setImageResource(R.drawable.ic_repeat_one_pressed);
            repeatMode = "repeat_one";
            msg = "تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا";
        } else if (repeatMode.equals("repeat_one")) {
            repeatButton.setImageResource(R.drawable.ic_repeat_one);
            repeatMode = "off";
            msg = "تم الرجوع إلى وضع الإنتقال العادي بين الأغاني";
        } else {
            repeatButton.setImageResource(R.drawable.ic_repeat_one_pressed);
            randomButton.setImageResource(R.drawable.ic_random);
            repeatMode = "repeat_one";
            msg = "تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return repeatMode;
    }
}
