package app.music;

import com.hjieejsongs.bestmusic.R;
import com.hjieejsongs.bestmusic.Splash;

/**
 * Requests the splash interstitial. SplashAdLoadCallback then shows it or lets the splash proceed.
 */
public final class SplashAdLoader implements Runnable {
    public final Splash splash;

    public SplashAdLoader(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Splash splash = this.splash;

        i3.e_2.a_2 adRequestBuilder = new i3.e_2.a_2();
        i3.e_2 adRequest = new i3.e_2(adRequestBuilder);

        s3.a_2.b(splash, splash.getResources().getString(R.string.interstitial_id), adRequest, new SplashAdLoadCallback(splash));
    }
}
