/*
 * Robolectric tests for a course, from its card on the Home tab's CME page to its detail screen
 * and video. They also cover buying it through an order with promo codes or DT coins, downloading
 * its materials, and its live screen with a chat room. Each test logs in a new account and adds
 * courses on the test server through course(), owned by other accounts. It reaches a course by
 * tapping its card with tapCmeCard, then builds the started screen with Robolectric so its
 * lifecycle can be driven by hand. Results are checked on the server's orders and items, in toasts
 * and dialogs, in the chat client, and in files written to external storage.
 */
package com.velvivo.dtmednet.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMClient;
import com.velvivo.dtmednet.AppStart;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.OrderDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.fragment.HomeNewFragment;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.StatusFunc;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** A course's detail, its video, buying it, its materials and the live course. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * Static, so it keeps counting across every test in the JVM and each owner gets a distinct
     * phone number.
     */
    private static int owners;

    /** Lets a click's pending re-enable run (ButterKnife ignores clicks until it has), also after a failure. */
    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A course by another account ("" price: free), with a picture, an organiser and one agenda talk. */
    static long course(String name, String price, boolean live) {
        AppServer server = TestServer.get();
        // ++owners runs before the addition, so the first call uses 13960000001 and the second
        // 13960000002. The owner is a separate account, so the logged-in user has neither made nor
        // bought the course.
        long owner = server.addAccount(String.valueOf(13960000000L + ++owners), "secret1", "Org " + name);
        long id = server.addCourse(owner, name, price, live);
        // The fields set on this map are the ones the detail screens are checked for: cover
        // picture, co-provider line, begin and finish times, and one agenda.
        Map<String, Object> f = server.item(id);
        f.put("imgStrList", server.addFile("cover.png", new byte[]{1, 2, 3}));
        f.put("coProvider", "Chest Society");
        f.put("beginTime", "2030-05-01 08:00:00");
        f.put("finishTime", "2030-05-01 12:00:00");
        // One agenda day holding one talk; its start and end times give the "08:00-09:00" text
        // that openACourseFromTheCmeTab expects.
        f.put("agendasList", List.of(Map.of("beginTime", "2030-05-01 08:00:00", "finishTime", "2030-05-01 12:00:00",
                "courseAgendaDateV0", List.of(Map.of("startTime", "2030-05-01 08:00:00", "endTime", "2030-05-01 09:00:00",
                        "speakerTopic", "Weaning", "speaker", "Dr Lee")))));
        return id;
    }

    /** From the start: Home tab, CME page, a tap on the course's card; gives the screen it starts. */
    static Intent tapCmeCard(String name) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        // The loop keeps the last HomeNewFragment among the activity's fragments; if none is
        // found, home stays null and the wait below throws.
        HomeNewFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) {
                home = (HomeNewFragment) f;
            }
        }
        // the first pages have their lists before the user turns to the CME page
        HomeNewFragment h = home;
        // A translationY of 0 on each refresh layout's first child is the sign that both the
        // followed and the featured page have settled.
        Screens.waitFor("the first pages", () -> h.attenFragment.postRefreshLayout.getChildAt(0).getTranslationY() == 0
                && h.featuredFragment.postRefreshLayout.getChildAt(0).getTranslationY() == 0);
        ((ViewPager) home.getView().findViewById(R.id.vp_content)).setCurrentItem(2);
        RecyclerView rv = home.courseCmeFragment.postRv;
        Screens.waitFor("the CME card", () -> Screens.texts(rv).contains(name));
        // Every visible card whose texts include the name is clicked, so two cards with the same
        // name would both be clicked; the names the tests use all differ.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.texts(rv.getChildAt(i)).contains(name)) {
                rv.getChildAt(i).performClick();
            }
        }
        // The started Intent is returned, not a running activity, so each caller chooses how to
        // build and drive the screen.
        Intent started = Screens.nextScreen(main, true);
        assertNotNull("the card opened nothing", started);
        return started;
    }

    /**
     * Opens a normal course through its card and checks that the card started
     * CourseDetailNewActivity. It builds that activity with setup, which runs create through
     * resume. It waits until the title shows the name, the sign that the server's detail answer
     * has been applied. The controller is returned so a test can pause, stop and restart the
     * screen.
     */
    static ActivityController<CourseDetailNewActivity> detail(String name) throws Exception {
        Intent intent = tapCmeCard(name);
        assertEquals(CourseDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CourseDetailNewActivity> c = Robolectric.buildActivity(CourseDetailNewActivity.class, intent).setup();
        TextView title = c.get().findViewById(R.id.title_course);
        Screens.waitFor("the course detail", () -> name.equals(title.getText().toString()));
        return c;
    }

    /**
     * Opens a screen whose first layout comes before the answers to what it asks in onResume, as
     * on a device, where the first frame is drawn before a server can answer.
     */
    static <T extends Activity> T openLaidOut(Class<T> cls, Intent intent) {
        // visible() attaches the window before resume(), so layout happens first and the requests
        // made in onResume are answered after it.
        return Robolectric.buildActivity(cls, intent).create().start().postCreate(null).visible().resume().get();
    }

    /**
     * What Aria needs of the device: INTERNET (granted at install), storage (granted when the main
     * screen asks), free space, and Android's HttpURLConnection.
     */
    static void deviceForDownloads() {
        // Runs at most once per JVM through the installed flag, because URL accepts a stream
        // handler factory only once.
        AndroidUrlConnections.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers 1000000 blocks in all, 500000 free and 500000 available on external storage,
        // so a free-space check before downloading passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
    }

    static List<String> texts(Activity a) {
        // Collects the texts of every view in the activity's window, not only its content view.
        return Screens.texts(a.getWindow().getDecorView());
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static List<Map<String, Object>> ordersOf(long userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : TestServer.get().orders()) {
            // userId is compared through Number.longValue, so any numeric type the server stored
            // matches the long account id.
            if (((Number) o.get("userId")).longValue() == userId) {
                mine.add(o);
            }
        }
        return mine;
    }

    @Test
    public void openACourseFromTheCmeTab() throws Exception {
        TestServer.logInNew("Dr Course");
        long id = course("Mechanical ventilation", "30", false);
        CourseDetailNewActivity detail = detail("Mechanical ventilation").get();
        List<String> texts = texts(detail);
        // The exact texts include "Price:  30" with two spaces; the failure message lists every
        // text found on the screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Weaning", "Dr Lee", "08:00-09:00", "Org Mechanical ventilation",
                "举办方：Chest Society", "Price:  30", string(R.string.purchase))));
        assertTrue(texts.toString(), texts.contains("2030-05-01 08:00:00   -   2030-05-01 12:00:00"));
        // the server counted this view and nobody has bought the course
        TextView counts = detail.findViewById(R.id.course_orgname_tv_timeNew);
        // The counts line must begin with the views label, " 1", four spaces, the purchased label
        // and " 0": one view, the one this test just made, and no buyers.
        assertTrue(counts.getText().toString(), counts.getText().toString().startsWith(string(R.string.views_num) + " 1    "
                + string(R.string.purchased_ing) + " 0"));
        assertEquals("Mechanical ventilation", TestServer.get().item(id).get("name"));
    }

    @Test
    public void watchAFreeCourseVideo() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Watch");
        // An empty price makes the course free, so the player shows and the price row is hidden
        // without any order.
        long id = course("Free airway talk", "", false);
        // The video id is "v" followed by the course id, for example "v7" for course 7.
        TestServer.get().item(id).put("video", "v" + id);
        CourseDetailNewActivity detail = detail("Free airway talk").get();
        View player = detail.findViewById(R.id.course_aliyunVodPlayerView);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.priceLinear).getVisibility());
        // the play auth came from the server and the player runs: its button shows pause
        Screens.waitFor("the video playing", () -> Screens.texts(player).contains("\u275A\u275A"));
        // Watching a free course must leave the account with no order.
        assertTrue(ordersOf(me.getId()).isEmpty());
    }

    @Test
    public void aCourseNotBoughtOffersBuyingNotThePlayer() throws Exception {
        TestServer.logInNew("Dr Nobuy");
        long id = course("Paid echo course", "12.5", false);
        TestServer.get().item(id).put("video", "v" + id);
        CourseDetailNewActivity detail = detail("Paid echo course").get();
        View player = detail.findViewById(R.id.course_aliyunVodPlayerView);
        // Settles first, so a player shown late would be caught by the GONE check instead of
        // passing by timing.
        Screens.settle();
        assertEquals(View.GONE, player.getVisibility());
        // A course that has not been bought shows its banner where the player would be.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.course_detail_banner).getVisibility());
        assertFalse(Screens.texts(player).contains("\u275A\u275A"));
        assertTrue(texts(detail).contains(string(R.string.purchase)));
    }

    @Test
    public void buyACourse() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Buyer");
        long id = course("Paid lung course", "30", false);
        TestServer.get().item(id).put("video", "v" + id);
        ActivityController<CourseDetailNewActivity> c = detail("Paid lung course");
        CourseDetailNewActivity detail = c.get();
        // bugBut is the purchase button; it opens the order screen for this course.
        detail.findViewById(R.id.bugBut).performClick();
        // The detail is paused and stopped, as a device does when the order screen covers it, so
        // restart().resume() below brings it to the front again.
        c.pause().stop();
        OrderDetailActivity order = (OrderDetailActivity) Screens.next(detail);
        assertTrue(texts(order).toString(), texts(order).containsAll(List.of("Paid lung course", "Standard", "30", "USD")));
        order.findViewById(R.id.purchase_bt).performClick();
        // The order is created on the server before the payment page opens; status 0 is the unpaid
        // state the next test relies on.
        Screens.waitFor("the payment page", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<Map<String, Object>> orders = ordersOf(me.getId());
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).get("status"));
        assertEquals(id, ((Number) orders.get(0).get("courseId")).longValue());
        // the payment provider confirms the payment; closing the page asks the server
        TestServer.get().markOrderPaid(((Number) orders.get(0).get("id")).longValue());
        // Closing the payment page makes the order screen ask the server, which now reports the
        // order paid, so the screen finishes.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.waitFor("the order screen closing", order::isFinishing);
        // Coming back to the front makes the detail ask again and show the registered label and a
        // running player.
        c.restart().resume();
        Screens.waitFor("the course shown bought", () -> texts(detail).contains(string(R.string.registered)));
        View player = detail.findViewById(R.id.course_aliyunVodPlayerView);
        assertEquals(View.VISIBLE, player.getVisibility());
        Screens.waitFor("the video playing", () -> Screens.texts(player).contains("\u275A\u275A"));
    }

    @Test
    public void anOrderStaysUnpaidUntilThePaymentIsConfirmed() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Unpaid");
        long id = course("Paid heart course", "40", false);
        // The course accepts one code, SAVE10, worth 10 off its price of 40.
        TestServer.get().item(id).put("promotionalCodes", Map.of("SAVE10", "10"));
        CourseDetailNewActivity detail = detail("Paid heart course").get();
        detail.findViewById(R.id.bugBut).performClick();
        OrderDetailActivity order = (OrderDetailActivity) Screens.next(detail);
        TextView total = order.findViewById(R.id.total_amount_tv);
        // a wrong promo code, or another course's, leaves the total; a right one takes its discount off
        ((TextView) order.findViewById(R.id.code_et)).setText("WRONG");
        order.findViewById(R.id.verify_bt).performClick();
        Screens.waitFor("the refusal", () -> "promotional code is invalid".equals(ShadowToast.getTextOfLatestToast()));
        // A second course with its own valid code SKIN20 checks that a code counts only for the
        // course it belongs to.
        TestServer.get().item(course("Paid skin course", "40", false)).put("promotionalCodes", Map.of("SKIN20", "20"));
        ((TextView) order.findViewById(R.id.code_et)).setText("SKIN20");
        order.findViewById(R.id.verify_bt).performClick();
        // The second refusal has the same text as the first, so the wait counts toasts: two shown
        // means the second answer has arrived.
        Screens.waitFor("the refusal", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("promotional code is invalid", ShadowToast.getTextOfLatestToast());
        // After two refusals the total is still the full price.
        assertEquals("40", total.getText().toString());
        ((TextView) order.findViewById(R.id.code_et)).setText("SAVE10");
        order.findViewById(R.id.verify_bt).performClick();
        // 40 - 10 = 30 once the right code is verified.
        Screens.waitFor("the discount", () -> "30".equals(total.getText().toString()));
        // the payment page closed without paying: not paid, the screen stays
        order.findViewById(R.id.purchase_bt).performClick();
        Screens.waitFor("the payment page", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Screens.waitFor("the answer", () -> "payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
        // DT coins: the server takes none it does not hold, the order stays unpaid
        order.findViewById(R.id.dtcoin_ll).performClick();
        Screens.settle();
        order.findViewById(R.id.purchase_bt).performClick();
        Screens.waitFor("the answer", () -> string(R.string.payment_not_completed).equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = ordersOf(me.getId());
        // One order per purchase tap, so two; both keep the discounted amount of 30 and stay at
        // status 0.
        assertEquals(2, orders.size());
        for (Map<String, Object> o : orders) {
            assertEquals(0, o.get("status"));
            assertEquals("30", o.get("amount").toString());
        }
    }

    /** DT coins pay for a course from the balance, which falls by the price. */
    @Test
    public void dtCoinsPayForACourseFromTheBalance() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Coins");
        ReqCourseBuyBean recharge = new ReqCourseBuyBean();
        recharge.setAmount(new BigDecimal("50"));
        // The recharge goes straight through the API, not the screens; it is itself an order for
        // this account.
        ApiServices.getAPIs().reqRecharge("bearer" + LoginUtil.getUserToken(), recharge, "en").blockingFirst();
        // The recharge is the account's first order, index 0; marking it paid is what credits the
        // 50 coins.
        TestServer.get().markOrderPaid(((Number) ordersOf(me.getId()).get(0).get("id")).longValue());
        course("Paid coin course", "30", false);
        CourseDetailNewActivity detail = detail("Paid coin course").get();
        detail.findViewById(R.id.bugBut).performClick();
        OrderDetailActivity order = (OrderDetailActivity) Screens.next(detail);
        order.findViewById(R.id.dtcoin_ll).performClick();
        Screens.settle();
        order.findViewById(R.id.purchase_bt).performClick();
        Screens.waitFor("the order screen closing", order::isFinishing);
        assertEquals(string(R.string.purchased), ShadowToast.getTextOfLatestToast());
        // The course order is the account's second, index 1, and status 1 marks it paid.
        assertEquals(1, ordersOf(me.getId()).get(1).get("status"));
        // 50 - 30 = 20. compareTo ignores BigDecimal scale, so a balance of 20.00 also matches.
        assertEquals(0, new BigDecimal("20").compareTo(ApiServices.getAPIs().reqDTCoinBalance("bearer" + LoginUtil.getUserToken(),
                "" + me.getId(), "en").map(new StatusFunc<>()).blockingFirst().getBalance()));
    }

    @Test
    public void downloadTheCourseMaterialsAndSlides() throws Exception {
        TestServer.logInNew("Dr Reader");
        // Called before the screen opens, so the connections, permissions and free space are in
        // place when the first download starts.
        deviceForDownloads();
        long id = course("Sepsis workshop", "", false);
        // The bodies only need to be distinct bytes; the saved material is later compared byte for
        // byte with protocol.
        byte[] protocol = "%PDF-1.4 protocol".getBytes("UTF-8");
        String protocolUrl = TestServer.get().addFile("sepsis-protocol.pdf", protocol);
        TestServer.get().item(id).put("additionals", List.of(Map.of("name", "Sepsis protocol", "url", protocolUrl)));
        String slidesUrl = TestServer.get().addFile("sepsis-slides.pdf", "%PDF-1.4 slides".getBytes("UTF-8"));
        TestServer.get().item(id).put("slides", slidesUrl);
        CourseDetailNewActivity detail = detail("Sepsis workshop").get();
        // the slides are fetched into SampleHealth and put in the reader
        File slides = new File(Environment.getExternalStorageDirectory(), "SampleHealth/sepsis-slides.pdf");
        // Done when the slides file has bytes and the PDF root holds exactly one child, the
        // reader.
        Screens.waitFor("the slides", () -> slides.length() > 0
                && ((ViewGroup) detail.findViewById(R.id.remote_pdf_root)).getChildCount() == 1);
        // the title's right button lists the materials; a name opens it
        detail.rightTv.performClick();
        Activity list = Screens.next(detail);
        RecyclerView rv = list.findViewById(R.id.course_download_file_rv);
        // Only the "additionals" entry is listed; the slides are not among the materials.
        assertEquals(List.of("Sepsis protocol"), Screens.texts(rv));
        rv.getChildAt(0).findViewById(R.id.course_support_file_name_tv).performClick();
        Activity file = Screens.next(list);
        File saved = new File(Environment.getExternalStorageDirectory(), "DTMedNet/sepsis-protocol.pdf");
        // The length is awaited first, because a file still being written can be shorter; the full
        // bytes are compared after.
        Screens.waitFor("the material downloaded", () -> saved.length() == protocol.length
                && ((ViewGroup) file.findViewById(R.id.remote_pdf_root)).getChildCount() == 1);
        assertTrue(texts(file).contains("Sepsis protocol"));
        assertArrayEquals(protocol, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void attendALiveCourse() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Live");
        long id = course("Live bronchoscopy", "", true);
        // the live has begun
        TestServer.get().item(id).put("liveStatus", 2);
        // The material is a file on the test server, so the materials tab can list it.
        TestServer.get().item(id).put("additionalList", List.of(Map.of("material", TestServer.get().addFile("scope.pdf", new byte[]{9}))));
        Intent intent = tapCmeCard("Live bronchoscopy");
        // Opened with openLaidOut, because this screen's requests are made in onResume.
        CourseLiveActivity live = openLaidOut(CourseLiveActivity.class, intent);
        TextView title = live.findViewById(R.id.title_tv);
        Screens.waitFor("the live course", () -> "Live bronchoscopy".equals(title.getText().toString()));
        // The chat room id is "room" followed by the course id; the wait ends once the chat client
        // knows the room.
        Screens.waitFor("the chat room joined", () -> EMClient.getInstance().chatroomManager().getChatRoom("room" + id) != null);
        // Only this account is in the room.
        assertEquals(1, EMClient.getInstance().chatroomManager().getChatRoom("room" + id).getMemberCount());
        // No toast at all: with liveStatus 2, no not-started message is shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The chat login uses the account id as its user name.
        assertEquals(String.valueOf(me.getId()), EMClient.getInstance().getCurrentUser());
        // the materials tab holds what the course gives its participants
        RecyclerView materials = live.findViewById(R.id.course_detail_support_rv);
        Screens.waitFor("the materials", () -> Screens.texts(materials).contains(string(R.string.fujian_ziliao)));
    }

    @Test
    public void aLiveNotStartedSaysSoAndStillJoinsTheChatRoom() throws Exception {
        TestServer.logInNew("Dr Early");
        long id = course("Live intubation", "", true);
        // The video is a file URL on the test server; with no liveStatus set, the course counts as
        // not started yet.
        TestServer.get().item(id).put("video", TestServer.get().baseUrl() + "live/" + id + ".mp4");
        openLaidOut(CourseLiveActivity.class, tapCmeCard("Live intubation"));
        Screens.waitFor("the chat room joined", () -> EMClient.getInstance().chatroomManager().getChatRoom("room" + id) != null);
        // The not-started toast is checked only after the room is joined, so both come from the
        // same opening.
        assertEquals(string(R.string.live_not_started), ShadowToast.getTextOfLatestToast());
    }

    /** The older course screen's agenda tab lists the talks but the host's, when the screen is in front again. */
    @Test
    public void theOlderCourseScreenListsTheAgendaButTheHost() throws Exception {
        TestServer.logInNew("Dr Agenda");
        long id = course("Ventilation basics", "20", false);
        // isHost 1 marks the host's talk, which the agenda must leave out; the talk with isHost 0
        // must be listed.
        TestServer.get().item(id).put("agendasList", List.of(Map.of("topic", "Weaning", "speaker", "Dr Lee", "isHost", 0),
                Map.of("topic", "Welcome", "speaker", "Org host", "isHost", 1)));
        // Built directly with a courseId extra in string form, without a card tap.
        ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("courseId", id + "")).setup();
        RecyclerView agenda = c.get().findViewById(R.id.course_detail_agenda_rv);
        Screens.waitFor("the agenda", () -> {
            // Each poll pauses and resumes the screen, so it asks again on every check until the
            // agenda shows.
            c.pause().resume();
            return Screens.texts(agenda).contains("Weaning");
        });
        assertFalse(Screens.texts(agenda).contains("Welcome"));
    }

    @Test
    public void aLiveCourseNotBoughtGivesNoChatRoomAndNoMaterials() throws Exception {
        TestServer.logInNew("Dr Outside");
        long id = course("Paid live ECMO", "50", true);
        TestServer.get().item(id).put("additionalList", List.of(Map.of("material", "ecmo.pdf")));
        Intent intent = tapCmeCard("Paid live ECMO");
        // A paid live course's card still starts the live screen, not the normal detail.
        assertEquals(CourseLiveActivity.class.getName(), intent.getComponent().getClassName());
        CourseLiveActivity live = openLaidOut(CourseLiveActivity.class, intent);
        TextView title = live.findViewById(R.id.title_tv);
        Screens.waitFor("the live course", () -> "Paid live ECMO".equals(title.getText().toString()));
        // the register tab offers the course; the live chat and the materials are for buyers only
        RecyclerView prices = live.findViewById(R.id.course_detail_rv);
        Screens.waitFor("the register tab", () -> Screens.texts(prices).contains(string(R.string.purchase)));
        // Settles so that any late materials answer or chat join has already run before the two
        // negative checks.
        Screens.settle();
        // Zero material rows, though the course has one entry in additionalList.
        assertEquals(0, ((RecyclerView) live.findViewById(R.id.course_detail_support_rv)).getAdapter().getItemCount());
        assertEquals(null, EMClient.getInstance().chatroomManager().getChatRoom("room" + id));
    }
}
