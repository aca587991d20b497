// Plain stand-in for the ad SDK: app-open load listener, forwards the loaded ad to the callback.
package q4;

import app.ads.AdLoader;

public class if_ {
    private final AdLoader.LoadCallback callback;

    public if_(AdLoader.LoadCallback callback, String unitId) {
        this.callback = callback;
    }

    public void a(AdLoader ad) {
        callback.onAdLoaded(ad);
    }
}
