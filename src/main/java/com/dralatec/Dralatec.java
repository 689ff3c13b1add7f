package com.dralatec;

import android.app.Activity;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class Dralatec {

	// this is set by developers to their DRALATEC secret
	public static String SECRET = "DRALATEC_SEC";

	// SDK version
	public static final String VERSION = "1.3.0";

	/**
	 * SECRET is assigned before the application is set and onCreate runs. Calling this twice
	 * builds a new DralatecApp each time.
	 */
	public static void initialize (Activity activity, String dralatecSecret){
		Dralatec.initialize(dralatecSecret);
		DralatecApp dralatecApp = new DralatecApp();
		DralatecApp.setApplication(activity.getApplication());
		dralatecApp.onCreate();
	}

	@Deprecated
	public static void initialize (String dralatecSecret) {
		SECRET = dralatecSecret;
	}

	static {
		Logger.d("Dralatec|SafeDK: Execution> Lcom/dralatec/Dralatec;-><clinit>()V");
		// The timed body runs only when isSDKEnabled allows the package. Otherwise nothing is
		// measured.
		if (DexBridge.isSDKEnabled("com.dralatec")) {
			StartTimeStats.getInstance().startMeasure("com.dralatec", "Lcom/dralatec/Dralatec;-><clinit>()V");
			safedk_Soomla_clinit_f152cd7bf0ef3cbf7a22c07e6cde3cb1();
			StartTimeStats.getInstance().stopMeasure("Lcom/dralatec/Dralatec;-><clinit>()V");
		}
	}

	static void safedk_Soomla_clinit_f152cd7bf0ef3cbf7a22c07e6cde3cb1() {
	}
}
