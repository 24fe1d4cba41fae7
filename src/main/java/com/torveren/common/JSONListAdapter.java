/*
 * ArrayAdapter over JSON objects that shows each item's nameField text and reports its idField
 * value as the row id.
 */
package com.torveren.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class JSONListAdapter extends ArrayAdapter<JSONObject> {

	public String nameField;
	public String idField;
	
	public JSONListAdapter(Context context, int resource, int textViewResourceId, ArrayList<JSONObject> list, String nameF, String idF) {
		super(context, resource, textViewResourceId, list);
		nameField = nameF;
		idField = idF;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only when the row layout's root view is itself a TextView.
		TextView tv = (TextView) super.getView(position, convertView, parent);
		JSONObject item = this.getItem(position);
		tv.setText(item.get(nameField).toString().trim());
		return tv;
	}
	
    @Override
    public long getItemId(int position) {
    	JSONObject item = this.getItem(position);
        // Parses the trimmed id as an int, e.g. " 42 " gives 42; an id that is not numeric throws
        // NumberFormatException.
        return Integer.parseInt(item.get(idField).toString().trim());
    }
	
}
