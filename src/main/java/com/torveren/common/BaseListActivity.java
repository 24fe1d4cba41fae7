/*
 * Does the same list setup as ApiDependentListActivity but without Api registration, a drawer or
 * an initial update. onCreate inflates layout, finds the list, attaches the loading view as its
 * empty view and sends item clicks to handleClick.
 */
package com.torveren.common;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public abstract class BaseListActivity extends BaseActivity {
	
	protected ListView listView;
	/**
	 * Read in onCreate, so a subclass must set these before super.onCreate runs.
	 */
	protected int layout = R.layout.list;
	protected int listViewId = android.R.id.list;
	protected int emptyViewId = R.id.loading;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		listView = (ListView) findViewById(listViewId);
		listView.setEmptyView(findViewById(emptyViewId));
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				handleClick (parent, view, position, id);
			}
		});
	}
	
	public abstract void handleClick (AdapterView<?> parent, View view, int position, long id);
}
