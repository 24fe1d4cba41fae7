/*
 * Shows one Highlights record as an HTML heading and paragraph, chosen by the int index that
 * HighlightsActivity sends.
 */
package com.nortera.gideons;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class HighlightActivity extends ApiDependentActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_only);
        setUpDrawer();
        
        setTitle("Highlight");

        // Renders at creation through the same method the data-update hook uses.
        onApiUpdated();
	}
	
	@Override
	protected void onApiUpdated() {
		GideonsApp app = (GideonsApp)getApplication();
		GideonsApi api = app.getApi();
	    int id = getIntent().getExtras().getInt("id");
	    
	    ArrayList<JSONObject> data = api.getElement("Highlights");
	    // The index follows the order getElement returns, so id 2 picks the third highlight.
	    JSONObject highlight = data.get(id);
	    String text = "<h2>" + highlight.get("name") + "</h2><p>" + highlight.get("desc")+ "</p>";
	    TextView textView = (TextView)findViewById(R.id.text);
	    textView.setText(Html.fromHtml(text));
	    textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
