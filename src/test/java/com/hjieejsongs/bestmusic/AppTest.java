/*
 * Shared base for the Robolectric tests. Before each test it clears the app's singletons, so no
 * database, helper or ad manager carries over from an earlier test, and it makes every media
 * source report a fixed length. Its helpers advance the main looper's clock, build the DataSource
 * a raw song resolves to, and read back a drawable's resource id.
 */
package com.hjieejsongs.bestmusic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import app.music.DataHelper;
import app.music.MusicDatabase;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part for every test: a fresh app, on a screen tall enough for every row, whose raw songs last three seconds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public abstract class AppTest {
    @Before
    public void freshApp() {
        MusicDatabase.instance = null;
        DataHelper.instance = null;
        AppOpenManager.instance = null;
        // MediaInfo(3000, 0) gives every source a duration of 3000 ms and no preparation delay, so
        // the timer text reads 00:03 as the total.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    static void idle(long millis) {
        // Runs every main-looper task due within millis. With 0 it runs only the tasks already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static DataSource song(int id) {
        // song(6) gives raw/song6. It must match the URI the adapter sets for getDataSource
        // equality to hold.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("android.resource://com.hjieejsongs.bestmusic/raw/song" + id));
    }

    static int res(Drawable drawable) {
        // Lets assertions compare an ImageButton's or a row's drawable with R.drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
