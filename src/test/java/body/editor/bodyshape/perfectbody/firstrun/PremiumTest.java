/*
 * Robolectric tests of PremiumActivity against the purchases held in StandInStore and the static
 * PurchaseState.adsEnabled flag, both reset after each test. They check the three plan prices and
 * that a purchase the store reports as not made leaves the user free. They also check where Close
 * leads depending on the isSplashFirst and isFromSplash extras, and how a subscription found at
 * start marks the year plan. A last test checks that on a 360 x 640 dp phone every visible text
 * stays on screen and clear of other plan rows.
 */
package body.editor.bodyshape.perfectbody.firstrun;

import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.subscribedAtStart;
import static body.editor.bodyshape.perfectbody.TestSupport.screenshot;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;

import com.android.billingclient.api.StandInStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import purchase.PurchaseState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumTest {

    @After
    public void freeUserAgain() {
        // Both values are static, so they are reset after each test to keep one test's
        // subscription from making the next test's user premium.
        StandInStore.purchases.clear();
        PurchaseState.adsEnabled = true;
    }

    /**
     * Builds the screen with the given extras, then waits 500 ms so callers assert on the state
     * reached after setup.
     */
    static PremiumActivity premium(Intent intent) {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        waitMs(500);
        return premium;
    }

    static String text(PremiumActivity premium, int id) {
        return ((TextView) premium.findViewById(id)).getText().toString();
    }

    @Test
    public void afterHelpPlansShowPricesBuyingLeavesUserFreeCloseOpensHome() {
        // isSplashFirst is the extra that the help screen puts on the Premium intent after its
        // last page.
        PremiumActivity premium = premium(new Intent().putExtra("isSplashFirst", true));
        assertEquals("$2.99", text(premium, R.id.premium_price_week));
        assertEquals("$6.99", text(premium, R.id.premium_price_month));
        assertEquals("$29.99", text(premium, R.id.premium_price_year));

        premium.findViewById(R.id.premium_container_month).performClick();
        premium.findViewById(R.id.premium_btn_continue).performClick();
        // After the month plan is chosen and Continue pressed, the test waits 2 s for the store's
        // reply.
        waitMs(2000);
        // The store answered that nothing was bought: the user stays free and no plan is marked.
        assertEquals("", premium.getSharedPreferences("remote_config_preferences", 0).getString("IS_RESTORE", null));
        assertTrue(PurchaseState.adsEnabled);
        assertEquals(View.GONE, premium.findViewById(R.id.premium_tag_month).getVisibility());
        assertTrue(premium.findViewById(R.id.premium_container_month).isEnabled());

        // The close button shows 3 s after the screen opened.
        waitMs(1000);
        // Timing: 500 ms in premium plus the 2000 ms and 1000 ms waits here give 3500 ms since
        // setup, past the 3 s at which the close button appears.
        View close = premium.findViewById(R.id.premium_btn_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        waitMs(600);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void closeAfterSplashOpensHomeElseOnlyFinishes() {
        PremiumActivity afterSplash = premium(new Intent().putExtra("isFromSplash", true));
        // performClick runs the listener whatever the button's visibility. This close therefore
        // happens at 500 ms, without waiting for the button to show.
        afterSplash.findViewById(R.id.premium_btn_close).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(afterSplash.isFinishing());

        PremiumActivity fromHome = premium(new Intent());
        fromHome.findViewById(R.id.premium_btn_close).performClick();
        assertTrue(fromHome.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void subscriptionFoundByBillingMakesUserPremium() throws Exception {
        // subscribedAtStart makes the billing check find a subscription. The owned year plan then
        // shows its tag with its container disabled, and Continue only shows a toast.
        subscribedAtStart();
        // The flag that ads, rewarded tools and Home's premium button read.
        assertFalse(PurchaseState.adsEnabled);

        PremiumActivity premium = premium(new Intent());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premium_tag_year).getVisibility());
        assertFalse(premium.findViewById(R.id.premium_container_year).isEnabled());
        premium.findViewById(R.id.premium_container_year).performClick();
        premium.findViewById(R.id.premium_btn_continue).performClick();
        assertEquals("Already Purchased", ShadowToast.getTextOfLatestToast());
    }

    /** The visible text views and plan rows under {@code view}. */
    private static void collect(View view, List<View> texts, List<View> rows) {
        // Invisible and gone views are skipped along with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView counts as text even when it is clickable, and any other clickable view counts
        // as a plan row. ViewGroups are still walked after being classified, so rows nested in
        // rows are collected too.
        if (view instanceof TextView) {
            texts.add(view);
        } else if (view.isClickable()) {
            rows.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, rows);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void everyTextShowsOnASmallPhone() throws Exception {
        PremiumActivity premium = premium(new Intent().putExtra("isSplashFirst", true));
        // 1080 x 1920 pixels at xxhdpi: the whole 360 x 640 dp screen.
        System.out.println(screenshot(premium, "premium_360x640"));
        List<View> texts = new ArrayList<>();
        List<View> rows = new ArrayList<>();
        collect(premium.findViewById(android.R.id.content), texts, rows);
        // The 360 x 640 dp screen at xxhdpi's scale of 3 is 1080 x 1920 px.
        Rect screen = new Rect(0, 0, 1080, 1920);
        for (View text : texts) {
            Rect at = new Rect();
            text.getGlobalVisibleRect(at);
            // getResourceEntryName throws for a view without a resource id, so every visible text
            // must carry one.
            String name = premium.getResources().getResourceEntryName(text.getId());
            // The visible rectangle must lie inside the screen and keep the view's full height. A
            // text cut off at the top or bottom fails this check.
            assertTrue(name + " off the screen: " + at, screen.contains(at) && at.height() == text.getHeight());
            for (View row : rows) {
                Rect under = new Rect();
                row.getGlobalVisibleRect(under);
                // A text may overlap only the row that is its direct parent. A text nested deeper
                // inside a row, or one lying across another row, fails.
                assertTrue(name + " under a plan", text.getParent() == row || !Rect.intersects(at, under));
            }
        }
    }
}
