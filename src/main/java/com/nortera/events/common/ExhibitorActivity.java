/*
 * Shows one exhibitor, found through EventApi by the long "id" extra. It loads the remote image
 * into the ImageView or hides the view, and renders the name, an optional link and the profile as
 * HTML with tappable links. It runs on create and again on every API update.
 */
package com.nortera.events.common;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;
import com.github.ignition.support.images.remote.RemoteImageLoader;

import net.minidev.json.JSONObject;

public class ExhibitorActivity extends ApiDependentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_with_text);
		
		setTitle("Exhibitor");
		
		onApiUpdated();
	}
		
	@Override
	public void onApiUpdated() {

		long id = getIntent().getExtras().getLong("id");
		
		EventApp app = (EventApp)getApplication();
    	EventApi api = app.getApi();
    	
    	// The long id becomes a string by concatenation, e.g. 12 gives "12".
    	JSONObject info = api.getItemById("Exhibitor", id + "");
    	
    	// The views are filled only when the record has a name.
    	if (info.containsKey("name")) {
	    	// image
	    	ImageView img = (ImageView)findViewById(R.id.image);
	    	
	    	try {
	    		String imgurl = info.get("img").toString().trim();
		    	// Only spaces are escaped, as %20; other characters pass unchanged.
		    	imgurl = imgurl.replaceAll(" ", "%20");
	    	
		    	if (!"".equals(imgurl)) {
		    		RemoteImageLoader loader = new RemoteImageLoader(this);
		        	loader.loadImage(imgurl, img);
		    	} else {
		    		img.setVisibility(View.GONE);
		    	}
	    	} catch (NullPointerException ex) {
	    		img.setVisibility(View.GONE);
	    	}
	    	
	    	// text
	    	String text = "<h2>" + info.get("name").toString().trim() + "</h2>";
	    	
		    // Like "img" and "profile", "url" may be missing.
		    String url = info.containsKey("url") ? info.get("url").toString().trim() : "";
	    	if (!"".equals(url)) {
	    		text += "<p><a href=\"" + url + "\">" + url + "</a></p>";
	    	}
	    	
	    	try {
		    	String profile = info.get("profile").toString();
		    	
		    	text += profile;
	    	} catch (NullPointerException ex) { }
	    	
	    	TextView t = (TextView)findViewById(R.id.text);
	    	t.setText(Html.fromHtml(text));
	    	// LinkMovementMethod makes the anchor from "url" tappable.
	    	t.setMovementMethod(LinkMovementMethod.getInstance());
    	}
	}
}
