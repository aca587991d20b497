package app.music;

import android.util.Log;

/**
 * Set on each interstitial loaded by SongPlayerAdapter. g, h and m request a replacement ad.
 */
public final class AdContentCallback extends a1.a_2 {

    public final SongPlayerAdapter adapter;

    public AdContentCallback(SongPlayerAdapter songPlayerAdapter) {
        this.adapter = songPlayerAdapter;
    }

    @Override
    public void g() {
        adapter.loadInterstitialAd();
        Log.d("MusicAdapter", "Ad was clicked.");
    }

    @Override
    public void h() {
        adapter.loadInterstitialAd();
    }

    @Override
    public void m() {
        Log.e("MusicAdapter", "Ad failed to show fullscreen content.");
        adapter.loadInterstitialAd();
    }

    @Override
    public void n() {
        Log.d("MusicAdapter", "Ad recorded an impression.");
    }

    @Override
    public void p() {
        Log.d("MusicAdapter", "Ad showed fullscreen content.");
    }
}
