package app.music;

import android.util.Log;

/**
 * Set on each interstitial loaded by MusicAdapter. g, h and m request a replacement ad. p sets
 * appOpenManager.interstitialShowing, and h and m clear it again.
 */
public final class MusicAdCallback extends a1.a_2 {

    public final MusicAdapter musicAdapter;

    public MusicAdCallback(MusicAdapter musicPlayerAdapter) {
        this.musicAdapter = musicPlayerAdapter;
    }

    @Override
    public void g() {
        musicAdapter.loadInterstitialAd();
        Log.d("MusicAdapter", "Ad was clicked.");
    }

    @Override
    public void h() {
        musicAdapter.loadInterstitialAd();
        musicAdapter.appOpenManager.interstitialShowing = false;
    }

    @Override
    public void m() {
        Log.e("MusicAdapter", "Ad failed to show fullscreen content.");
        musicAdapter.loadInterstitialAd();
        musicAdapter.appOpenManager.interstitialShowing = false;
    }

    @Override
    public void n() {
        Log.d("MusicAdapter", "Ad recorded an impression.");
    }

    @Override
    public void p() {
        musicAdapter.appOpenManager.interstitialShowing = true;
        Log.d("MusicAdapter", "Ad showed fullscreen content.");
    }
}
