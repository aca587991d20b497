package app.music;

import android.content.DialogInterface;

import com.hjieejsongs.bestmusic.Splash;

public final class ShowDialogRunnable implements Runnable {
    public final Splash splash;
    public final AdLoadingDialog dialog;

    public ShowDialogRunnable(Splash splash, AdLoadingDialog dialog) {
        this.splash = splash;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
        // Dismissing the dialog passes splash to interstitialAd.show, so interstitialAd must already
        // be set; SplashAdLoadCallback assigns it before posting this runnable.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                splash.interstitialAd.show(splash);
            }
        });
    }
}
