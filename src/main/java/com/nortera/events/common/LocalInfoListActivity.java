/*
 * Lists AreaInfo records sorted on their name field. A tapped row opens the area-info detail
 * screen, passing the row id as a long extra named id.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class LocalInfoListActivity extends SortedEventSimpleListActivity {
  public LocalInfoListActivity() {
    elementName = "AreaInfo";
  }

  public void onCreate(Bundle savedInstanceState) {
      
    super.onCreate(savedInstanceState);
 
    
    setTitle("Local Info");
  }
  
	@Override
	public void handleClick(AdapterView<?> a, View v, int position, long id) {

	    Intent newIntent = new Intent(this, LocalInfoActivity.class);
	    newIntent.putExtra("id", id);

	    
	    startActivity(newIntent);

	}
}
