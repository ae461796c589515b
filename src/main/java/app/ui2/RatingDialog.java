/*
 * Five-star rating dialog. onCreate inflates the layout, binds the stars, emoji, caption, cancel
 * and send views, and gives each one an IndexedClickListener that carries its index. setRating
 * maps a rating from 1 to 5 onto applyRating, which tints the stars up to that rating, swaps the
 * emoji and caption, and relabels the send button. The view fields stay null until onCreate runs,
 * so setRating or applyRating called earlier throws an uninitialized-property exception rather
 * than a NullPointerException.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import body.editor.bodyshape.perfectbody.R;

import drawables.DrawableLoader;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends Dialog {
    /**
     * Holds 0, which lies outside the 1 to 5 range that setRating acts on.
     */
    public static final int DEFAULT_RATING = 0;
    public ImageView cancelBtn;
    /**
     * Stored as given; the constructor does not check it for null.
     */
    public final RatingCallback callback;

    /**
     * Its label switches between a store prompt and a feedback prompt in applyRating.
     */
    public TextView sendBtn;

    /**
     * rateStar1 to rateStar5 are bound in order in onCreate and tinted by applyRating, where star
     * k is tinted when the rating is at least k.
     */
    public ImageView rateStar1;

    public ImageView rateStar2;

    public ImageView rateStar3;

    public ImageView rateStar4;

    public ImageView rateStar5;

    /**
     * The emoji and its caption are replaced together on every applyRating call.
     */
    public ImageView reactionEmoji;

    public TextView reactionEmojiText;

    /**
     * Only context is checked for null; the theme comes from R.style.RatingDialogTheme.
     */
    public RatingDialog(Context context, RatingCallback callback) {
        super(context, R.style.RatingDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
    }

    /**
     * Values outside 1 to 5, including 0, leave the dialog unchanged. Each valid value is passed
     * on unchanged, together with its emoji drawable and caption string.
     */
    public final void setRating(int rating) {
        if (rating == 1) {
            applyRating(1, R.drawable.emoji_rating_1, R.string.rating_very_bad);
        } else if (rating == 2) {
            applyRating(2, R.drawable.emoji_rating_2, R.string.rating_bad);
        } else if (rating == 3) {
            applyRating(3, R.drawable.emoji_rating_3, R.string.rating_okay);
        } else if (rating == 4) {
            applyRating(4, R.drawable.emoji_rating_4, R.string.rating_good);
        } else if (rating == 5) {
            applyRating(5, R.drawable.emoji_rating_5, R.string.rating_excellent);
        }
    }

    /**
     * Expects a rating from 1 to 5 and resource ids for a drawable and a string. For example,
     * rating 3 tints stars 1, 2 and 3, clears the tint on stars 4 and 5, and labels the send
     * button with send_feedback. Only rating 5 uses rate_on_store.
     */
    public final void applyRating(int rating, int emojiDrawable, int emojiText) {
        // A fresh ColorStateList is built on each call. A null tint list gives a star back its
        // untinted look.
        ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#6366F1"));
        Intrinsics.checkNotNullExpressionValue(tint, "valueOf(Color.parseColor(\"#6366F1\"))");
        ImageView imageView = this.rateStar1;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
            throw null;
        }
        imageView.setImageTintList(rating >= 1 ? tint : null);
        ImageView imageView2 = this.rateStar2;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
            throw null;
        }
        imageView2.setImageTintList(rating >= 2 ? tint : null);
        ImageView imageView3 = this.rateStar3;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
            throw null;
        }
        imageView3.setImageTintList(rating >= 3 ? tint : null);
        ImageView imageView4 = this.rateStar4;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
            throw null;
        }
        imageView4.setImageTintList(rating >= 4 ? tint : null);
        ImageView imageView5 = this.rateStar5;
        if (imageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
            throw null;
        }
        // Written with the comparison reversed, but it is the same test as rating >= 5.
        imageView5.setImageTintList(rating < 5 ? null : tint);
        ImageView imageView6 = this.reactionEmoji;
        if (imageView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reactionEmoji");
            throw null;
        }
        // The drawable is loaded through DrawableLoader with the dialog's context.
        imageView6.setImageDrawable(DrawableLoader.load(getContext(), emojiDrawable));
        TextView textView = this.reactionEmojiText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reactionEmojiText");
            throw null;
        }
        // The caption is resolved to a string from its resource id before it is set.
        textView.setText(getContext().getString(emojiText));
        TextView textView2 = this.sendBtn;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
            throw null;
        }
        textView2.setText(rating == 5 ? getContext().getString(R.string.rate_on_store) : getContext().getString(R.string.send_feedback));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sized to wrap the content in both directions. If the dialog has no window, the sizing is
        // skipped.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Views can be looked up only after this call, so every findViewById below must stay after
        // it.
        setContentView(R.layout.dialog_rating);
        View findViewById = findViewById(R.id.rating_cancel);
        // Each lookup throws at once if dialog_rating lacks the id, rather than failing later on
        // first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.cancel_btn)");
        this.cancelBtn = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.rating_send);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.send_btn)");
        this.sendBtn = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.rating_star_1);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.rate_star_1)");
        this.rateStar1 = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.rating_star_2);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.rate_star_2)");
        this.rateStar2 = (ImageView) findViewById4;
        View findViewById5 = findViewById(R.id.rating_star_3);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.rate_star_3)");
        this.rateStar3 = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.rating_star_4);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.rate_star_4)");
        this.rateStar4 = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.rating_star_5);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.rate_star_5)");
        this.rateStar5 = (ImageView) findViewById7;
        View findViewById8 = findViewById(R.id.rating_emoji);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.reaction_emoji)");
        this.reactionEmoji = (ImageView) findViewById8;
        View findViewById9 = findViewById(R.id.rating_emoji_text);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.reaction_emoji_text)");
        this.reactionEmojiText = (TextView) findViewById9;
        ImageView imageView = this.rateStar1;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar1");
            throw null;
        }
        // Stars get indices 0 to 4, one less than the rating each stands for. Cancel gets 5 and
        // send gets 6.
        imageView.setOnClickListener(new IndexedClickListener(this, 0));
        ImageView imageView2 = this.rateStar2;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar2");
            throw null;
        }
        imageView2.setOnClickListener(new IndexedClickListener(this, 1));
        ImageView imageView3 = this.rateStar3;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar3");
            throw null;
        }
        imageView3.setOnClickListener(new IndexedClickListener(this, 2));
        ImageView imageView4 = this.rateStar4;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar4");
            throw null;
        }
        imageView4.setOnClickListener(new IndexedClickListener(this, 3));
        ImageView imageView5 = this.rateStar5;
        if (imageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateStar5");
            throw null;
        }
        imageView5.setOnClickListener(new IndexedClickListener(this, 4));
        ImageView imageView6 = this.cancelBtn;
        if (imageView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelBtn");
            throw null;
        }
        imageView6.setOnClickListener(new IndexedClickListener(this, 5));
        TextView textView = this.sendBtn;
        if (textView != null) {
            textView.setOnClickListener(new IndexedClickListener(this, 6));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
            throw null;
        }
    }
}
