/*
 * Lists Sponsor records sorted on their name field. A tapped row opens the activity mapped to the
 * Sponsor key, passing the row id as a long extra named id.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class SponsorsActivity extends SortedEventSimpleListActivity {
  public SponsorsActivity() {
    elementName = "Sponsor";
  }

  public void onCreate(Bundle savedInstanceState) {
      
    super.onCreate(savedInstanceState);
 
    
    setTitle("Sponsors");
  }
  
	@Override
	public void handleClick(AdapterView<?> a, View v, int position, long id) {

	    EventApp app = (EventApp) getApplication();

	    Intent newIntent = new Intent(this, app.getActivityClass("Sponsor"));
	    newIntent.putExtra("id", id);

	    startActivity(newIntent);

	}
}
