/*
 * Shows the agenda from the app's EventApi as a scrolling list, one row per item with name, day,
 * start time and end time, and opens the activity registered as "AgendaDetail" when a row is
 * tapped. onCreate reads the start and end field names from string resources before updateList
 * runs, because getData and buildData use them as JSON keys. updateList fetches the items, turns
 * each into a string map in buildData and binds the maps with a SimpleAdapter. onApiUpdated
 * rebuilds the list when data changes, and onPause/onResume keep the scroll position. Subclasses
 * can add values per row through addExtraData.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.torveren.common.ApiDependentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.minidev.json.JSONObject;

public class AgendaActivity extends ApiDependentActivity {
	
	protected ListView list;
	protected String start_time;
	protected String end_time;
	
	/**
	 * First visible row, saved in onPause; 0 means there is nothing to restore.
	 */
	protected int curPosition = 0;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agenda);
        
        setUpDrawer();

        Resources res = getResources();
        
        // These strings are JSON key names, not display text: buildData reads the times under them
        // and getData passes start_time as the sort field.
        this.start_time = res.getString(R.string.start_time);
        this.end_time = res.getString(R.string.end_time);

        list = (ListView)findViewById(R.id.sponsorList); 
        // The loading view stays visible while the adapter is empty, which also happens when no
        // item could be parsed.
        list.setEmptyView(findViewById(R.id.loading));

        list.setOnItemClickListener(getItemClickListener());
        
    	updateList();
    	
    }
    
    @Override
	protected void onPause() {
    	this.curPosition = this.list.getFirstVisiblePosition();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Position 0 is skipped because the list already starts at the top.
		if (this.curPosition > 0) {
			this.list.setSelectionFromTop(this.curPosition, 0);
		}
		super.onResume();
	}

	public AdapterView.OnItemClickListener getItemClickListener() {
    	
    	return new AdapterView.OnItemClickListener() {
    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	    	
    			EventApp app = (EventApp)getApplication();
    			
    	        Intent newIntent = new Intent(AgendaActivity.this, app.getActivityClass("AgendaDetail"));
    	        // The row's element id is passed: rows leave out items that can't be shown, so a
    	        // position would not index the agenda list.
    	        newIntent.putExtra("element_id", ((Map<?, ?>) parent.getItemAtPosition(position)).get("id").toString());
    	        
    	        startActivity(newIntent);
    	    }
    	};
    }
    
	/**
	 * Items come back sorted by the configured start-time key; subclasses can override this to
	 * supply another list.
	 */
	public ArrayList<JSONObject> getData() {

    	EventApp app = (EventApp) getApplication();
    	EventApi _api = app.getApi();
    	
    	// get agenda items
        return _api.getAgenda(this.start_time);
        
    }
        
    protected void updateList() {

        // get agenda items
        ArrayList<JSONObject> agenda = getData();
        
        ArrayList<Map<String, String>> listData = buildData(agenda);
        
        // The two arrays pair up by index ("name" goes to R.id.name, and so on), so only these
        // four keys are shown even if addExtraData adds more.
        String[] from = {"name", "day", "starttime", "endtime"};
        int[] to = {R.id.name, R.id.day, R.id.starttime, R.id.endtime};
        
        SimpleAdapter adapter = new SimpleAdapter(this, listData,
        		R.layout.agenda_list,
        		from,
        		to
        	);
        
        list.setAdapter(adapter);
    }
    
    protected ArrayList<Map<String, String>> buildData(ArrayList<JSONObject> items) {

    	ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
    	
    	 // Formats use the default locale and time zone; for example "2013-04-05 14:30:00" gives
    	 // day "4/5/13" and starttime "2:30 PM".
    	 SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
    	 SimpleDateFormat dayFormat = new SimpleDateFormat("M/d/yy");
    	 SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
    	
        for (int i = 0; i < items.size(); i++ ) {
        	
        	// Any failure for one item, such as a missing key (toString on null) or an unparsable
        	// date, is logged and only that item is dropped, so there can be fewer rows than
        	// items.
        	try {
	        	JSONObject cur = items.get(i);
	        	
	        	HashMap<String, String> item = new HashMap<String, String>();
	        	
	        	item.put("id", cur.get("id").toString().trim());
	        	item.put("name", cur.get("name").toString().trim());
	        	Date dateObject = curFormater.parse(cur.get(this.start_time).toString());
	        	item.put("day", dayFormat.format(dateObject));
	        	item.put("starttime", timeFormat.format(dateObject));
	        	Date endDateObject = curFormater.parse(cur.get(this.end_time).toString());
	        	item.put("endtime", timeFormat.format(endDateObject));
	
	        	// Runs after the base keys are set and before the row is added, so a subclass can
	        	// overwrite them too.
	        	addExtraData(item, cur, dateObject, endDateObject);
	        	
	        	list.add(item);
        	} catch(Exception e) {
        		Log.e("AgendaActivity", "Exception while calling 'buildData': " + e);
        	}
        	
        }
        
        return list;
    	
    }
        
    /**
     * Empty here; an exception thrown by an override drops that row through the catch in
     * buildData.
     */
    protected void addExtraData(HashMap<String, String> item,
			JSONObject cur, Date dateObject, Date endDateObject) {
		
	}

	@Override
    protected void onApiUpdated() {
		updateList();
	}
    	
}
