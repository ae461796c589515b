/*
 * Robolectric tests of LanguageActivity's list on both paths that open it. Built without extras,
 * the list has the current language on top plus every language. A pick followed by Done stores the
 * code through AppStorage, sets KEY_LANGUAGE, switches the resources and starts
 * HelpScreenActivity, which then opens in that language. Opened from SettingsActivity, Done waits
 * for a pick and then only finishes. Further tests cover a stored code outside the list and a
 * stored code that CustomApp reapplies at start. The row helper is reused by SecondRunTest.
 */
package body.editor.bodyshape.perfectbody.firstrun;

import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.utils.AppStorage;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.LanguageActivity;
import body.editor.bodyshape.perfectbody.activities.SettingsActivity;
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageTest {

    /** The row of the language list that shows {@code name}, scrolled into view. */
    static View row(LanguageActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.language_list);
        // Walks positions from last to first, scrolling each into view so RecyclerView binds a
        // holder for it. findViewHolderForAdapterPosition gives null for a row that is not laid
        // out, and such a row is skipped. Because the walk starts at the end, a name shown both in
        // the top row and further down resolves to the lower row.
        for (int position = list.getAdapter().getItemCount() - 1; position >= 0; position--) {
            list.scrollToPosition(position);
            waitMs(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.language_name)).getText().toString())) {
                return holder.itemView;
            }
        }
        // Reached only when no bound row's language_name matches, which fails the test and names
        // the missing language.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void firstRunPickStoresAppliesAndOpensHelp() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The device language on top, then every language with its flag.
        assertEquals(32, ((RecyclerView) language.findViewById(R.id.language_list)).getAdapter().getItemCount());
        View spanish = row(language, "Español");
        assertEquals("\uD83C\uDDEA\uD83C\uDDF8", ((TextView) spanish.findViewById(R.id.language_flag)).getText().toString());

        spanish.findViewById(R.id.language_item).performClick();
        waitMs(100);
        // The row is looked up again rather than reusing spanish, so the check reads whichever
        // holder is bound to that language after the click.
        assertTrue(((RadioButton) row(language, "Español").findViewById(R.id.language_radio)).isChecked());
        language.findViewById(R.id.language_done).performClick();

        // After Done, three effects are checked: the code stored by AppStorage, the KEY_LANGUAGE
        // flag, and the activity's own resources now resolving language_done in Spanish.
        assertEquals("es", AppStorage.getLanguage(language));
        assertTrue(language.getSharedPreferences("remote_config_preferences", 0).getBoolean("KEY_LANGUAGE", false));
        assertEquals("Listo", language.getString(R.string.language_done));
        Intent help = nextStarted();
        assertEquals(HelpScreenActivity.class.getName(), help.getComponent().getClassName());
        // The next screen shows in the chosen language.
        HelpScreenActivity helpScreen = Robolectric.buildActivity(HelpScreenActivity.class, help).setup().get();
        waitMs(500);
        assertEquals("Edita la forma de tu cuerpo",
                ((TextView) helpScreen.findViewById(R.id.onboarding_title)).getText().toString());
    }

    @Test
    public void fromSettingsDoneWaitsForAPickThenReturns() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.settingss);
        // Position 2 of the settings list is the row that starts LanguageActivity. Its intent is
        // replayed into the activity built next, so that screen sees the settings path.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitMs(500);
        Intent opened = nextStarted();
        assertEquals(LanguageActivity.class.getName(), opened.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, opened).setup().get();
        // On this path Done stays disabled until a row is picked. Once pressed, it stores "de" and
        // finishes without starting the help screen.
        assertFalse(language.findViewById(R.id.language_done).isEnabled());
        row(language, "Deutsch").findViewById(R.id.language_item).performClick();
        assertTrue(language.findViewById(R.id.language_done).isEnabled());
        language.findViewById(R.id.language_done).performClick();

        assertEquals("de", AppStorage.getLanguage(language));
        assertTrue(language.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void anUnlistedStoredLanguageStillListsEveryLanguageAndOnlyBackLeaves() {
        AppStorage.setLanguage(RuntimeEnvironment.getApplication(), "sq");
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // With a stored code that is not in the list, the count is 31 instead of 32. No
        // current-language row is put on top, while every listed language remains.
        assertEquals(31, ((RecyclerView) language.findViewById(R.id.language_list)).getAdapter().getItemCount());
        // A key other than Back leaves the screen open; only Back finishes it.
        language.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(language.isFinishing());
        language.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(language.isFinishing());
    }

    @Test
    public void storedLanguageIsKeptAndAppliedAtTheNextStart() {
        CustomApp app = (CustomApp) RuntimeEnvironment.getApplication();
        // Hebrew: the list's code "iw" is one that java.util.Locale renames to "he".
        AppStorage.setLanguage(app, "iw");
        // A new process starts with the device language until CustomApp applies the stored one.
        Locale.setDefault(Locale.ENGLISH);
        // The English default Locale and a copied configuration with an English locale reset the
        // app's resources. Because of that reset, language_done reads "Done" before onCreate runs.
        android.content.res.Configuration device = new android.content.res.Configuration(app.getResources().getConfiguration());
        device.setLocale(Locale.ENGLISH);
        app.getResources().updateConfiguration(device, app.getResources().getDisplayMetrics());
        assertEquals("Done", app.getString(R.string.language_done));

        // onCreate is called again, as at a new start. It reads the stored code and reapplies it,
        // which switches language_done to the string checked next.
        app.onCreate();

        assertEquals("\u05e1\u05d9\u05d5\u05dd", app.getString(R.string.language_done));
        // The stored code stays "iw" even though Locale maps it to "he".
        assertEquals("iw", AppStorage.getLanguage(app));
        // The language screen still lists it, on top as the current one.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = language.findViewById(R.id.language_list);
        assertEquals(32, list.getAdapter().getItemCount());
        // The list has 32 rows, as when the current language tops it. Row 0 is that language, with
        // its radio button checked.
        assertTrue(((RadioButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.language_radio)).isChecked());
        // Hebrew reads right to left: the screen is mirrored.
        assertEquals(View.LAYOUT_DIRECTION_RTL, list.getLayoutDirection());
    }
}
