/*
 * Wires a vertical RecyclerView to a SuggestedAppsAdapter built with this activity. The adapter
 * supplies the rows and handles their taps.
 */
package com.hjieejsongs.bestmusic;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.SuggestedAppsAdapter;

/**
 * The suggested apps, each with its icon and title; a tap on the icon opens its store page.
 */
public class MoreAppsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed so that the adapter can inflate rows and start the store page
        // from it.
        list.setAdapter(new SuggestedAppsAdapter(this));
    }
}
