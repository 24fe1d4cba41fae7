/*
 * Home screen: a grid of nine icon tiles, each bound to an activity class. A private adapter
 * subclass sends one tile to an external donation page instead. Tile order matters, because the
 * override picks that tile by index.
 */
package com.nortera.gideons;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.torveren.common.BaseActivity;
import com.torveren.common.ExternalLinkLauncher;
import com.torveren.common.TextImageAdapter;
import com.nortera.events.common.AgendaActivity;
import com.nortera.events.common.MyScheduleActivity;

public class MainActivity extends BaseActivity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setUpDrawer();

		GridView gridview = (GridView) findViewById(R.id.gridView1);
		GideonsTextImageAdapter adapter = new GideonsTextImageAdapter(this);
		
		// Tiles appear in the order they are added; indexes run from 0 for PROGRAM to 8 for MORE.
		adapter.addItem(R.drawable.program,    "PROGRAM",        AgendaActivity.class);
		adapter.addItem(R.drawable.highlights, "HIGHLIGHTS",     HighlightsActivity.class);
		adapter.addItem(R.drawable.my_schedule,"MY SCHEDULE",    MyScheduleActivity.class);
		adapter.addItem(R.drawable.maps,       "MAPS / DINING",  GideonsMapsActivity.class);
		adapter.addItem(R.drawable.get_connected,"GET CONNECTED",GetConnectedActivity.class);
		adapter.addItem(R.drawable.speakers,   "SPEAKERS",       GideonsSpeakersActivity.class);
		adapter.addItem(R.drawable.youth,      "YOUTH",          YouthAgendaActivity.class);
		// This tile is index 7; the adapter override opens the external page for it, so
		// ComingSoonActivity is not launched from here.
		adapter.addItem(R.drawable.give,       "GIVE",           ComingSoonActivity.class);
		adapter.addItem(R.drawable.more,       "MORE",           MoreActivity.class);

		gridview.setAdapter(adapter);
	}
	
	private class  GideonsTextImageAdapter extends TextImageAdapter {
		public GideonsTextImageAdapter(Activity context) {
			super(context);
		}

		@Override
		public void handleClick(View v, int i) {
			// Moving a tile or inserting one before GIVE would send a different tile to the
			// external page.
			if (i == 7) {
				ExternalLinkLauncher launcher = new ExternalLinkLauncher(MainActivity.this,"http://donate.example/event");
				
				launcher.onClick(v);
			} else {
				// Every other tile falls back to the base adapter's handling of its registered
				// class.
				super.handleClick(v, i);
			}
		}
	}
}
