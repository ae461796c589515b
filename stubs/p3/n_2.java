// Stands for DownsampleStrategy's constants (glide): a = CENTER_OUTSIDE, the one centerCrop() uses.
package p3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class n_2 {
    public static final m_2 a = new m_2(DownsampleStrategy.CENTER_OUTSIDE);

    private n_2() {
    }
}
