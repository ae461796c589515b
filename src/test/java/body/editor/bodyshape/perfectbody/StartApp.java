package body.editor.bodyshape.perfectbody;

import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.screenshot;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.List;

/**
 * The app's start (`mvn -q test -Dtest=StartApp`; not part of the normal test run): starts the launcher activity of
 * the manifest, then each activity that a screen starts in turn, waiting as a user would, until Home (or the last
 * screen that hands over to none), doing what a user does where a screen waits for a tap. Each screen is saved under target/screenshots/ and its path printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** What a user does on the screens that wait for a tap: pick a language, page through the help, close Premium. */
    private static void actAsUser(Activity activity) {
        switch (activity.getClass().getSimpleName()) {
            case "LanguageActivity":
                RecyclerView list = activity.findViewById(R.id.language_list);
                list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.language_item).performClick();
                activity.findViewById(R.id.language_done).performClick();
                break;
            case "HelpScreenActivity":
                ViewPager2 pager = activity.findViewById(R.id.viewPager);
                for (int page = 0; page < pager.getAdapter().getItemCount(); page++) {
                    ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem())
                            .requireView().findViewById(R.id.onboarding_next).performClick();
                    waitMs(600);
                }
                break;
            case "PremiumActivity":
                activity.findViewById(R.id.premium_btn_close).performClick();
                break;
            default:
        }
    }

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launchers.get(0).activityInfo.name);
        for (int screen = 1; ; screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            waitMs(1000);
            File shot = screenshot(activity, screen + "_" + cls.getSimpleName());
            System.out.println("screen " + screen + ": " + cls.getName() + " -> " + shot);
            if (cls.getSimpleName().equals("HomeActivity")) {
                return;
            }
            Intent next = nextStarted();
            for (int waited = 0; next == null && waited < 30_000; waited += 500) {
                waitMs(500);
                next = nextStarted();
                if (next == null && waited == 3_000) {
                    actAsUser(activity);
                    next = nextStarted();
                }
            }
            if (next == null) {
                System.out.println(cls.getSimpleName() + " hands over to no further screen");
                return;
            }
            System.out.println(cls.getSimpleName() + " hands over to " + next.getComponent().getClassName());
            intent = next;
        }
    }
}
