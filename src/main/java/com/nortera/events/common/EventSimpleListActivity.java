/*
 * Fills the inherited listView with the elements named by elementName, showing displayField and
 * using idField for row ids, through a JSONListAdapter rebuilt on each onApiUpdated.
 */
package com.nortera.events.common;

import android.os.Bundle;

import com.torveren.common.ApiDependentListActivity;
import com.torveren.common.JSONListAdapter;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public abstract class EventSimpleListActivity extends ApiDependentListActivity {
	
	protected JSONListAdapter adapter;
	protected String displayField = "name";
	protected String idField = "id";
	
	/**
	 * Defaults; subclasses change these fields before onApiUpdated reads them.
	 */
	protected String elementName = "Sponsor";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Information");
	}

	@Override
	public void onApiUpdated() {
	
		ArrayList<JSONObject> info = getData();
		
		adapter = new JSONListAdapter(this, R.layout.simple_list, android.R.id.text1, info, this.displayField, this.idField);
	    
	    listView.setAdapter(adapter);
	    
	}
	
	public ArrayList<JSONObject> getData() {
		
		EventApp app = (EventApp)getApplication();
		EventApi api = app.getApi();
		
		return api.getElement(this.elementName);
		
	}
}
