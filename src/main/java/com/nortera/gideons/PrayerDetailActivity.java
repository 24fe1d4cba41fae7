/*
 * Shows one prayer request as an HTML heading and paragraph, looked up by the string "id" extra,
 * and rebuilds the text each time onApiUpdated runs.
 */
package com.nortera.gideons;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import net.minidev.json.JSONObject;

public class PrayerDetailActivity extends ApiDependentActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_only);
		setUpDrawer();
		setTitle("Prayer Request");
		// Called directly once the layout exists, so the text is filled without waiting for an API
		// update.
		onApiUpdated();
	}

	@Override
	protected void onApiUpdated()
	{
		GideonsApp app = (GideonsApp)getApplication();
		GideonsApi api = app.getApi();
		// Read as a String extra, and PrayerListActivity puts it as a String to match.
		String id = getIntent().getExtras().getString("id");
		
		JSONObject info = api.getItemById("Prayer", id);
		String text = "<h2>"+info.get("name").toString()+"</h2>"+
				"<p>"+info.get("desc").toString()+"</p>";
		TextView t = (TextView)findViewById(R.id.text);
		t.setText(Html.fromHtml(text));
		t.setMovementMethod(LinkMovementMethod.getInstance());
	}

}
