// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package source;

public class DurationSeekMap implements extractor.SeekMap {
    private final ProgressiveMediaPeriod period;
    private final extractor.SeekMap wrapped;

    public DurationSeekMap(ProgressiveMediaPeriod period, extractor.SeekMap wrapped) {
        this.period = period;
        this.wrapped = wrapped;
    }

    @Override
    public long getDurationUs() {
        return period.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return wrapped.isSeekable();
    }
}
