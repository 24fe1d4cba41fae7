/*
 * Shows one youth event picked by its int position in the "Youth" list. The day, start and end
 * times are reformatted from the stored timestamps, and the room and sponsor lines appear only
 * when they are not blank.
 */
package com.nortera.gideons;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.minidev.json.JSONObject;

public class YouthActivity extends ApiDependentActivity
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_only);
		setUpDrawer();
		setTitle("Youth");
		onApiUpdated();
	}
	
	@Override
	protected void onApiUpdated()
	{
		GideonsApp app = (GideonsApp) getApplication();
		GideonsApi api = app.getApi();
		// This is the row position from YouthAgendaActivity, not an item id, so it is correct only
		// while both screens see the list in the same order.
		int id = getIntent().getExtras().getInt("id");
		
		SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		SimpleDateFormat dayFormat = new SimpleDateFormat("M/d/yy");
		// A stored time of 14:30:00 prints as 2:30 PM with this pattern, and dayFormat drops
		// leading zeros from the month and day.
		SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
		
		// A copy: the feed model hands out its own objects, which the list screen parses again.
		JSONObject item = new JSONObject(api.getElement("Youth").get(id));
		try
		{
			Date dateObject = curFormater.parse(item.get("starttime").toString());
			// The day comes from the start timestamp only, and the end timestamp supplies just its
			// time.
			item.put("day", dayFormat.format(dateObject));
			item.put("starttime", timeFormat.format(dateObject));

			Date endDateObject = curFormater.parse(item.get("endtime").toString());
			item.put("endtime", timeFormat.format(endDateObject));
		} 
		catch (ParseException e)
		{
			// After a parse failure, fields not yet replaced keep their stored strings, and day
			// may be unset.
			e.printStackTrace();
		}
		
		String text = "<h2>"+item.get("name").toString()+"</h2>"+
				"<b>Day: </b>"+item.get("day")+"<br />"+
				"<b>Start Time: </b>"+item.get("starttime")+"<br />" + 
				"<b>End Time: </b>"+item.get("endtime")+"<br />"+
				"";
		
		String room = item.get("room").toString().trim();
		if(!"".equals(room))
		{
			text+= "<b>Room: </b>" + room + "<br />";
		}
		
		String sponsor = item.get("sponsor").toString().trim();
		if(!"".equals(sponsor))
		{
			text+= "<b>Sponsor: </b>" + sponsor + "<br />";
		}
		
		TextView t = (TextView)findViewById(R.id.text);
		t.setText(Html.fromHtml(text));
		// here we make the links clickable
		t.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
