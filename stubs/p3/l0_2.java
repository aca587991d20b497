// Plain stand-in for the ad SDK: app-open ad manager; every request loads an l0_2.Ad.
package p3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.ads.AdLoader;
import app.music.AppOpenAdCallback;

public class l0_2 {
    private q4.if_ listener;

    public void j3(k4_2 orientation) throws RemoteException {}

    public void o1(q4.if_ listener) throws RemoteException {
        this.listener = listener;
    }

    public void Q2(d4_2 request) throws RemoteException {
        q4.if_ l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.a(new Ad()));
        }
    }

    /** The loaded app-open ad. */
    public static class Ad extends AdLoader {
        private AppOpenAdCallback callback;

        @Override
        public i3.n_2 getAdSize() {
            return new i3.n_2();
        }

        @Override
        public void setAdListener(AppOpenAdCallback callback) {
            this.callback = callback;
        }

        /**
         * Reports the ad as shown and then dismissed at once without displaying anything, whereas
         * a real full-screen ad is dismissed only when closed.
         */
        @Override
        public void showAd(Activity activity) {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        }
    }
}
