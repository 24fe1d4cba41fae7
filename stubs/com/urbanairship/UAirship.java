/*
 * Stand-in for the push service SDK's UAirship, which no registry serves: taking off only keeps
 * the application and options; no push service is reached.
 */
package com.urbanairship;

import android.app.Application;

public class UAirship {

	private static Application application;
	private static AirshipConfigOptions options;

	public static void takeOff(Application app, AirshipConfigOptions airshipConfigOptions) {
		application = app;
		options = airshipConfigOptions;
	}
}
