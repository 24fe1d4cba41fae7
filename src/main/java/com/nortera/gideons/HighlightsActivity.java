/*
 * Lists Highlights records and opens HighlightActivity with the tapped row's position.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.nortera.events.common.EventSimpleListActivity;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class HighlightsActivity extends EventSimpleListActivity {
	
	public HighlightsActivity() {
		super();
		// Set in the constructor, so the inherited list code has it before onCreate.
		elementName = "Highlights";
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Highlights");
	}
	
	@Override
	public ArrayList<JSONObject> getData() {
		ArrayList<JSONObject> data = super.getData();

		int i = 0;
		for (JSONObject detail : data) {
			// Each record's id becomes its index, so the first is 0 and the third is 2.
			detail.put("id", i);
			i++;
		}
		return data;
	}

	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		Intent newIntent = new Intent(this, HighlightActivity.class);
		// An int index, read with getInt on the detail side.
		newIntent.putExtra("id", position);
		startActivity(newIntent);
	}
}
