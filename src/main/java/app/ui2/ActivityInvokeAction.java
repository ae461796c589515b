/*
 * A no-argument callback whose constructor mode picks the work. Modes 0 and 1 save the text on a
 * TattooTextActivity. Every other mode logs a completed-edit analytics event on a
 * StudioPreviewActivity and then opens MyStudioActivity. The stored activity must match the cast
 * its mode uses, or invoke throws ClassCastException.
 */
package app.ui2;

import android.content.Intent;

import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

import app.utils.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

public final class ActivityInvokeAction implements Function0 {
    public final int mode;
    public final LocalizedActivity source;

    public ActivityInvokeAction(LocalizedActivity localizedActivity, int i) {
        this.mode = i;
        this.source = localizedActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        LocalizedActivity localizedActivity = this.source;
        switch (i) {
            case 0:
                ((TattooTextActivity) localizedActivity).saveText();
                return null;
            case 1:
                ((TattooTextActivity) localizedActivity).saveText();
                return null;
            default:
                // Any mode other than 0 or 1 lands here, so the stored activity must be a
                // StudioPreviewActivity.
                StudioPreviewActivity studioPreviewActivity = (StudioPreviewActivity) localizedActivity;
                String str = studioPreviewActivity.sourceType;
                // A null sourceType throws here, before any event is logged or the studio is
                // opened.
                str.getClass();
                // Each known sourceType logs its own event. An unmatched value logs nothing and
                // still falls through to open the studio.
                switch (str) {
                    case "skin":
                        AppUtils.logEvent(FirebaseAnalytics.getInstance(studioPreviewActivity), "homSkinClo_completeEdtng");
                        break;
                    case "tattoo":
                        AppUtils.logEvent(FirebaseAnalytics.getInstance(studioPreviewActivity), "homTato_completeEdtng");
                        break;
                    case "waist":
                        AppUtils.logEvent(FirebaseAnalytics.getInstance(studioPreviewActivity), "homWast_completeEdtng");
                        break;
                    case "body":
                        AppUtils.logEvent(FirebaseAnalytics.getInstance(studioPreviewActivity), "homBdyEdtr_completeEdtng");
                        break;
                    case "try":
                        AppUtils.logEvent(FirebaseAnalytics.getInstance(studioPreviewActivity), "homTryImg_completeEdtng");
                        break;
                }
                Intent intent = new Intent(studioPreviewActivity, MyStudioActivity.class);
                studioPreviewActivity.startActivity(intent);
                // Returns null in every mode, so callers get no value back.
                return null;
        }
    }
}
