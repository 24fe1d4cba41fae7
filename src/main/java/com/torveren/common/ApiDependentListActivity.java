/*
 * Sets up a list screen that depends on Api data. onCreate registers the activity through the
 * parent, inflates layout, sets up the drawer, binds the list and its loading view, and sends item
 * clicks to handleClick. It then calls onApiUpdated once so the data already present shows at
 * once.
 */
package com.torveren.common;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public abstract class ApiDependentListActivity extends ApiDependentActivity {
	
	protected ListView listView;
	/**
	 * These are read in onCreate, so a subclass must set them before super.onCreate runs.
	 */
	protected int layout = R.layout.list;
	protected int listViewId = android.R.id.list;
	protected int emptyViewId = R.id.loading;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		setUpDrawer();
		listView = (ListView) findViewById(listViewId);
		// The loading view shows while the list has no adapter or an empty one.
		listView.setEmptyView(findViewById(emptyViewId));
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				handleClick (parent, view, position, id);
			}
		});
		// This runs before any fresh response arrives, so it must cope with the cached model or
		// with Api's empty results.
		onApiUpdated();
	}
	
	public abstract void handleClick (AdapterView<?> parent, View view, int position, long id);
}
