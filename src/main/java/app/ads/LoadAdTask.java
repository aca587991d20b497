/*
 * Wraps the arguments of one ad load so the load can run later as a Runnable. run passes all four
 * fields unchanged to AdLoader.load, so a queued task loads with exactly what it captured.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * The load that AdLoader.loadAd hands to the background executor when both flags allow it; it
 * makes the same request as the synchronous path.
 */
public final class LoadAdTask implements Runnable {
    /**
     * Final and set only in the constructor, so the request cannot change between queueing and
     * running.
     */
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final AdLoader.LoadCallback loadCallback;

    public LoadAdTask(Context context, String adUnitId, AdRequest adRequest, AdLoader.LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        AdLoader.load(context, adUnitId, adRequest, loadCallback);
    }
}
