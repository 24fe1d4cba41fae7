/*
 * Shows one restaurant chosen by the long "id" extra: a name heading, an optional description and
 * website link, and an address that links to a map search.
 */
package com.nortera.gideons;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import net.minidev.json.JSONObject;

public class RestaurantActivity extends ApiDependentActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_only);
		setTitle("Restaurant");
		// onApiUpdated looks up the text view, so it must stay after setContentView.
		onApiUpdated();
		setUpDrawer();
	}
	
	@Override
	protected void onApiUpdated()
	{
		GideonsApp app = (GideonsApp)getApplication();
		GideonsApi api = app.getApi();
		JSONObject info = api.getItemById("Restauraunt", Long.toString(getIntent().getExtras().getLong("id")));
		String text = "<h2>"+info.get("name").toString().trim()+"</h2>";
		try
		{
			// When there is no desc value, toString throws and the catch leaves the description
			// out.
			text+="<p>"+info.get("desc").toString();
		}
		catch(NullPointerException e){}
		// The link is added only when the key exists and its trimmed value is not empty.
		String url = info.containsKey("url") ? info.get("url").toString().trim() : "";
		if(!"".equals(url))
			text+="<p><a href=\""+url+"\">"+url+"</a></p>";
		// The map query uses only address and zip, passed through Uri.encode, so "1 Main St" with
		// zip "12345" becomes q=1%20Main%20St%2012345.
		String address = "<address><a href=\"http://maps.google.com/?q="+
		Uri.encode(info.get("address").toString()+ " " + info.get("zip").toString())+"\">"+
				info.get("address").toString()+"<br />"+
				info.get("city").toString()+", "+
				info.get("state").toString()+" "+
				info.get("zip").toString()+
				"</a></address>";
		text+=address;
		TextView t = (TextView)findViewById(R.id.text);
		t.setText(Html.fromHtml(text));
		t.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
