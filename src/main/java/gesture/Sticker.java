/*
 * Lists what a canvas sticker exposes: frame and button visibility, lock state, colour with its
 * alpha, hue and type, brush size, scale against its parent, the main and user image bitmaps, and
 * its saved state as TattooData.
 */
package gesture;

import android.graphics.Bitmap;
import android.net.Uri;

import app.tattoo.TattooData;

import app.tattoo.ShaderPreviewView;

/**
 * A sticker on the tattoo canvas as its touch listener sees it.
 */
public interface Sticker {
    boolean getBorderVisibility();
    void setBorderTattooVisibility(boolean showFrame);
    void setEnableButtons(boolean isChecked);
    void setChangeBrushSize(int i);
    void setShaderView(ShaderPreviewView shaderPreviewView);
    void setStickerColor(int i);
    void setMode(boolean z);
    void setCropeUserImageBitmap(Bitmap bitmap);
    void setMainImageUri(Uri uri);
    void setMainImageBitmap(Bitmap bitmap);
    void setColor(int i);
    void setAlphaProgress(int i);
    void setHueProgress(int i);
    int getChangeBrushSize();
    int getColor();
    int getAlphaProgress();
    int getHueProgress();
    boolean getColorBlackIs();
    boolean getCheckMode();
    String getColorType();
    boolean getEditStickerMode();
    float getMainHeight();
    Uri getMainImageUri();
    float getMainWidth();
    String getResId();
    void setColorType(String str);
    void setBgDrawableRotation(Bitmap bitmap);
    void setBgDrawable(String str);
    /**
     * restoreTattoo takes back the TattooData that getTattoo returns; what its boolean changes is
     * left to each implementation.
     */
    void restoreTattoo(TattooData tattooData, boolean z);
    /**
     * Unlike the other setters this one returns a boolean, while getLockUnlockStatus reports the
     * lock state as a String.
     */
    boolean setLockMode(boolean locUnLock);
    void setOpacitySticker(int alphaProgress);
    void scaleTo(float i);
    TattooData getTattoo();
    void setParentScale(float f);
    float getParentScale();
    float getScaleFactor();
    String getLockUnlockStatus();
}
