/*
 * Robolectric tests of the app's start: the manifest's launcher and what it opens, then
 * SplashActivity's cross-fading images, its progress, and the screen it hands over to, both online
 * and offline, depending on two stored flags. Each test builds activities with Robolectric,
 * advances the paused main-looper clock through TestSupport.waitMs, and then reads the next
 * started intent. The amount of time waited therefore decides which screen has been reached.
 * storeFlags must run before startSplash so that the preferences are in place when the splash
 * starts.
 */
package body.editor.bodyshape.perfectbody;

import static body.editor.bodyshape.perfectbody.TestSupport.goOffline;
import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;

import body.editor.bodyshape.perfectbody.activities.LanguageActivity;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.activities.SplashActivity;
import body.editor.bodyshape.perfectbody.activities.ThemeSplash;
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/** The app's start: CustomApp, the launcher ThemeSplash, and SplashActivity's animation and route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Runs before each test, so every test starts with frames tied to the clock that waitMs
     * advances rather than to idling.
     */
    @Before
    public void framesFollowTheClock() {
        // The splash images cross-fade without end; unpaused, every idle would run frames until navigation.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Uses setup() to create, start and resume the splash with no intent extras, and returns the
     * live activity.
     */
    private static SplashActivity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * commit returns only after the write, so a splash built right afterwards finds both values in
     * the remote_config_preferences file.
     */
    private static void storeFlags(boolean languageChosen, boolean demoShown) {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("KEY_LANGUAGE", languageChosen).putBoolean("IS_DEMO_SHOWN", demoShown).commit();
    }

    @Test
    public void launcherIsThemeSplashWhichOpensSplashAndKeepsNoHistory() {
        Context app = RuntimeEnvironment.getApplication();
        // The test application comes from the manifest, so this checks that the manifest names
        // CustomApp.
        assertTrue(app instanceof CustomApp);
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
        // The first launcher match must be ThemeSplash, and the next line requires FLAG_NO_HISTORY
        // from the manifest so that it does not stay on the back stack.
        assertEquals(ThemeSplash.class.getName(), launchers.get(0).activityInfo.name);
        assertTrue((launchers.get(0).activityInfo.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);

        // setup() alone is enough: ThemeSplash starts SplashActivity during its start-up, with no
        // time waited.
        Robolectric.buildActivity(ThemeSplash.class).setup();
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashCrossFadesItsImagesAndRunsTheProgress() {
        // Offline, the splash moves on only after a fixed delay of between 2 and 3 s (see the
        // offline test), which leaves time to sample the animation.
        goOffline();
        SplashActivity splash = startSplash();
        // At 700 ms the first cross-fade is under way: the two images' alphas must add up to 1
        // within 0.01, and the progress bar must sit strictly between 0 and its max.
        waitMs(700);
        float alpha = splash.getBinding().imageViewCenter.getAlpha();
        assertTrue("first cross-fade under way: " + alpha, alpha > 0f && alpha < 1f);
        assertEquals(1f, alpha + splash.getBinding().imageViewCenter2.getAlpha(), 0.01f);
        int progress = splash.getBinding().progressBar.getProgress();
        assertTrue(progress > 0 && progress < splash.getBinding().progressBar.getMax());
        assertTrue(splash.getBinding().percentage.getText().toString().endsWith("%"));
        // The fades go on in turn while the splash waits.
        waitMs(1500);
        // After 1.5 s more, the first image's alpha must differ from the first reading by more
        // than 0.01.
        assertNotEquals(alpha, splash.getBinding().imageViewCenter.getAlpha(), 0.01f);
    }

    @Test
    public void onlineFirstRunPassesConsentAndTheUnfilledAdThenOpensLanguage() {
        // Online, with no flags stored, this is a first run.
        SplashActivity splash = startSplash();
        waitMs(2000);
        Intent next = nextStarted();
        assertNotNull("the splash did not wait its 16 s timeout for an ad that never fills", next);
        // With no language flag stored, the first run goes to LanguageActivity.
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash records the fetch in the same preference file that storeFlags writes.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("remote_config_preferences", 0)
                .getBoolean("remoteConfigFetched", false));
    }

    @Test
    public void offlineSplashWaitsItsDelayThenRoutesByTheStoredFlags() {
        goOffline();
        // Language chosen but demo not yet shown: the expected route leads to the help screens.
        storeFlags(true, false);
        SplashActivity splash = startSplash();
        assertNotNull("offline, the app listens for the network to come back", ((CustomApp) splash.getApplication()).receiver);
        // A volume key leaves the splash running.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Nothing has started at 2 s, but by 3 s the next screen exists, which brackets the
        // offline delay between 2 and 3 s.
        waitMs(2000);
        assertNull(nextStarted());
        waitMs(1000);
        Intent next = nextStarted();
        assertEquals(HelpScreenActivity.class.getName(), next.getComponent().getClassName());
        // The help screen receives an extra named "splash" whose value is also "splash".
        assertEquals("splash", next.getStringExtra("splash"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserGoesToPremiumFromSplash() {
        goOffline();
        // Both flags set: the route goes to Premium instead, and the intent carries isFromSplash
        // set to true.
        storeFlags(true, true);
        startSplash();
        // Three seconds is past the offline delay bracketed in the previous test.
        waitMs(3000);
        Intent next = nextStarted();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
    }
}
