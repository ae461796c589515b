// Stands for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (glide), handed on to a real strategy.
package p3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class m_2 extends DownsampleStrategy {
    public final DownsampleStrategy real;

    public m_2(DownsampleStrategy real) {
        this.real = real;
    }

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return real.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return real.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }
}
