package com.velvivo.dtmednet.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvivo.dtmednet.AppStart;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.OrderDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.fragment.HomeNewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** J20-J24: a course's detail, its video, buying it, its materials and the live course. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    private static int owners;

    /** A course by another account ("" price: free), with a picture, an organiser and one agenda talk. */
    static long course(String name, String price, boolean live) {
        AppServer server = TestServer.get();
        long owner = server.addAccount(String.valueOf(13960000000L + ++owners), "secret1", "Org " + name);
        long id = server.addCourse(owner, name, price, live);
        Map<String, Object> f = server.item(id);
        f.put("imgStrList", server.addFile("cover.png", new byte[]{1, 2, 3}));
        f.put("coProvider", "Chest Society");
        f.put("beginTime", "2030-05-01 08:00:00");
        f.put("finishTime", "2030-05-01 12:00:00");
        f.put("agendasList", List.of(Map.of("beginTime", "2030-05-01 08:00:00", "finishTime", "2030-05-01 12:00:00",
                "courseAgendaDateV0", List.of(Map.of("startTime", "2030-05-01 08:00:00", "endTime", "2030-05-01 09:00:00",
                        "speakerTopic", "Weaning", "speaker", "Dr Lee")))));
        return id;
    }

    /** From the start: Home tab, CME page, a tap on the course's card; gives the screen it starts. */
    static Intent tapCmeCard(String name) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        HomeNewFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) {
                home = (HomeNewFragment) f;
            }
        }
        // the first pages have their lists before the user turns to the CME page
        HomeNewFragment h = home;
        Screens.waitFor("the first pages", () -> h.attenFragment.postRefreshLayout.getChildAt(0).getTranslationY() == 0
                && h.featuredFragment.postRefreshLayout.getChildAt(0).getTranslationY() == 0);
        ((ViewPager) home.getView().findViewById(R.id.vp_content)).setCurrentItem(2);
        RecyclerView rv = home.courseCmeFragment.postRv;
        Screens.waitFor("the CME card", () -> Screens.texts(rv).contains(name));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.texts(rv.getChildAt(i)).contains(name)) {
                rv.getChildAt(i).performClick();
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the card opened nothing", started);
        return started;
    }

    static ActivityController<CourseDetailNewActivity> detail(String name) throws Exception {
        Intent intent = tapCmeCard(name);
        assertEquals(CourseDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CourseDetailNewActivity> c = Robolectric.buildActivity(CourseDetailNewActivity.class, intent).setup();
        TextView title = c.get().findViewById(R.id.title_course);
        Screens.waitFor("the course detail", () -> name.equals(title.getText().toString()));
        return c;
    }

    static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    static List<Map<String, Object>> ordersOf(long userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : TestServer.get().orders()) {
            if (((Number) o.get("userId")).longValue() == userId) {
                mine.add(o);
            }
        }
        return mine;
    }

    @Test
    public void j20OpenACourseFromTheCmeTab() throws Exception {
        TestServer.logInNew("Dr Course");
        long id = course("Mechanical ventilation", "30", false);
        CourseDetailNewActivity detail = detail("Mechanical ventilation").get();
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("Weaning", "Dr Lee", "08:00-09:00", "Org Mechanical ventilation",
                "举办方：Chest Society", "Price:  30", string(R.string.purchase))));
        assertTrue(texts.toString(), texts.contains("2030-05-01 08:00:00   -   2030-05-01 12:00:00"));
        assertEquals("Mechanical ventilation", TestServer.get().item(id).get("name"));
    }

    @Test
    public void j21WatchAFreeCourseVideo() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Watch");
        long id = course("Free airway talk", "", false);
        TestServer.get().item(id).put("video", "v" + id);
        CourseDetailNewActivity detail = detail("Free airway talk").get();
        View player = detail.findViewById(R.id.course_aliyunVodPlayerView);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.priceLinear).getVisibility());
        // the play auth came from the server and the player runs: its button shows pause
        Screens.waitFor("the video playing", () -> Screens.texts(player).contains("\u275A\u275A"));
        assertTrue(ordersOf(me.getId()).isEmpty());
    }

    @Test
    public void aCourseNotBoughtShowsNoPlayerAndNoPlayAuth() throws Exception {
        TestServer.logInNew("Dr Nobuy");
        long id = course("Paid echo course", "12.5", false);
        TestServer.get().item(id).put("video", "v" + id);
        CourseDetailNewActivity detail = detail("Paid echo course").get();
        View player = detail.findViewById(R.id.course_aliyunVodPlayerView);
        Screens.settle();
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.course_detail_banner).getVisibility());
        assertFalse(Screens.texts(player).contains("\u275A\u275A"));
        assertTrue(texts(detail).contains(string(R.string.purchase)));
    }

    @Test
    public void j22BuyACourse() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Buyer");
        long id = course("Paid lung course", "30", false);
        TestServer.get().item(id).put("video", "v" + id);
        ActivityController<CourseDetailNewActivity> c = detail("Paid lung course");
        CourseDetailNewActivity detail = c.get();
        detail.findViewById(R.id.bugBut).performClick();
        c.pause().stop();
        OrderDetailActivity order = (OrderDetailActivity) Screens.next(detail);
        assertTrue(texts(order).toString(), texts(order).containsAll(List.of("Paid lung course", "Standard", "30", "USD")));
        order.findViewById(R.id.purchase_bt).performClick();
        Screens.waitFor("the payment page", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<Map<String, Object>> orders = ordersOf(me.getId());
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).get("status"));
        assertEquals(id, ((Number) orders.get(0).get("courseId")).longValue());
        // the payment provider confirms the payment; closing the page asks the server
        TestServer.get().markOrderPaid(((Number) orders.get(0).get("id")).longValue());
        ShadowDialog.getLatestDialog().dismiss();
        Screens.waitFor("the order screen closing", order::isFinishing);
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
        TestServer.get().item(id).put("promotionalCodes", Map.of("SAVE10", "10"));
        CourseDetailNewActivity detail = detail("Paid heart course").get();
        detail.findViewById(R.id.bugBut).performClick();
        OrderDetailActivity order = (OrderDetailActivity) Screens.next(detail);
        TextView total = order.findViewById(R.id.total_amount_tv);
        // a wrong promo code leaves the total; a right one takes its discount off
        ((TextView) order.findViewById(R.id.code_et)).setText("WRONG");
        order.findViewById(R.id.verify_bt).performClick();
        Screens.waitFor("the refusal", () -> "promotional code is invalid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("40", total.getText().toString());
        ((TextView) order.findViewById(R.id.code_et)).setText("SAVE10");
        order.findViewById(R.id.verify_bt).performClick();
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
        assertEquals(2, orders.size());
        for (Map<String, Object> o : orders) {
            assertEquals(0, o.get("status"));
            assertEquals("30", o.get("amount").toString());
        }
    }
}
