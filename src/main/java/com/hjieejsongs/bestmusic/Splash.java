/*
 * The entry screen. It creates the app-open manager, hands the interstitial work to SplashAdLoader
 * on the main looper, and goes to the menu through proceed.
 */
package com.hjieejsongs.bestmusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.music.SplashAdLoader;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The launcher: shows the splash while its interstitial loads, then proceeds to the menu.
 */
public class Splash extends Activity {
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The app-open ad watches the app's activities from its first one on.
        AppOpenManager.getInstance(getApplication());
        // Posting runs the loader after onCreate returns, on the main looper.
        new Handler().post(new SplashAdLoader(this));
    }

    /**
     * Static and given the Splash, so that SplashAdLoader can call it. finish removes the splash
     * so that back from the menu does not return to it.
     */
    public static void proceed(Splash splash) {
        splash.startActivity(new Intent(splash, MenuActivity.class));
        splash.finish();
    }
}
