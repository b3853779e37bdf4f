package com.velvivo.dtmednet.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvivo.dtmednet.AppStart;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqPostCreateBean;
import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.mvp.view.fragment.HomeNewFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragmentNew;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.StatusFunc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J8-J13: the home feed, a post's detail, pictures full screen, like/favourite, follow, forward. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FeedJobsTest {

    /** Publishes a text post as the logged-in account through the app's API; gives its id. */
    static long post(String text) {
        ReqPostCreateBean bean = new ReqPostCreateBean();
        bean.setContent("<p>" + text + "</p>");
        return Long.parseLong(ApiServices.getAPIs().reqPostCreate("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst().getContent());
    }

    /** Publishes a case as the logged-in account through the app's API; gives its id. */
    static long aCase(String title) {
        ReqSaveCaseBean bean = new ReqSaveCaseBean();
        bean.setName(title);
        bean.setContent("<p>" + title + " history</p>");
        return Long.parseLong(ApiServices.getAPIs().releaseCase("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst());
    }

    static HomeNewFragment home(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) {
                return (HomeNewFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Taps the home tab bar's title at that index. */
    static void tab(Activity main, int index) {
        ViewGroup titles = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_navigation_bar)).getChildAt(0);
        titles.getChildAt(index).performClick();
        Screens.settle();
    }

    static String rows(HomePostFragmentNew page) {
        return String.join("|", Screens.texts(page.postRv));
    }

    @Test
    public void j8TheHomeTabsShowWhatTheServerHolds() throws Exception {
        UserInfoBean author = TestServer.logInNew("Dr Feed Author");
        post("Feed post about sepsis");
        aCase("Feed case of pericarditis");
        TestServer.get().addCourse(author.getId(), "Feed course on ECG", null, false);
        TestServer.logInNew("Dr Feed Reader");

        Activity main = AppStart.launch();
        HomeNewFragment home = home(main);
        Screens.waitFor("the featured tab", () -> rows(home.featuredFragment).contains("Feed post about sepsis"));
        assertTrue(rows(home.featuredFragment), rows(home.featuredFragment).contains("Feed course on ECG"));
        assertTrue(rows(home.featuredFragment), rows(home.featuredFragment).contains("Feed case of pericarditis"));

        tab(main, 2);
        Screens.waitFor("the CME tab", () -> rows(home.courseCmeFragment).contains("Feed course on ECG"));
        assertFalse(rows(home.courseCmeFragment).contains("sepsis"));
        tab(main, 3);
        Screens.waitFor("the case tab", () -> rows(home.caseBingFragment).contains("Feed case of pericarditis"));
        assertFalse(rows(home.caseBingFragment).contains("ECG"));
        tab(main, 4);
        Screens.waitFor("the post tab", () -> rows(home.postFragment).contains("Feed post about sepsis"));
        assertFalse(rows(home.postFragment).contains("pericarditis"));
        tab(main, 0);
        assertFalse(rows(home.attenFragment).contains("sepsis"));
    }
}
