/*
 * Runnable that requests the splash interstitial with the interstitial_id string resource, using
 * splash as the context; SplashAdLoadCallback receives either the loaded ad or the error.
 */
package app.music;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.hjieejsongs.bestmusic.R;
import com.hjieejsongs.bestmusic.Splash;

public final class SplashAdLoader implements Runnable {
    public final Splash splash;

    public SplashAdLoader(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        InterstitialAd.load(splash, splash.getResources().getString(R.string.interstitial_id), adRequest, new SplashAdLoadCallback(splash));
    }
}
