/*
 * Stand-in for the push service SDK's AirshipConfigOptions, which no registry serves: the push
 * service can't be had here, so this only keeps the settings it is given.
 */
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {

	public boolean inProduction = false;

	/**
	 * Context is ignored, whereas the SDK reads airshipconfig.properties from assets.
	 */
	public static AirshipConfigOptions loadDefaultOptions(Context context) {
		return new AirshipConfigOptions();
	}
}
