/*
 * Configures the base list from Intent extras (display and id fields, element name, click target,
 * optional sorting), falling back to defaults for missing values, then loads the list at once.
 * Tapping a row opens the activity registered under clickActivity with the row id as a long "id"
 * extra.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torveren.common.JSONFieldCompare;

import java.util.ArrayList;
import java.util.Collections;

import net.minidev.json.JSONObject;

public class EventSimpleListFromExtrasActivity extends EventSimpleListActivity {

	protected boolean sorted = false;
	protected String sortField = "name";
	
	protected String clickActivity = "EventSimpleListFromExtrasActivity";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// All fields are set from the extras before super.onCreate and the explicit onApiUpdated
		// call, which read them.
		Bundle extras = getIntent().getExtras();
		
		String displayFieldTemp = extras.getString("displayField");
		if (displayFieldTemp == null) {
			displayFieldTemp = "name";
		}
		this.displayField = displayFieldTemp;
		
		String idFieldTemp = extras.getString("idField");
		if (idFieldTemp == null) {
			idFieldTemp = "id";
		}
		this.idField = idFieldTemp;
		
		String elementNameTemp = extras.getString("elementName");
		if (elementNameTemp == null) {
			elementNameTemp = "Element";
		}
		this.elementName = elementNameTemp;

		this.clickActivity = extras.getString("clickActivity");
		// Defaults to the element name; for example elementName "Exhibitor" opens the
		// ExhibitorActivity that EventApp registers under that key.
		if (this.clickActivity == null) {
			this.clickActivity = this.elementName;
		}
		
		// A missing "sorted" extra reads as false.
		this.sorted = extras.getBoolean("sorted");
		
		String sortFieldTemp = extras.getString("sortField");
		if (sortFieldTemp == null) {
			sortFieldTemp = "name";
		}
		this.sortField = sortFieldTemp;

		super.onCreate(savedInstanceState);
		
		// Set after super.onCreate so a passed title replaces the base "Information" title.
		String title = extras.getString("title");
		if (title != null) {
			setTitle(title);
		}
		
		onApiUpdated();
		
	}
	
	@Override
	public ArrayList<JSONObject> getData() {
		ArrayList<JSONObject> info = super.getData();
		
		if (this.sorted) {
			// Sorts the returned list in place by sortField.
			Collections.sort(info, new JSONFieldCompare(this.sortField));
		}
		
		return info;
	}

	
	@Override
	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		EventApp app = (EventApp)getApplication();

        Intent newIntent = new Intent(EventSimpleListFromExtrasActivity.this, app.getActivityClass(this.clickActivity));
        // Stored as a long; ExhibitorActivity reads it with getLong.
        newIntent.putExtra("id", id);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        
        startActivity(newIntent);
    }
}
