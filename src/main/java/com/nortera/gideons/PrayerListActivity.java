/*
 * Lists prayer entries through the sorted list base class and opens PrayerDetailActivity for the
 * tapped row.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.nortera.events.common.SortedEventSimpleListActivity;

public class PrayerListActivity extends SortedEventSimpleListActivity
{
	public PrayerListActivity()
	{
		// Set in the constructor so the value is in place before onCreate runs.
		elementName = "Prayer";
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("Prayer List");
	}
	@Override
	public void handleClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		Intent intent = new Intent(this, PrayerDetailActivity.class);
		// Sent as a String because PrayerDetailActivity reads it with getString, which returns
		// null for a long extra.
		intent.putExtra("id", Long.toString(id));
		startActivity(intent);
	}
}
