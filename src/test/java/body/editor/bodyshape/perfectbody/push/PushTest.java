/*
 * Feeds push messages through the messaging library's broadcast processor and runs the app's
 * MessagingService on the service intent that processor starts. It then checks the effects: an ad
 * entry stored for Home to open later, a posted promotion notification, or no notification for a
 * subscriber. receive builds the push intent, waits for the processor's task, takes the next
 * started service from the shadow application and drives that service until it stops itself. The
 * @After method puts purchase and premium state back to a free user, because those statics outlive
 * a single test in the same run.
 */
package body.editor.bodyshape.perfectbody.push;

import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.subscribedAtStart;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;
import static body.editor.bodyshape.perfectbody.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.fcm.MessagingService;

import com.android.billingclient.api.StandInStore;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import browser.UrlActivity;
import prefs.PremiumPrefs;
import purchase.PurchaseState;

/** Push messages, handed to the app's service as the messaging library's receiver hands on a received push. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Target of the promotion push; the notification's content intent must carry exactly this
     * string as its data.
     */
    private static final String PROMOTED = "https://play.google.com/store/apps/details?id=com.example.other";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test: it clears stored purchases, turns ads back on and drops the
     * PremiumPrefs instance, so a subscription set in one test does not reach the next.
     */
    @After
    public void freeUserAgain() {
        StandInStore.purchases.clear();
        PurchaseState.adsEnabled = true;
        PremiumPrefs.instance = null;
    }

    /** A push with these data pairs, as the system hands it to the app, run through MessagingService. */
    private void receive(String... data) {
        // A high-priority message: the library starts the app's messaging service for it.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        // data holds key, value pairs, so an odd count reads past the end and throws;
        // receive("title", "Try this") adds one extra, title = Try this.
        for (int i = 0; i < data.length; i += 2) {
            push.putExtra(data[i], data[i + 1]);
        }
        // The processor answers with a Task, and waiting for it to complete lets the hand-off
        // finish before the started service is read.
        Task<Integer> handedOn = new FcmBroadcastProcessor(app).process(push);
        waitUntil(handedOn::isComplete);
        // The hand-off shows up as a started-service intent on the shadow application, and its
        // component must be MessagingService.
        Intent event = shadowOf(app).getNextStartedService();
        assertEquals(MessagingService.class.getName(), event.getComponent().getClassName());
        // The service is built on that same intent and given one start command with start id 1, so
        // it handles the message as it would on a device.
        MessagingService service = Robolectric.buildService(MessagingService.class, event).create().startCommand(0, 1).get();
        // Returns once the service has stopped itself after the message; the extra 100 ms lets
        // work posted after that run before the assertions.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        waitMs(100);
    }

    /**
     * Six data pairs; the tests expect title and short_desc to become the notification's title and
     * text, and app_url its content intent data.
     */
    private void receivePromotion() {
        receive("icon", "https://example.com/icon.png", "title", "Try this", "short_desc", "A new app",
                "long_desc", "A new app, free", "feature", "https://example.com/feature.png", "app_url", PROMOTED);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void adsMessageIsStoredAndHomeOpensItsPage() {
        // appsTune=ads marks an ad message, and its ad_name is expected in the native_ad
        // preferences, which are opened with mode 0.
        receive("appsTune", "ads", "ad_name", "Other app", "ad_url", "https://example.com/promo", "ad_blocked", "2");
        assertEquals("Other app", app.getSharedPreferences("native_ad", 0).getString("ad_name", null));

        // Home is set up with notification permission granted, and the first thing it starts must
        // be UrlActivity with the stored ad_url as its url extra.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent page = nextStarted();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/promo", page.getStringExtra("url"));
    }

    @Test
    public void promotionOfAnAppNotInstalledIsNotified() {
        receivePromotion();
        // get(0) throws if nothing was posted, so this line also checks that a notification
        // exists.
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Try this", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new app", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(PROMOTED, shadowOf(shown.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void subscriberFoundAtStartGetsNoPromotion() throws Exception {
        // A subscriber is set up before the push arrives, and the same promotion must then post
        // nothing.
        subscribedAtStart();

        receivePromotion();
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
