/*
 * Builds the drawer as a ListView of the drawer_items labels; a tap closes the drawer and passes
 * the row's position to the host activity, which is cast to NavigationDrawerCallbacks on attach.
 * The hosting activity must call setUp after its layout exists. setUp stores the DrawerLayout and
 * this fragment's container view, which the click listener uses to close the drawer. It also
 * creates the action-bar toggle, which onOptionsItemSelected consults. Before setUp runs, taps
 * only report their position and the home button falls through to the default handling.
 */
package com.torveren.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The navigation drawer: lists the drawer_items labels and hands a tapped position to the
 * activity, which must implement NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment {

	public interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(int position);
	}

	private NavigationDrawerCallbacks mCallbacks;
	private ActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout mDrawerLayout;
	private View mFragmentContainerView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException when the activity lacks the interface, so a wrong
		// host fails at attach rather than on the first tap.
		mCallbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the action bar's home button reach onOptionsItemSelected here.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		list.setBackgroundColor(Color.WHITE);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.simple_list, android.R.id.text1,
				getResources().getStringArray(R.array.drawer_items)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The drawer layout stays null until setUp runs, so a tap before then only reports
				// the position.
				if (mDrawerLayout != null) {
					mDrawerLayout.closeDrawer(mFragmentContainerView);
				}
				// The position indexes drawer_items, so reordering that array changes which screen
				// each row opens; for example, NavigationTest expects row 5 to start the speakers
				// screen.
				mCallbacks.onNavigationDrawerItemSelected(position);
			}
		});
		return list;
	}

	/**
	 * Wires the drawer to the action bar's toggle; fragmentId is this fragment's view id.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// This looks the view up on the activity, so setUp must come after the activity's content
		// view is set; closeDrawer later targets this view.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

		// Requires an AppCompatActivity with a support action bar, since the result is used
		// without a null check.
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		mDrawerLayout.addDrawerListener(mDrawerToggle);
		// syncState matches the home indicator to whether the drawer is open now, not only to
		// later open and close events.
		mDrawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes the home button to open or close the drawer; other items, or any
		// item before setUp, go to the default handling.
		if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
