/*
 * Registers for every activity's lifecycle and counts the started activities. When the count
 * reaches zero, the app is marked as backgrounded, and the next start from zero tries to show the
 * loaded app-open ad. One load starts in the constructor. A show attempt with nothing loaded
 * starts another load instead of showing. isShowingAd and interstitialShowing are only read here:
 * while either is true, showAdIfAvailable does nothing.
 */
package com.hjieejsongs.bestmusic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdLoader;
import app.music.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * The app-open ad: one per application. It shows the loaded ad when the app comes back to the
 * foreground, unless an ad or an interstitial is already showing.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Public so the tests can clear it before each run. Otherwise a later run would keep a manager
     * registered on an old Application.
     */
    public static AppOpenManager instance;

    public final Application application;
    /**
     * Stays null until a load succeeds. A failed load leaves the previous value in place.
     */
    public AdLoader appOpenAd;
    public boolean isShowingAd = false;
    public boolean interstitialShowing = false;

    /** Started activities; the app is in the background when none is. */
    public int startedActivities = 0;
    /**
     * This class never clears it, so after the first trip to the background every later start from
     * zero counts as a return.
     */
    public boolean wasInBackground = false;

    public AppOpenManager(Application application) {
        this.application = application;
        // Splash creates this in its onCreate, before its own onStart, so even the first activity
        // start is counted.
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public static synchronized AppOpenManager getInstance(Application application) {
        if (instance == null) instance = new AppOpenManager(application);
        return instance;
    }

    public void loadAd() {
        AdLoader.loadAd(application, application.getString(R.string.app_open_id), new AdRequest(new AdRequest.Builder()), new AdLoader.LoadCallback() {
            @Override
            public void onAdLoaded(AdLoader loadedAd) {
                appOpenAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", loadAdError.toString());
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || interstitialShowing) return;
        if (appOpenAd != null) {
            appOpenAd.setAdListener(new AppOpenAdCallback(this));
            appOpenAd.showAd(activity);
        } else {
            // With nothing loaded, this call only requests a load. The ad can show on a later
            // return.
            loadAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only a return from the background shows the ad, not the app's first start.
        if (startedActivities++ == 0 && wasInBackground) showAdIfAvailable(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Between two activities of the app, the new one starts before the old one stops, so the
        // count goes 1→2→1 and never marks the app as backgrounded.
        if (--startedActivities == 0) wasInBackground = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
