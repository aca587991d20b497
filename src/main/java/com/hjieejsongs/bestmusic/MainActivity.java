/*
 * Hosts the player over all songs in one MusicAdapter. Back opens the exit dialog with only the
 * exit button, and destroying the activity releases the player.
 */
package com.hjieejsongs.bestmusic;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.MainExitClickListener;
import app.music.MusicAdapter;

/**
 * The player over all songs.
 */
public class MainActivity extends Activity {
    public MusicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        adapter = new MusicAdapter(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only opens the dialog, and a new dialog is built on every
        // press.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        // Hidden because this screen offers only exit, which stops the music. The home option
        // exists only on the favourites screen.
        dialog.findViewById(R.id.btn_home).setVisibility(View.GONE);
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new MainExitClickListener(adapter, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Released before super so the player does not outlive the activity.
        adapter.releasePlayer();
        super.onDestroy();
    }
}
