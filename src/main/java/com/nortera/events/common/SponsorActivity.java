/*
 * Shows one sponsor, looked up by a long id extra, as a remote logo image and an HTML heading with
 * an optional link. The views are filled on creation and again on each API update, and only when
 * the record has a name.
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

public class SponsorActivity extends ApiDependentActivity {

	public void onCreate(Bundle savedInstanceState) {

	  	super.onCreate(savedInstanceState);
	  	setContentView(R.layout.image_with_text);
	  	

	  	setTitle("Sponsors");
	  	onApiUpdated();
	  }
	@Override
	public void onApiUpdated() {
	    
		long id = getIntent().getExtras().getLong("id");
		EventApp app = (EventApp) getApplication();
	    EventApi api = app.getApi();
	    JSONObject info = api.getItemById("Sponsor", ""+id);
	    
	    // Without a name key, the image and text views are left untouched.
	    if (info.containsKey("name")) {
	    	ImageView img = (ImageView) this.findViewById(R.id.image);

	    	
	    	try {
	    		// Spaces are escaped as %20 so the address loads. An empty or null img value hides
	    		// the image view instead.
	    		String imgurl = info.get("img").toString().trim().replaceAll(" ", "%20");
	    		if(!"".equals(imgurl)) {
	    			RemoteImageLoader loader = new RemoteImageLoader(this);
	    			loader.loadImage(imgurl, img);
	    		} else {
	    			img.setVisibility(View.GONE);
	    		}
	    	} catch(NullPointerException e) {
	    		img.setVisibility(View.GONE);
	    	}
	    	
		    String text = "<h2>" + info.get("name").toString().trim() + "</h2>";
		    String url = info.containsKey("url") ? info.get("url").toString().trim() : "";
		    
		    // A missing or empty url adds no link paragraph.
		    if (!"".equals(url))
		    	text += "<p><a href=\"" + url + "\">" + url + "</a></p>";
		    
		    TextView t = (TextView) this.findViewById(R.id.text);
		    t.setText(Html.fromHtml(text));
		    // Makes the link in the text tappable.
		    t.setMovementMethod(LinkMovementMethod.getInstance());
	    }
	}


}
