package runners;

import app.ui2.RatingDialog;
import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;
import databinding.PremiumBinding;
import effects.RefineEditor;

/**
 * Posted follow-ups of several screens, chosen by mode: 20 and 21 make the support screen's and the
 * rating dialog's send button clickable again, 22 shows the paywall's close button, 23 finishes
 * the refine tool's set-up once its mesh is built.
 */
public final class FollowUpRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public FollowUpRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 20:
                ((CustomerSupportActivity) target).sendBtn.setClickable(true);
                return;
            case 22:
                ((PremiumBinding) target).btnClose.setVisibility(android.view.View.VISIBLE);
                return;
            case 21: {
                RatingDialog dialog = (RatingDialog) target;
                if (dialog.sendBtn != null) {
                    dialog.sendBtn.setClickable(true);
                }
                return;
            }
            case 23:
                ((RefineEditor) target).onMeshReady();
                return;
            default:
                return;
        }
    }
}
