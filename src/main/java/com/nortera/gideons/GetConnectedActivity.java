/*
 * Shows a fixed two-entry list and opens one of two external web pages in a browser for the tapped
 * entry.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torveren.common.BaseListActivity;

public class GetConnectedActivity extends BaseListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpDrawer();
		setTitle("Get Connected");


		// Entry order must match handleClick, which picks the page by position.
		String[] links = {"theConnection", "Blog link"};

		ListView listView = (ListView)findViewById(android.R.id.list);
		// Each label goes into text1 of the simple_list row layout.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_list, android.R.id.text1, links);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Forwards to handleClick, so the choice of page lives in one method.
				handleClick(parent,view,position,id);
			}
		});
	}

	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			Intent myIntent = new Intent(Intent.ACTION_VIEW);
			myIntent.setData(Uri.parse("https://community.example"));
			startActivity(myIntent);
		}
		else {
			Intent myIntent = new Intent(Intent.ACTION_VIEW);
			myIntent.setData(Uri.parse("http://news.example/"));
			startActivity(myIntent);
		}
	}
}
