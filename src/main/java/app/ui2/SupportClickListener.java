/*
 * Click handler for the customer support screen, with behaviour chosen by the action code. Code 0
 * checks the feedback text, builds a mail with device details and any attachments, and hands it to
 * a mail app. It then schedules a follow-up task. Code 1 marks the screen as used and either picks
 * images or first requests the permission. Every other code logs one of two analytics events,
 * chosen by actionTaken, and closes the screen.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/* Action 0 sends the feedback mail, action 1 asks for the attachment permission, any other action goes back. */
public final class SupportClickListener implements View.OnClickListener {

    public final int action;

    public final CustomerSupportActivity activity;

    public SupportClickListener(CustomerSupportActivity customerSupportActivity, int action) {
        this.action = action;
        this.activity = customerSupportActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomerSupportActivity customerSupportActivity = this.activity;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(customerSupportActivity, "this$0");
                EditText editText = customerSupportActivity.feedbackEt;
                // feedbackEt is a late-initialised property. The helper throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackEt");
                    throw null;
                }
                String message = editText.getText().toString();
                // Empty text puts an error on the field and stops; nothing is sent.
                if (message.length() == 0) {
                    TextView textView = customerSupportActivity.feedbackEt;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackEt");
                        throw null;
                    }
                    textView.setError(customerSupportActivity.getString(R.string.please_enter_message));
                    return;
                }
                // Messages shorter than 40 characters are rejected the same way. A text of exactly
                // 40 characters passes.
                if (message.length() < 40) {
                    TextView textView2 = customerSupportActivity.feedbackEt;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feedbackEt");
                        throw null;
                    }
                    textView2.setError(customerSupportActivity.getString(R.string.message_must_be_at_least_40_chars_long));
                    return;
                }
                View sendButton = customerSupportActivity.sendBtn;
                if (sendButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
                // The button is disabled before the intent is sent, so further taps do nothing
                // while the mail is handed off.
                sendButton.setClickable(false);
                try {
                    String appName = customerSupportActivity.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
                    Integer versionCode = 62;
                    String model = Build.MODEL;
                    // Null Build values become empty strings so the concatenation below never
                    // prints "null".
                    if (model == null) {
                        model = "";
                    }
                    String manufacturer = Build.MANUFACTURER;
                    if (manufacturer == null) {
                        manufacturer = "";
                    }
                    String release = Build.VERSION.RELEASE;
                    if (release == null) {
                        release = "";
                    }
                    String subject = customerSupportActivity.getString(R.string.feedback_msg) + " from " + appName + ", version name 5.0.52 version " + versionCode;
                    // With manufacturer M, model X and release R, the body starts "Device: M(X),
                    // Android: R ". After a line break comes "Message:", and the user's text
                    // follows on the next line.
                    String finalMessage = "Device: " + manufacturer + "(" + model + "), Android: " + release + " \nMessage:\n" + message;
                    Log.d("B_Gmail", "subject: ".concat(subject));
                    Log.d("B_Gmail", "finalMessage: ".concat(finalMessage));
                    Intent intent = new Intent();
                    // SEND_MULTIPLE lets EXTRA_STREAM carry the whole attachments list as several
                    // items.
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{customerSupportActivity.supportEmail});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    // The intent first targets one mail app by package. If that app is absent,
                    // startActivity throws and the catch below removes the package.
                    intent.setPackage("com.google.android.gm");
                    intent.putExtra("android.intent.extra.TEXT", finalMessage);
                    // message/rfc822 limits the chooser to apps that handle mail.
                    intent.setType("message/rfc822");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", customerSupportActivity.attachments);
                    try {
                        customerSupportActivity.startActivity(intent);
                        // The screen closes only when the targeted app started; the chooser path
                        // leaves it open.
                        customerSupportActivity.finish();
                    } catch (ActivityNotFoundException notFound) {
                        // Gmail is missing, let the user pick another mail app
                        intent.setPackage(null);
                        customerSupportActivity.startActivity(Intent.createChooser(intent, customerSupportActivity.getString(R.string.str_send_email)));
                    }
                } catch (Exception e) {
                    // Any other failure while building or starting the mail, including one from
                    // the chooser, ends in this toast.
                    Toast.makeText(customerSupportActivity, customerSupportActivity.getString(R.string.no_email_app_found), Toast.LENGTH_SHORT).show();
                }
                // Runs on success and failure alike: a follow-up task with code 20 is posted one
                // second later on the current looper.
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                new Handler(looper).postDelayed(new runners.FollowUpRunnable(customerSupportActivity, 20), 1000L);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(customerSupportActivity, "this$0");
                // The flag is set before the permission check, so the back action logs the action
                // event even if the user denies the permission.
                customerSupportActivity.actionTaken = true;
                String permission = customerSupportActivity.permission;
                // Images are picked at once, otherwise the permission is
                // requested through the launcher.
                if (ContextCompat.checkSelfPermission(customerSupportActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                    customerSupportActivity.pickImages();
                    return;
                } else {
                    // The permission request goes through the activity's launcher, and the user's
                    // answer is handled there.
                    customerSupportActivity.permissionLauncher.launch(permission);
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(customerSupportActivity, "this$0");
                // The attach action above sets actionTaken, so a user who tapped it gets the
                // action event here.
                if (customerSupportActivity.actionTaken) {
                    FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(customerSupportActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(this@CustomerSupportActivity)");
                    AppUtils.logEvent(firebaseAnalyticsInstance, "setngSportBak_actn");
                } else {
                    FirebaseAnalytics firebaseAnalyticsInstance2 = FirebaseAnalytics.getInstance(customerSupportActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance2, "getInstance(this@CustomerSupportActivity)");
                    AppUtils.logEvent(firebaseAnalyticsInstance2, "setngSportBak_noActn");
                }
                customerSupportActivity.finish();
                return;
            }
        }
    }
}
