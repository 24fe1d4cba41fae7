/*
 * Holds a JSON document fetched over HTTP and answers path queries against it. It starts from the
 * copy cached in the private "JSON" preferences under key "json". loadData clears the error flag
 * and starts an asynchronous GET of url. A successful body goes to notifyApiUpdated, which
 * rebuilds the model, tells the registered ApiDependentActivity instances, and only then
 * overwrites the cache. A failed request or a body that cannot be modelled sets the flag read by
 * hasError. While no model exists, queries return empty results instead of null.
 */
package com.torveren.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.jayway.jsonpath.JsonModel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class Api {
	
	protected JsonModel _json;
	
	private Context context;
	/**
	 * Set by handleError and cleared at the start of each loadData, so it describes only the
	 * latest fetch.
	 */
	private boolean isError = false;
	
	protected String url;
	
	/**
	 * Builds the JSON model from the cached response, if there is one.
	 */
	public Api (Context ctx) {
		context = ctx;
		SharedPreferences settings = ctx.getSharedPreferences("JSON", Context.MODE_PRIVATE);
	    String rawJson = settings.getString("json", null);
		
	    // A missing cache or one that fails to model leaves _json null, which getElement and
	    // getItemById treat as an empty document.
	    try {
	    	this._json = JsonModel.model(rawJson); 
	    }
	    catch (Exception ex) {
	    	Log.e("Api", "Exception while building JSON model: " + ex);
	    	this._json = null;
	    }
	}
	
	public void loadData() {
		isError = false;
		AsyncHttpClient client = new AsyncHttpClient();
    	// Timeout in milliseconds, here one minute.
    	client.setTimeout(60000);
		// The handler runs later, so loadData returns before any response is in.
		client.get(url, new AsyncHttpResponseHandler() {
		    @Override
		    public void onSuccess(String response) {
		        notifyApiUpdated(response);
		    }
			@Override
			public void onFailure(Throwable e, String response) {
				Log.e("Api", "Error in fetching http response: " + e);
				handleError();
			}		    
		});		
	}
	
	/**
	 * Rebuilds the model from the response, notifies waiting activities and caches the response.
	 */
	public void notifyApiUpdated (String response) {
		Log.d("Api", "Received json response");
		try {
	    	this._json = JsonModel.model(response); 
	    	// Listeners run with the new model already in place, so their queries see the fresh
	    	// data.
	    	ApiDependentActivity.notifyApiUpdated();
	    	
	    	SharedPreferences settings = context.getSharedPreferences("JSON", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = settings.edit();
	    	editor.putString("json", response);
	    	editor.commit();
	    	Log.d("Api", "Wrote new response to cache");

	    }
	    catch (Exception ex) {
	    	// The last good model stays.
	    	Log.e("Api", "Exception while building JSON model: " + ex);
	    	handleError();
	    }		
	}
	
	
	/**
	 * With no model loaded this returns a new empty list, so callers can iterate without a null
	 * check.
	 */
	public ArrayList <JSONObject> getElement(String elName) {
		if (_json == null) {
			return new ArrayList <JSONObject>();
		}
		else {
			return _json.get(elName);
		}
	}
	
	public JSONObject getItemById(String name, String id) {
		JSONObject el;
		if (_json == null) {
			el = new JSONObject();
		}
		else {
			// For name "items" and id "7" this queries items[?(@.id== '7')] and takes the first
			// match, or an empty object when there is none.
			ArrayList<JSONObject> res = _json.get(name + "[?(@.id== '" + id + "')]");
			el = res.isEmpty() ? new JSONObject() : res.get(0);
		}
		return el;
	}
	
	public void handleError() {
		isError = true;
	}
	
	public boolean hasError() {
		return isError;
	}
}
