package app.subtitle;

import android.os.Parcel;

import java.util.List;

/**
 * The subtitle cue encoder of the bundled media code.
 */
public final class CueEncoder {

    /** Encodes a cue list with its duration into bytes. */
    public static byte[] encode(long durationUs, List cues) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeList(cues);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
