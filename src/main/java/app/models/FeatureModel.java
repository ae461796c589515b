package app.models;

import android.graphics.drawable.Drawable;

/**
 * One card of Home's feature pager: title and text, the before/after pair of the reveal animation
 * (drawable, then replaceDrawable) and the background image.
 */
public class FeatureModel {
    public final String title;
    public final String subtitle;
    public final Drawable drawable;
    public final Drawable replaceDrawable;
    public final Object image;

    public FeatureModel(String title, String subtitle, Drawable drawable, Drawable replaceDrawable, Object image) {
        this.title = title;
        this.subtitle = subtitle;
        this.drawable = drawable;
        this.replaceDrawable = replaceDrawable;
        this.image = image;
    }
}
