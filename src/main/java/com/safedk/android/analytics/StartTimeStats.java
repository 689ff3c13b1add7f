package com.safedk.android.analytics;

import com.safedk.android.utils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times SDK code by signature: the time from startMeasure to stopMeasure is logged with the
 * package. A stop without a start is ignored.
 */
public class StartTimeStats {

    private static final StartTimeStats instance = new StartTimeStats();

    private final Map<String, Measure> measures = new ConcurrentHashMap<>();

    public static StartTimeStats getInstance() {
        return instance;
    }

    public void startMeasure(String sdkPackage, String signature) {
        measures.put(signature, new Measure(sdkPackage, System.nanoTime()));
    }

    public void stopMeasure(String signature) {
        Measure measure = measures.remove(signature);
        if (measure != null) {
            long micros = (System.nanoTime() - measure.start) / 1000;
            Logger.d("SafeDKTiming", measure.sdkPackage + " " + signature + " took " + micros + " us");
        }
    }

    private static class Measure {
        final String sdkPackage;
        final long start;

        Measure(String sdkPackage, long start) {
            this.sdkPackage = sdkPackage;
            this.start = start;
        }
    }
}
