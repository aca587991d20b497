/*
 * A deferred menu action. When run it calls showAdOrOpen with screen 1, so the ad gate and the
 * mapping from number to screen stay inside MenuActivity.
 */
package app.music;

import com.hjieejsongs.bestmusic.MenuActivity;

/**
 * Posted by the menu's favourites button: shows the menu's interstitial when one is loaded, else opens
 * screen 1 at once.
 */
public final class OpenFavoriteRunnable implements Runnable {
    public final int mode;
    public final MenuActivity menu;

    public OpenFavoriteRunnable(int mode, MenuActivity menu) {
        this.mode = mode;
        this.menu = menu;
    }

    @Override
    public final void run() {
        menu.showAdOrOpen(1);
    }
}
