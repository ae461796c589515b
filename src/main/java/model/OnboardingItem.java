package model;

import android.graphics.drawable.Drawable;

import app.models.FeatureModel;

/**
 * Name under which Home builds its feature cards; they are the FeatureModel rows the pager adapter
 * binds.
 */
public final class OnboardingItem extends FeatureModel {
    public OnboardingItem(String title, String description, Drawable highlightImage, Drawable bottomImage, Drawable backgroundImage) {
        super(title, description, highlightImage, bottomImage, backgroundImage);
    }
}
