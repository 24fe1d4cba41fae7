/*
 * Lists the restaurants of one category, given by the long "cat" extra, titles the screen with
 * that category's type, and opens RestaurantActivity for a tapped row.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.nortera.events.common.SortedEventSimpleListActivity;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class RestaurantsActivity extends SortedEventSimpleListActivity
{
	
	public RestaurantsActivity()
	{
		elementName = "Restauraunt";
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The returned list is dropped here, and the call is made for the title it sets.
		getData();
	}
	
	@Override
	public ArrayList<JSONObject> getData()
	{
		GideonsApp app = (GideonsApp)getApplication();
		GideonsApi api = app.getApi();
		long cat = getIntent().getExtras().getLong("cat");
		// Every getData call sets the title again from the category's type field.
		setTitle(api.getRestaurantType(cat).get("type").toString());
		return api.getRestaurants(cat);
	}
	
	@Override
	public void handleClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(this, RestaurantActivity.class);
		// Sent as a long, which RestaurantActivity reads with getLong.
		intent.putExtra("id", id);
		startActivity(intent);
	}
}
