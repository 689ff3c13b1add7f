package com.dralatec;

import android.app.Application;

/**
 * Holds the host's application for the SDK.
 */
public class DralatecApp extends Application {

	private static Application application;

	public static void setApplication(Application application) {
		DralatecApp.application = application;
	}
}
