/*
 * Keeps the favourites player supplied with an interstitial. The events that end or abandon the
 * current ad call loadInterstitialAd on the adapter, and the other events only log.
 */
package app.music;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Set on each interstitial loaded by SongPlayerAdapter. A click, a dismissal and a failure to show
 * request a replacement ad.
 */
public final class AdContentCallback extends FullScreenContentCallback {

    /**
     * Its loadInterstitialAd replaces the adapter's interstitialAd.
     */
    public final SongPlayerAdapter adapter;

    public AdContentCallback(SongPlayerAdapter songPlayerAdapter) {
        this.adapter = songPlayerAdapter;
    }

    @Override
    public void onAdClicked() {
        adapter.loadInterstitialAd();
        Log.d("MusicAdapter", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Without this reload, the next pause would find the used ad still set. The tests check
        // that the shown ad is replaced.
        adapter.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        Log.e("MusicAdapter", "Ad failed to show fullscreen content.");
        adapter.loadInterstitialAd();
    }

    @Override
    public void onAdImpression() {
        // Impression and showing only log, because the ad is still on screen at that point.
        Log.d("MusicAdapter", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("MusicAdapter", "Ad showed fullscreen content.");
    }
}
