/*
 * Shows one FAQ entry as HTML. It reads a long id extra and looks up the matching Faq record
 * through the application's API. It then renders the record's question as a heading above its
 * answer in a single text view.
 */
package com.nortera.events.common;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import net.minidev.json.JSONObject;

public class FaqActivity extends ApiDependentActivity  {
	
	protected String elementName = "Faq";
	
	public void onCreate(Bundle savedInstanceState) {
  	
  	super.onCreate(savedInstanceState);

  	setContentView(R.layout.text_only);
  	
  	setTitle("FAQs");
  	
  	onApiUpdated();
  }	


	protected void onApiUpdated() {
	    EventApp app = (EventApp) getApplication();
	    EventApi api = app.getApi();
	    // The lookup takes a string key, so the id is concatenated into one; getLong yields 0 when
	    // the extra is absent.
	    JSONObject d = api.getItemById(elementName, ""+getIntent().getExtras().getLong("id"));
	    
	    String answer = "<h3>" + d.get("question").toString() + "</h3><p>" + d.get("answer").toString() + "</p>";
	    TextView tv = (TextView) this.findViewById(R.id.text);
	    tv.setText(Html.fromHtml(answer));    	
	}
	
}
