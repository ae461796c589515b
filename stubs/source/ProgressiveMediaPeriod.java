// Compile stand-in for a library-internal type that only a dead branch of runners/DispatchingRunnable.kt names (no app code builds that branch); it holds just the members that branch uses.
package source;

public class ProgressiveMediaPeriod {
    public extractor.SeekMap seekMap;
    public Object icyHeaders;
    public long durationUs;
    public boolean isLengthKnown;
    public boolean isLive;
    public int dataType;
    public SourceInfoListener listener;
    public boolean prepared;

    public void finishPrepare() {
        prepared = true;
    }
}
