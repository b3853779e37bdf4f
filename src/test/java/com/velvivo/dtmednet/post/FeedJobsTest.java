/*
 * Drives the app's home feed under Robolectric against TestServer, on a tall 400×3000 dp screen so
 * feed rows stay laid out. The static helpers seed posts, cases, comments and likes straight
 * through ApiServices. Each helper sends LoginUtil's current token, so it acts as whichever
 * account TestServer logged in last; for that reason every test seeds its content first and logs
 * in the reader afterwards. The reader then launches the app through AppStart and works the
 * screens by clicks, waiting for asynchronous loads with Screens.waitFor. Each test checks both
 * the drawn views and the server's state, read back through held(), TestServer.account() or
 * TestServer.items(); PostJobsTest reuses these helpers.
 */
package com.velvivo.dtmednet.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvivo.dtmednet.AppStart;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqPostCreateBean;
import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.fragment.HomeNewFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragmentNew;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.StatusFunc;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The home feed, a post's detail, pictures full screen, like/favourite, follow, forward. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FeedJobsTest {

    /** Publishes a text post as the logged-in account through the app's API; gives its id. */
    static long post(String text) {
        ReqPostCreateBean bean = new ReqPostCreateBean();
        // The content is sent as an HTML paragraph, and feed rows show only its text: the forward
        // test's "<b>worth</b>" shows as "Post worth sharing".
        bean.setContent("<p>" + text + "</p>");
        // The token is joined to "bearer" with no space. blockingFirst waits for the reply, so the
        // post exists on the server before the helper returns. The reply's content carries the new
        // id as text, and Long.parseLong turns it into the returned long; content that is not a
        // number would throw NumberFormatException.
        return Long.parseLong(ApiServices.getAPIs().reqPostCreate("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst().getContent());
    }

    /** Publishes a post with pictures as the logged-in account through the app's API; gives its id. */
    static long post(String text, String... photos) {
        ReqPostCreateBean bean = new ReqPostCreateBean();
        bean.setContent("<p>" + text + "</p>");
        // There is one ImgObjBean per photo URL, in the order given, so the first photo becomes
        // the first thumbnail; called with no photos, the list is sent empty.
        List<ImgObjBean> media = new ArrayList<>();
        for (String photo : photos) {
            ImgObjBean img = new ImgObjBean();
            img.setPhoto(photo);
            media.add(img);
        }
        bean.setImgObjList(media);
        return Long.parseLong(ApiServices.getAPIs().reqPostCreate("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst().getContent());
    }

    /** A PNG picture of that size, stored on the server; gives its URL. */
    static String picture(String name, int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The image keeps BufferedImage's default pixels; only its size matters, since tests
        // compare the decoded bitmap heights, such as 90 for a 30×90 picture.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        // The PNG bytes are stored under that name, and the URL that TestServer gives back is what
        // ImgObjBean.setPhoto receives.
        return TestServer.get().addFile(name, png.toByteArray());
    }

    /** Publishes a case as the logged-in account through the app's API; gives its id. */
    static long aCase(String title) {
        ReqSaveCaseBean bean = new ReqSaveCaseBean();
        bean.setName(title);
        bean.setContent("<p>" + title + " history</p>");
        // Unlike reqPostCreate, releaseCase's mapped value is the id itself, so it is parsed
        // directly rather than through getContent.
        return Long.parseLong(ApiServices.getAPIs().releaseCase("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst());
    }

    /** Comments on an item as the logged-in account through the app's API. */
    static void comment(long objId, int type, String text) {
        ReqSendCommentBean bean = new ReqSendCommentBean();
        bean.setObjId(objId);
        // The type says what objId names; these tests pass 3 for a post and 2 for a case, matching
        // the types the server records for each.
        bean.setType(type);
        bean.setContent(text);
        ApiServices.getAPIs().reqSendComment("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst();
    }

    /** Likes an item as the logged-in account through the app's API. */
    static void like(long objId, int type) {
        ReqLikeCollectBean bean = new ReqLikeCollectBean();
        // The like request takes the id as a string, so the long is turned into text by
        // concatenation.
        bean.setObjId(objId + "");
        bean.setType(type);
        ApiServices.getAPIs().reqLike("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst();
    }

    /** The item as the server now shows it to the logged-in account (from the featured list). */
    static HomeBean held(long id) {
        // Makes one request for the featured list with the arguments as shown and scans it for the
        // id. An item that is not in that response, such as a deleted post, yields null, which the
        // deleted-content test asserts.
        for (HomeBean b : ApiServices.getAPIs().reqFeaturedList("bearer" + LoginUtil.getUserToken(), 0, 1, 100, "en")
                .map(new StatusFunc<>()).blockingFirst().getData()) {
            if (b.getId() == id) {
                return b;
            }
        }
        return null;
    }

    /**
     * Looks through the activity's attached fragments for the home tab. If none is found, it
     * throws AssertionError, so the test fails with a message instead of a ClassCastException or
     * NullPointerException further on.
     */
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
        // The tab strip's first child holds the titles in order. The first test uses 0 for
        // following, 2 for CME, 3 for cases and 4 for posts.
        ViewGroup titles = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_navigation_bar)).getChildAt(0);
        titles.getChildAt(index).performClick();
        // Settling lets the page switch and the tab's first load run before the caller reads its
        // rows.
        Screens.settle();
    }

    /** The feed row that shows that text, once the page shows it. */
    static View row(HomePostFragmentNew page, String text) {
        // Rows load asynchronously, so the helper first waits until the joined text holds the
        // wanted text. It then scans only the RecyclerView's attached children, so a row that was
        // never laid out would end in the AssertionError below.
        Screens.waitFor(text, () -> rows(page).contains(text));
        for (int i = 0; i < page.postRv.getChildCount(); i++) {
            View child = page.postRv.getChildAt(i);
            // Each row is matched by a substring of all its texts joined, so any row that contains
            // the text matches, and the first attached one is returned.
            if (Screens.texts(child).toString().contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Logs in a new reader, starts the app and gives its main screen. */
    static Activity startAs(String nickname) throws Exception {
        // The login comes before launch, so the app opens already signed in as the new reader with
        // a fresh account.
        TestServer.logInNew(nickname);
        return AppStart.launch();
    }

    /** The content of the popup the screen showed last. */
    static View popup() {
        // Each call reads the latest popup window again, so two calls after one click return the
        // same window's content.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The screens this one has started since last asked (permission requests left out). */
    static List<String> started(Activity from) {
        List<String> names = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop drains the
        // queue and a later call sees only screens started after this one.
        for (Intent i = Shadows.shadowOf(from).getNextStartedActivity(); i != null; i = Shadows.shadowOf(from).getNextStartedActivity()) {
            // Intents without a component, or aimed at another package, are left out of the list;
            // this covers the system's permission screen.
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(from.getPackageName())) {
                names.add(i.getComponent().getClassName());
            }
        }
        return names;
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The author's name has room beside the follow button and the post text is not drawn pale. */
    static void assertAuthorAndTextShown(View in) {
        // A width above zero means the name view was laid out with room next to the follow button.
        assertTrue(in.findViewById(R.id.post_name_tv).getWidth() > 0);
        // An alpha above 0x80 means the text colour is more than half opaque.
        assertTrue(Color.alpha(((TextView) in.findViewById(R.id.forward_post_content_tvZhu)).getCurrentTextColor()) > 0x80);
    }

    static String rows(HomePostFragmentNew page) {
        // Joining every row's text with "|" lets one contains() check search the whole list at
        // once.
        return String.join("|", Screens.texts(page.postRv));
    }

    @Test
    public void theHomeTabsShowWhatTheServerHolds() throws Exception {
        // The author account seeds a post, a case and a course, with the course added straight
        // into TestServer under the author's id. The reader logs in last, so the app opens as the
        // reader.
        UserInfoBean author = TestServer.logInNew("Dr Feed Author");
        post("Feed post about sepsis");
        aCase("Feed case of pericarditis");
        TestServer.get().addCourse(author.getId(), "Feed course on ECG", null, false);
        TestServer.logInNew("Dr Feed Reader");

        Activity main = AppStart.launch();
        HomeNewFragment home = home(main);
        // The featured tab mixes all three kinds of item, so after waiting for the post the course
        // and case are checked without further waits.
        Screens.waitFor("the featured tab", () -> rows(home.featuredFragment).contains("Feed post about sepsis"));
        assertTrue(rows(home.featuredFragment), rows(home.featuredFragment).contains("Feed course on ECG"));
        assertTrue(rows(home.featuredFragment), rows(home.featuredFragment).contains("Feed case of pericarditis"));

        tab(main, 2);
        // Each tab is checked both ways: its own kind appears, and a word from another kind is
        // absent.
        Screens.waitFor("the CME tab", () -> rows(home.courseCmeFragment).contains("Feed course on ECG"));
        assertFalse(rows(home.courseCmeFragment).contains("sepsis"));
        tab(main, 3);
        Screens.waitFor("the case tab", () -> rows(home.caseBingFragment).contains("Feed case of pericarditis"));
        assertFalse(rows(home.caseBingFragment).contains("ECG"));
        tab(main, 4);
        Screens.waitFor("the post tab", () -> rows(home.postFragment).contains("Feed post about sepsis"));
        assertFalse(rows(home.postFragment).contains("pericarditis"));
        tab(main, 0);
        // This check runs without a wait: the reader follows nobody, so the following tab has no
        // rows from the author.
        assertFalse(rows(home.attenFragment).contains("sepsis"));
    }

    @Test
    public void aCardOpensThePostWithItsAuthorLikersAndComments() throws Exception {
        TestServer.logInNew("Dr Detail Author");
        long postId = post("Detail post on anticoagulation");
        TestServer.logInNew("Dr Detail Fan");
        // The fan likes and comments before the reader starts the app, so the detail shows a count
        // of 1 for each.
        like(postId, 3);
        comment(postId, 3, "Which INR target?");

        Activity main = startAs("Dr Detail Reader");
        View card = row(home(main).featuredFragment, "Detail post on anticoagulation");
        assertAuthorAndTextShown(card);
        card.performClick();
        // Screens.next gives the activity that the click started, already created and shown.
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof PostDetailNewActivity);
        View screen = detail.findViewById(android.R.id.content);
        // Comments load after the post body, so the test waits for the comment text before reading
        // the rest of the screen.
        Screens.waitFor("the comments", () -> Screens.texts(screen).contains("Which INR target?"));
        String shown = Screens.texts(screen).toString();
        assertTrue(shown, shown.contains("Dr Detail Author"));
        assertTrue(shown, shown.contains("Detail post on anticoagulation"));
        assertTrue(shown, shown.contains("Dr Detail Fan"));
        assertAuthorAndTextShown(screen);
        // zanText holds the like count and pingText the comment count, each 1 from the fan's
        // single action.
        assertEquals("1", ((TextView) detail.findViewById(R.id.zanText)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.pingText)).getText().toString());
    }

    @Test
    public void aFeedThumbnailOpensThePicturesFullScreen() throws Exception {
        TestServer.logInNew("Dr Photo Author");
        // The two pictures have different shapes, 64×48 and 30×90, so the thumbnail and the
        // full-screen view can be told apart by their heights.
        post("Two views of the chest", picture("front.png", 64, 48), picture("side.png", 30, 90));

        Activity main = startAs("Dr Photo Reader");
        View row = row(home(main).featuredFragment, "Two views of the chest");
        RecyclerView grid = row.findViewById(R.id.forward_post_home_rvFei);
        // The grid gets one cell per picture, and the count reaches 2 only after the row binds its
        // media list.
        Screens.waitFor("the thumbnails", () -> grid.getChildCount() == 2);
        ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.post_img_iv);
        Screens.waitFor("the thumbnail's picture", () -> thumbnail.getDrawable() instanceof BitmapDrawable);
        // The source picture is 48 pixels high, yet its thumbnail bitmap is 200 high, so the feed
        // decodes thumbnails to that height rather than at the source size.
        assertEquals(200, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getHeight());
        // Tapping the second cell opens the viewer at index 1, which it labels "2/2" because the
        // label counts from 1.
        grid.getChildAt(1).performClick();
        ImgVideoActivity viewer = (ImgVideoActivity) Screens.next(main);
        assertEquals("2/2", viewer.imgVideoIndexTv.getText().toString());
        assertEquals(1, viewer.imgVideoVp.getCurrentItem());
        ImageView shown = null;
        for (int i = 0; i < viewer.imgVideoVp.getChildCount(); i++) {
            View page = viewer.imgVideoVp.getChildAt(i);
            // The pager keeps neighbouring pages attached, so the page on screen is the one whose
            // left edge equals the pager's scroll offset.
            if (page.getLeft() == viewer.imgVideoVp.getScrollX()) {
                shown = (ImageView) ((ViewGroup) page).getChildAt(0);
            }
        }
        // The result is copied into an effectively final local so the lambda below can use it.
        ImageView current = shown;
        Screens.waitFor("the side view", () -> current.getDrawable() instanceof BitmapDrawable);
        // Full screen, the side view keeps its own height of 90, unlike the 200-high thumbnail.
        assertEquals(90, ((BitmapDrawable) current.getDrawable()).getBitmap().getHeight());
        // A tap on the picture closes the viewer.
        current.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void likeAndFavouriteFromTheCardThenUnlikeInTheDetail() throws Exception {
        TestServer.logInNew("Dr Like Author");
        long postId = post("Post worth a like");

        Activity main = startAs("Dr Like Reader");
        HomePostFragmentNew featured = home(main).featuredFragment;
        View row = row(featured, "Post worth a like");
        // The dots button opens the row's action bar; the like, favourite and forward buttons sit
        // inside showLinear.
        row.findViewById(R.id.dianLinear).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.showLinear).getVisibility());
        row.findViewById(R.id.zanLinear).performClick();
        // The row is looked up again on every poll, because the list can rebind rows after the
        // count changes, which would leave the earlier view stale.
        Screens.waitFor("the like", () -> "1".equals(text(row(featured, "Post worth a like"), R.id.zanText)));
        row(featured, "Post worth a like").findViewById(R.id.shouLinear).performClick();
        Screens.waitFor("the favourite", () -> "1".equals(text(row(featured, "Post worth a like"), R.id.shouText)));
        // The liked count's isOpera flag is true for the account that liked the item, here the
        // reader.
        assertTrue(held(postId).getGeneralCount().getLikedCount().isOpera());
        // The reader has no other favourites, so the first entry on the first page of the
        // favourites list is this post.
        assertEquals(postId, (long) ApiServices.getAPIs().reqCollectList("bearer" + LoginUtil.getUserToken(), 1, 10, "en")
                .map(new StatusFunc<>()).blockingFirst().getData().get(0).getId());

        row(featured, "Post worth a like").performClick();
        Activity detail = Screens.next(main);
        assertEquals("1", text(detail.findViewById(android.R.id.content), R.id.zanText));
        detail.findViewById(R.id.zanLinear).performClick();
        // A second like tap, this time in the detail, takes the count from 1 to 0. The favourite
        // is untouched, so the server holds 0 likes and 1 favourite.
        Screens.waitFor("the unlike", () -> "0".equals(text(detail.findViewById(android.R.id.content), R.id.zanText)));
        assertEquals(0, held(postId).getGeneralCount().getLikedCount().getCount());
        assertEquals(1, held(postId).getGeneralCount().getCollectCount().getCount());
    }

    @Test
    public void aVideoPostWithoutACoverIsLikedFromTheCard() throws Exception {
        TestServer.logInNew("Dr Video Author");
        ImgObjBean clip = new ImgObjBean();
        // The media item holds only a video play URL and no cover picture; the file's bytes play
        // no part in the test.
        clip.setVideo(new ImgObjBean.VideoInfo());
        clip.getVideo().setPlayUrl(TestServer.get().addFile("clip.mp4", new byte[64]));
        ReqPostCreateBean bean = new ReqPostCreateBean();
        bean.setContent("<p>Video with no cover</p>");
        bean.setImgObjList(Arrays.asList(clip));
        // This post is created inline, because the post helpers accept only photo URLs.
        long postId = Long.parseLong(ApiServices.getAPIs().reqPostCreate("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst().getContent());

        Activity main = startAs("Dr Video Reader");
        HomePostFragmentNew featured = home(main).featuredFragment;
        View row = row(featured, "Video with no cover");
        row.findViewById(R.id.dianLinear).performClick();
        row.findViewById(R.id.zanLinear).performClick();
        Screens.waitFor("the like", () -> "1".equals(text(row(featured, "Video with no cover"), R.id.zanText)));
        assertEquals(1, held(postId).getGeneralCount().getLikedCount().getCount());
    }

    @Test
    public void aCaseByAnAuthorWithoutANicknameShowsInTheFeed() throws Exception {
        // The author's account has no nickname, so the case row has no name to show.
        TestServer.logInNew(null);
        aCase("Case from an unnamed author");

        Activity main = startAs("Dr Case Reader");
        View row = row(home(main).featuredFragment, "Case from an unnamed author");
        // The case title is still shown for a case whose author has no name.
        assertEquals(View.VISIBLE, row.findViewById(R.id.forward_case_title_tvBing).getVisibility());
    }

    @Test
    public void followFromTheCardFillsTheFollowingTabAndTheDetailMenuUnfollows() throws Exception {
        UserInfoBean author = TestServer.logInNew("Dr Follow Author");
        post("Post by someone to follow");
        UserInfoBean reader = TestServer.logInNew("Dr Follow Reader");

        Activity main = AppStart.launch();
        HomeNewFragment home = home(main);
        // personal_subscribe_ll is the card's follow button. Once the follow succeeds, the row
        // shows the isGuanzhu marker instead.
        row(home.featuredFragment, "Post by someone to follow").findViewById(R.id.personal_subscribe_ll).performClick();
        Screens.waitFor("followed", () -> row(home.featuredFragment, "Post by someone to follow")
                .findViewById(R.id.isGuanzhu).getVisibility() == View.VISIBLE);
        // The server's record of the reader now lists the author under following.
        assertTrue(TestServer.get().account(reader.getId()).following.contains(author.getId()));

        tab(main, 0);
        // The following tab loaded before the follow, so it is refreshed to pick up the author's
        // post.
        home.attenFragment.postRefreshLayout.autoRefresh();
        row(home.attenFragment, "Post by someone to follow").performClick();
        Activity detail = Screens.next(main);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.isGuanzhu).getVisibility());
        ((PostDetailNewActivity) detail).toolbarMenuIv.performClick();
        assertEquals("Unfollow", text(popup(), R.id.follow_tv));
        popup().findViewById(R.id.follow_rl).performClick();
        // The follow button shows again once the unfollow succeeds.
        Screens.waitFor("unfollowed", () -> detail.findViewById(R.id.personal_subscribe_ll).getVisibility() == View.VISIBLE);
        assertFalse(TestServer.get().account(reader.getId()).following.contains(author.getId()));
    }

    @Test
    public void forwardFromTheShareBoardRepostsItToMyFeed() throws Exception {
        TestServer.logInNew("Dr Share Author");
        // The bold tags inside the content check that the feed and the share board show text with
        // the markup removed.
        long postId = post("Post <b>worth</b> sharing");

        Activity main = startAs("Dr Share Reader");
        HomePostFragmentNew featured = home(main).featuredFragment;
        View row = row(featured, "Post worth sharing");
        row.findViewById(R.id.dianLinear).performClick();
        row.findViewById(R.id.zhuanLinear).performClick();
        View board = popup();
        // The board's description joins the author's name, a colon and the text with its spaces
        // removed: "Post worth sharing" becomes "Postworthsharing".
        assertEquals("Dr Share Author:Postworthsharing", text(board, R.id.share_desc_tv));
        ((EditText) board.findViewById(R.id.share_post_et)).setText("Read this one");
        board.findViewById(R.id.forward_tv).performClick();
        // The forward appears as a new feed row carrying the reader's own words.
        Screens.waitFor("the forward in the feed", () -> rows(featured).contains("Read this one"));
        assertEquals("Forwarded successfully", ShadowToast.getTextOfLatestToast());
        // The server's last item is the forward; forwardId ties it to the original post, and the
        // original's forward count becomes 1.
        Map<String, Object> forward = TestServer.get().items().get(TestServer.get().items().size() - 1);
        assertEquals(postId, ((Number) forward.get("forwardId")).longValue());
        assertEquals("Read this one", forward.get("content"));
        assertEquals(1, held(postId).getForwardCount());
    }

    @Test
    public void aShareToAnAppRepostsOnlyWhenAlsoForwardIsTicked() throws Exception {
        TestServer.logInNew("Dr WeChat Author");
        long postId = post("Post for the outside world");
        Activity main = startAs("Dr WeChat Reader");
        HomePostFragmentNew featured = home(main).featuredFragment;
        View row = row(featured, "Post for the outside world");
        row.findViewById(R.id.dianLinear).performClick();
        row.findViewById(R.id.zhuanLinear).performClick();
        // Sharing to an outside app with the forward box unticked makes no repost, so the count
        // stays 0.
        popup().findViewById(R.id.share_wx_ll).performClick();
        Screens.settle();
        assertEquals(0, held(postId).getForwardCount());

        row.findViewById(R.id.zhuanLinear).performClick();
        ((CheckBox) popup().findViewById(R.id.forward_dt_cb)).setChecked(true);
        popup().findViewById(R.id.share_qq_ll).performClick();
        Screens.waitFor("the repost", () -> rows(featured).contains("Shared"));
        assertEquals(1, held(postId).getForwardCount());
        // The share board is closed once the share is done.
        assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void anIncompleteProfileBrowsesButCanNotOpenACardOrCreate() throws Exception {
        TestServer.logInNew("Dr Gate Author");
        post("Post behind the gate");
        // This account is made on the server directly, and its profile status is set to 1, the
        // value this test uses for an incomplete profile, before it logs in.
        long id = TestServer.get().addAccount("gate@post-jobs.example", "secret1", "Dr Incomplete");
        TestServer.get().account(id).profile.put("status", 1);
        TestServer.logIn("gate@post-jobs.example", "secret1");

        Activity main = AppStart.launch();
        row(home(main).featuredFragment, "Post behind the gate").performClick();
        // Tapping the card shows a hint dialog instead of opening the detail.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("Please complete your profile first", text(hint.findViewById(R.id.custom_hint_tv).getRootView(), R.id.custom_hint_tv));
        assertFalse(started(main).contains(PostDetailNewActivity.class.getName()));
        // Confirming the hint opens the profile form; started() already drained earlier intents,
        // so that is the only screen listed.
        hint.findViewById(R.id.custom_ok_tv).performClick();
        assertEquals(Arrays.asList(UpdateUserInfoActivity.class.getName()), started(main));

        // The centre "+" is gated as well: a new hint dialog appears and no create popup is shown.
        PostJobsTest.bottomTab(main, 2);
        assertTrue(ShadowDialog.getLatestDialog() != hint && ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void anExpiredTokenOnACardActionLogsOut() throws Exception {
        TestServer.logInNew("Dr Token Author");
        post("Post liked too late");
        Activity main = startAs("Dr Expired");
        View row = row(home(main).featuredFragment, "Post liked too late");
        // Only the local token is replaced; the server rejects it on the next call.
        LoginUtil.saveUserState(true, "expired-token");
        row.findViewById(R.id.dianLinear).performClick();
        row.findViewById(R.id.zanLinear).performClick();
        // The test waits until the app starts the log-in screen in answer to the rejected like.
        Screens.waitFor("the log-in screen", () -> {
            Intent next = Screens.nextScreen(main, false);
            return next != null && next.getComponent().getClassName().equals(LoginNewActivity.class.getName());
        });
        // The rejection clears the saved login state and finishes the main screen.
        assertFalse(LoginUtil.getLoginState());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aForwardOfDeletedContentCanNotBeOpenedOrSharedAgain() throws Exception {
        TestServer.logInNew("Dr Gone Author");
        long postId = post("Post soon deleted");
        // The author's token is kept so the post can be deleted after another account has logged
        // in.
        String token = LoginUtil.getUserToken();
        TestServer.logInNew("Dr Forwarder");
        ReqSharePostBean forward = new ReqSharePostBean();
        forward.setForwardId(postId);
        // Type 3 marks the forwarded item as a post.
        forward.setForwardType(3);
        forward.setContent("Worth reading");
        ApiServices.getAPIs().reqSharePost("bearer" + LoginUtil.getUserToken(), forward, "en").map(new StatusFunc<>()).blockingFirst();
        // The original is deleted with the author's token, while the forward made by the other
        // account stays.
        ApiServices.getAPIs().reqDeletePost("bearer" + token, postId, "en").map(new StatusFunc<>()).blockingFirst();

        Activity main = startAs("Dr Late Reader");
        HomePostFragmentNew featured = home(main).featuredFragment;
        View row = row(featured, "Worth reading");
        // The deleted original no longer appears in the featured list.
        assertNull(held(postId));
        row.findViewById(R.id.dianLinear).performClick();
        row.findViewById(R.id.zhuanLinear).performClick();
        // Trying to forward the forward shows a toast instead of the share board.
        assertEquals("This content no longer exists", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        row.performClick();
        Activity detail = Screens.next(main);
        // In the detail, tapping the embedded original opens nothing; a second toast appears,
        // making two in all.
        detail.findViewById(R.id.forward_post_ll).performClick();
        assertFalse(started(detail).contains(PostDetailNewActivity.class.getName()));
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
