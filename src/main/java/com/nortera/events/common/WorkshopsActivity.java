/*
 * Narrows the inherited agenda list to the sessions of one track, whose id arrives as a long
 * extra, and opens the app's registered AgendaDetail screen for a tapped row.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jayway.jsonpath.Criteria;

import java.util.ArrayList;
import java.util.Map;

import net.minidev.json.JSONObject;

public class WorkshopsActivity extends AgendaActivity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Sessions / Workshops");
	}

	@Override
	public AdapterView.OnItemClickListener getItemClickListener() {
		return new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EventApp app = (EventApp)getApplication();

				// The target class is looked up by key; GideonsApp maps AgendaDetail to
				// GideonsAgendaDetailActivity.
				Intent newIntent = new Intent(WorkshopsActivity.this, app.getActivityClass("AgendaDetail"));
				// The row's own id: rows leave out items that can't be shown.
				newIntent.putExtra("element_id", ((Map<?, ?>) parent.getItemAtPosition(position)).get("id").toString());
				startActivity(newIntent);
			}
		};
	}

	@Override
	public ArrayList<JSONObject> getData() {
		EventApp app = (EventApp)getApplication();
		EventApi api = app.getApi();
		// With no id extra, the default -1 makes the filter compare track_id with "-1".
		long _id = getIntent().getExtras().getLong("id",-1);

		// track_id is compared as a string, so an id of 12 becomes "12".
		Criteria filter = Criteria.where("track_id").is(Long.toString(_id));
		return api.getAgenda(filter);
	}
}
