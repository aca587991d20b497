/*
 * Drives the app as a device would and prints what a person sees. start launches Splash and calls
 * follow until the menu is on top, then applies each name in the taps property to the current
 * screen or open dialog. follow advances the main looper, prints each new dialog and screen, opens
 * the activity a screen started, and returns to the one below when the top one finishes. start and
 * follow share the current controller and the back stack.
 */
package com.hjieejsongs.bestmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The README's start: does the host's part, as Android would, and prints each screen that shows
 * with its texts, from the splash until the menu, then does the taps it is given. Run it with:
 * mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /** What a device reads from the raw songs: a length, so the media player can prepare them. */
    public static void registerSongs() {
        // Every data source gets a length of 180,000 ms (three minutes) and no preparation delay;
        // ShadowMediaPlayer rejects setDataSource for a source it has no info for, so this must
        // run before any screen starts playing.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
    }

    @Test
    public void start() throws Exception {
        registerSongs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.hjieejsongs.bestmusic", Splash.class.getName());
        controller = Robolectric.buildActivity(Splash.class, intent).setup();
        show(controller.get().getClass().getSimpleName(), controller.get().getWindow().getDecorView());
        // At most 100 steps of 100 ms, ten seconds of looper time; if the menu never comes, the
        // taps still run on whatever screen is current.
        for (int step = 0; step < 100 && !(controller.get() instanceof MenuActivity); step++) follow(100);
        // What a person does next, if asked: -Dtaps=btn_main,btn_play,leave,back,btn_exit
        for (String tap : System.getProperty("taps", "").split(",")) {
            // With no property the split gives one empty name; empty names between commas are
            // skipped too.
            if (tap.isEmpty()) continue;
            System.out.println("[tap] " + tap);
            Activity activity = controller.get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (tap.equals("leave")) {
                // To the background and back, as the home key and the recent-apps list do.
                AppOpenManager manager = AppOpenManager.getInstance(activity.getApplication());
                // Held before leaving: the ad counts as shown when one was held and the field
                // afterwards holds another object or null.
                Object ad = manager.appOpenAd;
                controller.pause().stop();
                controller.restart().resume();
                System.out.println("[app-open ad] " + (ad != null && manager.appOpenAd != ad ? "shown" : "not shown"));
            } else {
                int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
                // An open dialog takes the tap instead of the screen behind it.
                View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : activity.findViewById(id);
                if (view != null) view.performClick(); else System.out.println("[not on this screen] " + tap);
            }
            // 1.5 seconds of looper time in 100 ms steps, so what the tap brings up is printed as
            // it comes.
            for (int i = 0; i < 15; i++) follow(100);
        }
    }

    ActivityController<? extends Activity> controller;
    /**
     * Stopped screens under the top, most recent first.
     */
    final Deque<ActivityController<? extends Activity>> backStack = new ArrayDeque<>();
    /**
     * The last dialog printed, so each dialog is printed once.
     */
    Dialog shownDialog;

    /** Runs the main looper for a while and shows each dialog and screen that comes up. */
    void follow(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
            shownDialog = dialog;
            show("dialog", dialog.getWindow().getDecorView());
        }
        // Takes one started intent off the queue per call; any others wait for the next call.
        Intent next = shadowOf(controller.get().getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            controller.pause().stop();
            backStack.push(controller);
            controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            show(controller.get().getClass().getSimpleName(), controller.get().getWindow().getDecorView());
        } else if (next != null) {
            System.out.println("[outside the app] " + next);
        }
        // Runs after a started screen is pushed, so a screen that opens another and finishes, as
        // the splash does, stays in the stack until it is popped.
        if (controller.get().isFinishing() && !backStack.isEmpty()) {
            // The finished screen goes, and the one below it in the back stack comes back.
            System.out.println("[finished] " + controller.get().getClass().getSimpleName());
            controller.pause().stop().destroy();
            controller = backStack.pop();
            while (controller.get().isFinishing() && !backStack.isEmpty()) controller = backStack.pop();
            controller.restart().resume();
            show(controller.get().getClass().getSimpleName(), controller.get().getWindow().getDecorView());
        }
    }

    static void show(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[screen] " + screen + ":" + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
