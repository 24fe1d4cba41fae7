/*
 * Shows every Update record from the shared API as one scrolling HTML text: a heading with the
 * formatted date, then the record's body. onCreate reads which field holds the body from a string
 * resource before the first loadContent. onApiUpdated calls loadContent again, so a data refresh
 * rebuilds the whole text.
 */
package com.nortera.events.common;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class UpdatesActivity extends ApiDependentActivity {
	protected String body_field;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scrolled_text_view);
		setUpDrawer();

		Resources res = getResources();
		body_field = res.getString(R.string.updates_body_field);

		loadContent();
		
		setTitle(res.getString(R.string.updates_title));
	}
	
	public void loadContent() {
		EventApp app = (EventApp)getApplication();
		EventApi api = app.getApi();

		ArrayList<JSONObject> data = api.getElement("Update");
		String content = "";
		if (data != null) {
			for (JSONObject update : data)  { 
				// A record whose date doesn't parse, or that lacks the date or body field, throws
				// before anything is appended, so it is left out entirely.
				try {
					SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

					SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMMM d (h:mm aa)");
					

					// The stored pattern is rewritten as weekday, month name and day with a
					// 12-hour time in brackets; a time of 14:30:00 shows as (2:30 PM).
					String day = dayFormat.format(curFormater.parse(update.get("date").toString()));
					// Newlines become <br /> because Html.fromHtml treats raw newlines as plain
					// whitespace.
					String desc = update.get(body_field).toString().trim().replace("\n","<br />");
					content += "<h2>"+day+"</h2>";
					content += desc;
				}
				catch (Exception e) {
				}
			}
		}

		// Covers both a null list and a list where every record was skipped.
		if (content.equals("")) {
			content = "<h2>No Updates</h2>";
		}

		TextView info_text = (TextView)findViewById(R.id.info_text);
		info_text.setText(Html.fromHtml(content));
		// Makes links in the rendered HTML respond to taps.
		info_text.setMovementMethod(LinkMovementMethod.getInstance());
	}


	@Override
	protected void onApiUpdated() {
		loadContent();
	}
}
