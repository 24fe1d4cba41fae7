/*
 * Floor plan screen whose list shows restaurant types sorted by type, opening RestaurantsActivity
 * for the tapped one.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortera.events.common.FloorPlansActivity;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class GideonsMapsActivity extends FloorPlansActivity {
	private ArrayList<JSONObject> floorPlanData;

	public GideonsMapsActivity() {
		super();

		// These are the layout, list view id and record fields the base class reads.
		this.layout = R.layout.floor_plans;
		this.listViewId = R.id.location_list;
		this.elementName = "RestaurauntType";
		idField = "ID";
		displayField = "type";
		sortField = "type";
	}

	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		Intent newIntent = new Intent(this, RestaurantsActivity.class);
		// Uses the same cat extra as DiningActivity, so both lists lead to the same restaurant
		// screen.
		newIntent.putExtra("cat", id);
		startActivity(newIntent);
	}
}
