/*
 * Lists restaurant types by their type field, keyed on ID, and opens RestaurantsActivity for the
 * tapped type.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortera.events.common.EventSimpleListActivity;

public class DiningActivity extends EventSimpleListActivity {
	public DiningActivity() {
		super();
		elementName = "RestaurauntType";
		idField = "ID";
		displayField = "type";
	}
	
	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		Intent newIntent = new Intent(this, RestaurantsActivity.class);
		// The row id goes as a long under cat.
		newIntent.putExtra("cat", id);
		startActivity(newIntent);
	}
}
