package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.music.SongPlayerAdapter;

import com.hjieejsongs.bestmusic.R;

/**
 * The repeat-one button of the player over the favourites. Only one of repeat-one and random is
 * on at a time.
 */
public final class RepeatClickListener implements View.OnClickListener {
    public final int mode;
    public final SongPlayerAdapter adapter;

    public RepeatClickListener(int mode, SongPlayerAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        String msg;
        if (adapter.repeatMode.equals("off")) {
            adapter.repeatButton.setImageResource(R.drawable.ic_repeat_one_pressed);
            adapter.repeatMode = "repeat_one";
            msg = "تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا";
        } else if (adapter.repeatMode.equals("repeat_one")) {
            adapter.repeatButton.setImageResource(R.drawable.ic_repeat_one);
            adapter.repeatMode = "off";
            msg = "تم الرجوع إلى وضع الإنتقال العادي بين الأغاني";
        } else {
            adapter.repeatButton.setImageResource(R.drawable.ic_repeat_one_pressed);
            adapter.randomButton.setImageResource(R.drawable.ic_random);
            adapter.repeatMode = "repeat_one";
            msg = "تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا";
        }
        Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
    }
}
