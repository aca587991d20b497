/*
 * Wires the menu's four buttons and starts one interstitial load on creation. The two player
 * buttons end in showAdOrOpen. With an ad loaded, it puts up a loading dialog whose timed
 * dismissal leads to the ad, and MenuAdCallback opens the screen when the ad closes. Without an
 * ad, the screen opens directly. interstitialAd is the shared state: a successful load sets it,
 * and a failed load or a closed ad clears it, after which a new load starts.
 */
package com.hjieejsongs.bestmusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.music.AdLoadingDialog;
import app.music.DismissAdRunnable;
import app.music.FavMuteClickListener;
import app.music.MenuAdCallback;
import app.music.MenuClickListener;
import app.music.MenuDismissListener;
import app.music.MoreAppsClickListener;
import app.music.RateClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The menu: the players over all songs and over the favourites (behind an interstitial when one
 * is loaded), the suggested apps and the rate button.
 */
public class MenuActivity extends Activity {
    /** "main" or "favorite": the screen that MenuAdCallback opens once the ad closes. */
    public String screenName;
    /**
     * showAdOrOpen tests this field for null to choose between the ad path and the direct path.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.btn_main).setOnClickListener(new MenuClickListener(0, this));
        findViewById(R.id.btn_fav).setOnClickListener(new FavMuteClickListener(0, this));
        findViewById(R.id.btn_more).setOnClickListener(new MoreAppsClickListener(0, this));
        findViewById(R.id.btn_rate).setOnClickListener(new RateClickListener(0, this));
        // Every onCreate starts a load, so a recreated menu requests its own ad.
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.interstitial_id), new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                // The callback is attached at load time, so it is already in place whenever the ad
                // is shown.
                interstitialAd.setFullScreenContentCallback(new MenuAdCallback(MenuActivity.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("MenuActivity", loadAdError.toString());
                // Cleared so that showAdOrOpen falls back to opening the screen at once.
                interstitialAd = null;
            }
        });
    }

    /**
     * With an ad loaded, the loading dialog goes up and its dismissal 1000 ms later shows the ad;
     * MenuAdCallback opens the screen when the ad closes. Without one, the screen opens at once.
     */
    public void showAdOrOpen(int screen) {
        if (interstitialAd != null) {
            AdLoadingDialog dialog = new AdLoadingDialog(this);
            // Attached before show, so the timed dismissal always reaches MenuDismissListener.
            dialog.setOnDismissListener(new MenuDismissListener(this));
            dialog.show();
            // new Handler() binds to the calling thread's looper, here the main one. The tests
            // advance 1000 ms to see the dialog close.
            new Handler().postDelayed(new DismissAdRunnable(dialog), 1000);
        } else {
            openScreen(screen);
        }
    }

    /** Drops the shown ad and loads the next. */
    public void onAdClosed() {
        // Cleared before the new load starts, so the closed ad cannot be shown a second time while
        // its replacement loads.
        interstitialAd = null;
        loadInterstitialAd();
    }

    /** 0 opens the player over all songs, 1 the player over the favourites. */
    public void openScreen(int screen) {
        // Any value other than 0 opens FavActivity, so 1 and, for example, 2 both lead to the
        // favourites.
        startActivity(new Intent(this, screen == 0 ? MainActivity.class : FavActivity.class));
    }
}
