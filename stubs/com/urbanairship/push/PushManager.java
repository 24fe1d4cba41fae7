/*
 * Stand-in for the push service SDK's PushManager, which no registry serves: it keeps whether push
 * is enabled and which receiver gets notification intents; no notification ever arrives here.
 */
package com.urbanairship.push;

public class PushManager {

	private static final PushManager shared = new PushManager();

	private boolean pushEnabled = false;
	private Class<?> intentReceiver;

	public static void enablePush() {
		shared.pushEnabled = true;
	}

	public static PushManager shared() {
		return shared;
	}

	public void setIntentReceiver(Class<?> receiver) {
		intentReceiver = receiver;
	}

	public Class<?> getIntentReceiver() {
		return intentReceiver;
	}
}
