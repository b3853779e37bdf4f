/*
 * Collects a title, a cover image and a video from the user, then publishes them as a finished
 * live recording. The two pickers store local file paths in coverPath and videoPath through
 * onActivityResult. The title-bar post action checks all three inputs and uploads the cover; the
 * video upload starts only inside the cover's success callback, so both URLs exist before the
 * create request is built. The presenter answers through getCreateLiveSuccess, which closes the
 * screen, or through requestError.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.bean.request.ReqLiveCreateBean;
import com.velvivo.dtmednet.mvp.contract.live.LiveCreateContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.live.LiveCreatePresenter;
import com.velvivo.dtmednet.utils.AndroidUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 发布直播回放
 * A playback is a live with status 3 whose recording is the one entry of its notice list. The cover
 * and the video are uploaded first; their URLs go into the create request.
 */
public class LivePlaybackCreateActivity extends BaseActivity implements LiveCreateContract.View {

    /**
     * Request codes that onActivityResult compares to decide whether the returned file is the
     * cover or the video.
     */
    private static final int COVER_RESULT = 1;
    private static final int VIDEO_RESULT = 2;

    @BindView(R.id.playback_title_et)
    public EditText playbackTitleEt;
    @BindView(R.id.playback_cover_iv)
    public ImageView playbackCoverIv;
    @BindView(R.id.playback_video_tv)
    public TextView playbackVideoTv;

    private LiveCreateContract.Presenter mPresenter;
    private CommonPresenter commonPresenter;
    /**
     * Local paths of the chosen files, null until a pick succeeds; post() stops while either is
     * null, and a later pick of the same kind overwrites the earlier path.
     */
    private String coverPath;
    private String videoPath;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_live_playback_create;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.live_playback_create));
        setRight(ResUtil.getString(this, R.string.post_action));
        mPresenter = new LiveCreatePresenter(this, this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        // The right-hand title-bar action set up in initView starts publishing.
        setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    @Override
    protected void process() {

    }

    @OnClick(R.id.playback_cover_iv)
    public void pickCover(View view) {
        // ACTION_GET_CONTENT with an image MIME type lets any app that can supply an image answer;
        // the reply returns to onActivityResult tagged COVER_RESULT.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), COVER_RESULT);
    }

    @OnClick(R.id.playback_video_tv)
    public void pickVideo(View view) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), VIDEO_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without a content URI returns early and keeps the previous
        // choice.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The content URI is turned into a file path because the upload takes a File; when
        // AndroidUtil gives back null, the pick is ignored.
        String path = AndroidUtil.getRealPath(this, data.getData());
        if (path == null) {
            return;
        }
        if (requestCode == COVER_RESULT) {
            coverPath = path;
            ImageLoader.loadImageByPath(this, playbackCoverIv, path);
        } else if (requestCode == VIDEO_RESULT) {
            videoPath = path;
            // Only the file name is shown for the video, e.g. a path ending in /Movies/talk.mp4
            // shows talk.mp4.
            playbackVideoTv.setText(new File(path).getName());
        }
    }

    /**
     * Uploads the cover, then the video, then sends the create request.
     */
    private void post() {
        // The checks run in the order title, cover, video, so only the first missing input is
        // reported.
        final String title = playbackTitleEt.getText().toString();
        if (title.equals("")) {
            showMessage("请输入直播标题");
            return;
        } else if (coverPath == null) {
            showMessage("请上传封面");
            return;
        } else if (videoPath == null) {
            showMessage("请上传回放视频");
            return;
        }
        // The video upload is nested in this success callback, so it never starts unless the cover
        // upload produced a URL; coverUrl is final so the inner observer can capture it.
        commonPresenter.uploadImg(new File(coverPath), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final String coverUrl) {
                commonPresenter.uploadImg(new File(videoPath), new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String videoUrl) {
                        // The recording becomes the single notice entry, numbered 1 and carrying
                        // the same title as the live.
                        ReqLiveCreateBean.LiveNotice liveNotice = new ReqLiveCreateBean.LiveNotice();
                        liveNotice.setSn(1);
                        liveNotice.setPlayTitle(title);
                        liveNotice.setPlayUrl(videoUrl);
                        List<ReqLiveCreateBean.LiveNotice> liveNoticeList = new ArrayList<>();
                        liveNoticeList.add(liveNotice);

                        ReqLiveCreateBean reqLiveCreateBean = new ReqLiveCreateBean();
                        reqLiveCreateBean.setTitle(title);
                        // The label list is sent as the text form of an empty list, which is "[]".
                        reqLiveCreateBean.setLabelList(new ArrayList<>().toString());
                        // Status 3, isFree 0 and empty content are fixed for every playback made
                        // here.
                        reqLiveCreateBean.setStatus(3);
                        reqLiveCreateBean.setIsFree(0);
                        reqLiveCreateBean.setCoverUrl(coverUrl);
                        reqLiveCreateBean.setContent("");
                        reqLiveCreateBean.setLiveNoticeList(liveNoticeList);
                        // The result returns through getCreateLiveSuccess or requestError.
                        mPresenter.reqCreateLive(reqLiveCreateBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed video upload ends the chain here: no create request is sent and
                        // the screen stays open.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A failed cover upload ends the chain before the video is sent at all.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCreateLiveSuccess(LiveBean bean) {
        // Shows the saved message, then closes the screen.
        showMessage(ResUtil.getString(this, R.string.sava_sucess));
        finish();
    }

    @Override
    public void requestError(String msg) {

    }
}
