/*
 * Lists Faq records with each row showing its question field. A tapped row opens the FAQ detail
 * screen, passing the row id as a long extra and suppressing the transition animation.
 */
package com.nortera.events.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class FaqsActivity extends EventSimpleListActivity {
  public FaqsActivity() {
    elementName = "Faq";
    displayField = "question";
  }
  
	@Override
	public void handleClick(AdapterView<?> a, View v, int position, long id) {
	    Intent newIntent = new Intent(this, FaqActivity.class);
	    newIntent.putExtra("id", id);
	    newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    
	    startActivity(newIntent);
	}	
	
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("FAQs");
  }  
}
