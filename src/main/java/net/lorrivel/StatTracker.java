package net.lorrivel;

import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsRecorder;
import app.core.base.AppContext;

/**
 * Counts how often the screens and file actions are used: record counts page visits by kind,
 * track counts file actions by kind, recordSelection counts selections started from the drawer.
 * report hands the counts to the analytics service and starts counting anew.
 */
public class StatTracker {

    private static StatTracker instance;

    private final SparseIntArray records = new SparseIntArray();
    private final SparseIntArray tracks = new SparseIntArray();
    private int selections;

    public static synchronized StatTracker getInstance() {
        if (instance == null) {
            instance = new StatTracker();
        }
        return instance;
    }

    public synchronized void record(int kind) {
        records.put(kind, records.get(kind) + 1);
    }

    public synchronized void track(int kind) {
        tracks.put(kind, tracks.get(kind) + 1);
    }

    public synchronized void recordSelection() {
        selections++;
    }

    public synchronized void report() {
        Map<String, String> counts = new HashMap<>();
        for (int i = 0; i < records.size(); i++) {
            counts.put("record_" + records.keyAt(i), String.valueOf(records.valueAt(i)));
        }
        for (int i = 0; i < tracks.size(); i++) {
            counts.put("track_" + tracks.keyAt(i), String.valueOf(tracks.valueAt(i)));
        }
        counts.put("selections", String.valueOf(selections));
        AnalyticsRecorder.record(AppContext.getContext().getPackageName(), "usage_stats", null, counts);
        records.clear();
        tracks.clear();
        selections = 0;
    }
}
