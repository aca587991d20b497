package app.music;

import android.os.Handler;
import android.util.Log;

import com.hjieejsongs.bestmusic.Splash;

import q4.lc0;

public final class SplashAdLoadCallback extends lc0 {
    public final Splash splash;

    public SplashAdLoadCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void o(Object loadedAd) {
        s3.a_2 ad = (s3.a_2) loadedAd;
        Splash splash = this.splash;
        // The ad is stored before the dialog goes up, because the dismiss listener set in
        // ShowDialogRunnable reads splash.interstitialAd.
        splash.interstitialAd = ad;
        ad.c(new SplashAdCallback(splash));
        Splash splash2 = this.splash;
        String str = "ContentValues";

        AdLoadingDialog adDialog = new AdLoadingDialog(splash2);

        // The dialog is shown now and handed to a runnable that runs 1000 ms later.
        new Handler().post(new ShowDialogRunnable(splash2, adDialog));
        new Handler().postDelayed(new DismissAdRunnable(adDialog), 1000);

        Log.i(str, "onAdLoaded");
    }

    @Override
    public void k(i3.i_2 loadAdError) {
        Log.d("ContentValues", loadAdError.toString());
        // On failure the splash proceeds without an ad.
        Splash.proceed(splash);
        splash.interstitialAd = null;
    }
}
