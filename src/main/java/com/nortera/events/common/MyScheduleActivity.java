/*
 * Reuses the agenda screen for the user's own schedule, with data taken from the API's per-user
 * schedule. A tapped row opens the agenda detail screen with that row's id as a string. The list
 * is refreshed on every resume after the first.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Map;

import net.minidev.json.JSONObject;

public class MyScheduleActivity extends AgendaActivity {

	private boolean isInitial = true;

	@Override
	public ArrayList<JSONObject> getData() {
	    EventApp app = (EventApp) getApplication();
	    EventApi _api = app.getApi();

	    return _api.getMySchedule(this);
	}

	@Override
	public AdapterView.OnItemClickListener getItemClickListener() {
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
				    EventApp app = (EventApp) getApplication();

				    Intent newIntent = new Intent(MyScheduleActivity.this, app.getActivityClass("AgendaDetail"));

				    newIntent.putExtra("element_id", ((Map<?, ?>) parent.getItemAtPosition(position)).get("id").toString());
				    startActivity(newIntent);

				} catch (Exception e) {
					Log.e("EventsCommon", "Exception: " + e);
				}
			}			
		};
	}

	public void onResume() {
		super.onResume();
		// The first resume skips the refresh, and every later one reloads the list. Any failure in
		// the click handler below is only logged.
		if (!isInitial) {
		  updateList();
		}
		isInitial = false;
	}
}
