/*
 * Lists Track records sorted on their name field, under the title Sessions. A tapped track opens
 * the workshops list, passing its row id as a long extra.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class TracksActivity extends SortedEventSimpleListActivity {
  public TracksActivity() {
    elementName = "Track";
  }

  public void onCreate(Bundle savedInstanceState) {
      
    super.onCreate(savedInstanceState);
    setTitle("Sessions");
  }
  
	@Override
	public void handleClick(AdapterView<?> a, View v, int position, long id) {

	    Intent newIntent = new Intent(this, WorkshopsActivity.class);
	    newIntent.putExtra("id", id);

	    startActivity(newIntent);

	}
}
