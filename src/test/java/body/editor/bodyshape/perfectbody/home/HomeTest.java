/*
 * Tests the Home screen under Robolectric by tapping its views and then checking the intents Home
 * starts. Where a flow continues, the test either builds the next screen from that intent (the
 * crop screen) or answers it through receiveResult with the data the real screen would return. The
 * helpers chain in a fixed order, gallery pick, then crop, then editor, and each one pops the next
 * started-for-result intent. Permission request intents are skipped on the way. Tests share the
 * application's granted permissions, the static fields on CustomApp and shared preferences, and
 * setUp resets parts of that state before each test.
 */
package body.editor.bodyshape.perfectbody.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.lifecycle.Lifecycle;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.TestSupport;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.activities.ExitActivity;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.activities.SettingsActivity;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.yalantis.ucrop.UCropActivity;

import ads.RewardedAdManager;
import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import browser.UrlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Home and each hand-over out of it, driven through the views a user taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * The photo permission Home asks for. Tests that skip the request grant it before opening
     * Home; the others leave it missing so Home asks for it.
     */
    private static final String STORAGE = "android.permission.READ_MEDIA_IMAGES";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Notifications are granted in every test; storage is left to each test.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        TestSupport.forgetSharedFolders();
    }

    /** Home as the premium screen opens it at the end of the first run and of every later start. */
    private HomeActivity openHome() {
        Intent intent = new Intent(app, HomeActivity.class).setFlags(872415232);
        // setup() runs create, start, postCreate, resume and the first layout pass, so Home is on
        // screen when it is returned.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** The next screen Home started for a result, past the system's permission requests. */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        // Pops started-for-result intents until one is not a permission request. It returns null
        // once the queue is empty; for example, a queue of [permission request, gallery] gives the
        // gallery intent.
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction()));
        return started;
    }

    /** A picked photo larger than the crop's 1000 x 1000 limit. */
    private File photo() throws IOException {
        // 2000 x 1500 keeps a 4:3 ratio, so the 1000 px limit scales it by one half to 1000 x 750,
        // which the skin test asserts.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 90));
        // Always written to the same name in the app's external DCIM folder, so each call
        // overwrites the last photo.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "picked.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** An image shared to the app from another one. */
    private Intent share(Uri image) {
        // The result has no component of its own but Home's, so building Home from it simulates
        // the share landing on Home.
        return new Intent(app, HomeActivity.class).setAction(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, image);
    }

    /** The crop screen Home started, run as a user runs it (Done), with its result handed back to Home. */
    private static void crop(HomeActivity home) {
        ShadowActivity.IntentForResult started = nextForResult(home);
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(69, started.requestCode);
        // A real crop screen runs here, built from Home's own intent, so its input URI and output
        // path are the ones Home chose.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        // The crop screen's Done button, which must finish the screen with a result.
        crop.findViewById(android.R.id.button1).performClick();
        assertTrue(crop.isFinishing());
        // The crop screen's own result code and intent go back to Home, so a failed crop reaches
        // Home as the error it produced.
        shadowOf(home).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** The gallery Home opened for the tool: its extras, then the photo picked in it. */
    private void pickInGallery(HomeActivity home, String type) throws IOException {
        ShadowActivity.IntentForResult gallery = nextForResult(home);
        assertEquals(CGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(2003, gallery.requestCode);
        // Home passes its request code both as the result key and as an extra on the intent.
        assertEquals(2003, gallery.intent.getIntExtra("requestCode", 0));
        assertEquals(type, gallery.intent.getStringExtra("type"));
        // The answer below is an empty intent, so the picked path reaches Home only through this
        // static field, which must be set first.
        CustomApp.selectedImagePath = photo().getAbsolutePath();
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent());
    }

    /** The editor Home started after the crop, with the extras Home sets. */
    private static Intent editor(HomeActivity home) {
        ShadowActivity.IntentForResult started = nextForResult(home);
        assertEquals(EditorActivity.class.getName(), started.intent.getComponent().getClassName());
        // The editor is started for a result, which is how the editor result test later routes its
        // answers back to Home.
        assertEquals(3336, started.requestCode);
        return started.intent;
    }

    @Test
    public void homeOpensWithPagerTilesButtonsSamplesShortcutsAndTattooFolders() {
        // Opening Home starts several pieces of background work that later steps wait on: the
        // sample images, the shortcuts and the tattoo folders.
        HomeActivity home = openHome();

        ViewPager2 pager = home.findViewById(R.id.home_viewpager);
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int id : new int[] {R.id.home_layout_skin, R.id.home_layout_skin5, R.id.home_layout_skin2,
                R.id.home_layout_1, R.id.home_layout_2, R.id.home_settings, R.id.purchase_premium}) {
            assertTrue(home.findViewById(id).isShown());
        }
        File pictures = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Waits until the last of the four sample images is written, then checks all four decode
        // as bitmaps.
        TestSupport.waitUntil(() -> new File(pictures, "image4.png").length() > 0);
        for (int i = 1; i <= 4; i++) {
            assertNotNull(BitmapFactory.decodeFile(new File(pictures, "image" + i + ".png").getPath()));
        }
        Set<String> labels = new HashSet<>();
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(home)) {
            labels.add(shortcut.getShortLabel().toString());
        }
        assertEquals(Set.of("Skin Color", "Tattoo", "Waist", "Share App"), labels);

        File tattoos = new File(new File(home.getFilesDir(), home.getString(R.string.directory_body)), "Tattoos");
        // Right after opening, the tattoo folders do not exist yet; they appear during the pager
        // wait below, which is why they are checked only at the end.
        assertFalse(new File(tattoos, "Skull").exists());
        // The pager slides on by itself, wrapping after its last page. Animation frames would move
        // the test clock on while it waits.
        ShadowChoreographer.setPaused(true);
        List<Integer> shown = new ArrayList<>(List.of(pager.getCurrentItem()));
        // Up to 100 steps of 200 ms (20 s of test clock), stopping once four page changes are
        // recorded.
        for (int step = 0; step < 100 && shown.size() < 4; step++) {
            TestSupport.waitMs(200);
            // Only changes are recorded, so repeated samples of the same page count once and the
            // list reads 0, 1, 2, 0 when the pager wraps.
            if (pager.getCurrentItem() != shown.get(shown.size() - 1)) {
                shown.add(pager.getCurrentItem());
            }
        }
        assertEquals(List.of(0, 1, 2, 0), shown);
        for (String pack : new String[] {"Abstract", "Animal", "Aqua", "Bird", "Body", "Butterfly", "Dragon",
                "Eye", "Face", "Flower", "Heart", "Item", "Skull"}) {
            assertTrue(pack, new File(tattoos, pack).isDirectory());
        }
    }

    @Test
    public void skinTileAsksStorageThenOpensGalleryCropAndEditor() throws IOException {
        HomeActivity home = openHome();
        home.findViewById(R.id.home_layout_skin).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The skin tile's request uses code 2 and asks for photo access only.
        assertEquals(2, request.requestCode);
        assertEquals(List.of(STORAGE), List.of(request.requestedPermissions));
        TestSupport.waitMs(1500);
        shadowOf(app).grantPermissions(STORAGE);
        // Robolectric never answers a permission request itself, so the grant is made on the
        // shadow first and then reported to Home by hand with the same code.
        home.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        pickInGallery(home, "skin");
        crop(home);
        Intent editor = editor(home);
        File cropped = new File(home.getCacheDir(), "test.jpg");
        // Every tool crops to the same test.jpg in the cache folder, so one crop overwrites the
        // one before.
        assertEquals(cropped.getAbsolutePath(), editor.getStringExtra("path"));
        assertEquals("skin", editor.getStringExtra("type"));
        assertEquals("fromSkin", editor.getStringExtra("from"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(1000, size.outWidth);
        assertEquals(750, size.outHeight);
    }

    @Test
    public void otherToolTilesAndFeatureCardHandTheirTypeAndFromToGalleryAndEditor() throws IOException {
        shadowOf(app).grantPermissions(STORAGE);
        HomeActivity home = openHome();
        ViewPager2 pager = home.findViewById(R.id.home_viewpager);
        // The pager's first child is its inner RecyclerView; the card is the view of page 0.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View card = pages.findViewHolderForAdapterPosition(0).itemView;
        // the view tapped, the tool's type for the gallery and the editor, the editor's "from"
        Object[][] cases = {
                {card, "try", null},
                {home.findViewById(R.id.home_layout_skin5), "tattoo", "fromTattoo"},
                {home.findViewById(R.id.home_layout_skin2), "waist", "fromWaist"},
                {home.findViewById(R.id.home_layout_1), "body", null},
        };
        for (Object[] c : cases) {
            // The 1.5 s wait comes before every tap, including the first.
            TestSupport.waitMs(1500);
            ((View) c[0]).performClick();
            // The type Home gives the gallery must match the type it later gives the editor; the
            // feature card and the body tile pass no "from" at all, so getStringExtra returns null
            // for them.
            pickInGallery(home, (String) c[1]);
            crop(home);
            Intent editor = editor(home);
            assertEquals(new File(home.getCacheDir(), "test.jpg").getAbsolutePath(), editor.getStringExtra("path"));
            assertEquals(c[1], editor.getStringExtra("type"));
            assertEquals(c[2], editor.getStringExtra("from"));
        }
    }

    @Test
    public void deniedStorageShowsTheDeniedDialogWhoseSettingsPathRetriesOnReturn() {
        HomeActivity home = openHome();
        // Storage is not granted in this test, so tapping the tattoo tile makes Home ask for it.
        home.findViewById(R.id.home_layout_skin5).performClick();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // A first denial, while the system may still explain, shows nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        // Same request code 2 as the tile's request, with the permission still denied.
        home.onRequestPermissionsResult(2, asked, denied);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        // With no rationale left to show, the same denial now counts as a permanent one.
        home.onRequestPermissionsResult(2, asked, denied);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.denyBtn2).performClick();
        assertFalse(dialog.isShowing());
        // Tapping the dialog's button must both dismiss it and send the user to the system's app
        // details page for this package.
        ShadowActivity.IntentForResult settings = nextForResult(home);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(Uri.fromParts("package", home.getPackageName(), null), settings.intent.getData());
        assertEquals(8, settings.requestCode);

        // The user allows photos there and comes back: Home says so and opens the gallery.
        TestSupport.waitMs(1500);
        shadowOf(app).grantPermissions(STORAGE);
        // The settings screen always returns a canceled result, so Home has to decide from the
        // permission's current state rather than from the result code.
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(home.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult gallery = nextForResult(home);
        assertEquals(CGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals("tattoo", gallery.intent.getStringExtra("type"));
    }

    @Test
    public void theCameraPermissionAnswerIsHandledOnce() {
        HomeActivity home = openHome();
        // Counted first, because opening Home may already have shown dialogs of its own.
        int shown = ShadowDialog.getShownDialogs().size();
        // Asked again from a camera permission dialog.
        home.checkStoragePermission();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // Code 999 carries two answers, and the denial must show exactly one new dialog.
        home.onRequestPermissionsResult(999, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        home.onRequestPermissionsResult(999, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextForResult(home).intent.getAction());
        // Exactly one capture intent is started for the granted answer; null here means nothing
        // else was queued after it.
        assertNull(nextForResult(home));
    }

    @Test
    public void myCreationsSettingsAndPremiumOpenTheirScreens() {
        Intent intent = new Intent(app, HomeActivity.class).setFlags(872415232);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.home_layout_2).performClick();
        // A plain startActivity, so it is read from the started queue rather than the for-result
        // queue.
        assertEquals(MyStudioActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // Back on Home after another screen, the in-app review is asked for once.
        assertTrue(home.canShowReview);
        // Leaves Home and comes back to it, which is what uses up the review request.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitUntil(() -> !home.canShowReview);
        home.findViewById(R.id.home_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        home.findViewById(R.id.purchase_premium).performClick();
        Intent premium = TestSupport.nextStarted();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // The premium screen gets no extras when it is opened from Home.
        assertNull(premium.getExtras());
    }

    @Test
    public void backOpensTheExitScreenWhoseOkPicksAnImageAgain() {
        shadowOf(app).grantPermissions(STORAGE);
        HomeActivity home = openHome();
        // Dispatching the key goes through Home's own back handling instead of finishing the
        // activity directly.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.waitMs(100);
        ShadowActivity.IntentForResult exit = nextForResult(home);
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(1234, exit.requestCode);
        // Home stays open while the exit screen is up; only the exit screen's answer decides what
        // happens next.
        assertFalse(home.isFinishing());

        shadowOf(home).receiveResult(exit.intent, Activity.RESULT_CANCELED, null);
        // A canceled exit screen starts nothing further, not even a permission request.
        assertNull(nextForResult(home));
        shadowOf(home).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertEquals(CGalleryActivity.class.getName(), nextForResult(home).intent.getComponent().getClassName());
    }

    @Test
    public void sharedImageGoesStraightToCropAndEditorOnStartAndWhileHomeRuns() throws IOException {
        Intent share = share(Uri.fromFile(photo()));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, share).setup();
        HomeActivity home = controller.get();
        crop(home);
        assertEquals(new File(home.getCacheDir(), "test.jpg").getAbsolutePath(), editor(home).getStringExtra("path"));

        // Delivers the share again to the Home that is already running, through onNewIntent.
        controller.newIntent(share);
        crop(home);
        Intent editor = editor(home);
        assertEquals(new File(home.getCacheDir(), "test.jpg").getAbsolutePath(), editor.getStringExtra("path"));
        // A shared image carries no tool, so the editor gets an empty type and no "from".
        assertEquals("", editor.getStringExtra("type"));
        assertNull(editor.getStringExtra("from"));
    }

    @Test
    public void aFailedCropIsLoggedAndHomeStays() throws IOException {
        File notAnImage = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not a picture".getBytes());
        }
        Intent share = share(Uri.fromFile(notAnImage));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, share).setup().get();
        ShadowActivity.IntentForResult started = nextForResult(home);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        // The crop screen fails to load the text file and finishes during setup, with no Done tap
        // needed.
        assertTrue(crop.isFinishing());
        shadowOf(home).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Home records the crop error under this log tag; its message starts with the exception's
        // string.
        assertTrue(ShadowLog.getLogsForTag("HomeActivityFb").stream().anyMatch(log -> log.msg.startsWith("Crop error: java.io.IOException")));
        assertNull(nextForResult(home));
        // Home is still open after the failed crop.
        assertFalse(home.isFinishing());
    }

    @Test
    public void editorResultsPickAgainOrGoToStudio() throws IOException {
        shadowOf(app).grantPermissions(STORAGE);
        Intent share = share(Uri.fromFile(photo()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, share).setup().get();
        crop(home);
        Intent editor = editor(home);

        // Both answers reuse the editor's intent, so Home receives them under the editor's request
        // code 3336.
        shadowOf(home).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("goToStudio", true));
        assertEquals(MyStudioActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // CHOOSE_IMG sends the user back to the gallery to pick again; storage was granted at the
        // start of the test, so no permission request comes first.
        shadowOf(home).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_IMG", true));
        assertEquals(CGalleryActivity.class.getName(), nextForResult(home).intent.getComponent().getClassName());
    }

    @Test
    public void storedPromoFlagOpensThePromoPage() {
        // commit() writes synchronously, so the stored values are in place before Home reads them.
        app.getSharedPreferences("native_ad", 0).edit().putString("ad_blocked", "2")
                .putString("ad_url", "https://example.com/promo").commit();
        openHome();
        Intent promo = TestSupport.nextStarted();
        assertEquals(UrlActivity.class.getName(), promo.getComponent().getClassName());
        // The promo screen is opened as a new task.
        assertTrue((promo.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, promo).setup().get();
        // The page's content view holds the WebView as its only child; it must load the stored
        // URL.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/promo", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void appOpenManagerIsCreatedAtStartAndHomeGoesOnWithoutAnAd() {
        // Already set before any Home is built, so the manager is created when the application
        // starts.
        AppOpenManager manager = CustomApp.appOpenManager;
        assertNotNull(manager);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.pause().stop();
        // Stopping the only running screen marks the app as gone to the background.
        assertTrue(manager.wentToBackground);
        controller.restart().start().resume();
        TestSupport.waitMs(100);
        // After returning and a 100 ms wait, the flag is cleared again.
        assertFalse(manager.wentToBackground);
        // No ad is loaded in the test, so nothing is shown, Home stays resumed and no other screen
        // is started.
        assertNull(manager.appOpenAd);
        assertFalse(manager.isShowingAd);
        assertEquals(Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void nativeAdOnNetworkChangeHidesItsFrameWhenNoAdFills() {
        HomeActivity home = openHome();
        FrameLayout frame = home.findViewById(R.id.native_ad_framelayout);
        // The broadcast makes Home try to load a native ad again.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        TestSupport.waitMs(100);
        assertEquals(1, frame.getChildCount());
        // No ad fills, so the frame keeps one child but is hidden.
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void rewardedAdWithoutFillRetriesThenShowsTheTimeoutDialog() {
        HomeActivity home = openHome();
        RewardedAdManager rewarded = ads.RewardedAds.manager();
        boolean[] earned = {false};
        // With showLoading set, a loading dialog is expected while the ad is fetched; the
        // assertions below check it is no longer showing once the timeout dialog appears.
        rewarded.showLoading = true;
        rewarded.showAd(home, () -> {
            earned[0] = true;
            // The callback is a Kotlin function, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        TestSupport.waitMs(100);
        android.app.Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout.isShowing());
        assertEquals(home.getString(2131952194), ((TextView) timeout.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(rewarded.getLoadingDialog().isShowing());
        // Tapping the dialog's timeout view dismisses it, and the reward callback never runs.
        timeout.findViewById(R.id.tvTimeout).performClick();
        assertFalse(timeout.isShowing());
        assertFalse(earned[0]);
    }
}
