// Plain stand-in for the ad SDK: full-screen content callback (all no-ops).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    /**
     * The SDK's version takes an AdError.
     */
    public void onAdFailedToShowFullScreenContent() {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
