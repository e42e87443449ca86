/*
 * STAND-IN: a plain recorder in place of the analytics service that the launch report goes to.
 * It sends nothing anywhere; it keeps, in memory, each report that it is handed.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AnalyticsRecorder {

    /** One report as it was handed over. */
    public static final class Report {
        public final String source;
        public final String event;
        public final String appId;
        public final Map<String, String> extra;

        Report(String source, String event, String appId, Map<String, String> extra) {
            this.source = source;
            this.event = event;
            this.appId = appId;
            this.extra = extra;
        }
    }

    private static final List<Report> reports = new ArrayList<>();

    private AnalyticsRecorder() {
    }

    public static synchronized void record(String source, String event, String appId, Map<String, String> extra) {
        reports.add(new Report(source, event, appId, extra));
    }

    public static synchronized List<Report> getReports() {
        return new ArrayList<>(reports);
    }
}
