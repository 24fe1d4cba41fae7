/*
 * Queries the parsed event JSON that the Api base class holds in _json, using JsonPath
 * expressions. Agenda items are Element entries with elementtype_id '1' and speakers are entries
 * with '2'. Speaker–session links are in Elements_Speakers and places are in Locations. Lists are
 * sorted with the base library's date or field comparators. Schedule flags are kept in private
 * SharedPreferences named "MySchedule", keyed by element id, and getMySchedule joins them with the
 * elements. With no JSON loaded, list methods return an empty list and the speaker join methods
 * return null.
 */
package com.nortera.events.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.torveren.common.Api;
import com.torveren.common.JSONDateCompare;
import com.torveren.common.JSONFieldCompare;
import com.jayway.jsonpath.Criteria;
import com.jayway.jsonpath.Filter;

import java.util.ArrayList;
import java.util.Collections;

import net.minidev.json.JSONObject;

/**
 * 
 * A class to retrieve the data from the API.
 *
 */
public class EventApi extends Api {
	
	public EventApi(Context ctx) {
		
		super(ctx);
		
	}
	
	public ArrayList<JSONObject> getAgenda() {
          
        return getAgenda("starttime");
        
	}
	
    /**
     * time_field names the date key used for sorting; AgendaActivity passes a resource-configured
     * name.
     */
    public ArrayList<JSONObject> getAgenda(String time_field) {    	
        ArrayList<JSONObject> items;
    	if (this._json == null) {
    		items = new ArrayList<JSONObject>();
    	} else {
    		 // elementtype_id is compared as the string '1', not a number.
    		 items = this._json.get("Element[?(@.elementtype_id== '1')]");
    		 Collections.sort(items, new JSONDateCompare(time_field));
		}

		return items;
    	
    }
    
    /**
     * Selects Element entries by any criteria, always sorted by "starttime".
     */
    public ArrayList<JSONObject> getAgenda(Criteria criteria) {
    	
        ArrayList<JSONObject> items;
    	if (this._json == null) {
    		items = new ArrayList<JSONObject>();
    	} else {
    		Filter filter = Filter.filter(criteria);
    		 items = this._json.get("Element[?]", filter);
    		 Collections.sort(items, new JSONDateCompare("starttime"));
		}

		return items;
    }
    
    /**
     * id is a position in the "starttime"-sorted agenda, not an element id: 3 gives the
     * fourth-earliest item. Null only when the agenda is empty; an index past the end throws.
     */
    public JSONObject getAgendaDetail(Integer id) {

    	ArrayList<JSONObject> items =  this.getAgenda();
    	
    	return (items.isEmpty())? null:items.get(id);

    }
    
    public JSONObject getAgendaDetailByElementId(String id) {
    	
    	ArrayList<JSONObject> items = this._json.get("Element[?(@.id== '" + id + "')]");
    	
    	return (items.isEmpty())? null:items.get(0);
    
    }
 
    /**
     * Two-step join: link rows whose element_id matches give the speaker_ids, and then Element
     * entries whose id is in that set are returned in Element order. Each empty stage yields null,
     * so callers test for null.
     */
    public ArrayList<JSONObject> getAgendaItemSpeakers(String id) {
    	ArrayList<JSONObject> speakers;
    	if (this._json == null) {
    		speakers = null;
    	} else {
    		
    		ArrayList<JSONObject> speaker_relations = this._json.get("Elements_Speakers[*].ElementsSpeaker[?(@.element_id== '" + id + "')]");
    		
	    	if (speaker_relations.isEmpty()) {
	    		speakers = null;
	    	} else {
	    		ArrayList<String> speaker_ids = new ArrayList<String>();
	    		
	    		for (JSONObject object : speaker_relations) {
	    			speaker_ids.add(object.get("speaker_id").toString());
	    		}
	    		
	    		Filter filter = Filter.filter(Criteria.where("id").in(speaker_ids));
	    		speakers = this._json.get("Element[?]", filter);
	    		if (speakers.isEmpty()) {
	    			speakers = null;
	    		}
	    	}
    	}

    	return speakers;	

    }
       
    public ArrayList<JSONObject> getSpeakers() {
    	ArrayList<JSONObject> items;
    	if (this._json == null) {
    		items = new ArrayList<JSONObject>();
    	} else {
    		// Speakers are sorted by name, which fixes the positions getSpeaker indexes into.
    		items = this._json.get("Element[?(@.elementtype_id== '2')]");
    		Collections.sort(items, new JSONFieldCompare("name"));
		}

    	return items;
    }
    
