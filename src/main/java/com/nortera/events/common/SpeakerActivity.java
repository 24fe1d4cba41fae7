/*
 * Shows one speaker: the name in a text view, the description with an optional photo in a web
 * view, and a header plus one tappable entry per related session. Tapping a session entry opens
 * the agenda detail screen. The description and image field names come from string resources.
 * Content is reloaded on API updates, but the session entries are added only once per activity.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveren.common.ApiDependentActivity;

import java.util.ArrayList;

import net.minidev.json.JSONObject;

public class SpeakerActivity extends ApiDependentActivity {

  protected String image_key;
  protected String description_key;
  protected ArrayList<JSONObject> sessions;
  /**
   * Set once the session entries are added, so later reloads do not add them again.
   */
  protected boolean addedSessions = false;
  
  public void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      setContentView(R.layout.speaker_detail);

      setTitle("Speakers");
      
      Resources res = this.getResources();
      description_key = res.getString(R.string.speaker_description);
      image_key = res.getString(R.string.speaker_image);
      
      this.loadContent();
  }

  public JSONObject loadDetails(EventApi _api) {

    JSONObject speaker;
    // An int id extra takes precedence; -1 marks it absent, and then the element_id string extra
    // is used instead.
    int _id = getIntent().getExtras().getInt("id", -1);
    
    if (_id != -1) {
      speaker =  _api.getSpeaker(_id);
    } else {
      String element_id = getIntent().getExtras().getString("element_id");
      
      speaker = _api.getElementById(element_id);
    }
    return speaker;
  }
  
  public void loadContent() {
    EventApp app = (EventApp) getApplication();
    EventApi _api = app.getApi();
    
    JSONObject details = loadDetails(_api);
    // A null result skips all filling, leaving the layout as inflated.
    if (details != null) {
    
      TextView name = (TextView) this.findViewById(R.id.name);
      
      name.setText(details.get("name").toString());
      
      WebView speaker_text = (WebView) this.findViewById(R.id.speaker_text);
      
      // The style floats the photo left at up to 40% of the width, so the description wraps around
      // it.
      String style = "<style>img { max-width: 40%; float: left; margin-right: 10px; margin-bottom: 10px;}</style>";
      String text = details.get(description_key).toString();
      
      // The image tag is prepended only when the key exists and its trimmed value is non-empty.
      if (details.containsKey(image_key)) {
        String img = details.get(image_key).toString().trim();
        if (!"".equals(img)) {
          text = "<img src=\"" + img + "\" /> " + text;
        }
      }
      speaker_text.loadDataWithBaseURL("fake://not-needed", style + text, "text/html", "UTF-8", null);
      // The transparent background lets the layout's colour show behind the text.
      speaker_text.setBackgroundColor(Color.TRANSPARENT);
      
      // Look for related sessions.
      sessions = _api.getSpeakerAgendaItems(details.get("id").toString());
      // A null result adds nothing. An empty list still adds the header, labelled Session because
      // size 0 is not above 1.
      if (sessions != null && !addedSessions) {
        addedSessions = true;
        LinearLayout wrap = (LinearLayout) findViewById(R.id.wrap);
        TextView tv = new TextView(this);
        String session_label = sessions.size() > 1 ? "Sessions" : "Session";
        tv.setText(session_label);
        styleSessionHeader(tv);
        
        wrap.addView(tv);
        for (JSONObject session_item : sessions) {
          tv = new TextView(this);
          tv.setText(session_item.get("name").toString().trim());
          styleSession(tv);
          tv.setOnClickListener(getSpeakerSessionClickListener(session_item));
          wrap.addView(tv);
        }
        wrap.setVisibility(View.VISIBLE);
      }
    }
  }
  
  public View.OnClickListener getSpeakerSessionClickListener(JSONObject session_item) {
    // The id is read now and captured, so each entry opens its own session.
    final String id = session_item.get("id").toString();
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventApp app = (EventApp) getApplication();
        Intent newIntent = new Intent(SpeakerActivity.this, app.getActivityClass("AgendaDetail"));
        newIntent.putExtra("element_id", id);

        startActivity(newIntent);
      }      
    };
  }
  
  public void styleSessionHeader(TextView tv) {
    Resources res = this.getResources();
    float scale = getResources().getDisplayMetrics().density;
    // Padding is scaled by the density rounded to the nearest whole number. For example, density
    // 1.5 gives (int)(2.0) = 2, so 6 becomes 12 pixels.
    int padding_mult = (int)(0.5f + scale);


    tv.setBackgroundColor(res.getColor(R.color.titlebar_start));
    tv.setTextColor(Color.WHITE);
    tv.setPadding(6*padding_mult, 6*padding_mult, 6*padding_mult, 6*padding_mult);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
  }
  
  public void styleSession(TextView tv) {
    float scale = getResources().getDisplayMetrics().density;
    int padding_mult = (int)(0.5f + scale);

    tv.setTextColor(Color.parseColor("#000000"));
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    // Session entries get more vertical padding than the header: 10 units versus 6.
    tv.setPadding(6*padding_mult, 10*padding_mult, 6*padding_mult, 10*padding_mult);
  }

	@Override
	protected void onApiUpdated() {
		
		this.loadContent();

	}
}
