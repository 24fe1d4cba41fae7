/*
 * Orders JSON objects by a date field written as yyyy-MM-dd HH:mm:ss, earliest first.
 */
package com.torveren.common;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import net.minidev.json.JSONObject;

public class JSONDateCompare implements Comparator<JSONObject> {
	private String fieldName;

	public JSONDateCompare (String _fieldName) {
		fieldName = _fieldName;
	}

	@Override
	public int compare(JSONObject one, JSONObject two) {
		int c = 0;
		// A missing field or a date that fails to parse is logged and the pair counts as equal
		// (0), so the exception does not escape a sort.
		try {
			// Built on each call, so no formatter is shared between comparisons.
			SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			Date d1 = curFormater.parse (one.get (fieldName).toString());
			Date d2 = curFormater.parse (two.get (fieldName).toString());

			c = d1.compareTo(d2);
		}
		catch (Exception e) {
			Log.e("Torveren Common", "Exception while sorting dates: " + e);
		}
		return c;
	}

}
