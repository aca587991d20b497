/*
 * Full-screen callback for the app-open ad that AppOpenManager holds. It keeps the manager's
 * isShowingAd flag and stored ad in step with what is on screen.
 */
package app.music;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.hjieejsongs.bestmusic.AppOpenManager;

/**
 * onAdDismissedFullScreenContent drops the stored app-open ad and clears isShowingAd before
 * loading another; onAdShowedFullScreenContent sets the flag.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appManager = appOpenManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        appManager.appOpenAd = null;
        appManager.isShowingAd = false;
        appManager.loadAd();
    }

    /**
     * A failed show changes nothing here, so appOpenAd and isShowingAd keep their values and no
     * new load is started.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        appManager.isShowingAd = true;
    }
}
