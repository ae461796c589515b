/*
 * Runs SplashActivity twice with the network off. The first start leads to the language screen;
 * Italiano is picked and help is skipped, which opens PremiumActivity. The second start, made
 * after that first run, goes straight to PremiumActivity marked isFromSplash and starts nothing
 * else.
 */
package body.editor.bodyshape.perfectbody.firstrun;

import static body.editor.bodyshape.perfectbody.TestSupport.goOffline;
import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.LanguageActivity;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.activities.SplashActivity;
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondRunTest {

    /**
     * Builds the splash screen, waits 3 s for it to start its next screen, and returns that
     * intent.
     */
    static Intent splashLeadsTo() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitMs(3000);
        return nextStarted();
    }

    @Test
    public void secondRunSkipsLanguageAndHelp() {
        goOffline();
        // First run: the language is chosen, then the help is skipped.
        Intent language = splashLeadsTo();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        LanguageActivity chooser = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        // Reuses LanguageTest.row and HelpScreenTest.tap. On this first-run path Skip leads to
        // PremiumActivity, whereas on the settings path it only finishes.
        LanguageTest.row(chooser, "Italiano").findViewById(R.id.language_item).performClick();
        chooser.findViewById(R.id.language_done).performClick();
        HelpScreenActivity help = Robolectric.buildActivity(HelpScreenActivity.class, nextStarted()).setup().get();
        waitMs(300);
        HelpScreenTest.tap(help, R.id.onboarding_skip);
        assertEquals(PremiumActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The second splash runs in the same test, so it sees the language choice and help flags
        // that the first run stored.
        Intent premium = splashLeadsTo();

        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.getBooleanExtra("isFromSplash", false));
        // Only one screen is started from the second splash.
        assertNull(nextStarted());
    }
}
