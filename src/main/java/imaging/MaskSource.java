package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Second input of the colour tools' filter: a bitmap of the chosen colour. apply() blends it over
 * a photo in "colour" mode (hue and saturation from the colour, luminosity from the photo), mixed
 * by the colour's alpha, so shading and texture stay while the colour changes.
 */
public class MaskSource {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Returns a new ARGB_8888 bitmap: base blended with this source, pixel by pixel. */
    public Bitmap apply(Bitmap base) {
        int width = base.getWidth();
        int height = base.getHeight();
        int[] pixels = new int[width * height];
        base.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] overlay = null;
        if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            overlay = new int[width * height];
            bitmap.getPixels(overlay, 0, width, 0, 0, width, height);
        }
        if (overlay != null) {
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = blendColor(pixels[i], overlay[i]);
            }
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    static float lum(float r, float g, float b) {
        return 0.3f * r + 0.59f * g + 0.11f * b;
    }

    /** W3C "color" blend of overlay over base, then mixed by the overlay's alpha. */
    static int blendColor(int base, int overlay) {
        float a = Color.alpha(overlay) / 255f;
        if (a <= 0f) {
            return base;
        }
        float br = Color.red(base) / 255f, bg = Color.green(base) / 255f, bb = Color.blue(base) / 255f;
        float or = Color.red(overlay) / 255f, og = Color.green(overlay) / 255f, ob = Color.blue(overlay) / 255f;
        float d = lum(br, bg, bb) - lum(or, og, ob);
        float r = or + d, g = og + d, b = ob + d;
        float l = lum(r, g, b);
        float n = Math.min(r, Math.min(g, b));
        float x = Math.max(r, Math.max(g, b));
        if (n < 0f) {
            r = l + (r - l) * l / (l - n);
            g = l + (g - l) * l / (l - n);
            b = l + (b - l) * l / (l - n);
        }
        if (x > 1f) {
            r = l + (r - l) * (1f - l) / (x - l);
            g = l + (g - l) * (1f - l) / (x - l);
            b = l + (b - l) * (1f - l) / (x - l);
        }
        r = br + (r - br) * a;
        g = bg + (g - bg) * a;
        b = bb + (b - bb) * a;
        return Color.argb(Color.alpha(base), clamp(r), clamp(g), clamp(b));
    }

    static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v * 255f)));
    }
}
