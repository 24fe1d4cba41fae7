/*
 * Renders one ComingSoon record as HTML, picked by the int index the list screen sends. The name
 * becomes a heading, followed by an optional location line and the description in one paragraph.
 */
package com.nortera.gideons;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class ComingSoonDetailActivity extends ApiDependentActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_only);
        setUpDrawer();
        
        setTitle("Coming Soon");

        // Fills the view at creation through the same method the data-update hook uses.
        onApiUpdated();
	}
	
	@Override
	protected void onApiUpdated() {
		GideonsApp app = (GideonsApp)getApplication();
		GideonsApi api = app.getApi();
	    int id = getIntent().getExtras().getInt("id");
	    
	    ArrayList<JSONObject> data = api.getElement("ComingSoon");
	    // The id is a list index, not a record id, so it follows the order getElement returns.
	    JSONObject item = data.get(id);
	    String text = "<h2>" + item.get("name") + "</h2>";
	    String loc = item.get("location").toString().trim();
	    text += "<p>";
	    // A blank or whitespace-only location is dropped, so no empty line shows above the
	    // description.
	    if (!"".equals(loc)) {
	    	text += loc + "<br />";
	    }
    	text += item.get("desc")+ "</p>";
	    TextView textView = (TextView)findViewById(R.id.text);
	    textView.setText(Html.fromHtml(text));
	    textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
