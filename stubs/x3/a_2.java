// Stands for Glide's AndroidResourceSignature (glide 4.15+, not in the 4.12 on the class path; 4.16 has it, but only with a private constructor and obtain(Context), while MediaAdapter builds it from its own night-mode bits and version key): the app version key plus the night-mode bits.
package x3;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class a_2 implements Key {
    private final int nightMode;
    private final Key applicationVersion;

    public a_2(int nightMode, Key applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && nightMode == ((a_2) o).nightMode && applicationVersion.equals(((a_2) o).applicationVersion);
    }

    @Override
    public int hashCode() {
        return 31 * applicationVersion.hashCode() + nightMode;
    }
}
