package com.velvivo.dtmednet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.next.easynavigation.view.EasyNavigationBar;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.net.LoginUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1/J2 start: the launcher opens the log-in screen when logged out, the main screen when logged in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loggedOutTheLauncherOpensTheLogInScreen() throws Exception {
        LoginUtil.loginOut();
        assertTrue(AppStart.launch() instanceof LoginNewActivity);
    }

    @Test
    public void loggedInTheLauncherOpensTheMainScreenWithItsBottomBar() throws Exception {
        TestServer.logInNew("Dr Start");
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof MainActivity);
        EasyNavigationBar bar = screen.findViewById(R.id.easyNavigationBar);
        List<String> titles = Screens.texts(bar);
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("Home", "Subscription", "Message", "Account")));
    }
}
