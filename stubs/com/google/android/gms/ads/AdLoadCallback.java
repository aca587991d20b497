// Plain stand-in for the ad SDK: ad load callback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public abstract void onAdLoaded(AdT ad);
    public abstract void onAdFailedToLoad(LoadAdError error);
}
