/*
 * Maps between playback time and byte offset using a 100-entry table. Entry i holds the data
 * offset at i percent of the duration, in 1/256 steps of the data size. Both directions
 * interpolate linearly between neighboring entries, so getTimeUs roughly inverts getSeekPoints.
 */
package seek;

import points.SeekTarget;
import points.SeekTargets;

import util.ArrayMath;

public final class BitrateSeekMap implements StreamSeeker {

    public final long durationUs;
    public final long startPosition;
    public final long endPosition;
    public final int segmentCount;
    public final long dataSize;
    public final long[] seekTable;
    public final int firstFrameOffset;

    public BitrateSeekMap(
            long startPosition,
            int firstFrameOffset,
            long durationUs,
            int segmentCount,
            long dataSize,
            long[] seekTable) {
        this.startPosition = startPosition;
        this.firstFrameOffset = firstFrameOffset;
        this.durationUs = durationUs;
        this.segmentCount = segmentCount;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 marks an unknown size and makes the end position -1 too.
        this.endPosition = dataSize != -1 ? startPosition + dataSize : -1;
    }

    @Override
    public final boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public final long getDataSize() {
        return endPosition;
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
        if (!isSeekable()) {
            // Without a table, every seek goes to the first frame at time 0.
            SeekTarget seekPoint = new SeekTarget(0, startPosition + firstFrameOffset);
            return new SeekTargets(seekPoint, seekPoint);
        }
        // Worked example: durationUs 10,000,000 and timeUs 2,550,000 give percent 25.5 and index
        // 25. With entries 60 and 64 the offset is 62 of 256, so a dataSize of 256,000 yields
        // position 62,000.
        timeUs = ArrayMath.clamp(timeUs, 0, durationUs);
        double percent = (timeUs * 100.0) / durationUs;
        double offsetPercent;
        if (percent <= 0.0) {
            offsetPercent = 0.0;
        } else if (percent >= 100.0) {
            offsetPercent = 256.0;
        } else {
            int index = (int) percent;
            com.bumptech.glide.d_2.q(seekTable);
            double start = seekTable[index];
            // Index 99 has no next entry, so 256, the full data size, closes the last segment.
            double end = index == 99 ? 256.0 : seekTable[index + 1];
            offsetPercent = start + (end - start) * (percent - index);
        }

        // the seek table holds data offsets in steps of 1/256 of the data size
        long position = Math.round(offsetPercent / 256.0 * dataSize);
        // The clamp keeps the target at or after the first frame and inside the data.
        position = ArrayMath.clamp(position, firstFrameOffset, dataSize - 1);
        SeekTarget seekPoint = new SeekTarget(timeUs, startPosition + position);
        return new SeekTargets(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUs(long position) {
        position -= startPosition;
        if (!isSeekable() || position <= firstFrameOffset) {
            return 0;
        }
        com.bumptech.glide.d_2.q(seekTable);
        double offsetPercent = (position * 256.0) / dataSize;
        // In the example, offset 62,000 gives 62 of 256. If floorIndex picks entry 25 (value 60),
        // the times 2,500,000 and 2,600,000 bracket it, and the fraction (62 - 60) / (64 - 60) =
        // 0.5 returns 2,550,000.
        int index = ArrayMath.floorIndex(seekTable, (long) offsetPercent, true);
        long previousTimeUs = (durationUs * index) / 100;
        long previousOffsetPercent = seekTable[index];
        long nextTimeUs = (durationUs * (index + 1)) / 100;
        long nextOffsetPercent = index == 99 ? 256 : seekTable[index + 1];
        // Equal neighboring entries would divide by zero, so the fraction is 0 there.
        double interpolatedFraction = previousOffsetPercent == nextOffsetPercent ? 0
                : ((offsetPercent - previousOffsetPercent) / (nextOffsetPercent - previousOffsetPercent));
        double interpolatedTime = interpolatedFraction * (nextTimeUs - previousTimeUs);
        return previousTimeUs + Math.round(interpolatedTime);
    }
}
