package body.editor.bodyshape.perfectbody;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.core.content.FileProvider;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInStore;

import org.json.JSONException;
import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: waiting as a user would, following started screens, screenshots. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Advances the main looper's clock by {@code ms}, in steps, letting background work run between them. */
    public static void waitMs(long ms) {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(Math.min(100, ms - t), TimeUnit.MILLISECONDS);
            sleepReal(2);
        }
    }

    /** Idles the main looper (and lets background threads run) until {@code done} holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            ShadowLooper.idleMainLooper();
            sleepReal(20);
        }
    }

    /** The next activity intent that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Takes the device off the network (no transport on the active network). */
    public static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    /** Draws the activity's window at 1080x1920 into target/screenshots/{name}.png and returns the file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A subscription that the store stand-in reports, found by the splash screen (offline) as at every start. */
    public static void subscribedAtStart() throws JSONException {
        StandInStore.purchases.add(new Purchase("{\"productIds\":[\"bodyeditor_yearly_subscription_plan\"],"
                + "\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":true}", ""));
        goOffline();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitMs(500);
    }

    /**
     * Makes FileProvider read its folders again: it keeps those of the first test that shared a file,
     * while each test has folders of its own.
     */
    public static void forgetSharedFolders() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    private static void sleepReal(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
