package app.tattoo;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The saved state of one sticker: restoreTattoo builds a sticker from it and getTattoo fills one.
 * The editor also names the image bitmap, its alpha and its scale as bitmap, alpha and scale.
 */
public final class TattooData {
    public float posX;
    public float posY;
    public int width;
    public int height;
    public String resId = "";
    public Uri mainImageUri;
    public float rotation;
    public float rotationY;
    public int color;
    public int alphaProgress = 255;
    public int hueProgress = 1;
    public String extraData = "";
    public String colorType = "";
    public String position = "0,0";
    public String lockStatus = "UNLOCKED";
    public String tattooId = "";
    public Bitmap mainImageBitmap;
    public Bitmap maskBitmap;
    public float[] transformArray;
    public float[] tempMeshArray;
    public int[] anchorIndexArray;
    public float scaleFactor = 1.0f;
    public float transformMargin;
    public int offsetX;
    public int offsetY;
    public int zIndex;
    public int flags;
    public String text;
    public String type;
    public String font;
    public int progress;
    public String filterName;
    public float borderWidth;
    public Uri maskUri;

    public Bitmap getBitmap() {
        return mainImageBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mainImageBitmap = bitmap;
    }

    public int getAlpha() {
        return alphaProgress;
    }

    public void setAlpha(int alpha) {
        this.alphaProgress = alpha;
    }

    public float getScale() {
        return scaleFactor;
    }

    public void setScale(float scale) {
        this.scaleFactor = scale;
    }
}
