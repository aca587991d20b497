/*
 * Exit button handler for a dialog. When host.started is set, it clears it, drops every pending
 * callback on host.handler and stops MyService; it then always dismisses the dialog and finishes
 * host.activity.
 */
package app.music;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hjieejsongs.bestmusic.MyService;

public final class ExitClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (host.started) {
            host.started = false;
            Intent intent = new Intent(host.activity, MyService.class);

            host.handler.removeCallbacksAndMessages(null);
            host.activity.stopService(intent);
        }
        dialog.dismiss();
        host.activity.finish();
    }

    public final SongPlayerAdapter host;
    public final Dialog dialog;

    public ExitClickListener(SongPlayerAdapter host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
