/*
 * Holds the views of one Home feature card in final fields, together with an int variant. The
 * variant is stored unchanged, and the constructor neither inflates the layout nor looks up views.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import body.editor.bodyshape.perfectbody.utils.ImageChangeAnimationCustomView;

/**
 * View binding of a Home feature card (R.layout.item_home_feature); variant is the merged class's
 * variant (2).
 */
public final class ItemHomeFeatureBinding {
    /**
     * Copied verbatim from the last constructor argument. The class comment puts it at 2, but
     * nothing here checks that value.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final ImageChangeAnimationCustomView imageChangeView;
    public final ConstraintLayout cardContainer;
    public final TextView cardMarquee;
    public final ConstraintLayout cardTextContainer;
    public final ImageView cardBackground;
    public final TextView cardText;
    public final TextView cardTitle;

    /**
     * variant is the last parameter even though it is the first field, so callers must pass it
     * after cardTitle.
     */
    public ItemHomeFeatureBinding(ConstraintLayout root, ImageChangeAnimationCustomView imageChangeView,
               ConstraintLayout cardContainer, TextView cardMarquee, ConstraintLayout cardTextContainer,
               ImageView cardBackground, TextView cardText, TextView cardTitle, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageChangeView = imageChangeView;
        this.cardContainer = cardContainer;
        this.cardMarquee = cardMarquee;
        this.cardTextContainer = cardTextContainer;
        this.cardBackground = cardBackground;
        this.cardText = cardText;
        this.cardTitle = cardTitle;
    }
}
