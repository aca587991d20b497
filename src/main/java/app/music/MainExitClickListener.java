/*
 * Handles the exit button of the dialog that MainActivity's back press shows. It stops the
 * playback service when the player over all songs had started it, then closes the dialog and that
 * activity.
 */
package app.music;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hjieejsongs.bestmusic.MyService;

public final class MainExitClickListener implements View.OnClickListener {

    public final MusicAdapter owner;
    public final Dialog dialog;

    public MainExitClickListener(MusicAdapter musicAdapter, Dialog dialog) {
        this.owner = musicAdapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The service is stopped only if it was started; clearing the flag and pending handler
        // work first keeps queued callbacks from running after the stop.
        if (owner.serviceStarted) {
            owner.serviceStarted = false;
            owner.handler.removeCallbacksAndMessages(null);
            // An explicit Intent naming MyService, so stopService targets the same component the
            // player started.
            Intent intent = new Intent(owner.activity, MyService.class);
            owner.activity.stopService(intent);
        }

        // The dialog is always dismissed and the activity finished, even when no service ran.
        dialog.dismiss();
        owner.activity.finish();
    }
}
