/*
 * Handles push data messages in two ways, chosen by the value of "appsTune". When it equals "ads",
 * the six ad_* values are copied into the "native_ad" preferences. Any other message describes an
 * app to promote. A notification is posted only when the required fields are present, the app is
 * not installed or is disabled, and no subscription id is stored. A new push token only triggers
 * PushRegistrar.register(), and the token itself is not passed on.
 */
package body.editor.bodyshape.perfectbody.fcm;

import kotlin.jvm.internal.Intrinsics;

import push.PushRegistrar;

import notifications.NotificationTask;

import prefs.PremiumPrefs;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MessagingService extends FirebaseMessagingService {
    /**
     * Shared across messages: each non-ads message takes the next value as its notification id,
     * starting at 1, even when nothing is then posted.
     */
    public static final AtomicInteger notificationCounter = new AtomicInteger();

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The message's data: its String values, without the transport keys (google.*, gcm.*,
        // from, message_type and collapse_key).
        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
        Log.e("TAG", "data : " + data);

        // A message with no data pairs is only logged.
        if (!data.isEmpty()) {

            data.getOrDefault("appsTune", null);
            if (Intrinsics.areEqual(data.getOrDefault("appsTune", null), "ads")) {
                String adIcon = (String) data.getOrDefault("ad_icon", null);
                String adFeatured = (String) data.getOrDefault("ad_featured", null);
                String name = (String) data.getOrDefault("ad_name", null);
                String reviews = (String) data.getOrDefault("ad_details", null);
                String adUrl = (String) data.getOrDefault("ad_url", null);
                String blockStatus = (String) data.getOrDefault("ad_blocked", null);

                Context baseContext = getBaseContext();
                Intrinsics.checkNotNull(baseContext);

                // A missing ad key arrives as null, and putString with null removes that key.
                // commit writes synchronously before this method returns.
                SharedPreferences sharedPreferences = baseContext.getSharedPreferences("native_ad", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "baseContext!!.getSharedP\u2026d\", Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("ad_icon", adIcon);
                edit.putString("ad_featured", adFeatured);
                edit.putString("ad_name", name);
                edit.putString("ad_details", reviews);
                edit.putString("ad_url", adUrl);
                edit.putString("ad_blocked", blockStatus);
                edit.commit();


            } else {

                String icon = (String) data.getOrDefault("icon", null);
                String title = (String) data.getOrDefault("title", null);
                String shortDesc = (String) data.getOrDefault("short_desc", null);
                String longDesc = (String) data.getOrDefault("long_desc", null);
                String feature = (String) data.getOrDefault("feature", null);
                String appUrl = (String) data.getOrDefault("app_url", null);
                int incrementAndGet = notificationCounter.incrementAndGet();
                // long_desc is the only optional field. If any other field is missing, the counter
                // has still advanced but nothing is shown.
                if (icon != null && title != null && shortDesc != null && feature != null && appUrl != null) {
                    try {
                        // The text from index 46 onward is used as a package name. A shorter
                        // app_url throws StringIndexOutOfBoundsException, which the outer catch
                        // logs, so no notification is shown.
                        String uri = appUrl.substring(46);
                        Intrinsics.checkNotNullExpressionValue(uri, "substring(...)");
                        PackageManager packageManager = getPackageManager();
                        boolean isAppEnable = false;

                        try {
                            // For an app that is not installed, getApplicationInfo throws
                            // NameNotFoundException and isAppEnable stays false.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(uri, 0);
                            Intrinsics.checkNotNullExpressionValue(applicationInfo, "pm.getApplicationInfo(uri, 0)");
                            isAppEnable = applicationInfo.enabled;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }

                        // only advertise apps that are not installed or are disabled
                        if (!isAppEnable) {
                            // PremiumPrefs.instance is created here on first use and kept for
                            // later callers.
                            PremiumPrefs premiumPrefs = PremiumPrefs.instance;
                            if (premiumPrefs == null) {
                                premiumPrefs = new PremiumPrefs(this);
                                PremiumPrefs.instance = premiumPrefs;
                            }
                            // A SUBSCRIBED_ID still equal to its default "//" counts as no
                            // subscription. Only then is the notification task posted.
                            if ("//".equals(premiumPrefs.prefs.getString("SUBSCRIBED_ID", "//"))) {

                                // onMessageReceived runs on a background thread, so the task is
                                // posted to the main looper.
                                new Handler(getMainLooper()).post(new NotificationTask(this, icon, title, shortDesc, longDesc, feature, appUrl, incrementAndGet));
                            }
                        }

                    } catch (Exception e) {
                        Log.e("TAG", "Eception: " + e.getMessage() + " ");
                        e.printStackTrace();
                        Log.e("TAG", "Eception2: " + Unit.INSTANCE + " ");
                    }
                }

            }

        }


    }

    @Override
    public final void onNewToken(String token) {
        // checkNotNullParameter throws if token is null.
        Intrinsics.checkNotNullParameter(token, "token");
        PushRegistrar.register();
    }
}
