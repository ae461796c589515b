// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package analytics;

public class AnalyticsCollectorImpl {
    public EventTime readingPeriodEventTime() {
        return new EventTime();
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
    }
}
