/*
 * Lists speaker names from the API, rebuilding the adapter on each API update. A tapped row opens
 * the activity mapped to the Speaker key.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.torveren.common.ApiDependentListActivity;

public class SpeakersActivity extends ApiDependentListActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Speakers");
	}

	@Override
	public void handleClick(AdapterView<?> a, View v, int position, long id) {


	    EventApp app = (EventApp) getApplication();
	    Intent newIntent = new Intent(this, app.getActivityClass("Speaker"));
	    // The row position is sent as an int extra, so it must index the same order that
	    // getSpeakerNames returned.
	    newIntent.putExtra("id", position);

        startActivity(newIntent);
	}

	@Override
	public void onApiUpdated() {
	    EventApp app = (EventApp) getApplication();

	    EventApi _api = app.getApi();

	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.simple_list, android.R.id.text1,
                _api.getSpeakerNames());
	    listView.setAdapter(adapter);			
	}
}
