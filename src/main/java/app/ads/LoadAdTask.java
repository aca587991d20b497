package app.ads;

import android.content.Context;

import i3.e_2;

/**
 * The load that AdLoader.loadAd hands to the background executor when both flags allow it; it
 * makes the same request as the synchronous path.
 */
public final class LoadAdTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final e_2 adRequest;
    public final AdLoader.LoadCallback loadCallback;

    public LoadAdTask(Context context, String adUnitId, e_2 adRequest, AdLoader.LoadCallback loadCallback) {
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
