/*
 * Base activity that wires up a navigation drawer and opens a new activity for the chosen drawer
 * row. setUpDrawer looks up the navigation_drawer fragment and drawer_layout, so it must run after
 * setContentView with a layout that holds both. The mapping from row to class comes from the
 * CommonApp application.
 */
package com.torveren.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

public class BaseActivity extends ActionBarActivity
		implements NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Fragment managing the behaviors, interactions and presentation of the
	 * navigation drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;


	protected int menu_layout = R.menu.all;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void setUpDrawer() {
		mNavigationDrawerFragment = (NavigationDrawerFragment)
				getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    	mNavigationDrawerFragment.setUp(
				R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
	}
	
	public void setTitle (String title) {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(title);
	}

	@Override
	public void finish() {
		super.finish();
		// Passing 0, 0 turns off both transition animations, so closing is instant.
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// The cast requires the app's Application class to extend CommonApp.
		CommonApp app = (CommonApp) getApplication();
		Intent intent = new Intent(this, app.getDrawerItemClass(position));
		startActivity(intent);
	}   
	
}
