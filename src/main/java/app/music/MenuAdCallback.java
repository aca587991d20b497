/*
 * Forwards interstitial lifecycle events to a MenuActivity. Dismissal and failure to show both
 * call onAdClosed() and then open screen 0 when screenName is "main", or screen 1 for any other
 * value, null included. A click only calls onAdClosed(), and impressions and showing are only
 * logged. screenName must be set before the ad appears, because it decides the destination.
 */
package app.music;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.hjieejsongs.bestmusic.MenuActivity;

import java.util.Objects;

public final class MenuAdCallback extends FullScreenContentCallback {
    public final MenuActivity activity;

    public MenuAdCallback(MenuActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.onAdClosed();
        if (Objects.equals(activity.screenName, "main")) {
            activity.openScreen(0);
        } else {
            activity.openScreen(1);
        }

    }

    /**
     * A click opens no screen; navigation waits for the dismissal or failure callback.
     */
    @Override
    public final void onAdClicked() {
        activity.onAdClosed();

    }

    @Override
    public final void onAdImpression() {
        Log.d("RoundedImageView", "Ad recorded an impression.");

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("RoundedImageView", "Ad showed fullscreen content.");

    }

    /**
     * Takes the same path as onAdDismissedFullScreenContent(), so the screen change still happens
     * when the ad cannot be shown.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent() {
        Log.e("RoundedImageView", "Ad failed to show fullscreen content.");
        activity.onAdClosed();
        if (Objects.equals(activity.screenName, "main")) {
            activity.openScreen(0);
        } else {
            activity.openScreen(1);
        }

    }

}
