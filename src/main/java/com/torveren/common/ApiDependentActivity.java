/*
 * Keeps a static list of activities that wait for data: each adds itself on creation and removes
 * itself on destruction. When Api has a new model it calls notifyApiUpdated, which calls
 * onApiUpdated on every listed activity, logging and skipping any that throws. It then empties the
 * list and sets hasLoaded, so an activity gets one update per creation.
 */
package com.torveren.common;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

/**
 * Each created activity registers itself and, unless destroyed first, is called once when the next
 * response arrives.
 */
public abstract class ApiDependentActivity extends BaseActivity {

	protected static boolean hasLoaded = false;	
	protected static boolean inNotify = false;  // guards against re-entrant notification

    protected static ArrayList<ApiDependentActivity> _apiDependentActivities = new ArrayList<ApiDependentActivity>();
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    _apiDependentActivities.add(this);
	}

	@Override
	protected void onDestroy() {
		_apiDependentActivities.remove(this);
		super.onDestroy();
	}
	
    protected abstract void onApiUpdated();

	
    public static void notifyApiUpdated() {
    	// A nested call made while the loop runs returns at once, so the list is not walked or
    	// cleared twice.
    	if (inNotify) {
    		return;
    	}
    	inNotify = true;
    	// The list must not change during this loop; an add or remove from inside onApiUpdated
    	// makes the iterator throw ConcurrentModificationException outside the per-item catch.
    	for (ApiDependentActivity a: _apiDependentActivities) {
    		try {
    			Log.d("ApiDependentActivity", "Notifying " + a.getClass().getName());
    			a.onApiUpdated();
    		}
    		catch (Exception e) {
    			Log.e("ApiDependentActivity", "Exception while calling 'onApiUpdated': " + e);
    		}
		}	 
    	_apiDependentActivities.clear();
    	// Once set, hasLoaded is not reset here.
    	hasLoaded = true;
    	inNotify = false;
    }

}
