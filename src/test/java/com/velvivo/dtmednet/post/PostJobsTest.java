/*
 * Exercises comments, replies, deleting, blocking, creating posts and cases, and picking a post's
 * location through the app's screens, reusing FeedJobsTest's helpers to seed content over the API
 * and to find feed rows. Each test seeds content as one account, then logs in another through
 * startAs or detailOf and drives the detail, thread, create and settings screens by clicks,
 * checking the drawn text and TestServer's records. Where one screen returns a result to another
 * (the second case step, the album, the place list), the test hands it back with receiveResult,
 * using the result code and intent that the finished screen set.
 */
package com.velvivo.dtmednet.post;

import static com.velvivo.dtmednet.post.FeedJobsTest.home;
import static com.velvivo.dtmednet.post.FeedJobsTest.post;
import static com.velvivo.dtmednet.post.FeedJobsTest.row;
import static com.velvivo.dtmednet.post.FeedJobsTest.startAs;
import static com.velvivo.dtmednet.post.FeedJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.Screens;
import com.velvivo.dtmednet.TestServer;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.mvp.view.activity.case_.CaseCreateStep1Activity;
import com.velvivo.dtmednet.mvp.view.activity.case_.CaseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.CommentDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.LocationInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostCreateActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.common.LocationInfoAdapter;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.StatusFunc;
import com.velvivo.dtmednet.utils.CollectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Comments and replies, deleting, blocking, creating a post and a case, a post's location. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PostJobsTest {

    /** Logs in a new reader, starts the app and opens the feed card that shows that text. */
    static Activity detailOf(String reader, String text) throws Exception {
        // startAs logs the reader in and launches the app, so the featured row is found in the
        // reader's view of the feed.
        Activity main = startAs(reader);
        row(home(main).featuredFragment, text).performClick();
        return Screens.next(main);
    }

    /** Writes a comment in the detail's comment bar and sends it. */
    static void sendComment(Activity detail, String text) {
        // Tapping the comment entry in the bottom bar opens the input bar pingCommentLinear, and
        // settling before typing lets that bar finish showing.
        detail.findViewById(R.id.pingCommentOneLinear).findViewById(R.id.postCommonLinear).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pingCommentLinear).getVisibility());
        Screens.settle();
        ((EditText) detail.findViewById(R.id.comment_et)).setText(text);
        detail.findViewById(R.id.comment_send_tv).performClick();
    }

    static List<String> comments(Activity detail) {
        // Returns the texts of the comment rows currently attached, top to bottom, so indexOf
        // gives their order on screen.
        return Screens.texts(detail.findViewById(R.id.post_detail_comments_rv));
    }

    /** Taps the main screen's bottom bar tab at that position (2 is the centre "+"). */
    static void bottomTab(Activity main, int position) {
        // The navigation bar's third child holds the tab buttons; these tests use 2 for the centre
        // "+" and 4 for the tab that holds settings.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.easyNavigationBar)).getChildAt(2);
        tabs.getChildAt(position).performClick();
        Screens.settle();
    }

    @Test
    public void commentsShowNewestFirstAndTheServerKeepsThem() throws Exception {
        TestServer.logInNew("Dr Comment Author");
        long postId = post("Post to discuss");
        Activity detail = detailOf("Dr Commenter", "Post to discuss");

        sendComment(detail, "First thought");
        Screens.waitFor("the first comment", () -> comments(detail).contains("First thought"));
        // The input is emptied after a successful send.
        assertEquals("", text(detail.findViewById(android.R.id.content), R.id.comment_et));
        sendComment(detail, "Second thought");
        Screens.waitFor("the second comment", () -> comments(detail).contains("Second thought"));
        List<String> shown = comments(detail);
        // The newer comment sits above the older one, so its index is smaller.
        assertTrue(shown.toString(), shown.indexOf("Second thought") < shown.indexOf("First thought"));
        // The screen and the server both count two comments.
        assertEquals("2", text(detail.findViewById(android.R.id.content), R.id.pingText));
        assertEquals(2, FeedJobsTest.held(postId).getGeneralCount().getCommentsCount());
    }

    /** A case with more comments than one page of 50: pulling the comments up shows the next page. */
    @Test
    public void pullingUpACasesCommentsShowsTheNextPage() throws Exception {
        TestServer.logInNew("Dr Busy Case");
        ReqSaveCaseBean bean = new ReqSaveCaseBean();
        bean.setName("Much discussed");
        // the case screens always send the materials list, empty when there are none
        bean.setMaterialsList(new ArrayList<>());
        long caseId = Long.parseLong(ApiServices.getAPIs().releaseCase("bearer" + LoginUtil.getUserToken(), bean, "en")
                .map(new StatusFunc<>()).blockingFirst());
        // Fifty-one comments are one more than a page of 50, so exactly one comment is left for
        // the second page.
        for (int i = 1; i <= 51; i++) {
            FeedJobsTest.comment(caseId, 2, "Remark " + i);
        }
        // The case detail is opened directly, with its id passed as a string extra.
        Activity detail = Screens.open(CaseDetailActivity.class, new Intent().putExtra("caseId", caseId + ""));
        RecyclerView rows = detail.findViewById(R.id.case_detail_comments_rv);
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The first load holds exactly one page of 50 comments.
        Screens.waitFor("the first page", () -> comments.getData().size() == 50);
        // Scrolling to the last row puts the list at its end, so an upward drag asks for more
        // rather than scrolling.
        rows.scrollToPosition(49);
        Screens.settle();
        View list = detail.findViewById(R.id.case_detail_comments_srl);
        // A drag is built from one down time t: down at the bottom centre, a move 400 pixels up
        // after 50 ms, and the release after 100 ms.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 400, 0));
        // After the load, the adapter holds only the 51st comment, the single item on the second
        // page.
        Screens.waitFor("the next page", () -> comments.getData().size() == 1);
    }

    @Test
    public void replyToACommentAndLikeTheCommentAndTheReply() throws Exception {
        TestServer.logInNew("Dr Reply Author");
        long postId = post("Post with a question");
        TestServer.logInNew("Dr Asker");
        FeedJobsTest.comment(postId, 3, "Any guideline for this?");
        Activity detail = detailOf("Dr Replier", "Post with a question");
        Screens.waitFor("the comment", () -> comments(detail).contains("Any guideline for this?"));
        RecyclerView list = detail.findViewById(R.id.post_detail_comments_rv);
        // Tapping the first row's comment area opens that comment's thread screen.
        list.getChildAt(0).findViewById(R.id.postCommonLinear).performClick();
        Activity thread = Screens.next(detail);
        assertTrue(thread instanceof CommentDetailNewActivity);
        View screen = thread.findViewById(android.R.id.content);
        assertEquals("Any guideline for this?", text(screen, R.id.postCommonText));

        ((EditText) thread.findViewById(R.id.comment_et)).setText("See the 2021 update");
        thread.findViewById(R.id.comment_send_tv).performClick();
        RecyclerView replies = thread.findViewById(R.id.post_detail_comments_rv);
        Screens.waitFor("the reply", () -> Screens.texts(replies).contains("See the 2021 update"));
        // The comment's reply count shows 1 and the input is emptied.
        assertEquals("1", text(screen, R.id.postCommonNum));
        assertEquals("", text(screen, R.id.comment_et));

        // The like in the thread's header belongs to the comment itself.
        thread.findViewById(R.id.zanLinear).performClick();
        Screens.waitFor("the comment's like", () -> "1".equals(text(screen, R.id.zanText)));
        // Settling lets the list rebind after the header's like before the reply row is tapped.
        Screens.settle();
        replies.getChildAt(0).findViewById(R.id.zanLinear).performClick();
        Screens.waitFor("the reply's like", () -> "1".equals(text(replies.getChildAt(0), R.id.zanText)));

        // The newest comment on the post is read from the server to check the stored like and
        // reply counts.
        CommentBean held = ApiServices.getAPIs().reqCommentsListByLatest("bearer" + LoginUtil.getUserToken(), 1, 10, postId, 3, "latest", "en")
                .map(new StatusFunc<>()).blockingFirst().getData().get(0);
        assertEquals(1, held.getLikeNum());
        assertEquals(1, held.getCommentsReplyNum());
        CommentReplyBean reply = ApiServices.getAPIs().reqCommentsRepliesList("bearer" + LoginUtil.getUserToken(), 1, 10, held.getId() + "", "en")
                .map(new StatusFunc<>()).blockingFirst().getData().get(0);
        // The reply is stored under the replier's name.
        assertEquals("Dr Replier", reply.getFromName());
        assertEquals(1, reply.getLikeNum());
    }

    /** Opens my item's detail from the featured tab, taps "delete" in its menu; gives the detail screen. */
    static Activity deleteFromDetail(Activity main, String text) throws Exception {
        // The item has to be one the logged-in account wrote, so the menu offers delete.
        row(home(main).featuredFragment, text).performClick();
        PostDetailNewActivity detail = (PostDetailNewActivity) Screens.next(main);
        detail.toolbarMenuIv.performClick();
        View menu = FeedJobsTest.popup();
        // The block option is hidden in the menu of an item the account wrote itself.
        assertEquals(View.GONE, menu.findViewById(R.id.back_listLinear).getVisibility());
        menu.findViewById(R.id.delete_my).performClick();
        // The detail finishes once the delete succeeds.
        Screens.waitFor("the delete", detail::isFinishing);
        return detail;
    }

    @Test
    public void iDeleteMyOwnPostAndCaseFromTheirDetailMenu() throws Exception {
        Activity main = startAs("Dr Deleter");
        // The post and the case are made after the app started, so the featured tab is refreshed
        // to show them.
        long postId = post("Post I regret");
        long caseId = FeedJobsTest.aCase("Case I regret");
        home(main).featuredFragment.postRefreshLayout.autoRefresh();
        // The case row is awaited and its view discarded, so both items are loaded before the
        // deletes.
        row(home(main).featuredFragment, "Case I regret");

        deleteFromDetail(main, "Case I regret");
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        // Deleting keeps the record on the server and sets its flagIsDelete to 1.
        assertEquals(1, TestServer.get().item(caseId).get("flagIsDelete"));
        deleteFromDetail(main, "Post I regret");
        assertEquals(1, TestServer.get().item(postId).get("flagIsDelete"));
        String feed = FeedJobsTest.rows(home(main).featuredFragment);
        // Neither deleted item is left in the featured rows.
        assertFalse(feed, feed.contains("regret"));
    }

    @Test
    public void blockFromThePostMenuThenUnblockFromTheBlockList() throws Exception {
        UserInfoBean author = TestServer.logInNew("Dr Blocked Author");
        post("Post by someone to block");
        Activity main = startAs("Dr Blocker");
        UserInfoBean me = CollectUtil.getMyUserInfo();
        row(home(main).featuredFragment, "Post by someone to block").performClick();
        PostDetailNewActivity detail = (PostDetailNewActivity) Screens.next(main);
        detail.toolbarMenuIv.performClick();
        // For another author's post, delete is hidden and the block option is offered.
        assertEquals(View.GONE, FeedJobsTest.popup().findViewById(R.id.delete_my).getVisibility());
        assertEquals("Don't see this user's posts", text(FeedJobsTest.popup(), R.id.see_herText));
        FeedJobsTest.popup().findViewById(R.id.back_listLinear).performClick();
        // The block is confirmed by the server listing the author under the reader's blocked
        // accounts.
        Screens.waitFor("the block", () -> TestServer.get().account(me.getId()).blocked.contains(author.getId()));
        home(main).featuredFragment.postRefreshLayout.autoRefresh();
        Screens.waitFor("the feed without the post", () -> !FeedJobsTest.rows(home(main).featuredFragment).contains("someone to block"));

        // Tab 4 holds the settings row.
        bottomTab(main, 4);
        main.findViewById(R.id.setting_ll).performClick();
        Activity settings = Screens.next(main);
        settings.findViewById(R.id.balkListLinear).performClick();
        Activity blockList = Screens.next(settings);
        RecyclerView rows = blockList.findViewById(R.id.subscribe_all_rv);
        Screens.waitFor("the block list", () -> Screens.texts(rows).contains("Dr Blocked Author"));

        // The first row of the block list opens the blocked user's page.
        rows.getChildAt(0).performClick();
        Activity page = Screens.next(blockList);
        Screens.waitFor("the user's page", () -> "Dr Blocked Author".equals(text(page.findViewById(android.R.id.content), R.id.user_name_tv)));
        page.findViewById(R.id.menu_iv).performClick();
        // The same menu row now offers to show the user's posts again.
        assertEquals("See this user's posts", text(FeedJobsTest.popup(), R.id.see_herText));
        FeedJobsTest.popup().findViewById(R.id.back_listLinear).performClick();
        // The reader's blocked list on the server is empty after the unblock.
        Screens.waitFor("the unblock", () -> TestServer.get().account(me.getId()).blocked.isEmpty());
    }

    @Test
    public void createATextPostFromTheCentrePlus() throws Exception {
        Activity main = startAs("Dr Writer");
        long me = CollectUtil.getMyUserInfo().getId();
        bottomTab(main, 2);
        FeedJobsTest.popup().findViewById(R.id.create_post_rl).performClick();
        PostCreateActivity create = (PostCreateActivity) Screens.next(main);
        // The editor's text is set directly rather than typed.
        create.areditor.getARE().setText("Rounds start at eight");
        create.findViewById(R.id.post_tv).performClick();
        Screens.waitFor("the post", create::isFinishing);

        // The server's last item is the new post: type 3, written by this account, containing the
        // text.
        Map<String, Object> held = TestServer.get().items().get(TestServer.get().items().size() - 1);
        assertEquals(3, held.get("type"));
        assertEquals(me, held.get("userId"));
        assertTrue(String.valueOf(held.get("content")), String.valueOf(held.get("content")).contains("Rounds start at eight"));
        home(main).featuredFragment.postRefreshLayout.autoRefresh();
        row(home(main).featuredFragment, "Rounds start at eight");
    }

    @Test
    public void createACaseInTwoSteps() throws Exception {
        Activity main = startAs("Dr Case Writer");
        bottomTab(main, 2);
        FeedJobsTest.popup().findViewById(R.id.create_case_rl).performClick();
        CaseCreateStep1Activity step1 = (CaseCreateStep1Activity) Screens.next(main);
        step1.caseTitleEt.setText("Chest pain in a runner");
        step1.areditor.getARE().setText("Forty-year-old with exertional pain");
        step1.findViewById(R.id.right_tv).performClick();
        // The intent is only peeked, so Screens.next can still take it and the result can later be
        // routed back to step 1 under this request.
        Intent toStep2 = Shadows.shadowOf(step1).peekNextStartedActivityForResult().intent;
        Activity step2 = Screens.next(step1);

        ((EditText) step2.findViewById(R.id.specialty_name_et)).setText("Cardiology");
        ((EditText) step2.findViewById(R.id.case_tag_et)).setText("ECG");
        // The save button adds the typed tag to the tag list shown below.
        step2.findViewById(R.id.save_case_tag_rb).performClick();
        Screens.settle();
        assertTrue(Screens.texts(step2.findViewById(R.id.case_tag_rv)).contains("ECG"));
        assertEquals("Publish", text(step2.findViewById(android.R.id.content), R.id.right_tv));
        step2.findViewById(R.id.right_tv).performClick();
        Screens.waitFor("the case", step2::isFinishing);
        // Step 2's result is handed back to step 1, which then finishes too.
        Shadows.shadowOf(step1).receiveResult(toStep2, Shadows.shadowOf(step2).getResultCode(),
                Shadows.shadowOf(step2).getResultIntent());
        assertTrue(step1.isFinishing());

        Map<String, Object> held = TestServer.get().items().get(TestServer.get().items().size() - 1);
        assertEquals(2, held.get("type"));
        assertEquals("Chest pain in a runner", held.get("name"));
        assertTrue(String.valueOf(held.get("content")), String.valueOf(held.get("content")).contains("exertional pain"));
        // Specialties and tags are stored as lists of maps holding one name each.
        assertEquals("[{name=Cardiology}]", String.valueOf(held.get("specialtyLabelList")));
        assertEquals("[{name=ECG}]", String.valueOf(held.get("labelLists")));
        home(main).featuredFragment.postRefreshLayout.autoRefresh();
        row(home(main).featuredFragment, "Chest pain in a runner");
    }

    @Test
    public void cancellingTheAlbumKeepsThePhotoAlreadyPickedForAPostOrACase() throws Exception {
        Activity main = startAs("Dr Photographer");
        // Granting both permissions lets the album open without a permission screen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalMedia photo = new LocalMedia();
        // The picked photo is described only by a cache path and a PNG mime type.
        photo.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "ward.png").getPath());
        photo.setMimeType("image/png");
        bottomTab(main, 2);
        FeedJobsTest.popup().findViewById(R.id.create_post_rl).performClick();
        PostCreateActivity post = (PostCreateActivity) Screens.next(main);
        bottomTab(main, 2);
        FeedJobsTest.popup().findViewById(R.id.create_case_rl).performClick();
        // Both create screens are opened at once from the main screen, so each grid can be tested
        // in turn.
        CaseCreateStep1Activity step1 = (CaseCreateStep1Activity) Screens.next(main);

        for (RecyclerView grid : List.of(post.postImgRv, step1.caseImgRv)) {
            Activity screen = (Activity) grid.getContext();
            // the album is opened twice: the photo is picked, then the album is left without an answer
            for (Intent answer : Arrays.asList(PictureSelector.putIntentResult(new ArrayList<>(List.of(photo))), null)) {
                // the started list is the app's: requests started before, such as the screens' own, are dropped
                while (Shadows.shadowOf(screen).getNextStartedActivityForResult() != null) {
                    continue;
                }
                // the add tile, then the popup's album row (again, as the selector ignores taps within 800 ms)
                Screens.waitFor("the album", () -> {
                    grid.getChildAt(grid.getChildCount() - 1).performClick();
                    FeedJobsTest.popup().findViewById(R.id.layout_choose).performClick();
                    // The add tile and the album row are tapped again on each poll until a request
                    // for a result has been started.
                    return Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null;
                });
                // The first round answers OK with the photo; the second answers cancelled with no
                // intent.
                Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivityForResult().intent,
                        answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
                Screens.settle();
            }
            // the photo and the add tile
            assertEquals(screen.getLocalClassName(), 2, grid.getChildCount());
        }
    }

    /** The post's location row asks the place list for a place; the picked one shows in the post. */
    @Test
    public void pickTheLocationOfAPost() throws Exception {
        Activity main = startAs("Dr Traveller");
        bottomTab(main, 2);
        FeedJobsTest.popup().findViewById(R.id.create_post_rl).performClick();
        PostCreateActivity create = (PostCreateActivity) Screens.next(main);
        create.findViewById(R.id.post_edit_location_ll).performClick();
        // The location row starts the place list for a result under LOCATION_RESULT; the intent is
        // kept to route the answer back.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(create).peekNextStartedActivityForResult();
        assertEquals(PostCreateActivity.LOCATION_RESULT, asked.requestCode);
        LocationInfoActivity places = (LocationInfoActivity) Screens.next(create);
        // the host's geocoder finds no places here: the list is given one, as a search would
        PoiInfo place = new PoiInfo();
        place.name = "Lyon Sud Hospital";
        RecyclerView list = places.findViewById(R.id.location_rv);
        ((LocationInfoAdapter) list.getAdapter()).replaceData(List.of(place));
        Screens.settle();
        // Picking the row and tapping done sets the place list's result, which is then handed to
        // the create screen.
        list.getChildAt(0).performClick();
        places.findViewById(R.id.done_tv).performClick();
        Shadows.shadowOf(create).receiveResult(asked.intent, Shadows.shadowOf(places).getResultCode(),
                Shadows.shadowOf(places).getResultIntent());
        Screens.settle();
        assertEquals("Lyon Sud Hospital", create.locationTv.getText().toString());
    }

    @Test
    public void emptyCommentsRepliesAndPostsAreNotSent() throws Exception {
        TestServer.logInNew("Dr Quiet Author");
        long postId = post("Post nobody answers");
        TestServer.logInNew("Dr Asker Two");
        FeedJobsTest.comment(postId, 3, "A real question");
        Activity detail = detailOf("Dr Silent", "Post nobody answers");
        Screens.waitFor("the comment", () -> comments(detail).contains("A real question"));
        // Sending an empty comment shows a toast and sends nothing.
        sendComment(detail, "");
        assertEquals("Write your post…", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) detail.findViewById(R.id.post_detail_comments_rv)).getChildAt(0).findViewById(R.id.postCommonLinear).performClick();
        Activity thread = Screens.next(detail);
        // An empty reply in the thread shows a second toast, making two in all.
        thread.findViewById(R.id.comment_send_tv).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        // The server's item count is recorded before trying to publish an empty post.
        int held = TestServer.get().items().size();
        Activity main = startAs("Dr Blank Writer");
        bottomTab(main, 2);
        FeedJobsTest.popup().findViewById(R.id.create_post_rl).performClick();
        PostCreateActivity create = (PostCreateActivity) Screens.next(main);
        // Publishing an empty post neither closes the screen nor adds an item on the server.
        create.findViewById(R.id.post_tv).performClick();
        Screens.settle();
        assertFalse(create.isFinishing());
        assertEquals(held, TestServer.get().items().size());
        CommentBean root = ApiServices.getAPIs().reqCommentsListByLatest("bearer" + LoginUtil.getUserToken(), 1, 10, postId, 3, "latest", "en")
                .map(new StatusFunc<>()).blockingFirst().getData().get(0);
        // The post still has just the one comment, and that comment has no replies.
        assertEquals(1, FeedJobsTest.held(postId).getGeneralCount().getCommentsCount());
        assertEquals(0, root.getCommentsReplyNum());
    }
}
