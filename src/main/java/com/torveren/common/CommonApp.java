/*
 * Application base that maps action names to activity classes and leaves the menu handler and the
 * drawer mapping to subclasses.
 */
package com.torveren.common;

import android.app.Application;

import java.util.HashMap;

public abstract class CommonApp extends Application {

	protected HashMap<String, Class<?>> activities;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The map starts empty here. Subclasses fill it after super.onCreate, and getActivityClass
		// returns null for an unknown action.
		activities = new HashMap<String, Class<?>>();
	} 
	
	public Class<?> getActivityClass(String action) {
		return activities.get(action);
	}
	
	public abstract MenuHandler getMenuHandler();
	public abstract Class<?> getDrawerItemClass(int position); 

}
