/*
 * Checks the splash, the menu and the suggested-apps screen: which activity each opens, whether a
 * dialog and an ad come first, and which store link opens. next takes started intents off the
 * application's queue one at a time. storeHandles makes only chosen view intents resolvable, so a
 * link tried first can fail and the fallback can be seen. Ads come from the stub SDK, whose loads
 * are posted to the main looper.
 */
package com.hjieejsongs.bestmusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.MusicDatabase;
import app.music.SplashAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
    static Intent next(Activity activity) {
        // Removes the intent it returns, so each call sees the next start, or null.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /** Only activities that some app handles start; this one handles uri. */
    static void storeHandles(Activity activity, String uri) {
        // With this on, starting an activity that no app resolves throws
        // ActivityNotFoundException, as on a device.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Page";
        // Registrations add up, so calling again makes both links resolvable.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void theSplashShowsItsAdBehindTheDialogThenOpensTheMenu() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Lets the stub's posted load arrive; the dialog then shows while no screen has started
        // yet.
        idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(splash));
        idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MenuActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashOpensTheMenuAtOnceWhenNoAdLoads() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Fails the load by calling the callback directly, so no ad ever arrives.
        new SplashAdLoadCallback(splash).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertEquals(MenuActivity.class.getName(), next(splash).getComponent().getClassName());
        assertNull(splash.interstitialAd);
    }

    @Test
    public void theMenuOpensThePlayerBehindALoadedAd() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals("All songs", ((TextView) menu.findViewById(R.id.btn_main)).getText().toString());
        // Lets the stub ad load before the tap.
        idle(0);
        InterstitialAd loaded = menu.interstitialAd;
        menu.findViewById(R.id.btn_main).performClick();
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(menu));
        idle(1000);
        // The player starts only after the dialog and the ad, and a new ad replaces the one shown.
        assertEquals(MainActivity.class.getName(), next(menu).getComponent().getClassName());
        assertNotNull(menu.interstitialAd);
        assertNotSame(loaded, menu.interstitialAd);
    }

    @Test
    public void theMenuOpensTheFavouritesAtOnceWithNoAd() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle(0);
        // Dropping the ad after it loaded makes the tap skip the dialog.
        menu.interstitialAd = null;
        menu.findViewById(R.id.btn_fav).performClick();
        idle(100);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(FavActivity.class.getName(), next(menu).getComponent().getClassName());
    }

    @Test
    public void withNoFavouritesTheMenuOnlySaysSo() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Song 6 starts as a favourite, so this toggle is expected to leave the list empty; the
        // tap then only shows fav_empty and starts nothing, even after 1.5 s.
        MusicDatabase.getInstance(menu).toggleFavorite(6);
        menu.findViewById(R.id.btn_fav).performClick();
        idle(1500);
        assertEquals(menu.getString(R.string.fav_empty), ShadowToast.getTextOfLatestToast());
        assertNull(next(menu));
    }

    @Test
    public void suggestedAppsShowTheirIconsAndTitlesAndOpenTheirStorePages() throws Exception {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        ImageView icon = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.suggested_app_img);
        // Polls at most 500 times, about five seconds: a real 10 ms sleep gives work on other
        // threads time, then idle(0) runs what they posted.
        for (int i = 0; i < 500 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertNotNull(icon.getDrawable());
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.suggested_app_title);
        assertEquals("Green App", title.getText().toString());
        // Only the market link resolves here, so the icon opens it.
        storeHandles(activity, "market://details?id=com.example.green");
        icon.performClick();
        assertEquals("market://details?id=com.example.green", next(activity).getDataString());
    }

    @Test
    public void withNoStoreAppTheSuggestedAppOpensItsWebPage() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Only the web link resolves, so the market link is expected to fail and the web page
        // opens instead.
        storeHandles(activity, "https://play.google.com/store/apps/details?id=com.example.red");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.suggested_app_img).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.red", next(activity).getDataString());
    }

    @Test
    public void rateOpensThisAppsStorePageOrItsWebPage() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // First only the web link resolves, then both; with both, the market link wins, so it is
        // tried first.
        storeHandles(menu, "https://play.google.com/store/apps/details?id=com.hjieejsongs.bestmusic");
        menu.findViewById(R.id.btn_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.hjieejsongs.bestmusic", next(menu).getDataString());
        storeHandles(menu, "market://details?id=com.hjieejsongs.bestmusic");
        menu.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=com.hjieejsongs.bestmusic", next(menu).getDataString());
    }
}
