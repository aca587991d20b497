package app.music;

import android.util.Log;

import com.hjieejsongs.bestmusic.Splash;

/**
 * Splash.proceed is reached from both h and m; the other callbacks only log.
 */
public final class SplashAdCallback extends a1.a_2 {
    public final Splash splash;

    public SplashAdCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void g() {
        Log.d("ContentValues", "Ad was clicked.");
    }

    @Override
    public void h() {
        Splash.proceed(splash);
    }

    @Override
    public void m() {
        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        Splash.proceed(splash);
    }

    @Override
    public void n() {
        Log.d("ContentValues", "Ad recorded an impression.");
    }

    @Override
    public void p() {
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }
}
