/*
 * Agenda detail screen that GideonsApp registers under AgendaDetail. It adds a notes action and
 * makes the map open a bundled floor image.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.torveren.common.AssetViewerActivity;
import com.nortera.events.common.AgendaDetailActivity;

public class GideonsAgendaDetailActivity extends AgendaDetailActivity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Takes a MenuItem, so it can be named as a menu item's onClick handler; it opens the shared
	 * notes screen.
	 */
	public void notes(MenuItem item) {
		Intent newIntent = new Intent(this, NotesActivity.class);
		startActivity(newIntent);
	}

	@Override
	public View.OnClickListener getMapClickListener() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				Intent newIntent = new Intent(GideonsAgendaDetailActivity.this, AssetViewerActivity.class);
				// Asset URL of an image packaged with the app, which AssetViewerActivity reads
				// from the file extra.
				newIntent.putExtra("file", "file:///android_asset/ConventionLevel2.jpg");
				startActivity(newIntent);
			}
		};
	}
}
