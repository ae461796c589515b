// Stands for com.bumptech.glide.signature.ObjectKey (glide; final, so handed on to a real one).
package x3;

import java.security.MessageDigest;

import com.bumptech.glide.signature.ObjectKey;

public final class d_2 implements g3.j_2 {
    private final ObjectKey real;

    public d_2(Object object) {
        this.real = new ObjectKey(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        real.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && real.equals(((d_2) o).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
