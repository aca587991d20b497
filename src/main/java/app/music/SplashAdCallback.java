/*
 * Attached by SplashAdLoadCallback to the splash interstitial, so Splash moves on both when the ad
 * closes normally and when it cannot be shown.
 */
package app.music;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.hjieejsongs.bestmusic.Splash;

/**
 * Splash.proceed is reached from both onAdDismissedFullScreenContent and
 * onAdFailedToShowFullScreenContent; the other callbacks only log.
 */
public final class SplashAdCallback extends FullScreenContentCallback {
    public final Splash splash;

    public SplashAdCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClicked() {
        Log.d("ContentValues", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Splash.proceed(splash);
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        Splash.proceed(splash);
    }

    @Override
    public void onAdImpression() {
        Log.d("ContentValues", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Showing the ad does not call proceed; Splash waits for a dismissal or a failure to show.
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }
}
