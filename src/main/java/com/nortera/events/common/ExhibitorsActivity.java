/*
 * Lists exhibitor records, sorted on their name field by the inherited list code. The list is
 * filled once on creation. A tapped row opens whatever activity the application maps to the
 * Exhibitor key, passing the row id as a long extra named id.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class ExhibitorsActivity extends SortedEventSimpleListActivity {
  public ExhibitorsActivity() {
    elementName = "Exhibitor";
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("Exhibitors");
  	onApiUpdated();
  }

	@Override
	public void handleClick(AdapterView<?> a, View v, int position, long id) {

	    EventApp app = (EventApp) getApplication();

	    Intent newIntent = new Intent(this, app.getActivityClass("Exhibitor"));
	    newIntent.putExtra("id", id);

	    startActivity(newIntent);
	}


}
