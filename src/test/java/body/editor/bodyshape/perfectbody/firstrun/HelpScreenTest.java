/*
 * Robolectric tests of the onboarding pager in HelpScreenActivity, driven by tapping buttons
 * inside the fragment of the page shown. Launched with the "splash" extra, the screen moves
 * forward and back between three pages. A Next tap on the last page records IS_DEMO_SHOWN, starts
 * PremiumActivity with isSplashFirst and finishes. Launched without the extra, with the
 * preferences a first run leaves, Skip and the final Next only finish and start nothing.
 */
package body.editor.bodyshape.perfectbody.firstrun;

import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpScreenTest {

    /** Taps the view {@code id} of the page shown now. */
    static void tap(HelpScreenActivity help, int id) {
        int page = ((ViewPager2) help.findViewById(R.id.viewPager)).getCurrentItem();
        // The page fragment is found by the tag "f" plus the position. ViewPager2's
        // FragmentStateAdapter tags its pages that way when item ids equal positions. The wait
        // that follows lets callers assert on the state after the click has been handled.
        help.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(id).performClick();
        waitMs(600);
    }

    static int page(HelpScreenActivity help) {
        return ((ViewPager2) help.findViewById(R.id.viewPager)).getCurrentItem();
    }

    @Test
    public void firstRunPagesThroughToPremium() {
        HelpScreenActivity help = Robolectric.buildActivity(HelpScreenActivity.class,
                new Intent().putExtra("splash", "splash")).setup().get();
        waitMs(300);
        // Pages count from 0: Next moves 0 to 1, Back returns to 0, and two more Nexts reach 2,
        // the last page.
        tap(help, R.id.onboarding_next);
        assertEquals(1, page(help));
        tap(help, R.id.onboarding_back);
        assertEquals(0, page(help));
        tap(help, R.id.onboarding_next);
        tap(help, R.id.onboarding_next);
        assertEquals(2, page(help));

        tap(help, R.id.onboarding_next); // "Get started"

        // The flag is read with false as its default, so true shows that the tap wrote it.
        assertTrue(help.getSharedPreferences("remote_config_preferences", 0).getBoolean("IS_DEMO_SHOWN", false));
        Intent premium = nextStarted();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.getBooleanExtra("isSplashFirst", false));
        assertTrue(help.isFinishing());
    }

    @Test
    public void fromSettingsSkipAndGetStartedOnlyFinish() {
        // As a first run leaves it.
        SharedPreferences.Editor prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("remote_config_preferences", 0).edit();
        prefs.putBoolean("IS_DEMO_SHOWN", true).putBoolean("is_first_time", false).commit();

        HelpScreenActivity skipped = Robolectric.buildActivity(HelpScreenActivity.class).setup().get();
        waitMs(300);
        tap(skipped, R.id.onboarding_skip);
        assertTrue(skipped.isFinishing());

        HelpScreenActivity read = Robolectric.buildActivity(HelpScreenActivity.class).setup().get();
        waitMs(300);
        // From page 0, three Nexts go 0 to 1, 1 to 2, and the third, on the last page, ends the
        // screen. nextStarted returning null shows that no Premium screen was opened on this path.
        tap(read, R.id.onboarding_next);
        tap(read, R.id.onboarding_next);
        tap(read, R.id.onboarding_next);
        assertTrue(read.isFinishing());
        assertNull(nextStarted());
    }
}
