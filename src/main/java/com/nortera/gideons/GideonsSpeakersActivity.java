/*
 * Speaker list whose tapped row opens GideonsSpeakerActivity, passing the row's position as an int
 * id extra.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortera.events.common.SpeakersActivity;

public class GideonsSpeakersActivity extends SpeakersActivity {
	public void handleClick(AdapterView<?> parent, View view, int position, long id) {
		Intent newIntent = new Intent(this, GideonsSpeakerActivity.class);
		newIntent.putExtra("id", position);
		startActivity(newIntent);
	}
}
