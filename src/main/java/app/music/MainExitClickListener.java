package app.music;

import android.app.Dialog;
import android.content.Context;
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
        MusicAdapter adapter = this.owner;
        Dialog dialog = this.dialog;

        // The service is stopped only if it was started; clearing the flag and pending handler
        // work first keeps queued callbacks from running after the stop.
        if (adapter.serviceStarted) {
            adapter.serviceStarted = false;
            adapter.handler.removeCallbacksAndMessages(null);
            Context context = adapter.activity;
            context.getClass();
            Intent intent = new Intent(context, MyService.class);
            context.stopService(intent);
        }

        // The dialog is always dismissed and the activity finished, even when no service ran.
        dialog.dismiss();
        adapter.activity.finish();
    }
}
