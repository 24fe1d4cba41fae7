/*
 * Shows one area-info record by taking a long id extra and fetching the AreaInfo item. It renders
 * the name, the info text, a map link built from the address and a web link as HTML in one text
 * view with clickable links. The content is built once in onCreate and again whenever the API
 * reports an update.
 */
package com.nortera.events.common;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import java.net.URLEncoder;

import net.minidev.json.JSONObject;

public class LocalInfoActivity extends ApiDependentActivity  {

	private long _id;
	
	public void onCreate(Bundle savedInstanceState) {

	  	super.onCreate(savedInstanceState);
	  	setContentView(R.layout.scrolled_text_view);
	  	

	
	    // A missing id extra becomes -1, which is still passed to the lookup as the string "-1".
	    _id = getIntent().getExtras().getLong("id", -1);
	    
	    
	    setTitle("Area Info");
	    
	    this.loadContent();
	  }	
	
	public void loadContent() {
	    EventApp app = (EventApp) getApplication();
	    EventApi api = app.getApi();
	    
	    JSONObject details =  api.getItemById("AreaInfo", ""+_id);

	    
	    
	    String encode_address = "";
	    
	    // If encoding fails, the map query stays empty while the visible address is still shown.
	    try {
	      encode_address = URLEncoder.encode(details.get("address").toString().trim() + ", " + 
	                                         details.get("city").toString().trim() + ", " + 
	                                         details.get("state").toString().trim() + " " + 
	                                         details.get("zip").toString().trim(), "utf-8");
	    } catch (Exception e) {
	    }
	    

	    
	    TextView info_text = (TextView) this.findViewById(R.id.info_text);
	    
	    String url = details.get("url").toString().trim();
	    if (!url.startsWith("http")) {
	      url = "http://" + url;
	    }
	    
	    
	    String content = "<p><b>" + details.get("name").toString().trim() + "</b></p>";
	    content += "<p>" + details.get("info").toString().replace("\n","<br />") + "</p>";
	    content += "<hr />";
	    content += "<p><a href=\"http://www.maps.google.com?q=" + encode_address + "\">" + details.get("address").toString().trim() + "<br />" + 
	               details.get("city").toString().trim() + ", " + details.get("state").toString().trim() + " " + details.get("zip").toString().trim() + "</a></p>";
	    content += "<p><a href=\"" + url + "\">" + details.get("url").toString().trim() + "</a></p>";


	    info_text.setText(Html.fromHtml(content));

	    info_text.setMovementMethod(LinkMovementMethod.getInstance());
		
	}

	@Override
	protected void onApiUpdated() {
		
		this.loadContent();
	}
}
