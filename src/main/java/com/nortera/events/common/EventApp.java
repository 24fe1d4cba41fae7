/*
 * Registers the event detail activities under string keys in the inherited activities map after
 * the parent's setup, so screens resolve them with getActivityClass; subclasses supply the
 * EventApi.
 */
package com.nortera.events.common;

import com.torveren.common.CommonApp;

public abstract class EventApp extends CommonApp {

	@Override
    public void onCreate() {

    	super.onCreate();
    	
    	activities.put("AgendaDetail", AgendaDetailActivity.class);
    	activities.put("Sponsor", SponsorActivity.class);
    	activities.put("Exhibitor", ExhibitorActivity.class);
    	activities.put("Speaker", SpeakerActivity.class);
    	
    }
	
	public abstract EventApi getApi();
	
}
