/*
 * Shows one agenda item: name, formatted start time, an optional sponsor line, a speaker list, an
 * HTML description and a room or location name, plus a menu toggle that adds the item to the
 * personal schedule. The item comes either as an int "id" extra, meaning a position in the sorted
 * agenda, or as an "element_id" string. loadDetails resolves the item and fills element_id, which
 * the schedule check and toggle use as their key. onCreate and onApiUpdated both go through
 * loadContent, which calls loadDetails and then loadSpeakerDetails.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;
import com.torveren.common.AssetViewerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.minidev.json.JSONObject;

public class AgendaDetailActivity extends ApiDependentActivity {
	
	/**
	 * Set once the speaker rows are appended, so later loadContent runs from onApiUpdated do not
	 * append them again.
	 */
	protected boolean  addedSpeakers = false;
	
	/**
	 * -1 means no positional id was passed and element_id identifies the item instead.
	 */
	protected int _id;
    protected String element_id;
    
    protected TextView mysched;
    
    /**
     * Resource strings naming the JSON keys for the description, start time and location id.
     */
    protected String desc;
	protected String starttime;
	protected String locationid;
	
	protected ArrayList<JSONObject> speakers;
	
	/**
	 * onResume skips its reload the first time, since onCreate has just loaded the content.
	 */
	protected boolean isInitial = true;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agenda_detail);
        
        setUpDrawer();

        Resources res = getResources();
        this.desc = res.getString(R.string.agenda_detail_desc);
        this.starttime = res.getString(R.string.start_time);
        this.locationid = res.getString(R.string.locationid);

        _id = getIntent().getExtras().getInt("id", -1);
        if (_id == -1) {
        	element_id = getIntent().getExtras().getString("element_id");
        }
        
        configBackgrounds();
        
        loadContent();
    }
    
    public void configBackgrounds() {
       // Both backgrounds report a minimum size of 0, so the bitmaps do not force the views up to
       // the bitmaps' pixel size.
       BitmapDrawableNoMinimumSize locationBackground = new BitmapDrawableNoMinimumSize(getResources(),R.drawable.cork);
		findViewById(R.id.location_wrap).setBackgroundDrawable(locationBackground);
		
		BitmapDrawableNoMinimumSize nameBackground = new BitmapDrawableNoMinimumSize(getResources(),R.drawable.cell_background2);
		findViewById(R.id.name).setBackgroundDrawable(nameBackground);
    }
    
    
    /**
     * A positional id picks the id-th entry of the agenda sorted by "starttime", and element_id is
     * then copied from it. Otherwise the lookup is by element id. Returns null when nothing
     * matches.
     */
    public JSONObject loadDetails(EventApi _api) {
    	
    	JSONObject agendaDetail;
    	
        if (_id != -1) {
        	agendaDetail = _api.getAgendaDetail(_id);
        	if (agendaDetail != null) {
        		this.element_id = agendaDetail.get("id").toString();
        	}
        } else {
        	agendaDetail = _api.getAgendaDetailByElementId(element_id);
        }
        
        return agendaDetail;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.favorite, menu);

        EventApp app = (EventApp)getApplication();	
    	EventApi _api = app.getApi();
	
		// The menu item's action view is a TextView whose left drawable shows the state; it only
		// switches to the remove icon when the item is already scheduled.
		mysched = (TextView)MenuItemCompat.getActionView(menu.findItem(R.id.myschedule));
		if(_api.checkMySchedule(AgendaDetailActivity.this, element_id)) {
			mysched.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remove_schedule,0,0,0);
		}
		mysched.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	toggleSchedule();
	    	}
	    });

        return true;
    }

    /**
     * Reads the stored flag and writes its inverse: a scheduled item is stored as false and shows
     * the add icon, an unscheduled one is stored as true and shows the remove icon.
     */
    public void toggleSchedule() {
    	EventApp app = (EventApp)getApplication();
    	
    	EventApi _api = app.getApi();
    	if(_api.checkMySchedule(AgendaDetailActivity.this, element_id)) {
    		_api.updateMySchedule(AgendaDetailActivity.this, element_id, false);
    		mysched.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_schedule,0,0,0);
		} else {
    		_api.updateMySchedule(AgendaDetailActivity.this, element_id, true);
    		mysched.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remove_schedule,0,0,0);
		}
    }
    
    public void loadContent() {
    	
    	EventApp app = (EventApp)getApplication();	
    	EventApi _api = app.getApi();
    	
    	JSONObject details = loadDetails(_api);
    	
    	if (details != null) {
    		try {

	        	TextView name = (TextView)this.findViewById(R.id.name);
	    		name.setText(details.get("name").toString());
	    		
	    		TextView loc_time = (TextView)this.findViewById(R.id.location_time);
	    		
	    		SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    		// In the default locale "2013-04-05 14:30:00" becomes "Friday, April 5 (2:30 PM)".
	    		SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMMM d (h:mm aa)");
	    		
	    		Date startTime = curFormater.parse(details.get(this.starttime).toString());
	    		loc_time.setText(dayFormat.format(startTime));
	    		
	    		// The sponsor view is only made visible for a present, non-blank value; otherwise
	    		// it keeps its layout visibility.
	    		if (details.containsKey("sponsor")) {
	    			String sponsorString = details.get("sponsor").toString().trim();
	    			if (!sponsorString.equals("")) {
	    				TextView sponsor = (TextView)this.findViewById(R.id.sponsor);
	    				sponsor.setVisibility(View.VISIBLE);
	    				sponsor.setText("Sponsored By " + sponsorString);
	    			}
	    		}
	    		
	    		// Speakers are added before the description is set; an exception in either stops
	    		// the remaining views from being filled.
	    		loadSpeakerDetails(_api, details);
	    		
	    		TextView agenda_text = (TextView)this.findViewById(R.id.agenda_text);
	        	agenda_text.setText(Html.fromHtml(details.get(this.desc).toString()));
	        	
	        	
	        	Button button = (Button)findViewById(R.id.map_button);  
	            button.setOnClickListener(getMapClickListener());
	           
	        	TextView loc_name = (TextView)this.findViewById(R.id.location_name);
	        	
	        	String roomString = "";
	        	button.setVisibility(View.GONE);
	            if (details.containsKey("room")) {
	            	roomString = details.get("room").toString().trim();
	            }
	            // A non-blank room is shown as "Room: " plus the untrimmed value; otherwise the
	            // location record found through the locationid key supplies the name.
	            if (!"".equals(roomString)) {
	            	loc_name.setText("Room: " + details.get("room").toString());
	            } else {
	            	String loc_id = details.get(this.locationid).toString();
	            	loc_name.setText(_api.getLocation(loc_id).get("name").toString().trim());
	            	button.setVisibility(View.GONE);
	            }
            } catch(Exception e) {
                Log.e("AgendaDetail", "Exception: " + e);
            }
      }
    }
    
    /**
     * getAgendaItemSpeakers returns null rather than an empty list, so the section is only built
     * when at least one speaker exists.
     */
    public void loadSpeakerDetails(EventApi _api, JSONObject details) {
    	this.speakers = _api.getAgendaItemSpeakers(details.get("id").toString());
		if (this.speakers != null) {
			if (!this.addedSpeakers) {
				
				this.addedSpeakers = true;
							
				LinearLayout wrap = (LinearLayout) findViewById(R.id.agenda_detail_wrap);
				
				final float scale = getResources().getDisplayMetrics().density;
				// Density rounded to a whole multiplier: 1.5 gives (int) 2.0 = 2, 2.0 gives (int)
				// 2.5 = 2, 3.0 gives 3, so padding 6 becomes 12 px at density 1.5.
				final int padding_mult = (int) (0.5f + scale);
				
				TextView tv = new TextView(this);
				Resources res = getResources();
				tv.setBackgroundColor(res.getColor(R.color.titlebar_start));
				tv.setTextColor(Color.WHITE);
				tv.setPadding(6 * padding_mult, 6 * padding_mult, 6 * padding_mult, 6 * padding_mult);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				String speaker_label;
				// The heading is plural only for two or more speakers.
				if (this.speakers.size() > 1) {
					speaker_label = "Speakers";
				} else {
					speaker_label = "Speaker";
				}
				tv.setText(speaker_label);
				
				wrap.addView(tv);
				
				for (final JSONObject speaker_item : this.speakers) {
					tv = new TextView(this);
					tv.setTextColor(Color.parseColor("#000000"));
					tv.setText(speaker_item.get("name").toString().trim());
					tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
					tv.setPadding(6 * padding_mult, 10 * padding_mult, 6 * padding_mult, 10 * padding_mult);
					// Each speaker row opens the activity registered as "Speaker", passing that
					// speaker's element id.
					tv.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View v) {
				            EventApp app = (EventApp) getApplication();
				            Intent newIntent = new Intent(AgendaDetailActivity.this, app.getActivityClass("Speaker"));
				            
				            newIntent.putExtra("element_id", speaker_item.get("id").toString());
				            
				            startActivity(newIntent);
				        }
				    });
					wrap.addView(tv);

				}	
				
				// The wrap is made visible only after the heading and rows are in it.
				wrap.setVisibility(View.VISIBLE);
			}
		}
    }
    
    public View.OnClickListener getMapClickListener() {
    	return new View.OnClickListener() { 
	        public void onClick(View view) { 
	          	
	            Intent newIntent = new Intent(AgendaDetailActivity.this,AssetViewerActivity.class);
	            
	            // The button always opens the same bundled HTML page in AssetViewerActivity.
	            newIntent.putExtra("file", "file:///android_asset/2012_GA_exhibit_hall.html");
	            
	            startActivity(newIntent);

	        } 
	    }; 	
    }
        
    @Override
    protected void onApiUpdated() {
    	loadContent();
    }
	
	@Override
	public void onResume() {
		super.onResume();

		// The returned object is not used; the call re-resolves element_id when the item came by
		// position.
		if (!this.isInitial) {
			EventApp app = (EventApp)getApplication();	
		    EventApi _api = app.getApi();
			loadDetails(_api);
		}
		
		this.isInitial = false;
			
	}
	
    /**
     * Takes the bitmap from a BitmapDrawable resource (the cast fails for other drawable types)
     * and reports 0 as its minimum width and height, so the view is sized by its layout alone.
     */
    private class BitmapDrawableNoMinimumSize extends BitmapDrawable
    {
        public BitmapDrawableNoMinimumSize(Resources res, int resId) {
			super(res, ((BitmapDrawable)res.getDrawable(resId)).getBitmap());
		}
        
		@Override
        public int getMinimumHeight() {
            return 0;
        }
        @Override
        public int getMinimumWidth() {
            return 0;
        }
    }
	
}
