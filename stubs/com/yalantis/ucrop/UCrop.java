// Stand-in for uCrop (not served): builds the crop request that UCropActivity carries out, and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

public final class UCrop {
    /** Request code of the crop screen. */
    public static final int REQUEST_CROP = 69;
    /** Result code of a crop that failed; getError tells why. */
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_OUTPUT_WIDTH = "com.yalantis.ucrop.OutputWidth";
    static final String EXTRA_OUTPUT_HEIGHT = "com.yalantis.ucrop.OutputHeight";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** A crop of the image at source, written to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Crops to this width:height ratio (the largest centred area); without it the whole image is kept. */
    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    /** Opens the crop screen; its result comes to onActivityResult with REQUEST_CROP. */
    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    /** The written image of a successful crop, or null. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Why a crop failed, or null. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        static final String COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
        static final String MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
        static final String MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
        static final String FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";
        static final String TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        static final String STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        static final String TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.ToolbarWidgetColor";
        static final String ACTIVE_CONTROLS_WIDGET_COLOR = "com.yalantis.ucrop.ActiveControlsWidgetColor";
        static final String LOGO_COLOR = "com.yalantis.ucrop.LogoColor";
        static final String TOOLBAR_TITLE = "com.yalantis.ucrop.ToolbarTitle";

        /** JPEG quality when none is set. */
        static final int DEFAULT_COMPRESSION_QUALITY = 90;
        static final int DEFAULT_TOOLBAR_COLOR = Color.DKGRAY;
        static final int DEFAULT_WIDGET_COLOR = Color.WHITE;

        private final Bundle optionBundle = new Bundle();

        Bundle getOptionBundle() {
            return optionBundle;
        }

        /** JPEG quality of the written image, 0 to 100. */
        public void setCompressionQuality(int quality) {
            optionBundle.putInt(COMPRESSION_QUALITY, quality);
        }

        /** The written image fits within width x height; a larger crop is scaled down, keeping its ratio. */
        public void withMaxResultSize(int width, int height) {
            optionBundle.putInt(MAX_SIZE_X, width);
            optionBundle.putInt(MAX_SIZE_Y, height);
        }

        /** Crops to this width:height ratio, as UCrop.withAspectRatio does. */
        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean(FREE_STYLE_CROP, enabled);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(TOOLBAR_WIDGET_COLOR, color);
        }

        public void setActiveControlsWidgetColor(int color) {
            optionBundle.putInt(ACTIVE_CONTROLS_WIDGET_COLOR, color);
        }

        public void setLogoColor(int color) {
            optionBundle.putInt(LOGO_COLOR, color);
        }

        public void setToolbarTitle(String title) {
            optionBundle.putString(TOOLBAR_TITLE, title);
        }
    }
}
