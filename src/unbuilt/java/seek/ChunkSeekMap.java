/*
 * Maps time to byte offset with parallel arrays of chunk start times and chunk offsets, without
 * interpolation, and always reports itself seekable.
 */
package seek;

import points.SeekTarget;
import points.SeekTargets;

import util.ArrayMath;

public final class ChunkSeekMap implements StreamSeeker {
    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;
    public final long dataSize;
    public final int segmentCount;

    public ChunkSeekMap(long[] timesUs, long[] offsets, long durationUs, long dataSize, int segmentCount) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.dataSize = dataSize;
        this.segmentCount = segmentCount;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDataSize() {
        return dataSize;
    }

    @Override
    public final int getSegmentCount() {
        return segmentCount;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekTargets getSeekPoints(long timeUs) {
        int index = ArrayMath.floorIndex(timesUs, timeUs, true);
        SeekTarget seekPoint = new SeekTarget(timesUs[index], offsets[index]);
        // One point is returned if the found entry already reaches the target or is the last
        // entry; otherwise the next entry brackets the target. With times 0, 1,000,000 and
        // 2,000,000 and a target of 1,500,000, a floorIndex that returns the last entry not above
        // the target gives entry 1 and the pair 1,000,000 and 2,000,000.
        if (timesUs[index] >= timeUs || index == timesUs.length - 1) {
            return new SeekTargets(seekPoint, seekPoint);
        }
        SeekTarget secondarySeekPoint = new SeekTarget(timesUs[index + 1], offsets[index + 1]);
        return new SeekTargets(seekPoint, secondarySeekPoint);
    }

    @Override
    public final long getTimeUs(long position) {
        // A byte position resolves to the start time of the chunk whose offset floorIndex returns.
        int index = ArrayMath.floorIndex(offsets, position, true);
        return timesUs[index];
    }
}
