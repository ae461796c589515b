// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package extractor;

public class UnseekableSeekMap implements SeekMap {
    private final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
