/*
 * Robolectric tests that drive the wallet, bill and live screens against the TestServer and check
 * both what the screens show and what the server recorded. Each test logs in a fresh user, opens a
 * screen through AppStart or Screens.open, and taps views. It then waits with Screens.waitFor for
 * the asynchronous answer and asserts on view text, toasts or server maps. The server is a shared
 * singleton, so helpers filter its orders by user id and tests take the newest live item rather
 * than assuming an empty store. Helpers stand in for outside screens: they answer the picture
 * selector and system pickers with result intents and turn date-picker wheels by hand.
 */
package com.velvivo.dtmednet.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvivo.dtmednet.AppStart;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.mvp.view.activity.account.BillDetailsActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.RechargeActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveNewBeiActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.LiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.LiveCreateActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.LiveFinishedActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.LiveNoticeCreateActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.LivePlaybackCreateActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.StreamingByCameraActivity;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.StatusFunc;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Wallet and bill; the old live screens, started by intent as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class LiveAndWalletJobsTest {

    /** Lets a click's pending re-enable run (ButterKnife ignores clicks until it has), also after a failure. */
    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The screen of that class this one started, opened as Android would; other started screens are passed over. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Each getNextStartedActivity call removes that intent from the queue, so skipped screens
        // are gone for later calls. Intents with no component are skipped. The assertion fails
        // once the queue runs dry without a match.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("no " + cls.getSimpleName() + " was started", intent);
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(cls.getName()));
        return Screens.open(cls, intent);
    }

    /**
     * Reads the text from the app's resources, so assertions follow the same string table the
     * screens use instead of copying literals.
     */
    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /**
     * Orders of every test user sit on the same server, so this keeps only those whose userId
     * matches. The id is read through Number because the map may hold it as an Integer or a Long.
     * Returns an empty list when the user has none.
     */
    static List<Map<String, Object>> ordersOf(long userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : TestServer.get().orders()) {
            if (((Number) o.get("userId")).longValue() == userId) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** The live items the server holds, oldest first. */
    static List<Map<String, Object>> lives() {
        // A live item is recognised only by having a pushUrl key; other server items, such as
        // courses, lack it.
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> it : TestServer.get().items()) {
            if (it.containsKey("pushUrl")) {
                list.add(it);
            }
        }
        return list;
    }

    /** From the start: the Account tab's wallet row. */
    static RechargeActivity openWallet() throws Exception {
        // Finds the Account tab by the texts under each touchable of the navigation bar; if
        // several match, the last one found is used.
        Activity main = AppStart.launch();
        View bar = main.findViewById(R.id.easyNavigationBar);
        View account = null;
        for (View v : bar.getTouchables()) {
            if (Screens.texts(v).contains("Account")) {
                account = v;
            }
        }
        account.performClick();
        // Settling lets the account page attach, so wallet_ll can be found on the main activity's
        // view tree.
        Screens.settle();
        main.findViewById(R.id.wallet_ll).performClick();
        return next(main, RechargeActivity.class);
    }

    /** A picture file as the gallery would hold it. */
    static File picture(String name) throws Exception {
        // Written to the app cache dir, so a second call with the same name overwrites the first
        // file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small 40 by 30 bitmap is enough for a cover. PNG is lossless, so the quality argument
        // 100 has no effect on the bytes.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static File video(String name) throws Exception {
        // The file holds only a few bytes of text, not a playable clip; the flow under test needs
        // a file on disk with a name and extension.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("ftypmp42 a short clip".getBytes("UTF-8"));
        }
        return f;
    }

    /**
     * The user taps the view that opens the picture selector (again, as the selector ignores taps
     * within 800 ms of the last one it took) and picks the file there.
     */
    static void pick(Activity a, View opener, File file, String mimeType) {
        // The click is repeated until a start-for-result is queued, because a tap the selector
        // ignores leaves nothing in the queue. peek only looks, so the loop does not consume the
        // intent it is waiting for.
        Screens.waitFor("the picture selector", () -> {
            opener.performClick();
            return shadowOf(a).peekNextStartedActivityForResult() != null;
        });
        // Taking the intent here removes it from the queue, and the result must name that same
        // intent to reach onActivityResult.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        // The same path goes into every path field of LocalMedia, so whichever one the receiving
        // screen reads points at the real file.
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // Delivers the list as the selector's own OK result, built by
        // PictureSelector.putIntentResult, without the selector ever running.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** Turns the open date picker's year and month wheels as a finger would, then confirms. */
    static void pickMonth(int year, int month) {
        // Walks the latest dialog's view tree breadth-first, so views come out parent before child
        // and siblings in order.
        List<View> views = new ArrayList<>();
        List<View> open = new ArrayList<>();
        open.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        while (!open.isEmpty()) {
            View v = open.remove(0);
            views.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                open.add(((ViewGroup) v).getChildAt(i));
            }
        }
        List<NumberPicker> wheels = new ArrayList<>();
        Button done = null;
        // Wheels are kept in tree order; the first is taken as the year and the second as the
        // month. If several buttons exist, the last one found is treated as the confirm button.
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof Button) {
                done = (Button) v;
            }
        }
        int[] values = {year, month};
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // NumberPicker.setValue does not notify its listener, so the listener is called by
            // hand with the old value and the value the wheel actually holds. A value outside the
            // wheel's range has been clamped by then.
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        }
        done.performClick();
    }

    static void grantPickerPermissions() {
        // Granting these up front lets the picture selector open at once instead of asking for
        // permissions, which these tests do not answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void rechargeDtCoins() throws Exception {
        // TestServer.logInNew returns the new user, whose id later selects this test's orders.
        UserInfoBean me = TestServer.logInNew("Dr Wallet");
        // At a rate of 7.1, the third amount row, 100 coins, must be priced 100 × 7.1 = 710.00,
        // which the waits below check.
        TestServer.get().setRate("CNY", "7.1");
        RechargeActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.recharge_balance_tv);
        Screens.waitFor("the balance", () -> "0".equals(balance.getText().toString()));
        RecyclerView amounts = wallet.findViewById(R.id.recharge_amount_rv);
        // Index 2 is the third row; the order's amount of 100 below confirms it is the 100-coin
        // option.
        amounts.getChildAt(2).performClick();
        TextView pay = wallet.findViewById(R.id.recharge_pay_amount_tv);
        Screens.waitFor("the price", () -> "CNY 710.00".equals(pay.getText().toString()));
        wallet.findViewById(R.id.recharge_bt).performClick();
        // The recharge press creates the order on the server before the payment dialog shows, so
        // the order can be checked while the dialog is still up.
        Screens.waitFor("the payment page", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<Map<String, Object>> orders = ordersOf(me.getId());
        assertEquals(1, orders.size());
        // An order stays at status 0 until the server is told it was paid.
        assertEquals(0, orders.get(0).get("status"));
        assertEquals("100", orders.get(0).get("amount").toString());
        TestServer.get().markOrderPaid(((Number) orders.get(0).get("id")).longValue());
        // Closing the payment dialog makes the wallet check the order again; because it was just
        // marked paid, the balance becomes 100 and the success toast appears.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.waitFor("the new balance", () -> "100".equals(balance.getText().toString()));
        assertEquals(string(R.string.recharge_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRechargeNeedsAnAmountAndStaysUnpaidUntilConfirmed() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Nopay");
        RechargeActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.recharge_balance_tv);
        Screens.waitFor("the balance", () -> "0".equals(balance.getText().toString()));
        wallet.findViewById(R.id.recharge_bt).performClick();
        // With no amount row chosen, the press stops at a toast and sends nothing.
        assertEquals(string(R.string.pls_select_recharge_amount), ShadowToast.getTextOfLatestToast());
        // Settling gives any request time to land before the server is checked for orders.
        Screens.settle();
        assertTrue(ordersOf(me.getId()).isEmpty());
        // PayPal prices in dollars: one DT coin is one dollar
        wallet.findViewById(R.id.paypal_ll).performClick();
        // The settle lets the channel switch redraw the amount list before its first row is
        // tapped.
        Screens.settle();
        ((RecyclerView) wallet.findViewById(R.id.recharge_amount_rv)).getChildAt(0).performClick();
        TextView pay = wallet.findViewById(R.id.recharge_pay_amount_tv);
        // The first row is 10 coins, and at one dollar a coin the price reads USD 10.00.
        Screens.waitFor("the price", () -> "USD 10.00".equals(pay.getText().toString()));
        wallet.findViewById(R.id.recharge_bt).performClick();
        Screens.waitFor("the payment page", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing without paying leaves the order unpaid, so the answer is this toast and not
        // the success one.
        Screens.waitFor("the answer", () -> "payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        Screens.settle();
        assertEquals("0", balance.getText().toString());
        // Only one order was created, the 10-coin one, and it is still at status 0.
        assertEquals(0, ordersOf(me.getId()).get(0).get("status"));
    }

    @Test
    public void seeMyBill() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Bill");
        AppServer server = TestServer.get();
        long course = CourseJobsTest.course("Billed course", "25", false);
        // a paid recharge, an unpaid one and a paid course, ordered as the wallet and order screens do
        String token = "bearer" + LoginUtil.getUserToken();
        ReqCourseBuyBean recharge = new ReqCourseBuyBean();
        recharge.setAmount(new BigDecimal("50"));
        recharge.setCurrency("USD");
        recharge.setPaymentChannel(41);
        String paid = ApiServices.getAPIs().reqRecharge(token, recharge, "en").map(new StatusFunc<>()).blockingFirst().getOrderNo();
        // A second identical recharge is placed but never marked paid, so it must not show up in
        // the bill.
        ApiServices.getAPIs().reqRecharge(token, recharge, "en").map(new StatusFunc<>()).blockingFirst();
        ReqCourseBuyBean buy = new ReqCourseBuyBean();
        buy.setCourseId(course);
        buy.setPaymentChannel(11);
        String bought = ApiServices.getAPIs().reqCourseBuy(token, buy, "en").map(new StatusFunc<>()).blockingFirst().getOrderNo();
        // Only the first recharge and the course purchase are matched by order number and marked
        // paid.
        for (Map<String, Object> o : ordersOf(me.getId())) {
            if (o.get("orderNo").equals(paid) || o.get("orderNo").equals(bought)) {
                server.markOrderPaid(((Number) o.get("id")).longValue());
            }
        }
        RechargeActivity wallet = openWallet();
        wallet.rightTv.performClick();
        BillDetailsActivity bill = (BillDetailsActivity) Screens.next(wallet);
        // The bill screen's first fragment holds revenue and its second holds spending; the views
        // are found inside each fragment's own view.
        RecyclerView revenue = bill.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.revenue_rv);
        RecyclerView spent = bill.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.spent_rv);
        // Each list must come to exactly one row: the paid recharge and the paid course. The
        // unpaid recharge would make revenue hold two.
        Screens.waitFor("the bills", () -> revenue.getAdapter().getItemCount() == 1 && spent.getAdapter().getItemCount() == 1);
        Screens.settle();
        // The row labels are matched literally as the bill adapter renders them for these orders.
        assertTrue(Screens.texts(revenue).toString(), Screens.texts(revenue).containsAll(List.of("充值50", "50", "PayPal")));
        assertTrue(Screens.texts(spent).toString(), Screens.texts(spent).containsAll(List.of("Billed course", "课程", "25", "支付宝")));
    }

    @Test
    public void createALiveBroadcast() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Anchor");
        grantPickerPermissions();
        LiveCreateActivity create = Screens.open(LiveCreateActivity.class);
        ((TextView) create.findViewById(R.id.create_live_title_et)).setText("Night shift ECG");
        RecyclerView covers = create.findViewById(R.id.live_cover_rv);
        // The first child of the cover list is the add tile that opens the selector.
        pick(create, covers.getChildAt(0), picture("cover.png"), "image/png");
        Screens.settle();
        create.findViewById(R.id.post_tv).performClick();
        // The create screen finishes itself once the server accepts the live, and it starts the
        // streaming screen.
        Screens.waitFor("the live created", create::isFinishing);
        StreamingByCameraActivity streaming = next(create, StreamingByCameraActivity.class);
        List<Map<String, Object>> lives = lives();
        // lives() keeps server order, so the last entry is the live this test just created.
        Map<String, Object> live = lives.get(lives.size() - 1);
        assertEquals("Night shift ECG", live.get("title"));
        // The status values 2, 1 and 3 asserted in these tests separate a broadcast, a notice and
        // a playback as the server stores them.
        assertEquals(2, live.get("status"));
        // The uploaded cover must have been stored on the test server under its files/ path.
        assertTrue(live.get("coverUrl").toString().startsWith(TestServer.get().baseUrl() + "files/"));
        // The streaming screen must show exactly the push URL the server issued for this live.
        assertEquals(live.get("pushUrl"), ((TextView) streaming.findViewById(R.id.streaming_url_tv)).getText().toString());
        assertTrue(create.isFinishing());
    }

    @Test
    public void aLiveNeedsATitleAndACover() throws Exception {
        TestServer.logInNew("Dr Hasty");
        int before = lives().size();
        LiveCreateActivity create = Screens.open(LiveCreateActivity.class);
        // With an empty title the press stops at the first check, so only the title toast appears.
        create.findViewById(R.id.post_tv).performClick();
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.create_live_title_et)).setText("No cover");
        // Settling lets the clicked view re-enable, so the second press is not ignored.
        Screens.settle();
        create.findViewById(R.id.post_tv).performClick();
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        Screens.settle();
        // Neither press may have created a live on the server.
        assertEquals(before, lives().size());
    }

    @Test
    public void createALiveNotice() throws Exception {
        TestServer.logInNew("Dr Notice");
        grantPickerPermissions();
        int before = lives().size();
        LiveNoticeCreateActivity create = Screens.open(LiveNoticeCreateActivity.class);
        ((TextView) create.findViewById(R.id.create_live_title_et)).setText("Sepsis week");
        pick(create, ((RecyclerView) create.findViewById(R.id.live_cover_rv)).getChildAt(0), picture("notice-cover.png"), "image/png");
        // the form opens with one notice video row
        ViewGroup rows = create.findViewById(R.id.notice_video_ll);
        ((TextView) rows.getChildAt(0).findViewById(R.id.video_title_et)).setText("Trailer");
        // a press before the video is picked publishes nothing and leaves nothing behind for the next one
        create.findViewById(R.id.post_tv).performClick();
        Screens.settle();
        // The count is unchanged because the notice video had not been picked yet.
        assertEquals(before, lives().size());
        pick(create, rows.getChildAt(0).findViewById(R.id.video_iv), video("trailer.mp4"), "video/mp4");
        Screens.settle();
        // the live time: a start in January of next year, then the end picker opens for February
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        create.findViewById(R.id.live_time_tv).performClick();
        pickMonth(next, 1);
        // Advancing the clock 700 ms lets the end picker open, so the next pickMonth finds that
        // dialog as the latest one and not the start picker again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        pickMonth(next, 2);
        create.findViewById(R.id.post_tv).performClick();
        Screens.waitFor("the notice created", create::isFinishing);
        List<Map<String, Object>> lives = lives();
        Map<String, Object> live = lives.get(lives.size() - 1);
        assertEquals("Sepsis week", live.get("title"));
        assertEquals(1, live.get("status"));
        // Times are compared by their year-month prefix, since the day chosen on the wheels is not
        // controlled here.
        assertTrue(live.toString(), String.valueOf(live.get("beginTime")).startsWith(next + "-01-"));
        assertTrue(live.toString(), String.valueOf(live.get("finishTime")).startsWith(next + "-02-"));
        String notices = String.valueOf(live.get("liveNoticeList"));
        // The notice list must carry the row's title and a play URL on the test server's vod/play/
        // path for the uploaded video.
        assertTrue(notices, notices.contains("Trailer") && notices.contains(TestServer.get().baseUrl() + "vod/play/"));
    }

    @Test
    public void aNoticeVideoWithoutATitleIsStillPublished() throws Exception {
        TestServer.logInNew("Dr Untitled");
        grantPickerPermissions();
        int before = lives().size();
        LiveNoticeCreateActivity create = Screens.open(LiveNoticeCreateActivity.class);
        ((TextView) create.findViewById(R.id.create_live_title_et)).setText("Airway week");
        pick(create, ((RecyclerView) create.findViewById(R.id.live_cover_rv)).getChildAt(0), picture("airway-cover.png"), "image/png");
        // the video row's title is left empty
        ViewGroup rows = create.findViewById(R.id.notice_video_ll);
        pick(create, rows.getChildAt(0).findViewById(R.id.video_iv), video("airway.mp4"), "video/mp4");
        Screens.settle();
        create.findViewById(R.id.post_tv).performClick();
        Screens.waitFor("the notice created", create::isFinishing);
        List<Map<String, Object>> lives = lives();
        // Exactly one live was added, although the notice video row had no title.
        assertEquals(before + 1, lives.size());
        Map<String, Object> live = lives.get(lives.size() - 1);
        assertEquals("Airway week", live.get("title"));
        String notices = String.valueOf(live.get("liveNoticeList"));
        assertTrue(notices, notices.contains(TestServer.get().baseUrl() + "vod/play/"));
    }

    @Test
    public void createALivePlayback() throws Exception {
        TestServer.logInNew("Dr Replay");
        LivePlaybackCreateActivity create = Screens.open(LivePlaybackCreateActivity.class);
        ((TextView) create.findViewById(R.id.playback_title_et)).setText("Yesterday's round");
        create.findViewById(R.id.playback_cover_iv).performClick();
        // Cover and video come from the system picker here, not the picture selector, so each is
        // answered with a file Uri set as the result's data.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture("replay.png"))));
        Screens.settle();
        create.findViewById(R.id.playback_video_tv).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video("round.mp4"))));
        // The video field shows the picked file's name as soon as the result arrives.
        assertEquals("round.mp4", ((TextView) create.findViewById(R.id.playback_video_tv)).getText().toString());
        Screens.settle();
        // On this screen the publish action sits in the title bar's right text and not in a
        // post_tv view.
        create.rightTv.performClick();
        Screens.waitFor("the playback created", create::isFinishing);
        List<Map<String, Object>> lives = lives();
        Map<String, Object> live = lives.get(lives.size() - 1);
        assertEquals("Yesterday's round", live.get("title"));
        assertEquals(3, live.get("status"));
        String notices = String.valueOf(live.get("liveNoticeList"));
        // The playback entry is matched by the uploaded file's name inside the notice list.
        assertTrue(notices, notices.contains("round.mp4"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void watchALiveBroadcastWithChatComments() throws Exception {
        // an anchor's live broadcast, then a viewer opens it from the live list
        TestServer.logInNew("Dr Broadcaster");
        LiveCreateActivity create = Screens.open(LiveCreateActivity.class);
        // Permissions are granted before pick opens the selector, which is all that matters here.
        grantPickerPermissions();
        ((TextView) create.findViewById(R.id.create_live_title_et)).setText("Live suturing");
        pick(create, ((RecyclerView) create.findViewById(R.id.live_cover_rv)).getChildAt(0), picture("suture.png"), "image/png");
        Screens.settle();
        create.findViewById(R.id.post_tv).performClick();
        Screens.waitFor("the live created", create::isFinishing);
        // Logging in a new user switches the session, so the live list is fetched and the room is
        // joined as the viewer, not the anchor.
        UserInfoBean viewer = TestServer.logInNew("Dr Viewer");
        AppStart.launch();
        LiveBean live = null;
        // The list is fetched as the live list screen would fetch it: page 1, ten items. The last
        // item titled "Live suturing" is the one opened.
        for (LiveBean b : ApiServices.getAPIs().reqLiveList("bearer" + LoginUtil.getUserToken(), 1, 10, "en")
                .map(new StatusFunc<>()).blockingFirst().getData()) {
            if ("Live suturing".equals(b.getTitle())) {
                live = b;
            }
        }
        assertNotNull(live);
        // The room is opened with the fetched bean as its extra, as the list does when an item is
        // tapped.
        LiveActivity watch = Screens.open(LiveActivity.class, new Intent().putExtra("liveBean", live));
        assertTrue(texts(watch).contains("Dr Broadcaster"));
        TextView online = watch.findViewById(R.id.online_member_number_tv);
        // The online count ending in 1 shows the room was joined and the server's viewer count
        // reached the screen.
        Screens.waitFor("the room joined", () -> online.getText().toString().endsWith(" 1"));
        // another viewer's comment comes in through the chat room
        EMMessage comment = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        comment.setChatType(EMMessage.ChatType.ChatRoom);
        comment.setFrom("someone");
        comment.setTo(live.getChatId());
        comment.addBody(new EMTextMessageBody("Great knots"));
        comment.setAttribute("user_nickname", "Dr Knot");
        comment.setAttribute("user_avatar", "");
        // Saving it in the chat client's store is the path by which the room's comment list picks
        // it up.
        EMClient.getInstance().chatManager().saveMessage(comment);
        RecyclerView comments = watch.findViewById(R.id.live_comments_rv);
        Screens.waitFor("the comment", () -> Screens.texts(comments).contains("Great knots"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void oldLiveCourseRoomAndLiveEnded() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Old Room");
        long id = CourseJobsTest.course("Old room course", "", true);
        // liveStatus 2 is the value at which the room opens normally; 3, set further down, sends
        // it to the ended screen.
        TestServer.get().item(id).put("liveStatus", 2);
        AppStart.launch();
        // The course id goes in as a String extra, which is how this room reads it.
        CourseLiveNewBeiActivity room = Screens.open(CourseLiveNewBeiActivity.class, new Intent().putExtra("courseId", "" + id));
        TextView online = room.findViewById(R.id.online_member_number_tv);
        Screens.waitFor("the room joined", () -> online.getText().toString().endsWith(" 1"));
        TextView comment = room.findViewById(R.id.comment_et);
        comment.setText("Can you zoom in?");
        // Sending from the keyboard's send action posts the comment, and the field is then
        // cleared.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView comments = room.findViewById(R.id.live_comments_rv);
        Screens.waitFor("my comment", () -> Screens.texts(comments).contains("Can you zoom in?"));
        assertEquals("", comment.getText().toString());
        // the anchor ends the live: the room now leads to "live ended"
        TestServer.get().item(id).put("liveStatus", 3);
        CourseLiveNewBeiActivity again = Screens.open(CourseLiveNewBeiActivity.class, new Intent().putExtra("courseId", "" + id));
        // The second room starts another screen on its own once it loads the ended status; the
        // wait is on that start.
        Screens.waitFor("the end", () -> shadowOf(again).peekNextStartedActivity() != null);
        LiveFinishedActivity finished = (LiveFinishedActivity) Screens.next(again);
        TextView viewers = finished.findViewById(R.id.number_of_viewers_tv);
        Screens.waitFor("the viewer count", () -> viewers.getText().toString().endsWith(" 1"));
        // The ended screen shows the course title with the "Org " prefix as displayed there.
        assertTrue(texts(finished).contains("Org Old room course"));
        finished.findViewById(R.id.contact_anchor_ll).performClick();
        Intent chat = shadowOf(finished).getNextStartedActivity();
        // Contacting the anchor must open a chat with the user id of the course item's owner,
        // passed as a String extra.
        assertEquals(String.valueOf(TestServer.get().item(id).get("userId")), chat.getStringExtra("userId"));
    }
}
