package app.music;

import com.hjieejsongs.bestmusic.AppOpenManager;

/**
 * h drops the stored app-open ad and clears isShowingAd before loading another; p sets the flag.
 */
public final class AppOpenAdCallback extends a1.a_2 {
    public final AppOpenManager appManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appManager = appOpenManager;
    }

    @Override
    public final void h() {
        appManager.appOpenAd = null;
        appManager.isShowingAd = false;
        appManager.loadAd();
    }

    @Override
    public final void m() {
    }

    @Override
    public final void p() {
        appManager.isShowingAd = true;
    }
}
