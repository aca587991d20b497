/*
 * Delegates the toggle to MenuClickListener.toggleRepeatOne, which gets the current mode, both
 * buttons and a context and returns the new mode.
 */
package app.listeners;

import android.view.View;

import app.music.MenuClickListener;
import app.music.SongPlayerAdapter;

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
        // The result must be written back, because playNext and the backward button read
        // adapter.repeatMode. The helper also resets the random button's icon.
        adapter.repeatMode = MenuClickListener.toggleRepeatOne(adapter.repeatMode, adapter.repeatButton, adapter.randomButton, adapter.context);
    }
}
