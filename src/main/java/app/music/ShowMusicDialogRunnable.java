/*
 * Puts up the loading dialog over the player of all songs and arranges for the adapter's
 * interstitial to show when the dialog closes.
 */
package app.music;

import android.content.DialogInterface;

public final class ShowMusicDialogRunnable implements Runnable {
    public final MusicAdapter adapter;
    public final AdLoadingDialog dialog;

    public ShowMusicDialogRunnable(MusicAdapter adapter, AdLoadingDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The listener is attached right after show. A dismissal can only come from a later
        // callback on this thread, so it cannot be missed.
        dialog.show();
        // The interstitial shows on the player's activity once the dialog is dismissed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // adapter.interstitialAd is read at dismissal time, not when this runnable was
                // posted, so whichever ad is loaded then is shown.
                adapter.interstitialAd.show(adapter.activity);
            }
        });
    }
}
