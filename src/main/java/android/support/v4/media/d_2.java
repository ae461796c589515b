package android.support.v4.media;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import body.editor.bodyshape.perfectbody.utils.ImageChangeAnimationCustomView;

/**
 * View binding of a Home feature card (layout 0x7f0d0130): a is the variant, b the root, c the
 * before/after image, d and f containers, e the marquee line, g the background image, h the text
 * and i the title.
 */
public final class d_2 {
    public final int a;
    public final ConstraintLayout b;
    public final ImageChangeAnimationCustomView c;
    public final ConstraintLayout d;
    public final TextView e;
    public final ConstraintLayout f;
    public final ImageView g;
    public final TextView h;
    public final TextView i;

    public d_2(ConstraintLayout root, ImageChangeAnimationCustomView image, ConstraintLayout container, TextView marquee,
               ConstraintLayout textContainer, ImageView background, TextView text, TextView title, int variant) {
        this.a = variant;
        this.b = root;
        this.c = image;
        this.d = container;
        this.e = marquee;
        this.f = textContainer;
        this.g = background;
        this.h = text;
        this.i = title;
    }
}
