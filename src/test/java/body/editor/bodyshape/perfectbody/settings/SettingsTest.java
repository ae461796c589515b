/*
 * Walks Settings and the screens its rows start, the way a user does: Home is opened, its settings
 * button is tapped, then rows are tapped by adapter position and whatever each tap starts is set
 * up. open, settings and tapRow are static and package-visible, so other tests can follow the same
 * path; each one pauses with waitMs so that posted work runs before the next step. The tests check
 * the intent each row starts, that the FAQ list keeps one answer open, the support form's length
 * check and attachment handling, the About version dialog, and the report form's required fields.
 */
package body.editor.bodyshape.perfectbody.settings;

import static body.editor.bodyshape.perfectbody.TestSupport.nextStarted;
import static body.editor.bodyshape.perfectbody.TestSupport.waitMs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.AboutAppActivity;
import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;
import body.editor.bodyshape.perfectbody.activities.CustomerSupportGalleryActivity;
import body.editor.bodyshape.perfectbody.activities.FAQsActivity;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.activities.ReportProblemActivity;
import body.editor.bodyshape.perfectbody.activities.SettingsActivity;
import body.editor.bodyshape.perfectbody.gallery.TestMediaStore;
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;

import app.ui2.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/** Settings and the screens its rows open, reached from Home as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Granted only in the support test, after the two images are inserted.
     */
    private static final String STORAGE = "android.permission.READ_MEDIA_IMAGES";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void notificationsAllowed() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /** The screen that {@code intent} starts, set up. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent must name screen, so a tap that started something else fails here instead of
        // building the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets work posted during setup run before the caller reads views.
        waitMs(100);
        return activity;
    }

    /** Settings, opened from Home's settings button. */
    static SettingsActivity settings() {
        // Home is started with the same flags as in StudioTest.home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).setFlags(872415232);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The intent this tap starts is read with nextStarted and must name SettingsActivity.
        home.findViewById(R.id.home_settings).performClick();
        return open(SettingsActivity.class, nextStarted());
    }

    /** Taps settings row {@code position} and returns what it started. */
    static Intent tapRow(SettingsActivity settings, int position) {
        RecyclerView rows = settings.findViewById(R.id.settingss);
        // Rows off screen have no view holder, so the list is scrolled and given time to lay out
        // before findViewHolderForAdapterPosition is called for later rows such as 11.
        rows.scrollToPosition(position);
        waitMs(100);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitMs(100);
        // Returns the next intent the application started; the tests expect null when a tap
        // started nothing.
        return nextStarted();
    }

    @Test
    public void eachRowOpensItsScreenOrPage() throws InterruptedException {
        SettingsActivity settings = settings();
        // Rows 1, 2 and 4 are not tapped in this test.
        assertEquals(PremiumActivity.class.getName(), tapRow(settings, 0).getComponent().getClassName());
        assertEquals(HelpScreenActivity.class.getName(), tapRow(settings, 3).getComponent().getClassName());
        assertEquals(FAQsActivity.class.getName(), tapRow(settings, 5).getComponent().getClassName());
        assertEquals(CustomerSupportActivity.class.getName(), tapRow(settings, 6).getComponent().getClassName());
        Intent privacy = tapRow(settings, 7);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://sites.google.com/view/sample-studio-privacy/home", privacy.getDataString());
        // Row 8 starts a chooser, whose EXTRA_INTENT is a send intent with text ending in the
        // store link for this package.
        Intent share = tapRow(settings, 8).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + settings.getPackageName()));
        // Share and rate ignore a tap within a second of the last one.
        Thread.sleep(1000);
        // Row 9 opens a RatingDialog instead of starting an activity, so its return value is
        // ignored.
        tapRow(settings, 9);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        Intent more = tapRow(settings, 10);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio&gl=us", more.getDataString());
        assertEquals(AboutAppActivity.class.getName(), tapRow(settings, 11).getComponent().getClassName());
        // The subscribe button finishes Settings.
        settings.findViewById(R.id.buysubs).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void faqAnswerOpensOnItsQuestionAndClosesOnTheNextTap() {
        // Row 5 opens the FAQ list.
        FAQsActivity faq = open(FAQsActivity.class, tapRow(settings(), 5));
        RecyclerView questions = faq.findViewById(R.id.faq_list);
        // Answers start hidden, and tapping a question toggles its answer.
        assertEquals(View.GONE, answer(questions, 0).getVisibility());
        questions.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitMs(100);
        assertEquals(View.VISIBLE, answer(questions, 0).getVisibility());
        // Another question opens its answer and closes the first.
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitMs(100);
        assertEquals(View.GONE, answer(questions, 0).getVisibility());
        assertEquals(View.VISIBLE, answer(questions, 1).getVisibility());
        // A second tap on the open question hides it again and leaves no answer open.
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitMs(100);
        assertEquals(View.GONE, answer(questions, 1).getVisibility());

        faq.findViewById(R.id.faq_back).performClick();
        assertTrue(faq.isFinishing());
    }

    /**
     * The row at position must be laid out, or its holder is null and this throws.
     */
    private static TextView answer(RecyclerView questions, int position) {
        return questions.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvAnswer);
    }

    @Test
    public void supportRefusesAShortMessageAndMailsTheAttachmentsLeft() throws IOException {
        // shutdown runs in finally, so the installed media store is closed even when an assertion
        // fails.
        TestMediaStore media = TestMediaStore.install();
        try {
            File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Two images go into the app's pictures folder so the support gallery has two entries
            // to pick.
            TestMediaStore.insertImage(new File(pictures, "one.jpg").getPath(), Color.RED, 1000L);
            TestMediaStore.insertImage(new File(pictures, "two.jpg").getPath(), Color.BLUE, 2000L);
            shadowOf(app).grantPermissions(STORAGE);
            CustomerSupportActivity support = open(CustomerSupportActivity.class, tapRow(settings(), 6));

            EditText feedback = support.findViewById(R.id.support_feedback);
            // "Too short" has 9 characters, fewer than the 40 named in the error message, so send
            // sets an error on the field and starts nothing.
            feedback.setText("Too short");
            support.findViewById(R.id.support_send).performClick();
            assertEquals(support.getString(R.string.message_must_be_at_least_40_chars_long), feedback.getError().toString());
            assertNull(nextStarted());

            // Two screenshots picked in the support gallery, then the first removed.
            support.findViewById(R.id.support_attach).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(support).getNextStartedActivityForResult();
            // The gallery is asked for five remaining slots because nothing is attached yet.
            assertEquals(5, pick.intent.getIntExtra("remainingSlots", 0));
            CustomerSupportGalleryActivity gallery = open(CustomerSupportGalleryActivity.class, pick.intent);
            RecyclerView images = gallery.findViewById(R.id.rbSelected);
            images.findViewHolderForAdapterPosition(0).itemView.performClick();
            images.findViewHolderForAdapterPosition(1).itemView.performClick();
            gallery.findViewById(R.id.selectMedia).performClick();
            // The gallery's result is handed back on the same request intent, and both picks
            // become attachments.
            shadowOf(support).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
            RecyclerView attachments = support.findViewById(R.id.support_attachments);
            waitMs(100);
            assertEquals(2, attachments.getAdapter().getItemCount());
            // The Uri at position 1 is read before position 0 is removed, so it must be the one
            // attachment left.
            Uri kept = support.attachments.get(1);
            attachments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.screenshot_remove).performClick();
            waitMs(100);
            assertEquals(1, attachments.getAdapter().getItemCount());

            // This message is longer than 40 characters, so send goes through.
            feedback.setText("The waist tool moves the whole picture when I drag it slowly.");
            support.findViewById(R.id.support_send).performClick();
            Intent mail = nextStarted();
            // The mail is ACTION_SEND_MULTIPLE of type message/rfc822, with the remaining
            // attachment as its EXTRA_STREAM list and a body ending in a Message: header and the
            // typed text.
            assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
            assertEquals("message/rfc822", mail.getType());
            assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("version name 5.0.52 version 62"));
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nMessage:\n" + feedback.getText()));
            assertEquals(Collections.singletonList(kept), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
            assertTrue(support.isFinishing());
        } finally {
            media.shutdown();
        }
    }

    @Test
    public void aboutShowsTheAppsVersionInItsInfo() {
        // Row 11 opens About; its info button shows a dialog with the version, and OK closes it.
        AboutAppActivity about = open(AboutAppActivity.class, tapRow(settings(), 11));
        about.findViewById(R.id.about_info).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Version 5.0.52", ((TextView) info.findViewById(R.id.about_dialog_version)).getText().toString());
        info.findViewById(R.id.about_dialog_ok).performClick();
        assertFalse(info.isShowing());
        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());
    }

    /** Nothing in the app opens this screen; it is started as the manifest declares it. */
    @Test
    public void reportAProblemNeedsEveryFieldThenMailsTheReport() {
        // Built on the default intent, because nothing in the app starts it.
        ReportProblemActivity report = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        // With every field empty, submit shows the required-field toast and starts nothing.
        report.findViewById(R.id.report_submit).performClick();
        assertEquals(report.getString(R.string.string_text_field_is_required), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // The reason list's prompt is no reason.
        ((EditText) report.findViewById(R.id.report_subject)).setText("Slow save");
        ((EditText) report.findViewById(R.id.report_message)).setText("Saving takes a minute.");
        // Subject and message alone are not enough while the reason spinner still shows its
        // prompt.
        waitMs(100);
        report.findViewById(R.id.report_submit).performClick();
        assertNull(nextStarted());

        ((Spinner) report.findViewById(R.id.report_reason)).setSelection(3);
        // Choosing item 3 gives a real reason, and the mail subject becomes that reason's text, a
        // colon, then the typed subject.
        waitMs(100);
        report.findViewById(R.id.report_submit).performClick();
        // The report goes through a chooser; the mail is its EXTRA_INTENT, with text that starts
        // with the message and then device information.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Poor performance: Slow save", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Saving takes a minute.\nDevice Information: "));
        assertTrue(report.isFinishing());
    }
}
