/*
 * Robolectric tests that drive the account screens against a test server. Each test logs a fresh
 * user in through TestServer, then uses Peers and the server's account records to set up other
 * users, posts, follows, friendships or courses. It then opens a screen, clicks its views, and
 * checks both what the views show and what the server's account now holds. Results that depend on
 * a server answer are checked inside Screens.waitFor rather than straight after a click. Every
 * test starts with clicks enabled by the @Before method.
 */
package com.velvivo.dtmednet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.mvp.view.activity.account.AttentionAllActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.FavouriteActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.subscribe.SubscribeAllNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscriptions, user pages, my account and lists, my QR code, friends. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {

    /**
     * Runs before every test, ahead of any launch or click the test makes.
     */
    @Before
    public void enableClicks() throws Exception {
        Ui.clicksEnabled();
    }

    /**
     * Resolves a string resource through the test application, so assertions compare against the
     * same localized text the screens set instead of a hard-coded copy.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The Subscription tab shows whom I follow and their posts; the full list unfollows. */
    @Test
    public void subscriptionTabShowsFollowedUsersPostsAndTheListUnfollows() throws Exception {
        // The follow is stored on the server before the main screen launches, so the Subscription
        // tab's first load already includes the writer and the post.
        UserInfoBean me = TestServer.logInNew("Dr Reader");
        Peers writer = Peers.add("Dr Writer");
        writer.post("Rounds at dawn");
        Peers.me().follow(writer.id);

        Activity main = Ui.launch();
        // Index 1 selects the Subscription tab that the two waits below read from.
        Ui.tab(main, 1);
        Ui.waitText(main, "Dr Writer");
        Ui.waitText(main, "Rounds at dawn");

        main.findViewById(R.id.subscribe_all_iv).performClick();
        Activity all = Screens.next(main);
        assertTrue(all instanceof SubscribeAllNewActivity);
        // The unfollow button is looked up inside the row that holds the name, so the click hits
        // Dr Writer's button and not another row's.
        Ui.row(Ui.waitText(all, "Dr Writer")).findViewById(R.id.attenBut).performClick();
        // The server's following set is checked first, then the list; the second wait needs the
        // screen to reload after the unfollow, not just relabel a button.
        Screens.waitFor("unfollowed", () -> !TestServer.get().account(me.getId()).following.contains(writer.id));
        Screens.waitFor("list reloaded", () -> !Ui.shows(all, "Dr Writer"));
    }

    /** A user's page from my subscriptions: header, posts, follow toggle and a friend request. */
    @Test
    public void userPageShowsTheUserAndFollowsAndSendsAFriendRequest() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Visitor");
        Peers host = Peers.add("Dr Host");
        host.post("Ward notes");
        Peers.me().follow(host.id);

        Activity all = Screens.open(SubscribeAllNewActivity.class);
        Ui.row(Ui.waitText(all, "Dr Host")).performClick();
        Activity page = Screens.next(all);
        assertTrue(page instanceof PersonalPageNewActivity);
        Ui.waitText(page, "Ward notes");
        assertEquals("Dr Host", ((TextView) page.findViewById(R.id.user_name_tv)).getText().toString());
        // The name must take up space and the add-friend control must end inside the bottom
        // background's width, so the header is checked for layout, not only for text.
        assertTrue(page.findViewById(R.id.user_name_tv).getWidth() > 0);
        assertTrue(page.findViewById(R.id.add_friend_ll).getRight() <= page.findViewById(R.id.boomt_bg).getWidth());
        // The count is 1 because only the visitor follows the host at this point; after the
        // unfollow below it must read 0.
        assertEquals("1", ((TextView) page.findViewById(R.id.follower_number_tv)).getText().toString());
        assertEquals(text(R.string.followed), ((TextView) page.findViewById(R.id.personal_subscribe_tv)).getText().toString());

        page.findViewById(R.id.personal_subscribe_ll).performClick();
        // The label flips from followed to follow only after the server answers, hence the wait;
        // the server check on the next line then needs none.
        Screens.waitFor("follow button", () -> text(R.string.follow).equals(
                ((TextView) page.findViewById(R.id.personal_subscribe_tv)).getText().toString()));
        assertFalse(TestServer.get().account(me.getId()).following.contains(host.id));
        assertEquals("0", ((TextView) page.findViewById(R.id.follower_number_tv)).getText().toString());

        page.findViewById(R.id.add_friend_ll).performClick();
        // The confirm dialog's tvNegativeButton is the one that sends the request, as the toast
        // and the host's applications below show.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick();
        Screens.waitFor("request sent", () -> text(R.string.has_been_sent_application).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Dr Visitor", host.applications().get(0).getNickname());
        // A second tap must not send again; the toast then carries the already-sent text instead.
        page.findViewById(R.id.add_friend_ll).performClick();
        assertEquals(text(R.string.alerey_send_add_freind), ShadowToast.getTextOfLatestToast());
    }

    /** A user's page that Android recreates, as after a rotation, still lists only that user's posts. */
    @Test
    public void aRecreatedUserPageStillListsOnlyTheUsersPosts() throws Exception {
        TestServer.logInNew("Dr Turner");
        Peers host = Peers.add("Dr Rotated");
        host.post("Night shift notes");
        Peers.add("Dr Elsewhere").post("Unrelated notes");
        // A controller is used instead of Screens.open so that recreate() can rebuild the activity
        // from this same intent; otherUserId is passed as a string, hence the + "".
        ActivityController<PersonalPageNewActivity> page = Robolectric.buildActivity(PersonalPageNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalPageNewActivity.class)
                        .putExtra("otherUserId", host.id + "")).setup();
        Ui.waitText(page.get(), "Night shift notes");
        // recreate() destroys and rebuilds the activity as a rotation would; the rebuilt page must
        // still filter by the host, so the other user's post must not appear.
        page.recreate();
        Ui.waitText(page.get(), "Night shift notes");
        assertFalse(Ui.shows(page.get(), "Unrelated notes"));
    }

    /**
     * An organisation's page (user type 2): a CME tab instead of cases, subscribing instead of following, no
     * friendship; my subscriptions then list it by its organisation name.
     */
    @Test
    public void organisationPageSubscribesAndOffersNoFriendship() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Subscriber");
        Peers org = Peers.add("Admin of City Hospital");
        // userType 2 makes the account an organisation; organizationName is the name the
        // subscriptions list is expected to show for it.
        TestServer.get().account(org.id).profile.put("userType", 2);
        TestServer.get().account(org.id).profile.put("organizationName", "City Hospital");
        // A course gives the page's CME tab an entry to wait for.
        TestServer.get().addCourse(org.id, "Grand rounds", null, false);

        Activity page = Screens.open(PersonalPageNewActivity.class, new Intent().putExtra("otherUserId", org.id + ""));
        Ui.waitText(page, "Grand rounds");
        assertTrue(Ui.shows(page, "CME"));
        assertFalse(Ui.shows(page, "Case"));
        // For an organisation the add-friend control is GONE, not merely disabled.
        assertEquals(android.view.View.GONE, page.findViewById(R.id.add_friend_ll).getVisibility());
        assertEquals(text(R.string.subscriber), ((TextView) page.findViewById(R.id.guanDingText)).getText().toString());
        TextView subscribe = page.findViewById(R.id.personal_subscribe_tv);
        assertEquals(text(R.string.subscribe), subscribe.getText().toString());

        page.findViewById(R.id.personal_subscribe_ll).performClick();
        Screens.waitFor("subscribed", () -> text(R.string.subscribed).equals(subscribe.getText().toString()));
        assertTrue(TestServer.get().account(me.getId()).following.contains(org.id));
        Activity all = Screens.open(SubscribeAllNewActivity.class);
        // The subscriptions list shows the organisation by organizationName, not by the admin's
        // nickname.
        Ui.waitText(all, "City Hospital");
    }

    /** The page of a user the server does not know: its menu, follow and add-friend buttons do nothing. */
    @Test
    public void unknownUsersPageIgnoresItsMenuFollowAndAddFriendButtons() throws Exception {
        TestServer.logInNew("Dr Stray");
        // An id the server holds no account for, so the page opens with no user behind it.
        Activity page = Screens.open(PersonalPageNewActivity.class, new Intent().putExtra("otherUserId", "999999999"));
        // Each settle lets pending work finish before the next click, so a popup or dialog that
        // opened late would still be caught by the asserts at the end.
        Screens.settle();

        page.findViewById(R.id.menu_iv).performClick();
        Screens.settle();
        page.findViewById(R.id.personal_subscribe_ll).performClick();
        Screens.settle();
        page.findViewById(R.id.add_friend_ll).performClick();
        Screens.settle();
        // No popup, no dialog and the activity not finishing together show that none of the three
        // buttons had an effect.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(page.isFinishing());
    }

    /** The Account tab counts; the followers list follows a fan back and the count follows. */
    @Test
    public void accountTabCountsAndFollowListsFollowBack() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Counted");
        Peers fan = Peers.add("Dr Fan");
        Peers star = Peers.add("Dr Star");
        // One fan following me and me following one star make both counts 1 before any click.
        fan.follow(me.getId());
        Peers.me().follow(star.id);

        Activity main = Ui.launch();
        // Index 4 is the Account tab, whose header shows my name and the two counts.
        Ui.tab(main, 4);
        Ui.waitText(main, "Dr Counted");
        assertEquals("1", ((TextView) main.findViewById(R.id.following_tv)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.follower_tv)).getText().toString());

        main.findViewById(R.id.myAttenTionLinear).performClick();
        Activity following = Screens.next(main);
        assertTrue(following instanceof AttentionAllActivity);
        TextView followed = Ui.row(Ui.waitText(following, "Dr Star")).findViewById(R.id.SbuTextBBB);
        assertEquals(text(R.string.followed), followed.getText().toString());
        // Ui.assertReadable checks the followed label against the button in the same row.
        Ui.assertReadable(Ui.row(followed).findViewById(R.id.attenBut), followed);

        main.findViewById(R.id.myAttenTionZheLinear).performClick();
        Activity fans = Screens.next(main);
        // Clicking the fan's button follows them back: the row then shows the mutual-follow text,
        // the server holds the follow, and the main screen's following count goes from 1 to 2.
        Ui.row(Ui.waitText(fans, "Dr Fan")).findViewById(R.id.attenBut).performClick();
        Ui.waitText(fans, text(R.string.huxiang_follow));
        assertTrue(TestServer.get().account(me.getId()).following.contains(fan.id));
        Screens.waitFor("following count", () -> "2".equals(((TextView) main.findViewById(R.id.following_tv)).getText().toString()));
    }

    /** My courses, my cases, my posts and my favourites, each from its Account tab row. */
    @Test
    public void myCoursesPostsAndFavouritesListWhatTheServerHolds() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Keeper");
        Peers other = Peers.add("Dr Author");
        // The setup mixes my items with another user's, and posts with cases and courses, so each
        // list below can be checked for what it leaves out as well as what it shows.
        TestServer.get().addCourse(me.getId(), "Suturing basics", null, false);
        Peers.me().post("My own ward round");
        Peers.me().publishCase("Unusual rash");
        other.publishCase("Someone else's case");
        // other.post returns the post that collect stores, so only "Worth keeping" becomes a
        // favourite.
        Peers.me().collect(other.post("Worth keeping"));
        other.post("Not kept");

        Activity main = Ui.launch();
        Ui.tab(main, 4);
        main.findViewById(R.id.my_course_ll).performClick();
        Activity courses = Screens.next(main);
        // My courses opens a FavouriteActivity that carries the my-course title text.
        assertTrue(courses instanceof FavouriteActivity);
        Ui.waitText(courses, "Suturing basics");
        assertTrue(Ui.shows(courses, text(R.string.my_course_new)));

        main.findViewById(R.id.my_case_ll).performClick();
        Activity cases = Screens.next(main);
        Ui.waitText(cases, "Unusual rash");
        assertFalse(Ui.shows(cases, "Someone else's case"));

        main.findViewById(R.id.my_post_ll).performClick();
        Activity posts = Screens.next(main);
        Ui.waitText(posts, "My own ward round");
        // The posts list must keep out my course and my case, which are held apart from posts.
        assertFalse(Ui.shows(posts, "Suturing basics"));
        assertFalse(Ui.shows(posts, "Unusual rash"));

        main.findViewById(R.id.favourite_ll).performClick();
        Activity favourites = Screens.next(main);
        Ui.waitText(favourites, "Worth keeping");
        assertFalse(Ui.shows(favourites, "Not kept"));
        assertFalse(Ui.shows(favourites, "My own ward round"));
    }

    /** The Account tab's QR icon shows my name and a QR code that reads back my user id. */
    @Test
    public void myQrCodeEncodesMyUserId() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Coded");
        Activity main = Ui.launch();
        Ui.tab(main, 4);
        main.findViewById(R.id.my_qrcode_iv).performClick();
        // The QR icon opens a dialog, not a screen, so it is read through ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Dr Coded", ((TextView) dialog.findViewById(R.id.friend_menu_my_qr_pop_nickname_tv)).getText().toString());
        // The drawable is cast to BitmapDrawable; its pixels are then copied row by row into a
        // width-times-height int array, the form RGBLuminanceSource takes.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.friend_menu_my_qr_pop_qr_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for ZXing; decode throws if it
        // finds no code, which fails the test.
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code holds a fixed prefix followed by my numeric user id; the scanner tests build
        // their codes the same way.
        assertEquals("https://www.medapp.example?" + me.getId(), read);
    }

    /** A friend's page menu deletes the friend on the server; the page then offers "add friend". */
    @Test
    public void friendPageMenuDeletesTheFriend() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Parting");
        Peers friend = Peers.add("Dr Former");
        Peers.me().befriend(friend);
        // The friendship is on the server before the page opens; this assert only confirms that
        // precondition.
        assertTrue(TestServer.get().account(me.getId()).friends.contains(friend.id));

        Activity page = Screens.open(PersonalPageNewActivity.class,
                new Intent().putExtra("otherUserId", friend.id + ""));
        Ui.waitText(page, "Dr Former");
        ImageView addFriend = page.findViewById(R.id.add_friend_ll);
        // add_friend_ll is an ImageView here; getCreatedFromResId gives the resource its drawable
        // came from, which on a friend's page is message_friends.
        assertEquals(R.mipmap.message_friends, shadowOf(addFriend.getDrawable()).getCreatedFromResId());

        page.findViewById(R.id.menu_iv).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup menu's delete entry opens a confirm dialog whose tvNegativeButton confirms the
        // deletion.
        menu.getContentView().findViewById(R.id.delete_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick();
        Screens.waitFor("friend deleted", () -> !TestServer.get().account(me.getId()).friends.contains(friend.id));
        // The deletion removes the friendship on both accounts, not only mine.
        assertFalse(TestServer.get().account(friend.id).friends.contains(me.getId()));
        // The icon changes to add_friends only after the server answers, hence the wait before the
        // toast is checked.
        Screens.waitFor("add-friend icon", () -> shadowOf(addFriend.getDrawable()).getCreatedFromResId() == R.mipmap.add_friends);
        assertEquals(text(R.string.alerd_delete_freind), ShadowToast.getTextOfLatestToast());
    }
}
