package net.lorrivel;

import android.content.Context;

import java.util.Map;

import analytics.AnalyticsRecorder;

/**
 * Hands an analytics event of this program to the analytics service.
 */
public class EventReporter {

    public static void report(Context context, String event, String appId, Map<String, String> extra) {
        AnalyticsRecorder.record(context.getPackageName(), event, appId, extra);
    }
}
