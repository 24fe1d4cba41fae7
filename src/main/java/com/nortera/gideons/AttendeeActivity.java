/*
 * Shows one attendee's name and organization, looked up by the string id extra that
 * AttendeesActivity sends.
 */
package com.nortera.gideons;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import net.minidev.json.JSONObject;

public class AttendeeActivity extends ApiDependentActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_only);
        setUpDrawer();
        
        setTitle("Attendee");

        // Rendering lives in the data-update hook, so creation and a refresh share one rendering
        // path.
        onApiUpdated();
	}
	
	@Override
	protected void onApiUpdated() {
		GideonsApp app = (GideonsApp)getApplication();
		GideonsApi api = app.getApi();
	    String id = getIntent().getExtras().getString("id");
	    
	    JSONObject item = api.getItemById("Attendee", id);
	    // First and last name form the heading, and the org goes in a paragraph below.
	    String text = "<h2>" + item.get("firstname").toString() + " " + item.get("lastname").toString() + "</h2><p>" + item.get("org").toString() + "</p>";
	    TextView textView = (TextView)findViewById(R.id.text);
	    textView.setText(Html.fromHtml(text));
	    textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
