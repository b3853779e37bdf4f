/*
 * Robolectric tests that drive the account tab's settings screens from start to end against the
 * in-process test server. Each test logs a new account in with TestServer.logInNew. It reaches a
 * screen through AppStart.launch or the shared settings() helper, clicks views by id, and follows
 * each started screen with Screens.next. Results are read in three places: the server's held
 * records, the latest toast or dialog, and the texts of views. The language test changes both the
 * JVM's default Locale and the saved language, so it puts both back in a finally block for the
 * tests that run after it.
 */
package com.velvivo.dtmednet.account;

import static com.velvivo.dtmednet.account.AccountJobsTest.click;
import static com.velvivo.dtmednet.account.AccountJobsTest.settings;
import static com.velvivo.dtmednet.account.AccountJobsTest.str;
import static com.velvivo.dtmednet.account.AccountJobsTest.tab;
import static com.velvivo.dtmednet.account.AccountJobsTest.text;
import static com.velvivo.dtmednet.account.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvivo.dtmednet.AppStart;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.TestVideoActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.AboutDTActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.FeedbackActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.LanguageActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.UserAgreementActivity;
import com.velvivo.dtmednet.net.LoginUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Feedback, language, image cache, about, and the short-video editor entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void sendFeedbackFromTheAccountTab() throws Exception {
        // The count is taken before submitting, so the later check is relative to whatever the
        // server already holds. For example, 3 records before means exactly 4 after one submit.
        UserInfoBean me = TestServer.logInNew("Dr Feedback");
        MainActivity main = (MainActivity) AppStart.launch();
        tab(main, 4);
        click(main, R.id.feedback_ll);
        Activity feedback = Screens.next(main);
        assertTrue(feedback instanceof FeedbackActivity);
        int before = TestServer.get().feedback().size();

        // An empty submit must be refused, with the content hint shown as a toast, before any text
        // is typed.
        click(feedback, R.id.feedback_submit_bt);
        assertEquals(str(R.string.feedback_content_hint), ShadowToast.getTextOfLatestToast());
        // The leading and trailing spaces are typed deliberately: the record on the server must
        // hold the content trimmed, as the assertion on "content" checks.
        type(feedback, R.id.feedback_content_et, "  The course player needs subtitles.  ");
        click(feedback, R.id.feedback_submit_bt);

        // Submission answers asynchronously, so the test waits for the screen to finish before
        // reading the toast and the server's list.
        Screens.waitFor("the screen to close", feedback::isFinishing);
        assertEquals(str(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> held = TestServer.get().feedback();
        assertEquals(before + 1, held.size());
        // The newest record is the last one in the list, so index size - 1 holds this test's
        // feedback and its author's id.
        assertEquals("The course player needs subtitles.", held.get(held.size() - 1).get("content"));
        assertEquals(me.getId(), held.get(held.size() - 1).get("userId"));
    }

    @Test
    public void changeTheAppLanguage() throws Exception {
        TestServer.logInNew("Dr Language");
        // Kept so the finally block can restore the JVM-wide default for later tests.
        Locale before = Locale.getDefault();
        try {
            // Row 1 is checked at first and row 0 is tapped; the next assertion shows that row 0
            // saves "zh", and later row 1 saves "en".
            MainActivity main = chooseLanguage(settings(), 1, 0);
            assertEquals("zh", LoginUtil.getLanguage());
            // All four bottom-bar labels must already be in Chinese on the MainActivity reopened
            // by Done, with no further restart.
            assertTrue(Screens.texts(main.navigationBar).containsAll(java.util.Arrays.asList("主页", "订阅", "消息", "我的")));
            tab(main, 4);
            assertEquals("设置", text(main, R.id.setting_ll));

            // A new start: the system language is English again until DTApplication applies the saved choice.
            RuntimeEnvironment.setQualifiers("+en-rUS");
            Locale.setDefault(Locale.US);
            // With the qualifiers and default locale reset, a plain resource lookup gives English
            // again, so the Chinese seen next can only come from the saved choice.
            assertEquals("Settings", str(R.string.setting));
            // Running the application's onCreate again repeats its start-up, which is where the
            // saved language gets applied before the next launch.
            RuntimeEnvironment.getApplication().onCreate();
            main = (MainActivity) AppStart.launch();
            tab(main, 4);
            assertEquals("设置", text(main, R.id.setting_ll));

            click(main, R.id.setting_ll);
            // Back to English: row 0 is now the checked one and row 1 is tapped.
            main = chooseLanguage(Screens.next(main), 0, 1);
            assertEquals("en", LoginUtil.getLanguage());
            tab(main, 4);
            assertEquals("Settings", text(main, R.id.setting_ll));
        } finally {
            // Runs even after a failed assertion, so no later test starts with this test's saved
            // choice or locale.
            LoginUtil.saveLanguage("");
            Locale.setDefault(before);
        }
    }

    /** Settings -> Language: checks the row checked now, taps another, Done; gives the MainActivity opened again. */
    private static MainActivity chooseLanguage(Activity settings, int checked, int row) throws Exception {
        click(settings, R.id.language_rl);
        LanguageActivity language = (LanguageActivity) Screens.next(settings);
        RecyclerView rows = language.languageRv;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so both rows
        // must be on screen here; the current choice's check mark must be visible before the tap.
        assertEquals(TextView.VISIBLE, rows.findViewHolderForAdapterPosition(checked).itemView.findViewById(R.id.check_iv).getVisibility());
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Lets the row click's work run before the check marks are read again.
        Screens.settle();
        assertEquals(TextView.VISIBLE, rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.check_iv).getVisibility());
        // The tap moves the mark: the tapped row shows it and the former row hides it with
        // INVISIBLE, not GONE.
        assertEquals(TextView.INVISIBLE, rows.findViewHolderForAdapterPosition(checked).itemView.findViewById(R.id.check_iv).getVisibility());
        // right_tv is the title bar's Done; it must finish the settings screen and start a new
        // MainActivity, which Screens.next takes from the language screen.
        click(language, R.id.right_tv);
        assertTrue(settings.isFinishing());
        return (MainActivity) Screens.next(language);
    }

    @Test
    public void clearTheImageCache() throws Exception {
        AppServer server = TestServer.get();
        UserInfoBean me = TestServer.logInNew("Dr Cache");
        // A real 48x48 PNG is encoded so the account's head image is a picture that can be
        // decoded.
        Bitmap face = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The file is served by the test server and its URL becomes the account's headImgUrl, so
        // opening the account tab loads the avatar.
        server.account(me.getId()).profile.put("headImgUrl", server.addFile("face.png", png.toByteArray()));
        MainActivity main = (MainActivity) AppStart.launch();
        tab(main, 4);
        File cache = new File(main.getCacheDir(), "image_cache");
        // list() is null until the directory exists, so the null check must come before the length
        // is read.
        Screens.waitFor("the avatar in the cache", () -> cache.list() != null && cache.list().length > 0);

        click(main, R.id.setting_ll);
        Activity settings = Screens.next(main);
        click(settings, R.id.clear_local_cache_rl);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith(str(R.string.image_cache) + " "));
        // A message ending in 0B would mean the avatar was not counted, so the size shown must
        // differ from the empty text.
        assertNotEquals(str(R.string.image_cache) + " 0B；\n", message);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(str(R.string.cleared), ShadowToast.getTextOfLatestToast());
        // Clearing finishes after the click, so the directory is polled until it holds no files;
        // it must still exist, since list() returning null would throw here.
        Screens.waitFor("an empty cache", () -> cache.list().length == 0);
    }

    @Test
    public void aboutTheAppOpensTheWebsiteAndTheAgreement() throws Exception {
        TestServer.logInNew("Dr About");
        Activity settings = settings();
        assertEquals("Version: 1.0", text(settings, R.id.setting_check_update_tv));
        click(settings, R.id.about_dt_rl);
        Activity about = Screens.next(settings);
        assertTrue(about instanceof AboutDTActivity);
        assertEquals(str(R.string.about_dt), text(about, R.id.title_tv));

        click(about, R.id.website_rl);
        // getNextStartedActivity takes the intent off the queue, so the peek below sees what was
        // queued before the next click.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.company.example", web.getDataString());
        Intent last = shadowOf(about).peekNextStartedActivity();
        click(about, R.id.wechat_rl);
        // peekNextStartedActivity leaves the queue as it is; the same reference before and after
        // the click proves that this row started nothing.
        assertSame("WeChat is not installed: nothing starts", last, shadowOf(about).peekNextStartedActivity());
        click(about, R.id.user_agreement_rl);
        assertTrue(Screens.next(about) instanceof UserAgreementActivity);
    }

    @Test
    public void theVideoEditorTestEntryReachesTheEditor() throws Exception {
        TestServer.logInNew("Dr Video");
        Activity settings = settings();
        // Cleared first, so the count below covers only what is logged after the click.
        ShadowLog.clear();
        click(settings, R.id.video_bt);
        Activity entry = Screens.next(settings);
        assertTrue(entry instanceof TestVideoActivity);
        // Exactly one line under the EditorMediaActivity tag shows the editor was reached, while
        // the entry screen itself stays open.
        assertEquals(1, ShadowLog.getLogsForTag("EditorMediaActivity").size());
        assertFalse(entry.isFinishing());
    }
}
