/*
 * A deferred menu action. When run it calls showAdOrOpen with screen 0, so the ad gate and the
 * mapping from number to screen stay inside MenuActivity.
 */
package app.music;

import com.hjieejsongs.bestmusic.MenuActivity;

/**
 * Posted by the menu's player over all songs button: shows the menu's interstitial when one is loaded, else opens
 * screen 0 at once.
 */
public final class OpenMainRunnable implements Runnable {
    public final int mode;
    public final MenuActivity menu;

    public OpenMainRunnable(int mode, MenuActivity menu) {
        this.mode = mode;
        this.menu = menu;
    }

    @Override
    public final void run() {
        menu.showAdOrOpen(0);
    }
}
