/*
 * Lists attendees sorted by last name and opens AttendeeActivity for a tapped row.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torveren.common.JSONFieldCompare;
import com.nortera.events.common.EventApi;
import com.nortera.events.common.EventApp;
import com.nortera.events.common.SortedEventSimpleListActivity;

import java.util.ArrayList;
import java.util.Collections;

import net.minidev.json.JSONObject;

public class AttendeesActivity extends SortedEventSimpleListActivity {
	public ArrayList<JSONObject> getData() {
		EventApp app = (EventApp)getApplication();
		EventApi api = app.getApi();
	    
		ArrayList<JSONObject> data = api.getElement("Attendee");
		// Sorts on lastname only; firstname plays no part in the order.
		Collections.sort(data, new JSONFieldCompare("lastname"));
		
		for (JSONObject attendee : data) {
			// Adds a display name to each record, so lastname " X " and firstname "Y" become "X,
			// Y".
			attendee.put("name", attendee.get("lastname").toString().trim() + ", " + attendee.get("firstname").toString().trim());
		}
		return data;
	}
	
	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		Intent newIntent = new Intent(this, AttendeeActivity.class);
		// Sent as a string because AttendeeActivity reads the extra with getString.
		newIntent.putExtra("id", Long.toString(id));
		startActivity(newIntent);
	}
}
