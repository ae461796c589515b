/*
 * Click handler for the three plan containers of the premium screen. Each instance writes one
 * subscription product id into the activity's planId. The default branch of PremiumClickListener
 * later reads planId when the user buys. The handler then asks the activity to redraw the
 * container backgrounds. Code 0 selects the weekly id, code 1 the monthly id, and every other code
 * the yearly id. The binding is stored so the containers are read at click time, not at
 * construction.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import body.editor.bodyshape.perfectbody.activities.PremiumActivity;

import databinding.PremiumBinding;

/* Selects the weekly (0), monthly (1) or yearly plan and highlights its container first. */
public final class PremiumPlanClickListener implements View.OnClickListener {

    public final int action;

    public final PremiumActivity activity;

    /**
     * Holds the three plan containers that every branch passes to the activity.
     */
    public final PremiumBinding binding;

    public PremiumPlanClickListener(PremiumActivity premiumActivity, PremiumBinding premiumBinding, int action) {
        this.action = action;
        this.activity = premiumActivity;
        this.binding = premiumBinding;
    }

    @Override
    public final void onClick(View view) {
        PremiumBinding premiumBinding = this.binding;
        PremiumActivity premiumActivity = this.activity;
        switch (this.action) {
            case 0: {
                int requestFlag = PremiumActivity.REQUEST_FLAG;
                G5.W_2.k(premiumActivity, "this$0");
                G5.W_2.k(premiumBinding, "$this_with");
                // This is the product id that the purchase action sends to billing.
                premiumActivity.planId = "bodyeditor_weekly_subscriptionplan";
                LinearLayout weekContainer = premiumBinding.ContainerWeek;
                G5.W_2.j(weekContainer, "ContainerWeek");
                LinearLayout monthContainer = premiumBinding.ContainerMoth;
                G5.W_2.j(monthContainer, "ContainerMoth");
                LinearLayout yearContainer = premiumBinding.ContainerYear;
                G5.W_2.j(yearContainer, "ContainerYear");
                // In every branch the clicked plan's container is the first argument, and the
                // other two follow in week, month, year order.
                premiumActivity.highlightPlanBackgrounds(weekContainer, monthContainer, yearContainer);
                break;
            }
            case 1: {
                int requestFlag = PremiumActivity.REQUEST_FLAG;
                G5.W_2.k(premiumActivity, "this$0");
                G5.W_2.k(premiumBinding, "$this_with");
                premiumActivity.planId = "bodyeditor_monthly_subscription";
                LinearLayout monthContainer = premiumBinding.ContainerMoth;
                G5.W_2.j(monthContainer, "ContainerMoth");
                LinearLayout weekContainer = premiumBinding.ContainerWeek;
                G5.W_2.j(weekContainer, "ContainerWeek");
                LinearLayout yearContainer = premiumBinding.ContainerYear;
                G5.W_2.j(yearContainer, "ContainerYear");
                // Month comes first here, then week and year.
                premiumActivity.highlightPlanBackgrounds(monthContainer, weekContainer, yearContainer);
                break;
            }
            // Covers code 2 and any unexpected code, so a stray code selects the yearly plan.
            default: {
                int requestFlag = PremiumActivity.REQUEST_FLAG;
                G5.W_2.k(premiumActivity, "this$0");
                G5.W_2.k(premiumBinding, "$this_with");
                premiumActivity.planId = "bodyeditor_yearly_subscription_plan";
                LinearLayout yearContainer = premiumBinding.ContainerYear;
                G5.W_2.j(yearContainer, "ContainerYear");
                LinearLayout weekContainer = premiumBinding.ContainerWeek;
                G5.W_2.j(weekContainer, "ContainerWeek");
                LinearLayout monthContainer = premiumBinding.ContainerMoth;
                G5.W_2.j(monthContainer, "ContainerMoth");
                // Year comes first here, then week and month.
                premiumActivity.highlightPlanBackgrounds(yearContainer, weekContainer, monthContainer);
                break;
            }
        }
    }
}
