/*
 * Holds every view of the paywall in final fields set by one constructor. Each of the three plan
 * containers is stored under two field names that refer to the same object. Its subclass
 * ActivityPremiumBinding forwards its constructor arguments here without change. getRoot returns
 * the layout passed as root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the paywall (layout activity_premium). The plan containers are known by two names:
 * ContainerWeek/ContainerMoth/ContainerYear and weeklyPlan/monthlyPlan/yearlyPlan.
 */
public class PremiumBinding {
    public final ConstraintLayout root;
    /**
     * The field names ContainerMoth, ContainerWeek and ContainerYear start with a capital letter
     * and must be used exactly as written.
     */
    public final LinearLayout ContainerMoth;
    public final LinearLayout ContainerWeek;
    public final LinearLayout ContainerYear;
    /**
     * monthlyPlan, weeklyPlan and yearlyPlan are second names for ContainerMoth, ContainerWeek and
     * ContainerYear. A change made through one name shows through the other.
     */
    public final LinearLayout monthlyPlan;
    public final LinearLayout weeklyPlan;
    public final LinearLayout yearlyPlan;
    public final AppCompatImageView btnClose;
    /**
     * There is one active tag per plan, matched by name to the plan containers.
     */
    public final AppCompatImageView monthlyActiveTag;
    public final AppCompatImageView weeklyActiveTag;
    public final AppCompatImageView yearlyActiveTag;
    public final AppCompatTextView btnContinue;
    public final AppCompatTextView monthlyPrice;
    public final TextView tvContinueTerms;
    public final AppCompatTextView tvTermsConditions;
    public final AppCompatTextView weeklyPrice;
    public final AppCompatTextView yearlyPrice;

    /**
     * Parameter order must match the arguments that ActivityPremiumBinding passes. The three
     * container parameters feed two fields each.
     */
    public PremiumBinding(ConstraintLayout root, LinearLayout containerMoth, LinearLayout containerWeek,
            LinearLayout containerYear, AppCompatImageView btnClose, AppCompatImageView monthlyActiveTag,
            AppCompatImageView weeklyActiveTag, AppCompatImageView yearlyActiveTag, AppCompatTextView btnContinue,
            AppCompatTextView monthlyPrice, TextView tvContinueTerms, AppCompatTextView tvTermsConditions,
            AppCompatTextView weeklyPrice, AppCompatTextView yearlyPrice) {
        this.root = root;
        this.ContainerMoth = containerMoth;
        this.ContainerWeek = containerWeek;
        this.ContainerYear = containerYear;
        // The same three objects are assigned again under their plan names. No copies are made.
        this.monthlyPlan = containerMoth;
        this.weeklyPlan = containerWeek;
        this.yearlyPlan = containerYear;
        this.btnClose = btnClose;
        this.monthlyActiveTag = monthlyActiveTag;
        this.weeklyActiveTag = weeklyActiveTag;
        this.yearlyActiveTag = yearlyActiveTag;
        this.btnContinue = btnContinue;
        this.monthlyPrice = monthlyPrice;
        this.tvContinueTerms = tvContinueTerms;
        this.tvTermsConditions = tvTermsConditions;
        this.weeklyPrice = weeklyPrice;
        this.yearlyPrice = yearlyPrice;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
