/*
 * Robolectric tests that drive the account screens against the in-JVM server from TestServer,
 * checking both what the screens show and what the server ends up holding. Each test sets up its
 * account through TestServer, starts the app with AppStart.launch or opens one screen with
 * Screens.open, and then acts through small helpers. The helpers type into fields, click only
 * enabled views and settle, read the latest dialog or toast, and follow started screens with
 * Screens.next. The server and LoginUtil's session are shared by every test in the JVM, so numbers
 * and addresses are made unique with counters, and each test sets the log-in state that decides
 * which screen the app starts on.
 */
package com.velvivo.dtmednet.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.next.easynavigation.view.EasyNavigationBar;
import com.velvivo.dtmednet.AppStart;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PolicyActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.ProfileActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.UserAgreementActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.fragment.HomeNewFragment;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.AndroidUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Open the app, log in, register, reset the password, read the terms, edit the profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared by every test in the class, so each newPhone call gives a number not used before. The
     * range starts apart from the numbers made by TestServer.logInNew.
     */
    private static int phones;

    /** A phone number no other test uses (mainland format, as the area code +86 requires). */
    private static synchronized String newPhone() {
        // For example, the first call gives 15871100001.
        return String.valueOf(15871100000L + ++phones);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fills the field directly; text watchers still run, as they do for typing.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // performClick would run the listener even on a disabled view, so the assertion keeps the
        // test from pressing what a user could not.
        assertTrue("disabled: " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
        // Lets what the click started, including quick server answers, reach the main looper.
        Screens.settle();
    }

    /** The text of the hint dialog showing now (SimpleTwoDialog / SimpleHintDialog). */
    static String dialogText() {
        // The latest dialog stays returned after it is dismissed, which is why later waits check
        // isShowing rather than only for a non-null value.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return ((TextView) d.findViewById(R.id.custom_hint_tv)).getText().toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps the bottom bar's tab at that position (0 Home ... 4 Account). */
    static void tab(MainActivity main, int position) {
        EasyNavigationBar bar = main.navigationBar;
        // The bar's last child holds the tab views, one per position, in order.
        ViewGroup tabs = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        tabs.getChildAt(position).performClick();
        Screens.settle();
    }

    @Test
    public void openingTheAppSignsInToImOffersTheUpdateAndRegistersThePushAlias() throws Exception {
        AppServer server = TestServer.get();
        UserInfoBean me = TestServer.logInNew("Dr Open");
        int current = AndroidUtil.getAppVersionCode(RuntimeEnvironment.getApplication());
        // A version one above the app's own makes the update prompt appear. The finally block
        // restores the current version so later launches get no prompt.
        server.setLatestVersion(1, String.valueOf(current + 1), "https://downloads.example/dtmednet.apk");
        try {
            MainActivity main = (MainActivity) AppStart.launch();
            Screens.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(str(R.string.version_update_update), dialogText());
            // Start-up has already signed in to IM under the user's id.
            assertEquals(String.valueOf(me.getId()), EMClient.getInstance().getCurrentUser());

            // OK hands the download URL to a VIEW intent rather than handling it in the app.
            ShadowDialog.getLatestDialog().findViewById(R.id.custom_ok_tv).performClick();
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://downloads.example/dtmednet.apk", download.getDataString());

            // the alias is uploaded a second after it is set
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The alias is the token with its hyphens removed. The test waits for LoginUtil's
            // alias flag to read false, then expects both the server and the "jpush" preferences
            // to hold the alias.
            String alias = LoginUtil.getUserToken().replace("-", "");
            Screens.waitFor("the push alias", () -> !LoginUtil.getAliasBoolean());
            assertEquals(alias, server.account(me.getId()).pushAlias);
            assertEquals(alias, main.getSharedPreferences("jpush", 0).getString("alias", null));
        } finally {
            server.setLatestVersion(1, String.valueOf(current), "");
        }
    }

    /** The start when logged out: the log-in screen. */
    private static LoginNewActivity loggedOutStart() throws Exception {
        // With the session cleared, the launcher leads to the log-in screen, so the cast holds.
        LoginUtil.loginOut();
        return (LoginNewActivity) AppStart.launch();
    }

    private static void logIn(LoginNewActivity login, boolean byEmail, String account, String password) {
        if (byEmail) {
            click(login, R.id.radiobtn_email);
        }
        type(login, R.id.login_cellphone_num_et, account);
        type(login, R.id.passwordEditText, password);
        click(login, R.id.login_bt);
    }

    @Test
    public void logInByPhoneOpensTheMainScreenAndCachesTheUser() throws Exception {
        String phone = newPhone();
        long id = TestServer.get().addAccount(phone, "secret9", "Dr Phone");
        LoginNewActivity login = loggedOutStart();
        // The button starts disabled; click asserts it is enabled once both fields hold text.
        assertFalse(login.findViewById(R.id.login_bt).isEnabled());
        logIn(login, false, phone, "secret9");
        // On success the log-in screen finishes itself, and the main screen it started is then
        // opened by Screens.next.
        Screens.waitFor("the main screen", login::isFinishing);

        Activity main = Screens.next(login);
        assertTrue(main instanceof MainActivity);
        assertEquals(String.valueOf(id), LoginUtil.getUserId());
        assertTrue(LoginUtil.getLoginState());
        UserInfoBean cached = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(id)).build().unique();
        // The cached user matches what the server holds for that id.
        assertEquals(TestServer.get().account(id).profile.get("nickname"), cached.getNickname());
        assertEquals(phone, cached.getPhoneNumber());
    }

    @Test
    public void logInErrorsShowTheirDialogs() throws Exception {
        String phone = newPhone();
        TestServer.get().addAccount(phone, "secret9", "Dr Wrong");
        LoginNewActivity login = loggedOutStart();

        // A number no account uses. The dialog is closed with cancel so that the next wait can see
        // a new dialog showing.
        logIn(login, false, newPhone(), "secret9");
        Screens.waitFor("5004", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(str(R.string.phone_not_regiter), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_cancel_tv).performClick();

        // Five wrong passwords in a row: passes 1 to 4 show the mismatch text, and pass 5 shows
        // the locked text.
        for (int i = 1; i <= 5; i++) {
            logIn(login, false, phone, "wrong" + i);
            Screens.waitFor("5012 / 5024", () -> ShadowDialog.getLatestDialog().isShowing());
            assertEquals(str(i < 5 ? R.string.zhanghao_mima_not_pin : R.string.password_suo), dialogText());
            ShadowDialog.getLatestDialog().findViewById(R.id.custom_cancel_tv).performClick();
        }
        // locked: even the right password is refused until it is reset
        logIn(login, false, phone, "secret9");
        Screens.waitFor("5024", () -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(str(R.string.password_suo), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_cancel_tv).performClick();

        // An address no account holds gets the same text as an unactivated one.
        logIn(login, true, "nobody" + phone + "@mail.example", "secret9");
        Screens.waitFor("5011", () -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(str(R.string.email_not_bangdian), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_cancel_tv).performClick();

        logIn(login, true, "not-an-address", "secret9");
        // The screen itself refuses the malformed address: the toast is read right after the
        // click, with no wait.
        assertEquals(str(R.string.emaill_geshi_not), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginUtil.getLoginState());
    }

    @Test
    public void anUnactivatedEmailGetsTheActivationMailAndLogsInOnceActivated() throws Exception {
        AppServer server = TestServer.get();
        String email = "dr" + newPhone() + "@mail.example";
        long id = server.addAccount(email, "secret9", "Dr Mail");
        // The account exists, but its email is not yet confirmed.
        server.account(id).emailVerified = false;
        LoginNewActivity login = loggedOutStart();

        logIn(login, true, email, "secret9");
        Screens.waitFor("5013", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(str(R.string.email_not_bangdian), dialogText());
        // No mail goes out until the dialog's OK asks for it.
        assertNull(server.sentCode(email));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_ok_tv).performClick();
        Screens.waitFor("the activation mail", () -> server.sentCode(email) != null);
        Screens.waitFor("the toast", () -> str(R.string.email_sended).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUtil.getLoginState());

        // the link in the mail
        java.net.HttpURLConnection link = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
                + "external-sms/mails/activate?toEmail=" + email + "&code=" + server.sentCode(email)).openConnection();
        // The server's activate endpoint is called with the code it mailed, as opening the link
        // would do.
        assertEquals(200, link.getResponseCode());
        assertTrue(server.account(id).emailVerified);

        logIn(login, true, email, "secret9");
        Screens.waitFor("the main screen", login::isFinishing);
        assertTrue(Screens.next(login) instanceof MainActivity);
        assertEquals(String.valueOf(id), LoginUtil.getUserId());
    }

    /** Log-in screen -> "register" -> the clinician tile: the form of RegisterNewThreeActivity. */
    private static Activity registerForm() throws Exception {
        LoginNewActivity login = loggedOutStart();
        click(login, R.id.login_register_tv);
        Activity types = Screens.next(login);
        click(types, R.id.linDoctor);
        return Screens.next(types);
    }

    private static void fill(Activity form, String code, String password, String again) {
        type(form, R.id.yanzhengText, code);
        type(form, R.id.setPasswordText, password);
        type(form, R.id.truePasswordText, again);
    }

    @Test
    public void registerByPhoneWithTheSentCode() throws Exception {
        AppServer server = TestServer.get();
        String phone = newPhone();
        Activity form = registerForm();
        View commit = form.findViewById(R.id.commit_but);
        // Commit starts disabled and, as checked below, stays disabled with every field filled
        // until the terms box is ticked.
        assertFalse(commit.isEnabled());
        View codes = form.findViewById(R.id.register_area_code_ll);
        // A nonzero width shows the phone field is laid out, so phone is the mode the form opens
        // in.
        assertTrue(form.findViewById(R.id.phoneText).getWidth() > 0);
        assertEquals(View.GONE, codes.getVisibility());
        click(form, R.id.register_area_code_tv);
        ((RecyclerView) form.findViewById(R.id.register_area_code_rv)).getChildAt(0).performClick();
        assertEquals(View.GONE, codes.getVisibility());
        assertEquals("+86", text(form, R.id.register_area_code_tv));

        type(form, R.id.phoneText, phone);
        click(form, R.id.register_mobile_send_bt);
        Screens.waitFor("the SMS code", () -> server.sentCode(phone) != null);
        fill(form, server.sentCode(phone), "secret7", "secret7");
        // Every field is valid here, so only the unticked terms box keeps commit disabled.
        assertFalse("terms not accepted", commit.isEnabled());
        click(form, R.id.register_treaty_cb);
        assertTrue(commit.isEnabled());
        click(form, R.id.commit_but);

        // Success shows up as a started screen together with a toast.
        Screens.waitFor("the log-in screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(str(R.string.Registered_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.next(form) instanceof LoginNewActivity);
        UserInfoBean user = TestServer.logIn(phone, "secret7");
        // The clinician tile registers individual type 1, and the area code is stored without its
        // plus sign.
        assertEquals(1, user.getIndividualType());
        assertEquals("86", server.account(user.getId()).profile.get("areaCode"));
    }

    @Test
    public void registrationChecksTheFormAndTheCode() throws Exception {
        AppServer server = TestServer.get();
        Activity form = registerForm();
        // Ticking the terms first means each later refusal comes from the form's own checks.
        click(form, R.id.register_treaty_cb);

        type(form, R.id.phoneText, "12345");
        click(form, R.id.register_mobile_send_bt);
        // The five-digit number is refused both when asking for a code and, below, on commit.
        assertEquals(str(R.string.phone_number_no), ShadowToast.getTextOfLatestToast());
        fill(form, "123456", "secret7", "secret7");
        click(form, R.id.commit_but);
        assertEquals(str(R.string.phone_number_no), ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(form, R.id.phoneText, phone);
        // The number is valid now, so the password length is checked next; "short" has five
        // characters and is refused.
        fill(form, "123456", "short", "short");
        click(form, R.id.commit_but);
        assertEquals(str(R.string.password_sex_big), ShadowToast.getTextOfLatestToast());
        fill(form, "123456", "secret7", "secret8");
        click(form, R.id.commit_but);
        // With the length fixed, the mismatch between the two passwords is what is refused.
        assertEquals(str(R.string.passwords_inconsistent), ShadowToast.getTextOfLatestToast());

        // a code that was never sent, then a wrong one
        fill(form, "123456", "secret7", "secret7");
        click(form, R.id.commit_but);
        Screens.waitFor("5033", () -> str(R.string.verification_code_error).equals(ShadowToast.getTextOfLatestToast()));
        click(form, R.id.register_mobile_send_bt);
        Screens.waitFor("the SMS code", () -> server.sentCode(phone) != null);
        // The wrong code is chosen to differ from whatever code was sent.
        String wrong = server.sentCode(phone).equals("000000") ? "000001" : "000000";
        // The earlier code-error toast is cleared, so the wait below passes only on a new one.
        ShadowToast.reset();
        fill(form, wrong, "secret7", "secret7");
        click(form, R.id.commit_but);
        Screens.waitFor("5031", () -> str(R.string.verification_code_error).equals(ShadowToast.getTextOfLatestToast()));
        // Neither bad code started any screen.
        assertNull(shadowOf(form).peekNextStartedActivity());

        // a registered number: the countdown stops so another can be asked for
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        // logInNew makes a registered number. Asking a code for it gives 5007, after which the
        // button is enabled again with its first label.
        type(form, R.id.phoneText, TestServer.get().account(TestServer.logInNew("Dr Taken").getId()).phone);
        click(form, R.id.register_mobile_send_bt);
        TextView send = form.findViewById(R.id.register_mobile_send_bt);
        Screens.waitFor("5007", () -> send.isEnabled() && send.getText().toString().equals(str(R.string.verification_code)));
    }

    /** Log-in screen -> "forgot password": PassswordNewActivity. */
    private static Activity resetForm() throws Exception {
        LoginNewActivity login = loggedOutStart();
        click(login, R.id.forgetPass);
        return Screens.next(login);
    }

    @Test
    public void resetAForgottenPasswordByPhone() throws Exception {
        AppServer server = TestServer.get();
        String phone = newPhone();
        long id = server.addAccount(phone, "secret9", "Dr Forgot");
        Activity form = resetForm();
        assertFalse(form.findViewById(R.id.commit_but).isEnabled());
        assertTrue(form.findViewById(R.id.phoneText).getWidth() > 0);
        // The reset form also opens in phone mode with the area-code list hidden.
        assertEquals(View.GONE, form.findViewById(R.id.register_area_code_ll).getVisibility());

        type(form, R.id.phoneText, phone);
        click(form, R.id.register_mobile_send_bt);
        Screens.waitFor("the SMS code", () -> server.sentCode(phone) != null);
        fill(form, server.sentCode(phone), "newpass1", "newpass1");
        click(form, R.id.commit_but);

        Screens.waitFor("the screen to close", form::isFinishing);
        // The server holds the new password, and a log-in with it reaches the same id.
        assertEquals("newpass1", server.account(id).password);
        assertEquals(id, (long) TestServer.logIn(phone, "newpass1").getId());
    }

    @Test
    public void resetRefusesAnUnregisteredNumberAndAWrongCode() throws Exception {
        AppServer server = TestServer.get();
        Activity form = resetForm();
        TextView send = form.findViewById(R.id.register_mobile_send_bt);

        type(form, R.id.phoneText, newPhone());
        click(form, R.id.register_mobile_send_bt);
        Screens.waitFor("5004", () -> str(R.string.phone_not_regiter).equals(ShadowToast.getTextOfLatestToast()));
        // The button stays enabled, so no countdown started for the refused number.
        assertTrue(send.isEnabled());

        String mail = "dr" + newPhone() + "@mail.example";
        long id = server.addAccount(mail, "secret9", "Dr Mail");
        // In email mode the same send button reads emaillText instead of phoneText.
        click(form, R.id.radiobtn_email);
        type(form, R.id.emaillText, mail);
        click(form, R.id.register_mobile_send_bt);
        Screens.waitFor("the mail code", () -> server.sentCode(mail) != null);
        String wrong = server.sentCode(mail).equals("000000") ? "000001" : "000000";
        fill(form, wrong, "newpass1", "newpass1");
        click(form, R.id.commit_but);
        Screens.waitFor("5031", () -> str(R.string.verification_code_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The refused code leaves the stored password unchanged.
        assertEquals("secret9", server.account(id).password);
    }

    @Test
    public void theRegistrationLinksShowTheAgreementAndThePrivacyPolicy() throws Exception {
        Activity form = registerForm();
        click(form, R.id.register_treaty_tv);
        UserAgreementActivity agreement = (UserAgreementActivity) Screens.next(form);
        // Each link opens its own screen, which loads one fixed page and is titled by the matching
        // string.
        assertEquals("https://agreement.example/user-service.html", shadowOf(agreement.activeRegionWeb).getLastLoadedUrl());
        assertEquals(str(R.string.user_agreement), text(agreement, R.id.title_tv));

        click(form, R.id.register_privacy_tv);
        PolicyActivity policy = (PolicyActivity) Screens.next(form);
        WebView web = policy.activeRegionWeb;
        assertEquals("https://app-site.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(str(R.string.policy), text(policy, R.id.title_tv));
        // a link on the page opens in the same view, not in a browser
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app-site.example/cookies.html"));
        assertEquals("https://app-site.example/cookies.html", shadowOf(web).getLastLoadedUrl());
        // No screen or browser was started for the followed link.
        assertNull(shadowOf(policy).getNextStartedActivity());
    }

    /** A logged-in account whose profile is still to be completed (status 1), as after registration. */
    private static UserInfoBean incompleteAccount(String nickname) {
        UserInfoBean me = TestServer.logInNew(nickname);
        // The account is marked incomplete on the server. The second log-in refreshes the cached
        // user so the app sees status 1.
        TestServer.get().account(me.getId()).profile.put("status", 1);
        return TestServer.logIn(me.getPhoneNumber(), "secret1");
    }

    /** Taps a row of the profile editor and enters the value in its input dialog. */
    private static void edit(Activity editor, int row, String value) {
        click(editor, row);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.dialog_message)).setText(value);
        input.findViewById(R.id.btn_dialog_cancel).performClick();
        Screens.settle();
    }

    /** Picks a picture file in the system picker the editor opened for the business card. */
    private static void pickBusinessCard(Activity editor) throws Exception {
        // With these granted, the editor opens the picker without asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(editor, R.id.profile_upload_idcard_iv);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File card = new java.io.File(editor.getCacheDir(), "card.png");
        // A 40x30 PNG written to the cache dir is the file that gets picked.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = new java.io.FileOutputStream(card)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.widget.ImageView shown = editor.findViewById(R.id.profile_upload_idcard_iv);
        android.graphics.drawable.Drawable placeholder = shown.getDrawable();
        // Returning the file's Uri makes the editor upload it. The shown drawable replacing the
        // placeholder marks the upload as done.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(card)));
        Screens.waitFor("the uploaded card", () -> shown.getDrawable() != placeholder);
    }

    @Test
    public void completeMyProfileThroughTheGateThenEditItFromTheAccountTab() throws Exception {
        AppServer server = TestServer.get();
        UserInfoBean me = incompleteAccount("Dr New");
        MainActivity main = (MainActivity) AppStart.launch();
        tab(main, 4);
        // With status 1, the Account tab shows the gate dialog, and its OK opens the editor.
        assertEquals(str(R.string.pls_complete_user_information), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_ok_tv).performClick();
        Activity editor = Screens.next(main);

        edit(editor, R.id.mingchengLinear, "Dr Done");
        edit(editor, R.id.emailLinear, "done" + me.getId() + "@mail.example");
        edit(editor, R.id.zhiwuLinear, "Attending");
        edit(editor, R.id.zhuanKeLinear, "Cardiology");
        edit(editor, R.id.jiguoyiyanLinear, "City Hospital");
        click(editor, R.id.xueliLinear);
        Activity options = Screens.next(editor);
        ((androidx.recyclerview.widget.RecyclerView) options.findViewById(R.id.option_rv))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        click(options, R.id.right_tv);
        assertEquals("Master", text(editor, R.id.xueliText));
        pickBusinessCard(editor);
        // right_tv saves; on success the editor finishes with a toast.
        click(editor, R.id.right_tv);

        Screens.waitFor("the save", editor::isFinishing);
        assertEquals(str(R.string.sava_sucess), ShadowToast.getTextOfLatestToast());
        java.util.Map<String, Object> held = server.account(me.getId()).profile;
        // A complete profile moves status from 1 to 2, both on the server and in the local cache.
        assertEquals(2, held.get("status"));
        assertEquals("Dr Done", held.get("nickname"));
        assertEquals("City Hospital", held.get("organizationName"));
        assertEquals("Master", held.get("education"));
        // The card is held as a link under the server's files path, where the upload went.
        assertTrue(String.valueOf(held.get("businessCard")).startsWith(server.baseUrl() + "files/"));
        UserInfoBean cached = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(me.getId())).build().unique();
        assertEquals(2, cached.getStatus());
        assertEquals("Dr Done", cached.getNickname());

        // the gate is lifted: the Account tab opens, and its edit row shows what was saved
        tab(main, 4);
        assertEquals("Dr Done", text(main, R.id.user_name_tv));
        click(main, R.id.mine_edit_userinfo_ll);
        Activity again = Screens.next(main);
        assertEquals("City Hospital", text(again, R.id.jiguoNameValue));
        assertEquals("Master", text(again, R.id.xueliText));
        assertEquals(View.VISIBLE, again.findViewById(R.id.setPictureText).getVisibility());
    }

    @Test
    public void anIncompleteProfileHoldsEveryTabAndTheEditorRefusesToSaveItHalfDone() throws Exception {
        UserInfoBean me = incompleteAccount("Dr Gate");
        MainActivity main = (MainActivity) AppStart.launch();
        for (int position = 1; position <= 4; position++) {
            // Tabs 1 to 4 each show the gate. nextScreen takes the started intent without opening
            // it, so each pass sees only its own editor intent.
            tab(main, position);
            assertEquals(str(R.string.pls_complete_user_information), dialogText());
            ShadowDialog.getLatestDialog().findViewById(R.id.custom_ok_tv).performClick();
            Intent next = Screens.nextScreen(main, true);
            assertEquals(UpdateUserInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(me.getId(), ((UserInfoBean) next.getSerializableExtra("userinfo")).getId());
        }
        // No gated page was shown: every fragment except the home page is hidden.
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            assertTrue(page.getClass().getSimpleName(), page.isHidden() || page instanceof HomeNewFragment);
        }

        Activity editor = Screens.open(UpdateUserInfoActivity.class, new Intent().putExtra("userinfo", me));
        // Each step presses save, expects the toast naming the first missing field, and then fills
        // that field. The last step has no value, so the loop ends with the card still missing and
        // nothing saved.
        int[][] steps = {
                {R.id.emailLinear, R.string.please_input_email_address},
                {R.id.zhiwuLinear, R.string.select_zhiwu},
                {R.id.zhuanKeLinear, R.string.hint_specialty},
                {R.id.jiguoyiyanLinear, R.string.plear_jigu_info},
                {0, R.string.select_gongzuo_or_card}};
        String[] values = {"gate" + me.getId() + "@mail.example", "Nurse", "Oncology", "Town Clinic"};
        for (int i = 0; i < steps.length; i++) {
            click(editor, R.id.right_tv);
            assertEquals(str(steps[i][1]), ShadowToast.getTextOfLatestToast());
            if (i < values.length) {
                edit(editor, steps[i][0], values[i]);
            }
        }
        // A malformed email is refused with a toast, and the field keeps the earlier value.
        edit(editor, R.id.emailLinear, "no-address");
        assertEquals(str(R.string.emaill_geshi_not), ShadowToast.getTextOfLatestToast());
        assertEquals(values[0], text(editor, R.id.emailText));
        Screens.settle();
        assertFalse(editor.isFinishing());
        // The server still holds status 1.
        assertEquals(1, TestServer.get().account(me.getId()).profile.get("status"));
    }

    /** The older profile form keeps an "other" user's own type, and saves the position typed in. */
    @Test
    public void theOlderProfileFormKeepsTheOtherTypeAndSavesThePosition() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Other");
        java.util.Map<String, Object> held = TestServer.get().account(me.getId()).profile;
        held.put("otherUserType", "Pharmacist");
        me.setIndividualType(0);
        // The user passed to the form holds type 0 with its own type name, plus names and a card
        // id; only the position is typed.
        me.setOtherUserType("Pharmacist");
        me.setFirstName("Ann");
        me.setLastName("Lee");
        me.setProfessinalNameCardId("card.png");
        Activity form = Screens.open(ProfileActivity.class, new Intent().putExtra("userinfo", me));
        type(form, R.id.profile_position_et, "Head pharmacist");
        click(form, R.id.right_tv);
        Screens.waitFor("the save", form::isFinishing);
        // The save keeps the held type and adds the typed position.
        assertEquals("Pharmacist", held.get("otherUserType"));
        assertEquals("Head pharmacist", held.get("position"));
    }

    /** Start -> Account tab -> settings row: SettingActivity. */
    static Activity settings() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        tab(main, 4);
        click(main, R.id.setting_ll);
        return Screens.next(main);
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Leave");
        String token = LoginUtil.getUserToken();
        Activity settings = settings();
        assertEquals(String.valueOf(me.getId()), EMClient.getInstance().getCurrentUser());

        click(settings, R.id.logout_rl);
        // In this dialog, tvPositiveButton keeps the session and tvNegativeButton logs out, as the
        // two passes show.
        assertEquals(str(R.string.logout_tips), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick();
        Screens.settle();
        assertTrue("cancel keeps the session", LoginUtil.getLoginState());

        click(settings, R.id.logout_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick();
        // Logging out finishes the settings screen, opens the log-in screen, empties the user id
        // and signs out of IM.
        Screens.waitFor("every screen to close", settings::isFinishing);
        assertTrue(Screens.next(settings) instanceof LoginNewActivity);
        assertFalse(LoginUtil.getLoginState());
        assertEquals("", LoginUtil.getUserId());
        assertNull(EMClient.getInstance().getCurrentUser());
        try {
            // The old token is refused by the server as well. The ServerException with code 401
            // arrives as the cause of the RuntimeException that is thrown.
            com.velvivo.dtmednet.net.ApiServices.getAPIs().getUserInfo("bearer" + token, "en")
                    .map(new com.velvivo.dtmednet.net.StatusFunc<>()).blockingFirst();
            throw new AssertionError("the server still takes the token");
        } catch (RuntimeException e) {
            assertEquals("401", ((com.velvivo.dtmednet.net.ServerException) e.getCause()).getErrCode());
        }
    }
}
