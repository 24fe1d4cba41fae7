/*
 * Keeps one free-text note in the private Notes preferences file under the notes key. onCreate
 * loads it into the editor, and save writes the editor back and confirms with a toast.
 */
package com.nortera.gideons;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torveren.common.BaseActivity;

public class NotesActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notes);
		setUpDrawer();
		setTitle("Notes");

		EditText notesView = (EditText)findViewById(R.id.notes);
		
	    SharedPreferences settings = getSharedPreferences("Notes", MODE_PRIVATE);
	    
		// An empty string is used when nothing has been saved yet.
		String notes = settings.getString("notes", "");
		
		notesView.setText(notes);
	}
	
	/**
	 * Takes a View, so a layout button can name it as its onClick handler.
	 */
	public void save(View view) {
	    SharedPreferences settings = getSharedPreferences("Notes", MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    
	    EditText notesView = (EditText)findViewById(R.id.notes);
		
		// Overwrites the single stored note; no earlier text is kept.
		editor.putString("notes", notesView.getText().toString());
		

        // Commit the edits!
        editor.commit();
        
		CharSequence text = "Notes Saved";
		int duration = Toast.LENGTH_SHORT;

		// Shown after commit, which writes synchronously.
		Toast toast = Toast.makeText(this, text, duration);
		toast.show();
	}
}
