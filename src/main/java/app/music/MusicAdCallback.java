package app.music;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Set on each interstitial loaded by MusicAdapter. A click, a dismissal and a failure to show
 * request a replacement ad. Showing sets appOpenManager.interstitialShowing, and a dismissal or a
 * failure to show clears it again.
 */
public final class MusicAdCallback extends FullScreenContentCallback {

    public final MusicAdapter musicAdapter;

    public MusicAdCallback(MusicAdapter musicPlayerAdapter) {
        this.musicAdapter = musicPlayerAdapter;
    }

    @Override
    public void onAdClicked() {
        musicAdapter.loadInterstitialAd();
        Log.d("MusicAdapter", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        musicAdapter.loadInterstitialAd();
        musicAdapter.appOpenManager.interstitialShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        Log.e("MusicAdapter", "Ad failed to show fullscreen content.");
        musicAdapter.loadInterstitialAd();
        musicAdapter.appOpenManager.interstitialShowing = false;
    }

    @Override
    public void onAdImpression() {
        Log.d("MusicAdapter", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        musicAdapter.appOpenManager.interstitialShowing = true;
        Log.d("MusicAdapter", "Ad showed fullscreen content.");
    }
}
