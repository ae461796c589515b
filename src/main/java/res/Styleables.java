package res;

import body.editor.bodyshape.perfectbody.R;

/**
 * Styleable attribute sets of the app's own views.
 */
public final class Styleables {
    /** revealDuration, revealFirstImage, revealSecondImage of ImageChangeAnimationCustomView. */
    public static final int[] IMAGE_CHANGE_ANIMATION = R.styleable.ImageChangeAnimationCustomView;

    private Styleables() {
    }
}
