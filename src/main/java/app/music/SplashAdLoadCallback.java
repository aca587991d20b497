/*
 * Handles the splash interstitial load that SplashAdLoader starts. On success it stores the ad on
 * splash, attaches SplashAdCallback, shows an AdLoadingDialog whose dismissal shows the ad, and
 * runs DismissAdRunnable with that dialog 1000 ms later. On failure it calls Splash.proceed
 * without an ad.
 */
package app.music;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.hjieejsongs.bestmusic.Splash;

public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final Splash splash;

    public SplashAdLoadCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        splash.interstitialAd = ad;
        ad.setFullScreenContentCallback(new SplashAdCallback(splash));

        AdLoadingDialog adDialog = new AdLoadingDialog(splash);

        new Handler().post(new ShowDialogRunnable(splash, adDialog));
        new Handler().postDelayed(new DismissAdRunnable(adDialog), 1000);

        Log.i("ContentValues", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ContentValues", loadAdError.toString());
        Splash.proceed(splash);
        splash.interstitialAd = null;
    }
}
