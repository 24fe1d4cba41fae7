package com.nortera.gideons;

import com.torveren.common.MenuHandler;
import com.nortera.events.common.EventApp;
import com.nortera.events.common.MyScheduleActivity;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

public class GideonsApp extends EventApp {
	private static GideonsApi _api;

	public void onCreate() {
		super.onCreate();

		//Set up our API
		_api = new GideonsApi(this);

		// Load data
		_api.loadData();

		// Add push handler and initialize push notifications
		AirshipConfigOptions options = AirshipConfigOptions.loadDefaultOptions(this);
		// Uses the production push settings.
		options.inProduction = true;

		// Airship must take off before push is enabled or the intent receiver is set.
		UAirship.takeOff(this, options);

		// Enable push notifications
		PushManager.enablePush();

		// Set a default intent receiver to override target of notification launches.
		PushManager.shared().setIntentReceiver(DefaultPushReceiver.class);

		// Replaces the shared agenda detail screen; lookups by "AgendaDetail" now open the Gideons
		// one.
		activities.put("AgendaDetail", GideonsAgendaDetailActivity.class);
		// Its speaker screen has the Notes button.
		activities.put("Speaker", GideonsSpeakerActivity.class);
	}

	public Class<?> getDrawerItemClass(int which) {
		// Array order is drawer order; which must be 0 to 8.
		Class<?>[] actions = {
			MainActivity.class,
			HighlightsActivity.class,
			MyScheduleActivity.class,
			GideonsMapsActivity.class,
			GetConnectedActivity.class,
			GideonsSpeakersActivity.class,
			YouthAgendaActivity.class,
			PrayerListActivity.class,
			NotesActivity.class
		};

		return actions[which];
	}

	public GideonsApi getApi() {
		return _api;
	}
	
	public MenuHandler getMenuHandler() {
		// This app has no menu handler.
		return null;
	}
}
