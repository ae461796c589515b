/*
 * Checkbox listener for the privacy screen that recolours the agreement text: white while checked
 * and the app primary colour while unchecked. It looks up the colour through the activity's stored
 * context on every change and keeps no state of its own.
 */
package app.ui2;

import android.widget.CompoundButton;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.ActivityPrivacy;

    public final class PrivacyCheckedListener implements CompoundButton.OnCheckedChangeListener {

        public final ActivityPrivacy activity;

        public PrivacyCheckedListener(ActivityPrivacy activityPrivacy) {
            this.activity = activityPrivacy;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            ActivityPrivacy activityPrivacy = this.activity;
            if (isChecked) {
                activityPrivacy.agreeText.setTextColor(activityPrivacy.context.getResources().getColor(R.color.white));
            } else {
                activityPrivacy.agreeText.setTextColor(activityPrivacy.context.getResources().getColor(R.color.appPrimaryColor));
            }
        }
    }
