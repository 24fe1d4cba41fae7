/*
 * Points the shared event API at this app's feed and adds two queries on the loaded JSON: the
 * restaurants of one type, sorted by name, and the type record itself.
 */
package com.nortera.gideons;

import android.content.Context;

import com.torveren.common.JSONFieldCompare;
import com.nortera.events.common.EventApi;

import java.util.ArrayList;
import java.util.Collections;

import net.minidev.json.JSONObject;

public class GideonsApi extends EventApi {
	public GideonsApi(Context ctx) {
		super(ctx);
		url = "https://feed.example/admin/data.json.php";
	}

	public ArrayList<JSONObject> getRestaurants(long cat) {
		ArrayList<JSONObject> data;

		// Before any data has loaded, _json is null and an empty list is returned.
		if (_json == null) {
			data = new ArrayList<JSONObject>();
		}
		else {
			// For cat 4, the path is Restauraunt[?(@.typeid== 4)].
			data = _json.get("Restauraunt[?(@.typeid== "+ Long.toString(cat)+")]");
			Collections.sort(data, new JSONFieldCompare("name"));
		}

		return data;
	}

	public JSONObject getRestaurantType(long cat) {
		JSONObject record;

		if (_json == null) {
			record = new JSONObject();
		}
		else {
			ArrayList<JSONObject> data = _json.get("RestaurauntType[?(@.ID== "+ Long.toString(cat)+")]");
			// Returns the first matching type record; with no data loaded, it returns an empty
			// object instead.
			record = data.get(0);
		}

		return record;
	}
}
