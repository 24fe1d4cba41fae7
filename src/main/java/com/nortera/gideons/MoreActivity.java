/*
 * Shows a fixed four-entry menu and opens the screen or store page for the tapped entry.
 * handleClick matches entries by position, so labels and branches must stay in the same order.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torveren.common.BaseListActivity;

public class MoreActivity extends BaseListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpDrawer();
		setTitle("More");

		// Positions 0 to 3 map, in order, to the branches in handleClick.
		String[] links = {"Media", "Convention Prayer List", "Holy Bible App", "Notes"};

		ListView listView = (ListView)findViewById(android.R.id.list);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_list, android.R.id.text1, links);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				handleClick(parent,view,position,id);
			}
		});
	}
	
	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			// The Media entry opens GetConnectedActivity.
			Intent intent = new Intent(this, GetConnectedActivity.class);
			startActivity(intent);
		}
		else if (position == 1) {
			Intent intent = new Intent(this, PrayerListActivity.class);
			startActivity(intent);
		}
		else if (position == 2) {
			// Opens a store listing through ACTION_VIEW, leaving the choice of app to the system.
			Intent myIntent = new Intent(Intent.ACTION_VIEW);
			myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sirma.mobile.bible.android&hl=en"));
			startActivity(myIntent);
		}
		else {
			// Position 3, and any position past it, opens Notes.
			Intent intent = new Intent(this, NotesActivity.class);
			startActivity(intent);
		}
	}
}
