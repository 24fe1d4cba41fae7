/*
 * Lists youth events sorted by start time in a four-column row layout and opens YouthActivity with
 * the tapped row's position.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.torveren.common.JSONDateCompare;
import com.nortera.events.common.AgendaActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import net.minidev.json.JSONObject;

public class YouthAgendaActivity extends AgendaActivity
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("Youth Agenda");
	}
	
	@Override
	public ArrayList<JSONObject> getData()
	{
		GideonsApp app = (GideonsApp)getApplication();
		ArrayList<JSONObject> items = app.getApi().getElement("Youth");
		// Sorts the list that getElement returned in place, and the row positions below refer to
		// this order.
		Collections.sort(items, new JSONDateCompare("starttime"));
		return items;
	}
	
	@Override
	protected void updateList()
	{
		ArrayList<JSONObject> agenda = getData();
		ArrayList<Map<String, String>> listData = buildData(agenda);
		
		// Each key fills the view at the same index in the id array, so name goes to R.id.name and
		// endtime goes to R.id.endtime. The two arrays must keep the same length and order.
		String [] from = {"name", "day", "starttime", "endtime"};
		
		SimpleAdapter adapter = new SimpleAdapter(
				this, 
				listData, 
				R.layout.youth_agenda_list, 
				from, 
				new int[]{R.id.name, R.id.day, R.id.starttime, R.id.endtime});
		list.setAdapter(adapter);
	}
	
	@Override
	public AdapterView.OnItemClickListener getItemClickListener()
	{
		return new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent newIntent = new Intent(YouthAgendaActivity.this, YouthActivity.class);
				
				// The position is passed instead of the row id, and YouthActivity reads it with
				// getInt as an index into getElement("Youth").
				newIntent.putExtra("id", position);
				
				startActivity(newIntent);
			}
		};
	}
}
