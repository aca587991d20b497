/*
 * Drives FavActivity end to end with two favourites, songs 2 and 6. It checks the list, playback,
 * ads on pause, wrapping navigation, repeat modes, mute and seek, unfavouriting and the exit
 * dialog. open builds the activity through setup, which runs create, start and resume. click
 * performs a click and then runs the main-looper tasks due now, and row and image read the visible
 * state back.
 */
package com.hjieejsongs.bestmusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.music.MusicDatabase;
import app.music.SongPlayerAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class FavPlayerTest extends AppTest {
    /**
     * Kept so that a test can recreate the same activity, as a rotation would.
     */
    ActivityController<FavActivity> controller;
    FavActivity activity;
    SongPlayerAdapter adapter;

    @Before
    public void open() {
        // Song 6 starts as a favourite; song 2 joins it.
        MusicDatabase.getInstance(RuntimeEnvironment.getApplication()).toggleFavorite(2);
        controller = Robolectric.buildActivity(FavActivity.class).setup();
        activity = controller.get();
        adapter = activity.adapter;
        // Gives work posted during startup up to 20 ms to run before any assertion.
        idle(20);
    }

    View row(int position) {
        // findViewHolderForAdapterPosition is null for rows not laid out. The tall h1200dp screen
        // keeps every row laid out.
        return ((RecyclerView) activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(position).itemView;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // idle(0) leaves delayed work, such as the 1000 ms dialog dismissal, pending for the test
        // to advance explicitly.
        idle(0);
    }

    int image(int id) {
        return res(((ImageButton) activity.findViewById(id)).getDrawable());
    }

    @Test
    public void listsTheFavouritesAndPlaysTheFirst() {
        assertEquals(2, adapter.getItemCount());
        // The list is ordered by song, so song 2 comes first and is the one highlighted and
        // loaded.
        assertEquals("Song 2", ((TextView) row(0).findViewById(R.id.songName)).getText().toString());
        assertEquals("Song 6", ((TextView) row(1).findViewById(R.id.songName)).getText().toString());
        assertEquals(R.drawable.bg_list_focused, res(row(0).getBackground()));
        assertEquals(song(2), shadowOf(adapter.mediaPlayer).getDataSource());
        assertTrue(adapter.mediaPlayer.isPlaying());
    }

    @Test
    public void aPauseShowsTheLoadedAdOrRequestsOne() {
        InterstitialAd loaded = adapter.interstitialAd;
        assertNull("the first load is requested by the first pause", loaded);
        // The first pause, with no ad loaded, requests one and puts up no dialog.
        click(R.id.btn_play);
        assertFalse(adapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, image(R.id.btn_play));
        assertNull(ShadowDialog.getLatestDialog());
        loaded = adapter.interstitialAd;
        assertNotNull(loaded);
        // Resuming involves no ad. The third click is a pause with an ad loaded, so the loading
        // dialog appears.
        click(R.id.btn_play);
        assertTrue(adapter.mediaPlayer.isPlaying());
        click(R.id.btn_play);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advancing 1000 ms reaches the timed dismissal that leads to the ad being shown.
        idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame("the shown ad is replaced by a new one", loaded, adapter.interstitialAd);
        assertNotNull(adapter.interstitialAd);
    }

    @Test
    public void nextPreviousAndTapWrapAndMoveTheHighlight() {
        // Backward from index 0 in "off" mode wraps to index 1, so song 6 plays.
        click(R.id.btn_backward);
        assertEquals(1, adapter.currentIndex);
        assertEquals(song(6), shadowOf(adapter.mediaPlayer).getDataSource());
        // Forward from index 1 wraps to index 0.
        click(R.id.btn_forward);
        assertEquals(0, adapter.currentIndex);
        // A tap on row 1 goes through CardClickListener. idle(0) lets the redraw run, so the
        // highlight moves from row 0 to row 1.
        row(1).performClick();
        idle(0);
        assertEquals(1, adapter.currentIndex);
        assertEquals(R.drawable.bg_list_focused, res(row(1).getBackground()));
        assertEquals(R.drawable.bg_list, res(row(0).getBackground()));
    }

    @Test
    public void randomAndRepeatOneSwitchTheModeAndPlayNextFollowsIt() {
        // From "off", repeat turns on repeat-one, presses its icon and shows a toast with the
        // exact expected text.
        click(R.id.btn_repeat);
        assertEquals("repeat_one", adapter.repeatMode);
        assertEquals(R.drawable.ic_repeat_one_pressed, image(R.id.btn_repeat));
        assertEquals("تم تفعيل وضع إعادة هذه الأغنية أوتوماتيكيا", ShadowToast.getTextOfLatestToast());
        // In repeat-one mode, playNext keeps index 0.
        adapter.playNext();
        assertEquals(0, adapter.currentIndex);
        // Random replaces repeat-one, so the repeat icon returns to its plain state.
        click(R.id.btn_random);
        assertEquals("repeat_random", adapter.repeatMode);
        assertEquals(R.drawable.ic_repeat_one, image(R.id.btn_repeat));
        // Random picks an index other than the current one.
        adapter.setCurrentIndex(1);
        adapter.playNext();
        assertEquals(0, adapter.currentIndex);
        // Repeat from random switches back to repeat-one and resets the random icon. A second
        // repeat click turns both off.
        click(R.id.btn_repeat);
        assertEquals(R.drawable.ic_random, image(R.id.btn_random));
        click(R.id.btn_repeat);
        assertEquals("off", adapter.repeatMode);
    }

    @Test
    public void muteSeekBarTimerAndTheEndOfASong() {
        // Mute sets the player's left volume to 0.
        click(R.id.btn_mute);
        assertEquals(R.drawable.ic_mute, image(R.id.btn_mute));
        assertEquals(0f, shadowOf(adapter.mediaPlayer).getLeftVolume(), 0f);
        // After 1 s, the timer shows the elapsed time over the 3000 ms total.
        idle(1000);
        assertEquals("00:01 / 00:03", ((TextView) activity.findViewById(R.id.textTimer)).getText().toString());
        SeekBar seekBar = activity.findViewById(R.id.seekbar);
        // A user seek to 2500 ms. 600 ms later the 3000 ms end has passed, so completion advances
        // to index 1 and mute carries over to the new player.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2500, true);
        idle(600);
        assertEquals(1, adapter.currentIndex);
        assertEquals(0f, shadowOf(adapter.mediaPlayer).getLeftVolume(), 0f);
    }

    @Test
    public void unfavouriteTogglesTheRowsSongById() {
        // Unfavourites song 6 through row 1. Song 2 stays a favourite because the toggle goes by
        // id.
        row(1).findViewById(R.id.fav).performClick();
        assertFalse(adapter.songStore.isFavorite(6));
        assertEquals(R.drawable.ic_unfav, res(((ImageButton) row(1).findViewById(R.id.fav)).getDrawable()));
        assertTrue(adapter.songStore.isFavorite(2));
        // A newly built FavActivity lists only one song, while this one still lists both rows.
        assertEquals(1, Robolectric.buildActivity(FavActivity.class).setup().get().adapter.getItemCount());
        // With every favourite gone, the player made again (as a rotation does) still takes taps.
        row(0).findViewById(R.id.fav).performClick();
        activity = controller.recreate().get();
        assertEquals(0, activity.adapter.getItemCount());
        // Forward and backward on an empty list must not throw. The backward random path relies on
        // Math.max for this.
        click(R.id.btn_forward);
        click(R.id.btn_backward);
        // A device reports start on an empty player as an error, not as a crash.
        shadowOf(activity.adapter.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        click(R.id.btn_play);
        assertFalse(activity.adapter.mediaPlayer.isPlaying());
    }

    @Test
    public void theDialogExitsOrGoesHomeWithTheMusicPlaying() {
        // Back opens the dialog. Home starts the launcher's HOME intent and leaves the song
        // playing.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(adapter.mediaPlayer.isPlaying());
        // The action button opens the same dialog again. Exit stops MyService and finishes the
        // activity.
        click(R.id.btn_action);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertEquals(MyService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
