/*
 * A one-line click handler whose only state is the SongPlayerAdapter it forwards each click to,
 * through playNext.
 */
package app.music;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Advances the host adapter to its next song.
        host.playNext();
    }

    public final SongPlayerAdapter host;

    public NextClickListener(SongPlayerAdapter host) {
        this.host = host;
    }
}
