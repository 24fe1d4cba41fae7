/*
 * Orders JSON objects by the trimmed string form of one field in String.compareTo order, so "10"
 * sorts before "9".
 */
package com.torveren.common;

import android.util.Log;

import java.util.Comparator;

import net.minidev.json.JSONObject;

public class JSONFieldCompare implements Comparator<JSONObject> {
	
	private String fieldName;

	public JSONFieldCompare (String _fieldName) {
		fieldName = _fieldName;
	}
	
	@Override
	public int compare(JSONObject one, JSONObject two) {
		int c = 0;
		// A missing field makes get return null, and toString then throws; the catch counts that
		// pair as equal.
		try {
			c = one.get(fieldName).toString().trim().compareTo(two.get(fieldName).toString().trim());
		}
		catch (Exception e) {
			Log.e("JSONFieldCompare", "Exception while comparing ': " + e);	
		}
		return c;
	}   

}
