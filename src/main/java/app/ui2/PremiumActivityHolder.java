/*
 * Keeps a single PremiumActivity reference, fixed at construction, with no behaviour of its own.
 */
package app.ui2;

import body.editor.bodyshape.perfectbody.activities.PremiumActivity;

public final class PremiumActivityHolder {
    public final PremiumActivity activity;

    public PremiumActivityHolder(PremiumActivity premiumActivity) {

        this.activity = premiumActivity;
    }
}
