/*
 * Builds the favourites screen around one SongPlayerAdapter, shared by the list, the action button
 * and the exit dialog. The adapter must exist before any listener captures it. Back and the action
 * button lead to the same dialog, and destroying the activity releases the adapter's player.
 */
package com.hjieejsongs.bestmusic;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.ActionClickListener;
import app.music.ExitClickListener;
import app.music.HomeButtonListener;
import app.music.SongPlayerAdapter;

/**
 * The player over the favourite songs.
 */
public class FavActivity extends Activity {
    public SongPlayerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav);
        adapter = new SongPlayerAdapter(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Type 0 makes ActionClickListener call onActionClick here.
        findViewById(R.id.btn_action).setOnClickListener(new ActionClickListener(0, adapter));
    }

    /** The dialog with exit (stops the music) and home (leaves it playing). */
    public void onActionClick() {
        // A new dialog on every call. Each button listener gets this dialog so that it can dismiss
        // it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new ExitClickListener(adapter, dialog));
        dialog.findViewById(R.id.btn_home).setOnClickListener(new HomeButtonListener(adapter, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity by itself. Only the dialog's
        // buttons leave the screen.
        onActionClick();
    }

    @Override
    protected void onDestroy() {
        // Released before super so the player does not outlive the activity, for example on a
        // rotation that recreates it.
        adapter.releasePlayer();
        super.onDestroy();
    }
}
