/*
 * Lists ComingSoon records and opens ComingSoonDetailActivity with the tapped row's position.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.nortera.events.common.SortedEventSimpleListActivity;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class ComingSoonActivity extends SortedEventSimpleListActivity {
	
	public ComingSoonActivity() {
		super();
		// Set in the constructor, so the inherited list code already has it when onCreate runs.
		elementName = "ComingSoon";
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Coming Soon");
	}
	
	@Override
	public ArrayList<JSONObject> getData() {
		ArrayList<JSONObject> data = super.getData();

		int i = 0;
		for (JSONObject detail : data) {
			// Numbers records in list order, so the first gets 0 and the third gets 2.
			detail.put("id", i);
			i++;
		}
		return data;
	}

	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		Intent newIntent = new Intent(this, ComingSoonDetailActivity.class);
		// An int position; the detail screen reads it with getInt and uses it as an index into the
		// ComingSoon list.
		newIntent.putExtra("id", position);
		startActivity(newIntent);
	}
}
