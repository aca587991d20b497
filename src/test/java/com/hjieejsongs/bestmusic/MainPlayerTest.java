/*
 * Checks MainActivity's player through its views and its MusicAdapter: each test opens the screen,
 * taps buttons or rows, and asserts on the adapter's fields, the shadow media player and the
 * drawables shown. Positions count from 0 and song ids from 1, so row 0 is Song 1 and row 5 is
 * song 6. Ads come from the stub SDK, whose loads are posted to the main looper and whose shown
 * ads dismiss at once.
 */
package com.hjieejsongs.bestmusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.music.MusicAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainPlayerTest extends AppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    MusicAdapter adapter;
    RecyclerView list;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        adapter = activity.adapter;
        list = activity.findViewById(R.id.list);
        idle(20);
    }

    View row(int position) {
        // Throws NullPointerException for a position with no bound view holder, such as a row not
        // laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void listsTheSongsAndPlaysTheFirst() {
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Song 1", ((android.widget.TextView) row(0).findViewById(R.id.songName)).getText().toString());
        // Song 6 starts as a favourite and Song 1 does not.
        assertEquals(R.drawable.ic_fav, res(((ImageButton) row(5).findViewById(R.id.fav)).getDrawable()));
        assertEquals(R.drawable.ic_unfav, res(((ImageButton) row(0).findViewById(R.id.fav)).getDrawable()));
        assertEquals(R.drawable.bg_list_focused, res(row(0).getBackground()));
        assertEquals(song(1), shadowOf(adapter.mediaPlayer).getDataSource());
        assertTrue(adapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, res(((ImageButton) activity.findViewById(R.id.btn_play)).getDrawable()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect_on).getVisibility());
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records startService, so the service is built and started by hand, with
        // flags 0 and start id 1, to check that it goes to the foreground.
        MyService running = Robolectric.buildService(MyService.class, service).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(running).getLastForegroundNotification());
    }

    @Test
    public void pauseResumesAndShowsTheAdFromTheSecondPause() {
        click(R.id.btn_play);
        assertFalse(adapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, res(((ImageButton) activity.findViewById(R.id.btn_play)).getDrawable()));
        assertNull("the first pause shows no ad", ShadowDialog.getLatestDialog());
        click(R.id.btn_play);
        assertTrue(adapter.mediaPlayer.isPlaying());
        InterstitialAd loaded = adapter.interstitialAd;
        assertNotNull(loaded);
        click(R.id.btn_play);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(adapter.appOpenManager.interstitialShowing);
        // The stub's show fires dismissed at once, and its next load is posted to the main looper,
        // so within this second the dialog, the flag and the old ad are all expected to be gone.
        idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(adapter.appOpenManager.interstitialShowing);
        assertNotSame("the shown ad is replaced by a new one", loaded, adapter.interstitialAd);
        assertNotNull(adapter.interstitialAd);
    }

    @Test
    public void aPauseWithNoAdLoadedRequestsOne() {
        adapter.stopCount = 1;
        adapter.interstitialAd = null;
        // With no ad held, no dialog opens; the stub's load is posted to the main looper, so the
        // new ad is there after click's idle(0).
        click(R.id.btn_play);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(adapter.interstitialAd);
    }

    @Test
    public void nextPreviousAndTapWrapAndMoveTheHighlight() {
        // From index 0, backward wraps to 9, the last of ten, and forward from 9 wraps back to 0.
        click(R.id.btn_backward);
        assertEquals(9, adapter.currentIndex);
        click(R.id.btn_forward);
        assertEquals(0, adapter.currentIndex);
        row(3).performClick();
        idle(0);
        assertEquals(3, adapter.currentIndex);
        assertEquals(R.drawable.bg_list_focused, res(row(3).getBackground()));
        assertEquals(R.drawable.bg_list, res(row(0).getBackground()));
        assertTrue(adapter.mediaPlayer.isPlaying());
    }

    @Test
    public void randomAndRepeatOneSwitchTheModeAndPlayNextFollowsIt() {
        click(R.id.btn_random);
        assertEquals("repeat_random", adapter.repeatMode);
        assertEquals(R.drawable.ic_random_pressed, res(((ImageButton) activity.findViewById(R.id.btn_random)).getDrawable()));
        assertEquals("تم تفعيل وضع الإنتقال العشوائي بين الأغاني", ShadowToast.getTextOfLatestToast());
        // Random picks an index other than the current one.
        adapter.setCurrentIndex(5);
        adapter.playNext();
        assertNotEquals(5, adapter.currentIndex);
        // Repeat-one replaces random, so the random button returns to its plain icon and playNext
        // stays on the same index.
        click(R.id.btn_repeat);
        assertEquals("repeat_one", adapter.repeatMode);
        assertEquals(R.drawable.ic_random, res(((ImageButton) activity.findViewById(R.id.btn_random)).getDrawable()));
        int current = adapter.currentIndex;
        adapter.playNext();
        assertEquals(current, adapter.currentIndex);
        click(R.id.btn_repeat);
        assertEquals("off", adapter.repeatMode);
        click(R.id.btn_random);
        click(R.id.btn_random);
        assertEquals("off", adapter.repeatMode);
    }

    @Test
    public void muteSilencesThisAndTheNextSong() {
        click(R.id.btn_mute);
        assertEquals(0f, shadowOf(adapter.mediaPlayer).getLeftVolume(), 0f);
        // The mute must carry over to the player of the next song.
        click(R.id.btn_forward);
        assertEquals(0f, shadowOf(adapter.mediaPlayer).getLeftVolume(), 0f);
        click(R.id.btn_mute);
        assertEquals(1f, shadowOf(adapter.mediaPlayer).getLeftVolume(), 0f);
    }

    @Test
    public void seekBarAndTimerFollowThePlayerAndTheEndPlaysTheNext() {
        // The song here lasts 3000 ms, hence max 3000 and a total of 00:03; after one second the
        // timer reads 00:01.
        idle(1000);
        assertEquals("00:01 / 00:03", ((android.widget.TextView) activity.findViewById(R.id.textTimer)).getText().toString());
        android.widget.SeekBar seekBar = activity.findViewById(R.id.seekbar);
        assertEquals(3000, seekBar.getMax());
        // Calls the listener directly as a user drag would, with fromUser true, so the player
        // seeks to 2500 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2500, true);
        idle(0);
        assertEquals(2500, adapter.mediaPlayer.getCurrentPosition());
        // 2500 + 600 passes the 3000 ms end, so completion moves on to index 1.
        idle(600);
        assertEquals(1, adapter.currentIndex);
        // 3,665,000 ms is 3665 s, or 61 min 5 s; the minutes print modulo 60 and the hours are
        // dropped, giving 01:05.
        assertEquals("01:05", MusicAdapter.formatTime(adapter, 3_665_000));
    }

    @Test
    public void theFavouriteButtonTogglesTheSong() {
        row(0).findViewById(R.id.fav).performClick();
        idle(0);
        assertTrue(adapter.database.isFavorite(1));
        assertEquals(R.drawable.ic_fav, res(((ImageButton) row(0).findViewById(R.id.fav)).getDrawable()));
        // No idle between the taps, so the toggle is expected to write the database at once.
        row(0).findViewById(R.id.fav).performClick();
        assertFalse(adapter.database.isFavorite(1));
    }

    @Test
    public void exitStopsTheServiceAndClosesTheScreen() {
        activity.onBackPressed();
        // Back opens the exit dialog rather than leaving; its exit button stops MyService and
        // finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertEquals(MyService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertFalse(adapter.mediaPlayer.isPlaying());
    }
}
