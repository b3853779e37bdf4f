/*
 * Robolectric tests for the Message tab and the chat, contact, group, friend-request,
 * notification, scanner and badge screens it leads to. Each test logs a user in on the test server
 * and sets up peers with their messages, friendships or applications. It then drives the screens
 * by clicks and checks the views, the IM client's conversations through EMClient, and the server's
 * records. The private helpers open the Message tab page and entries of its menu dialog, send a
 * push broadcast, answer the scanner's picker, and find the tab's badge views by child position.
 * Every test starts with clicks enabled.
 */
package com.velvivo.dtmednet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.next.easynavigation.view.EasyNavigationBar;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.AddFriendActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.ApplicationActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.CreateGroupActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.GroupChatActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.ScanQrcodeActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.SystemNotificationActivity;
import com.velvivo.dtmednet.mvp.view.fragment.MessageFragment;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.qrcode.EncodingHandler;
import com.hyphenate.easeim.chat.activity.GroupContactManageActivity;
import com.hyphenate.easeim.chat.activity.MyContactsActivity;
import com.hyphenate.easeim.chat.activity.SearchContactsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Conversations and chat, contacts, groups, friends, requests, notifications, badges. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Runs before every test, ahead of its first launch and click.
     */
    @Before
    public void enableClicks() throws Exception {
        Ui.clicksEnabled();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The Message tab's page, opened. */
    private static View messagePage(Activity main) {
        // Index 3 is the Message tab; Ui.page then gives the MessageFragment's view, where the
        // menu, search, request and notification rows are looked up.
        Ui.tab(main, 3);
        return Ui.page(main, MessageFragment.class);
    }

    /** Opens an entry of the Message tab's "..." menu and gives the screen it starts. */
    private static Activity menu(Activity main, int entry) throws Exception {
        // The toolbar menu opens as a dialog, so the entry is found in the latest dialog;
        // Screens.next then gives the activity that the entry started from main.
        messagePage(main).findViewById(R.id.toolbar_menu_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return Screens.next(main);
    }

    /**
     * IM user names are the numeric ids as text; the last argument false means a missing
     * conversation is not created, so getConversation then gives null.
     */
    private static EMConversation conversation(long peer, EMConversation.EMConversationType type) {
        return EMClient.getInstance().chatManager().getConversation(peer + "", type, false);
    }

    /**
     * A message sent in a chat reaches the other user: logged in, they have it unread in the Message tab;
     * its chat shows it and sends the reply.
     */
    @Test
    public void sentMessageReachesTheOtherUserWhoReadsItAndReplies() throws Exception {
        // The second logInNew leaves Dr Caller signed in, so the first half of the test runs as
        // the caller.
        UserInfoBean me = TestServer.logInNew("Dr Answering");
        Peers answering = Peers.me();
        TestServer.logInNew("Dr Caller");
        Peers caller = Peers.me();
        caller.befriend(answering);
        Activity contacts = menu(Ui.launch(), R.id.my_contacts_ll);
        Ui.row(Ui.waitText(contacts, "Dr Answering")).performClick();
        Activity callerChat = Screens.next(contacts);
        ((EditText) callerChat.findViewById(R.id.chat_input_et)).setText("Are you on call?");
        callerChat.findViewById(R.id.chat_send_bt).performClick();

        // Logs the first user back in by phone number, so the second half runs as the receiver of
        // the message.
        TestServer.logIn(me.getPhoneNumber(), "secret1");
        Activity main = Ui.launch();
        // The IM client must now be signed in as the receiver; otherwise the unread count and the
        // conversation below would be the caller's.
        assertEquals(me.getId() + "", EMClient.getInstance().getCurrentUser());
        // The badge reads 1 for the single unread message, before any chat is opened.
        assertEquals("1", badge(main).getText().toString());
        View page = messagePage(main);
        Ui.row(Ui.waitText(main, "Are you on call?")).performClick();
        Activity chat = Screens.next(main);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("Dr Caller", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());
        Ui.waitText(chat, "Are you on call?");
        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("In ten minutes");
        chat.findViewById(R.id.chat_send_bt).performClick();
        Ui.waitText(chat, "In ten minutes");

        // The last message with the caller is the reply: sent by me, addressed to the caller's id,
        // and carrying both nicknames as string attributes.
        EMMessage reply = conversation(caller.id, EMConversation.EMConversationType.Chat).getLastMessage();
        assertEquals(EMMessage.Direct.SEND, reply.direct());
        assertEquals(caller.id + "", reply.getTo());
        assertEquals("Dr Caller", reply.getStringAttribute("to_user_nickname"));
        assertEquals("Dr Answering", reply.getStringAttribute("user_nickname"));
        // Opening the chat marked the incoming message read, so the unread total is 0.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        // The Message page's conversation list must update to show the reply as its last message.
        Screens.waitFor("reply in the list", () -> Screens.texts(page).contains("In ten minutes"));
    }

    /** My contacts lists my friends from the server; a contact opens the chat with them. */
    @Test
    public void myContactsListFriendsAndOpenTheirChat() throws Exception {
        TestServer.logInNew("Dr Sociable");
        Peers friend = Peers.add("Dr Contact");
        Peers.add("Dr Stranger");
        Peers.me().befriend(friend);
        Activity main = Ui.launch();

        Activity contacts = menu(main, R.id.my_contacts_ll);
        assertTrue(contacts instanceof MyContactsActivity);
        Ui.row(Ui.waitText(contacts, "Dr Contact")).performClick();
        assertFalse(Ui.shows(contacts, "Dr Stranger"));
        // The label is the total_friends text plus ": 1"; Dr Stranger was never befriended and is
        // not counted.
        assertEquals(text(R.string.total_friends) + ": 1",
                ((TextView) contacts.findViewById(R.id.contacts_amount_tv)).getText().toString());

        Activity chat = Screens.next(contacts);
        assertEquals("Dr Contact", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());
        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("Coffee later?");
        chat.findViewById(R.id.chat_send_bt).performClick();
        Ui.waitText(chat, "Coffee later?");
        EMMessage sent = conversation(friend.id, EMConversation.EMConversationType.Chat).getLastMessage();
        assertEquals("Dr Contact", sent.getStringAttribute("to_user_nickname"));
    }

    /** The Message tab's search finds my conversations by the peer's name. */
    @Test
    public void searchFindsConversationsByPeerName() throws Exception {
        TestServer.logInNew("Dr Searching");
        Peers alpha = Peers.add("Dr Alpha");
        Peers beta = Peers.add("Dr Beta");
        Activity main = Ui.launch();
        // The messages are sent after launch, so both conversations exist before the search screen
        // opens.
        alpha.say("First");
        beta.say("Second");

        messagePage(main).findViewById(R.id.searlinear).performClick();
        Activity search = Screens.next(main);
        assertTrue(search instanceof SearchContactsActivity);
        ((EditText) search.findViewById(R.id.filter_edit)).setText("Beta");
        // The filter matches the peer name: "Beta" keeps Dr Beta's conversation, shown by its last
        // message "Second", and drops Dr Alpha's.
        Screens.waitFor("one result", () -> Ui.shows(search, "Second") && !Ui.shows(search, "First"));

        Ui.row(Ui.withText(search.getWindow().getDecorView(), "Second")).performClick();
        Activity chat = Screens.next(search);
        assertEquals("Dr Beta", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());
        // The chat screen gets the peer id as the string extra userId.
        assertEquals(beta.id + "", chat.getIntent().getStringExtra("userId"));

        ((EditText) search.findViewById(R.id.filter_edit)).setText("");
        // Clearing the filter hides the results list as INVISIBLE instead of listing every
        // conversation.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.rv_conversation_list).getVisibility());
    }

    /**
     * A group made from my contacts is created on the server and listed; it opens a group chat under its
     * name, and the list's add row adds my other contacts to it.
     */
    @Test
    public void groupCreatedFromContactsIsListedOpensAGroupChatAndTakesMoreMembers() throws Exception {
        TestServer.logInNew("Dr Organiser");
        Peers member = Peers.add("Dr Member");
        Peers left = Peers.add("Dr Left Out");
        Peers.me().befriend(member);
        Peers.me().befriend(left);
        Activity main = Ui.launch();

        Activity groups = menu(main, R.id.group_chat_ll);
        assertTrue(groups instanceof GroupChatActivity);
        groups.findViewById(R.id.createGroupLinear).performClick();
        Activity create = Screens.next(groups);
        // Only Dr Member is checked, so Dr Left Out must belong to no group after creation.
        Ui.row(Ui.waitText(create, "Dr Member")).performClick();
        create.findViewById(R.id.right_tv).performClick();
        Activity name = Screens.next(create);
        ((EditText) name.findViewById(R.id.new_group_name_et)).setText("Night shift");
        name.findViewById(R.id.right_tv).performClick();
        // The name screen finishes once the server has created the group, and by then the create
        // screen is finishing too.
        Screens.waitFor("group made", () -> name.isFinishing());
        assertTrue(create.isFinishing());
        assertEquals("Night shift", member.groups().get(0).getGroupname());
        assertTrue(left.groups().isEmpty());

        Activity again = menu(main, R.id.group_chat_ll);
        Ui.row(Ui.waitText(again, "Night shift")).performClick();
        // The count label is the number followed directly by the groups text, with no space
        // between them.
        assertEquals("1" + text(R.string.groups), ((TextView) again.findViewById(R.id.group_number_tv)).getText().toString());
        Activity chat = Screens.next(again);
        // chatType 2 opens a group chat, and userId then holds the server's group id instead of a
        // user id.
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
        assertEquals(member.groups().get(0).getGroupid(), chat.getIntent().getStringExtra("userId"));
        assertEquals("Night shift", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());

        again.findViewById(R.id.addGropuLinear).performClick();
        Activity manage = Screens.next(again);
        assertTrue(manage instanceof GroupContactManageActivity);
        Ui.row(Ui.waitText(manage, "Night shift")).performClick();
        Activity add = Screens.next(manage);
        assertEquals(text(R.string.add_contacts_to_group), ((TextView) add.findViewById(R.id.title_tv)).getText().toString());
        // Checking Dr Left Out on the add screen and confirming puts them into the existing group
        // on the server.
        Ui.row(Ui.waitText(add, "Dr Left Out")).performClick();
        add.findViewById(R.id.right_tv).performClick();
        Screens.waitFor("member added", add::isFinishing);
        assertEquals("Night shift", left.groups().get(0).getGroupname());
    }

    /** A user found by name is asked to be my friend from their card. */
    @Test
    public void userFoundBySearchGetsAFriendRequest() throws Exception {
        TestServer.logInNew("Dr Seeker");
        Peers found = Peers.add("Dr Findable Surgeon");
        Activity main = Ui.launch();

        Activity add = menu(main, R.id.add_contacts_ll);
        add.findViewById(R.id.contact_search_ll).performClick();
        Activity search = Screens.next(add);
        ((EditText) search.findViewById(R.id.contact_search_et)).setText("Findable");
        search.findViewById(R.id.contact_search_tv).performClick();
        Ui.row(Ui.waitText(search, "Dr Findable Surgeon")).performClick();
        Activity card = Screens.next(search);
        assertTrue(card instanceof AddFriendActivity);
        Ui.waitText(card, "Dr Findable Surgeon");
        // For a user who is not yet a friend, the card shows the add button and hides
        // send-message.
        assertEquals(View.VISIBLE, card.findViewById(R.id.add_bt).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.send_msg_bt).getVisibility());

        card.findViewById(R.id.add_bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick();
        Screens.waitFor("request sent", () -> text(R.string.has_been_sent_application).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Dr Seeker", found.applications().get(0).getNickname());
        // The application the server stored must have status 4 right after it is sent; the next
        // test expects 3 after a refusal.
        assertEquals(4, found.applications().get(0).getStatus());
    }

    /** Friend requests to me are agreed or refused; the server makes friends of the agreed one only. */
    @Test
    public void friendRequestsAreAgreedOrRefused() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Popular");
        Peers asker = Peers.add("Dr Asker");
        Peers pest = Peers.add("Dr Pest");
        // Both applications exist before launch, so the request screen lists them when it opens.
        asker.apply(me.getId());
        pest.apply(me.getId());
        Activity main = Ui.launch();

        messagePage(main).findViewById(R.id.friend_apply_rl).performClick();
        Activity requests = Screens.next(main);
        assertTrue(requests instanceof ApplicationActivity);
        Ui.row(Ui.waitText(requests, "Dr Asker")).findViewById(R.id.agree_bt).performClick();
        // Agreeing makes the two users friends on the server; the row's label then shows the
        // wait_two text.
        Screens.waitFor("agreed", () -> TestServer.get().account(me.getId()).friends.contains(asker.id));
        Ui.waitText(requests, text(R.string.wait_two));

        Ui.row(Ui.waitText(requests, "Dr Pest")).findViewById(R.id.refuse_bt).performClick();
        Ui.waitText(requests, text(R.string.wait_three));
        // Refusing sets the stored status to 3 and creates no friendship.
        assertEquals(3, pest.applications().get(0).getStatus());
        assertFalse(TestServer.get().account(me.getId()).friends.contains(pest.id));
    }

    /** System notifications list what others did; a notification opens the sender's page. */
    @Test
    public void systemNotificationsListWhatOthersDidAndOpenTheSender() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Noticed");
        Peers notifier = Peers.add("Dr Notifier");
        // This follow is what the notification text "started following you" below comes from.
        notifier.follow(me.getId());
        Activity main = Ui.launch();

        messagePage(main).findViewById(R.id.system_notification_ll).performClick();
        Activity notices = Screens.next(main);
        assertTrue(notices instanceof SystemNotificationActivity);
        Ui.waitText(notices, "started following you");
        Ui.row(Ui.waitText(notices, "Dr Notifier")).performClick();
        Activity page = Screens.next(notices);
        assertTrue(page instanceof PersonalPageNewActivity);
        Ui.waitText(page, "Dr Notifier");
    }

    /** The Message tab's badge counts unread IM messages and clears once they are read. */
    @Test
    public void messageTabBadgeCountsUnreadMessages() throws Exception {
        TestServer.logInNew("Dr Busy");
        Peers sender = Peers.add("Dr Sender");
        // A controller is used so the test can drive pause() and resume(); the badge is read only
        // after such a cycle and a settle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = badge(main);
        assertEquals(View.GONE, badge.getVisibility());
        sender.say("One");
        sender.say("Two");
        controller.pause().resume();
        Screens.settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Two messages from one sender count as 2 unread.
        assertEquals("2", badge.getText().toString());

        messagePage(main);
        // Opening the conversation whose last message is "Two" reads both messages, so after the
        // next pause and resume the badge is GONE.
        Ui.row(Ui.waitText(main, "Two")).performClick();
        Screens.next(main);
        controller.pause().resume();
        Screens.settle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** After the main screen is closed and opened again (as at log-out and log-in), a message shows in the new Message tab. */
    @Test
    public void messageAfterTheMainScreenIsReopenedShowsInTheNewMessageTab() throws Exception {
        TestServer.logInNew("Dr Returning");
        Peers sender = Peers.add("Dr Patient");
        // The first main screen loads its Message page and is then destroyed, as at log-out; the
        // message sent later must appear in the new screen's page.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        messagePage(closed.get());
        closed.pause().stop().destroy();

        Activity main = Ui.launch();
        messagePage(main);
        sender.say("Are you back?");
        Ui.waitText(main, "Are you back?");
    }

    /** A pushed notice sets the Message tab's red dot: a friend application the friend row's, another the system row's. */
    @Test
    public void pushedNoticesSetTheRedDots() throws Exception {
        TestServer.logInNew("Dr Pushed");
        Activity main = Ui.launch();
        View page = messagePage(main);
        // Child 1 of the Message tab is its red dot, as laid out in messageTab.
        View tabDot = messageTab(main).getChildAt(1);
        assertEquals(View.GONE, tabDot.getVisibility());

        // The payload with bizType 1 lights the tab dot and the friend row's dot, and leaves the
        // system row's dot INVISIBLE.
        push("{\"bizType\":1,\"content\":\"Dr Asker wants to add you\"}");
        assertEquals(View.VISIBLE, tabDot.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.message_badge_iv_friend).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.message_badge_iv).getVisibility());
        // The payload with bizType 2 lights the system row's dot.
        push("{\"bizType\":2,\"content\":\"started following you\"}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.message_badge_iv).getVisibility());
    }

    /** Sends the app's receivers a pushed notice as the push service does. */
    private static void push(String extras) {
        // The broadcast carries the notification-received action, the app's package as both target
        // package and category, and the JSON under JPush's extra key; settle lets the receivers
        // run before the dots are checked.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setPackage(app).addCategory(app).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        Screens.settle();
    }

    /** A QR code picked from the gallery (another user's code, as my QR code screen makes it) opens that user's card. */
    @Test
    public void scannedQrCodeFromAPictureOpensTheUsersCard() throws Exception {
        TestServer.logInNew("Dr Scanner");
        Peers scanned = Peers.add("Dr Scanned");
        Activity main = Ui.launch();
        Activity scan = menu(main, R.id.scan_ll);
        assertTrue(scan instanceof ScanQrcodeActivity);

        // The code is 400 pixels and holds the same prefix and id as my QR code dialog; Gallery
        // saves it and gives the content URI the picker returns.
        pick(scan, Gallery.picture(EncodingHandler.create2Code("https://www.medapp.example?" + scanned.id, 400)));
        // The scanner finishes itself and starts the card screen for the decoded id, passed as the
        // string extra otherUserId.
        Screens.waitFor("scan result", scan::isFinishing);
        Activity card = Screens.next(scan);
        assertTrue(card instanceof AddFriendActivity);
        assertEquals(scanned.id + "", card.getIntent().getStringExtra("otherUserId"));
        Ui.waitText(card, "Dr Scanned");
    }

    /** A QR code picked as a file (a file: URI, for which the content resolver gives no cursor) opens the user's card too. */
    @Test
    public void qrCodePickedAsAFileOpensTheUsersCard() throws Exception {
        TestServer.logInNew("Dr File Scanner");
        Peers scanned = Peers.add("Dr Filed");
        Activity scan = menu(Ui.launch(), R.id.scan_ll);
        // The same kind of picture is written straight to a file and passed as a file: URI, so the
        // scanner must read the path from the URI itself instead of from a media cursor.
        File png = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(png)) {
            EncodingHandler.create2Code("https://www.medapp.example?" + scanned.id, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        pick(scan, Uri.fromFile(png));
        Screens.waitFor("scan result", scan::isFinishing);
        Activity card = Screens.next(scan);
        assertTrue(card instanceof AddFriendActivity);
        Ui.waitText(card, "Dr Filed");
    }

    /** Scanning refuses my own code and a picture without a code; the scanner stays open. */
    @Test
    public void scanRefusesMyOwnCodeAndAPictureWithoutACode() throws Exception {
        UserInfoBean me = TestServer.logInNew("Dr Mirror");
        Activity main = Ui.launch();
        Activity scan = menu(main, R.id.scan_ll);

        // A code holding my own id is refused with the cannot-add-yourself toast.
        pick(scan, Gallery.picture(EncodingHandler.create2Code("https://www.medapp.example?" + me.getId(), 400)));
        Screens.waitFor("refused", () -> text(R.string.cannot_add_yourself_as_friend).equals(ShadowToast.getTextOfLatestToast()));

        // An all-white 200 by 200 bitmap holds no code; the scanner shows its no-code toast text
        // and stays open.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(scan, Gallery.picture(blank));
        Screens.waitFor("no code", () -> "图片中未发现二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scan.isFinishing());
        // Drains every started activity: each one must be a gallery picker, so neither refusal
        // opened a card.
        for (Intent started = shadowOf(scan).getNextStartedActivity(); started != null; started = shadowOf(scan).getNextStartedActivity()) {
            assertEquals(Intent.ACTION_PICK, started.getAction());
        }
    }

    /** Taps the scanner's gallery button and answers the picker with the picture. */
    private static void pick(Activity scan, Uri picture) {
        // The gallery button must start an ACTION_PICK for a result; receiveResult returns that
        // same intent with RESULT_OK and the picture URI as its data.
        scan.findViewById(R.id.qrcode_g_gallery).performClick();
        ShadowActivity.IntentForResult pickIntent = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        shadowOf(scan).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** From the recommendations: adding a recommended user marks the row and sends the request. */
    @Test
    public void aRecommendedUserGetsAFriendRequestAndTheRowIsMarked() throws Exception {
        TestServer.logInNew("Dr Recommended");
        Peers other = Peers.add("Dr Maybe");
        // Six other users follow Dr Maybe before launch; this is the setup under which the
        // recommendation list is expected to show them.
        for (int i = 0; i < 6; i++) {
            Peers.add("Dr Follower " + i).follow(other.id);
        }
        Activity main = Ui.launch();

        Activity contacts = menu(main, R.id.my_contacts_ll);
        // right_tv on the contacts screen opens the recommended-users screen.
        contacts.findViewById(R.id.right_tv).performClick();
        Activity recommended = Screens.next(contacts);
        View row = Ui.row(Ui.waitText(recommended, "Dr Maybe"));
        // Ui.assertReadable checks the row's label against its add button.
        Ui.assertReadable(row.findViewById(R.id.addFrindBut), row.findViewById(R.id.SbuTextBBB));
        row.findViewById(R.id.addFrindBut).performClick();
        // The row's label switches to the already-applied text once the request is sent.
        Ui.waitText(recommended, text(R.string.alerd_shengqing));
        assertEquals("Dr Recommended", other.applications().get(0).getNickname());
    }

    /** Making a group needs a checked contact and a name; without them nothing reaches the server. */
    @Test
    public void groupNeedsAMemberAndAName() throws Exception {
        TestServer.logInNew("Dr Hasty");
        Peers member = Peers.add("Dr Invited");
        Peers.me().befriend(member);
        Activity create = Screens.open(CreateGroupActivity.class);
        Ui.waitText(create, "Dr Invited");
        // Confirming with nobody checked shows a toast and starts no screen.
        create.findViewById(R.id.right_tv).performClick();
        assertEquals(text(R.string.pls_add_group_members), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(create).getNextStartedActivity());

        Ui.row(Ui.withText(create.getWindow().getDecorView(), "Dr Invited")).performClick();
        create.findViewById(R.id.right_tv).performClick();
        Activity name = Screens.next(create);
        // Confirming with an empty name is refused by a toast; after settling, the name screen is
        // still open and the member has no group on the server.
        name.findViewById(R.id.right_tv).performClick();
        assertEquals(text(R.string.pls_input_group_name), ShadowToast.getTextOfLatestToast());
        Screens.settle();
        assertFalse(name.isFinishing());
        assertTrue(member.groups().isEmpty());
    }

    /** An expired session on a message screen logs out and opens the log-in screen. */
    @Test
    public void expiredSessionOnAMessageScreenOpensTheLogInScreen() throws Exception {
        TestServer.logInNew("Dr Expired");
        // The stored token is replaced with one the server does not accept, while the saved log-in
        // state stays true.
        LoginUtil.saveUserState(true, "no-longer-valid");
        Activity groups = Screens.open(GroupChatActivity.class);
        Screens.waitFor("log-in screen", () -> {
            // nextScreen is polled until a started intent targets LoginNewActivity; the null check
            // covers the polls made before any screen has started.
            Intent next = Screens.nextScreen(groups, false);
            return next != null && LoginNewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The expired session clears the stored log-in state and closes the group screen.
        assertFalse(LoginUtil.getLoginState());
        assertTrue(groups.isFinishing());
    }

    /** The Message tab of the bottom bar: its content, red dot and unread count. */
    private static ViewGroup messageTab(Activity main) {
        // Views are found by position: child 2 of the navigation bar holds the tabs, and the
        // Message tab is its child 3. Within that tab, child 1 is the red dot and child 2 the
        // unread count, so a change to the bar's layout moves these indexes.
        EasyNavigationBar bar = main.findViewById(R.id.easyNavigationBar);
        return (ViewGroup) ((ViewGroup) bar.getChildAt(2)).getChildAt(3);
    }

    /** The unread count on the Message tab of the bottom bar. */
    private static TextView badge(Activity main) {
        // Child 2 of the Message tab is the TextView holding the unread count.
        return (TextView) messageTab(main).getChildAt(2);
    }
}