    /**
     * Trimmed names in the same name-sorted order as getSpeakers.
     */
    public ArrayList<String> getSpeakerNames() {
    	
    	ArrayList<String> out = new ArrayList<String>();
    		
    	ArrayList<JSONObject> items = this.getSpeakers();
    	for (JSONObject object : items) {
    		out.add(object.get("name").toString().trim());
		}

    	return out;
    }
  
    /**
     * id is a position in the name-sorted speaker list; an index past the end throws.
     */
    public JSONObject getSpeaker(Integer id) {
    	JSONObject object;
    	if (this._json == null) {
    		object = null;
    	} else {
    		ArrayList<JSONObject> items =  this.getSpeakers();
    		object = items.get(id);
		}
    	
    	return object;
    }

    /**
     * The same join as getAgendaItemSpeakers in reverse: speaker id to link rows to session
     * elements, null when empty.
     */
    public ArrayList<JSONObject> getSpeakerAgendaItems(String id) {
    	ArrayList<JSONObject> sessions;
    	if (this._json == null) {
    		sessions = null;
    	} else {
    		
    		ArrayList<JSONObject> speaker_relations = this._json.get("Elements_Speakers[*].ElementsSpeaker[?(@.speaker_id== '" + id + "')]");
    		
	    	if (speaker_relations.isEmpty()) {
	    		sessions = null;
	    	} else {
	    		ArrayList<String> element_ids = new ArrayList<String>();
	    		
	    		for (JSONObject object : speaker_relations) {
	    			element_ids.add(object.get("element_id").toString());
	    		}
	    		
	    		Filter filter = Filter.filter(Criteria.where("id").in(element_ids));
	    		sessions = this._json.get("Element[?]", filter);
	    		if (sessions.isEmpty()) {
	    			sessions = null;
	    		}
	    	}
    	}

    	return sessions;	

    }
    
    public JSONObject getElementById(String id) {
    	
    	ArrayList<JSONObject> items = this._json.get("Element[?(@.id== '" + id + "')]");
    	
    	return (items.isEmpty())? null:items.get(0);
    
    }
    
    public void updateMySchedule(Context ctx, String id, boolean isChecked)
    {  
    	// Flags are stored under the element id in the "MySchedule" preferences. Removing an item
    	// stores false rather than deleting the key.
    	SharedPreferences settings = ctx.getSharedPreferences("MySchedule", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	
    	editor.putBoolean(id,isChecked);
    	
        // commit writes synchronously; its success result is not checked.
        editor.commit();
     
     }
          
     public boolean checkMySchedule(Context ctx, String id)
     {
    	 
    	 SharedPreferences settings = ctx.getSharedPreferences("MySchedule", Context.MODE_PRIVATE);
    	 
    	 // An id that was never stored counts as not scheduled.
    	 return settings.getBoolean(id,false);
    	 
     }
     
     public ArrayList<JSONObject> getMySchedule(Context ctx)
     {
    	 ArrayList<JSONObject> out;
    	 if (this._json == null) {
    		 out = new ArrayList<JSONObject>();
    	 } else {
    		 SharedPreferences settings = ctx.getSharedPreferences("MySchedule", Context.MODE_PRIVATE);
    	    	    	 
    		 out = new ArrayList<JSONObject>();

    		 // Every Element entry is checked, not only agenda-type ones, so any flagged element
    		 // appears; results are sorted by "starttime".
    		 ArrayList<JSONObject> rawItems = this.getAllElements();

    		 for (JSONObject entry: rawItems) {
    			 
    			 String key = entry.get("id").toString();
    			 if (settings.getBoolean(key, false))
    			 {
    				 out.add(entry);
    			 }
    		 }

    		 Collections.sort(out, new JSONDateCompare("starttime"));
    	 }

    	 return out;
     }

     public ArrayList<JSONObject> getAllElements() {
    	return this._json.get("Element");
     }
	
	public JSONObject getLocation(String id) {
		
		ArrayList<JSONObject> items = this._json.get("Locations[?(@.id== '" + id + "')]");

		// Returns the first matching location; with no match get(0) throws, which loadContent in
		// AgendaDetailActivity catches.
		return items.get(0);
    }

}
