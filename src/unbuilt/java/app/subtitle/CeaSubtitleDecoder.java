/*
 * Holds a cue list given at construction and exposes it as a subtitle with one event at time 0,
 * shown for all non-negative times. decode walks a buffer of tag-length descriptors and builds one
 * Format per service listed in a caption service descriptor. If the buffer holds no such
 * descriptor, decode returns the stored cue list instead.
 */
package app.subtitle;

import buffer.DataBuffer;
import common.Format;
import common.FormatBuilder;
import common.MimeTypes;
import encoding.Encodings;
import text.Subtitle;
import util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CeaSubtitleDecoder implements Subtitle {
    public final List cues;

    public CeaSubtitleDecoder(List initializationData) {
        super();
        cues = initializationData;
    }

    public List decode(DataBuffer inputBuffer) {
        ParsableByteArray parsableByteArray = new ParsableByteArray((byte[]) inputBuffer.data);
        List list = cues;
        while (parsableByteArray.bytesLeft() > 0) {
            int descriptorTag = parsableByteArray.readUnsignedByte();
            // The length byte is read first, so the end is counted from just past it. A length of
            // 10 read at offset 1 gives an end of 12.
            int descriptorEnd = parsableByteArray.readUnsignedByte() + parsableByteArray.position;
            // Caption service descriptor: one format per listed caption service
            if (descriptorTag == 134) {
                // Each such descriptor gets a fresh list, so when several appear only the last
                // one's formats are returned.
                list = new ArrayList();
                int serviceCount = parsableByteArray.readUnsignedByte() & 31;
                for (int i = 0; i < serviceCount; i++) {
                    String language = parsableByteArray.readString(3, Encodings.TEXT);
                    int serviceFlags = parsableByteArray.readUnsignedByte();
                    boolean isCea708 = (serviceFlags & 128) != 0;
                    // A flags byte of 0x85 has the top bit set, which gives CEA-708 on channel 5.
                    // Without that bit the service is CEA-608 on channel 1.
                    int accessibilityChannel = isCea708 ? serviceFlags & 63 : 1;
                    String mimeType = isCea708 ? "application/cea-708" : "application/cea-608";
                    byte readerFlags = (byte) parsableByteArray.readUnsignedByte();
                    parsableByteArray.skipBytes(1);
                    // Only CEA-708 formats get init data: a single byte that is 1 when bit 0x40 of
                    // the reader flags is set, and 0 otherwise.
                    List initData = isCea708 ? Collections.singletonList((readerFlags & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    FormatBuilder format = new FormatBuilder();
                    format.sampleMimeType = MimeTypes.normalizeMimeType(mimeType);
                    format.language = language;
                    format.accessibilityChannel = accessibilityChannel;
                    format.initializationData = initData;
                    list.add(new Format(format));
                }
            }
            // Jumping to the computed end skips unknown descriptors and any unread bytes.
            parsableByteArray.setPosition(descriptorEnd);
        }
        return list;
    }

    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        com.bumptech.glide.d_2.k(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from time 0 on there is none.
        return timeUs < 0 ? 0 : -1;
    }
}
