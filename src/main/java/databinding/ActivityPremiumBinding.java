/*
 * Builds the paywall binding by passing every view it receives straight to PremiumBinding.
 * PremiumBinding stores the views and the second names of the plan containers, and this subclass
 * adds no fields or behaviour of its own.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The paywall's binding as PremiumStepFunction builds it (views in id order).
 */
public final class ActivityPremiumBinding extends PremiumBinding {
    public ActivityPremiumBinding(ConstraintLayout root, LinearLayout containerMoth, LinearLayout containerWeek,
            LinearLayout containerYear, AppCompatImageView btnClose, AppCompatImageView monthlyActiveTag,
            AppCompatImageView weeklyActiveTag, AppCompatImageView yearlyActiveTag, AppCompatTextView btnContinue,
            AppCompatTextView monthlyPrice, TextView tvContinueTerms, AppCompatTextView tvTermsConditions,
            AppCompatTextView weeklyPrice, AppCompatTextView yearlyPrice) {
        // Passes all fourteen views in the same order as its own parameters. Reordering either
        // parameter list would silently store views under the wrong field names.
        super(root, containerMoth, containerWeek, containerYear, btnClose, monthlyActiveTag, weeklyActiveTag,
                yearlyActiveTag, btnContinue, monthlyPrice, tvContinueTerms, tvTermsConditions, weeklyPrice,
                yearlyPrice);
    }
}
