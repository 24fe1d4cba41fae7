/*
 * Speaker screen that GideonsApp registers under Speaker, adding a layout click handler that opens
 * the notes screen.
 */
package com.nortera.gideons;

import android.content.Intent;
import android.view.View;

import com.nortera.events.common.SpeakerActivity;

public class GideonsSpeakerActivity extends SpeakerActivity {
	public void notes(View view) {
		Intent newIntent = new Intent(this, NotesActivity.class);
		startActivity(newIntent);
	}
}
