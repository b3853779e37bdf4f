/*
 * Lets the user compose a post: a rich-text body in the editor, up to six photos or videos picked
 * into a grid, and an optional location, all sent through PostCreatePresenter. Media comes in
 * through a permission check, a bottom popup with camera, video and gallery choices, and
 * PictureSelector results handled in onActivityResult; the grid can be reordered by long-press
 * drag. On submit, the grid's paths are copied into mSelectImages, and uploadPics starts one
 * asynchronous upload per path. Images are compressed with Luban and then uploaded; videos go
 * through a VOD upload and then a video-info lookup. Each finished upload adds one path-to-URL map
 * to picUrlList, and when that list is as long as mSelectImages, a single "done" is pushed to the
 * observer field. That observer puts the URLs back into grid order and sends the post request.
 * mSelectImages, picUrlList, the observer field and numberProgressBarDialog are shared by all of
 * these callbacks.
 */
package com.velvivo.dtmednet.mvp.view.activity.post;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.chinalwb.are.AREditor;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCustomImagePreviewCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.listener.OnVideoSelectedPlayCallback;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.VideoInfoBean;
import com.velvivo.dtmednet.bean.VodUploadAddrBean;
import com.velvivo.dtmednet.bean.request.ReqPostCreateBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.post.PostCreateContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.post.PostCreatePresenter;
import com.velvivo.dtmednet.mvp.view.activity.common.LocationInfoActivity;
import com.velvivo.dtmednet.mvp.view.custom.DefaultItemTouchHelpCallback;
import com.velvivo.dtmednet.mvp.view.custom.picselector.FullyGridLayoutManager;
import com.velvivo.dtmednet.mvp.view.custom.picselector.GlideEngine;
import com.velvivo.dtmednet.mvp.view.custom.picselector.GridImageAdapter;
import com.velvivo.dtmednet.mvp.view.custom.picselector.listener.DragListener;
import com.velvivo.dtmednet.mvp.view.dialog.NumberProgressBarDialog;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.SoftKeyBoardListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发帖界面
 */

public class PostCreateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, PostCreateContract.View, OnProgressBarListener {
    /**
     * Created in initData; reqPost reports back through createPostSuccess or requestError.
     */
    private PostCreatePresenter postCreatePresenter;
    /**
     * Does every media upload step: image upload, fetching a VOD upload address, and polling video
     * info. uploadPics and getVideoInfoObserver use it, so initData must have run before a post is
     * sent.
     */
    private CommonPresenter commonPresenter;

    @OnClick(R.id.post_edit_cancel_tv)
    public void post_edit_cancel(View view) {
        // Closing only finishes the activity; onDestroy then unregisters the preview-delete
        // receiver and dismisses any progress dialog still showing.
        finish();
    }

    @OnClick(R.id.post_edit_location)
    public void post_edit_location(View view) {
        // The picked address comes back in onActivityResult under LOCATION_RESULT, read from the
        // "address_info" extra.
        startActivityForResult(new Intent(PostCreateActivity.this, LocationInfoActivity.class), LOCATION_RESULT);
    }

    @OnClick(R.id.post_edit_at)
    public void post_edit_at(View view) {
        // The mention button only writes a log line.
        LogHelper.i("-------at-----");
    }

    /**
     * Upload progress dialog. It is created again on every post tap, advanced from the VOD
     * progress callback on the UI thread, and dismissed on "done", on an upload error, or in
     * onDestroy.
     */
    private NumberProgressBarDialog numberProgressBarDialog;

    @OnClick(R.id.post_tv)
    public void post(View view) {
        // The field is replaced on each tap, and the upload callbacks read the field rather than a
        // local variable, so they always act on the dialog created last.
        numberProgressBarDialog = new NumberProgressBarDialog(PostCreateActivity.this, R.style.custom_dialog);
        // Nothing adds to this list, so every request carries an empty label list.
        List<String> labelIdList = new ArrayList<String>();

        // mSelectImages is rebuilt from the adapter on every tap. Its order is the current grid
        // order after any drags, and that order later fixes the sort index of each uploaded item.
        mSelectImages.clear();
        List<LocalMedia> selectList = imageAdapter.getData();
        // On Android Q and later the sandbox path from getAndroidQToPath is used, otherwise
        // getPath. The chosen strings become the keys that picUrlList maps are looked up by.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            for (int t = 0; t < selectList.size(); t++) {
                mSelectImages.add(selectList.get(t).getAndroidQToPath());
            }
        } else {
            for (int y = 0; y < selectList.size(); y++) {
                mSelectImages.add(selectList.get(y).getPath());
            }
        }

        // The editor's HTML. It is compared below with an empty paragraph to decide whether any
        // text was typed.
        String equals = areditor.getHtml();

        // Submitting needs at least one media item or non-empty text. If neither is present, the
        // tap only creates the dialog and never shows it.
        if (mSelectImages.size() > 0 || !equals.equals("<p></p>")) {
            numberProgressBarDialog.show();
            // mSelectImages is created with the field, so the null test always passes. The size
            // decides between the media-upload path and the text-only request below.
            if (mSelectImages != null && mSelectImages.size() > 0) {
                // uploadPics keeps this observer in the observer field. It gets exactly one "done"
                // after every upload has finished, or onError when any single step fails.
                uploadPics(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        // Sets the bar to 99 through the UI thread. The dismiss below runs
                        // straight away on the calling thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (numberProgressBarDialog.uploading_npb != null) {
                                    numberProgressBarDialog.uploading_npb.setProgress(99);
                                }
                            }
                        });
                        numberProgressBarDialog.dismiss();
                        // "done" is the only value either completion emitter sends, so this branch
                        // always runs on success.
                        if (value.equals("done")) {
                            // Rebuilds the URLs in grid order. For example, with selection [a.jpg,
                            // b.mp4] where the video finishes first, picUrlList is [{b.mp4:"p,c"},
                            // {a.jpg:"u"}] and the result is ["u", "p,c"]. A path with no matching
                            // map is skipped.
                            List<String> picSelectedUrlList = new ArrayList<String>();
                            for (int x = 0; x < mSelectImages.size(); x++) {
                                for (int y = 0; y < picUrlList.size(); y++) {
                                    if (picUrlList.get(y).containsKey(mSelectImages.get(x))) {
                                        picSelectedUrlList.add(picUrlList.get(y).get(mSelectImages.get(x)));
                                        break;
                                    }

                                }
                            }
                            List<ImgObjBean> imgObjBeanList = new ArrayList<ImgObjBean>();
                            for (int i = 0; i < picSelectedUrlList.size(); i++) {
                                ImgObjBean imgObjBean = new ImgObjBean();
                                // Checks whether the uploaded string contains any of these video
                                // extensions anywhere, not only at the end. A match means the
                                // entry is a "play,cover" pair from getVideoInfoObserver rather
                                // than a photo URL.
                                if ((picSelectedUrlList.get(i).contains(".mp4") || picSelectedUrlList.get(i).contains(".MP4") ||
                                        picSelectedUrlList.get(i).contains(".mkv") || picSelectedUrlList.get(i).contains(".MKV") ||
                                picSelectedUrlList.get(i).contains(".avi") || picSelectedUrlList.get(i).contains(".AVI") ||
                                        picSelectedUrlList.get(i).contains(".rm") || picSelectedUrlList.get(i).contains(".RM") ||
                                        picSelectedUrlList.get(i).contains(".rmvb") || picSelectedUrlList.get(i).contains(".RMVB") ||
                                        picSelectedUrlList.get(i).contains(".mov") || picSelectedUrlList.get(i).contains(".MOV") ||
                                        picSelectedUrlList.get(i).contains(".wmv") || picSelectedUrlList.get(i).contains(".WMV") ||
                                        picSelectedUrlList.get(i).contains(".flv") || picSelectedUrlList.get(i).contains(".FLV") ||
                                        picSelectedUrlList.get(i).contains(".swf") || picSelectedUrlList.get(i).contains(".SWF") ||
                                        picSelectedUrlList.get(i).contains(".mpeg") || picSelectedUrlList.get(i).contains(".MPEG") ||
                                        picSelectedUrlList.get(i).contains(".mpg") || picSelectedUrlList.get(i).contains(".MPG") ||
                                        picSelectedUrlList.get(i).contains(".dat") || picSelectedUrlList.get(i).contains(".DAT") ||
                                        picSelectedUrlList.get(i).contains(".asf") || picSelectedUrlList.get(i).contains(".ASF") ||
                                        picSelectedUrlList.get(i).contains(".ogg") || picSelectedUrlList.get(i).contains(".OGG") ||
                                        picSelectedUrlList.get(i).contains(".ogm") || picSelectedUrlList.get(i).contains(".OGM"))) {
                                    // Sort is the position in grid order written as text, so the
                                    // first item is "0" and the second is "1".
                                    imgObjBean.setSort("" + i);
                                    ImgObjBean.VideoInfo videoInfo = new ImgObjBean.VideoInfo();
                                    // Splits at the comma added in getVideoInfoObserver. For
                                    // example, "p.mp4,c.jpg" gives the play URL "p.mp4" and the
                                    // cover URL "c.jpg".
                                    String[] videoInfoStr = picSelectedUrlList.get(i).split(",");
                                    videoInfo.setPlayUrl(videoInfoStr[0]);
                                    videoInfo.setCoverUrl(videoInfoStr[1]);
                                    imgObjBean.setVideo(videoInfo);
                                } else {
                                    imgObjBean.setSort("" + i);
                                    imgObjBean.setPhoto(picSelectedUrlList.get(i));
                                }

                                imgObjBeanList.add(imgObjBean);
                            }
                            String html = areditor.getHtml();
                            ReqPostCreateBean reqPostCreateBean = new ReqPostCreateBean();
                            // The topic is always the fixed string "title_content".
                            reqPostCreateBean.setTopic("title_content");
                            reqPostCreateBean.setContent(html);
                            reqPostCreateBean.setImgObjList(imgObjBeanList);
                            // Stays an empty string unless LocationInfoActivity returned an
                            // address.
                            reqPostCreateBean.setLocation(location);
                            reqPostCreateBean.setLabelList(labelIdList);
                            // On success, createPostSuccess finishes the activity.
                            postCreatePresenter.reqPost(reqPostCreateBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An upload failure only closes the dialog. No request is sent, and
                        // tapping post again restarts every upload from the beginning.
                        LogHelper.i("--------------"+e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (numberProgressBarDialog != null) {
                                    numberProgressBarDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                // Text-only post: no media list is set. The dialog shown above stays up until
                // onDestroy dismisses it.
                String html = areditor.getHtml();
                ReqPostCreateBean reqPostCreateBean = new ReqPostCreateBean();
                reqPostCreateBean.setTopic("title_content");
                reqPostCreateBean.setContent(html);
                reqPostCreateBean.setLocation(location);
                reqPostCreateBean.setLabelList(labelIdList);
                postCreatePresenter.reqPost(reqPostCreateBean);
            }
        }
    }

    /**
     * Starts every upload at once, one asynchronous job per path, and returns immediately.
     * Completions arrive in any order and on callback threads, and each one counts toward the
     * total kept in mSelectImages.
     */
    private void uploadPics(Observer<String> observer) {
        this.observer = observer;
        // Only used to give tempPath its value for the image callbacks.
        String currentPath = "";
        // List.remove(Object) drops only the first empty entry, so it is not counted as an upload
        // still waiting.
        mSelectImages.remove("");
        // Clearing is needed so that maps left over from an earlier attempt cannot reach the
        // completion count early.
        picUrlList.clear();
        for (int y = 0; y < mSelectImages.size(); y++) {
            // A path containing none of the video extensions is treated as an image; anything else
            // goes to the VOD branch below. The same extension list is checked in post.
            if (!mSelectImages.get(y).contains(".mp4") && !mSelectImages.get(y).contains(".MP4") &&
                    !mSelectImages.get(y).contains(".mkv") && !mSelectImages.get(y).contains(".MKV") &&
                    !mSelectImages.get(y).contains(".avi") && !mSelectImages.get(y).contains(".AVI") &&
                    !mSelectImages.get(y).contains(".rm") && !mSelectImages.get(y).contains(".RM") &&
                    !mSelectImages.get(y).contains(".rmvb") && !mSelectImages.get(y).contains(".RMVB") &&
                    !mSelectImages.get(y).contains(".mov") && !mSelectImages.get(y).contains(".MOV") &&
                    !mSelectImages.get(y).contains(".wmv") && !mSelectImages.get(y).contains(".WMV") &&
                    !mSelectImages.get(y).contains(".flv") && !mSelectImages.get(y).contains(".FLV") &&
                    !mSelectImages.get(y).contains(".swf") && !mSelectImages.get(y).contains(".SWF") &&
                    !mSelectImages.get(y).contains(".mpeg") && !mSelectImages.get(y).contains(".MPEG") &&
                    !mSelectImages.get(y).contains(".mpg") && !mSelectImages.get(y).contains(".MPG") &&
                    !mSelectImages.get(y).contains(".dat") && !mSelectImages.get(y).contains(".DAT") &&
                    !mSelectImages.get(y).contains(".asf") && !mSelectImages.get(y).contains(".ASF") &&
                    !mSelectImages.get(y).contains(".ogg") && !mSelectImages.get(y).contains(".OGG") &&
                    !mSelectImages.get(y).contains(".ogm") && !mSelectImages.get(y).contains(".OGM")) {
                currentPath = mSelectImages.get(y);
                String cachePath = DTFileUtils.getCachePath(this);
                // The original selection path is used as the map key, not the compressed file's
                // path, because post looks URLs up by mSelectImages entries.
                final String tempPath = currentPath;
                // Luban leaves files of 500 KB or less uncompressed and writes compressed copies
                // into the app cache directory.
                Luban.with(this)
                        .load(mSelectImages.get(y))
                        .ignoreBy(500)
                        .setTargetDir(cachePath)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIFs are not compressed, so animated GIFs are
                                // uploaded as they are.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // If the output file is missing, nothing is uploaded and no map is
                                // added, so the completion count is never reached for this
                                // attempt.
                                if (file.exists()) {
                                    commonPresenter.uploadImgShou(file, new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(String value) {
                                            // One single-entry map per finished image: the
                                            // selection path mapped to the URL returned by the
                                            // upload.
                                            HashMap<String, String> picUrl = new HashMap<String, String>();
                                            picUrl.put(tempPath, value);
                                            picUrlList.add(picUrl);
                                            // The last upload to finish triggers completion. With
                                            // three selected items, the third map added, whichever
                                            // item it is, makes the sizes equal.
                                            if (picUrlList.size() == mSelectImages.size()) {
                                                // Emits "done" synchronously on the thread that
                                                // delivered this result, straight into the observer
                                                // kept by uploadPics.
                                                Observable.create(new ObservableOnSubscribe<String>() {
                                                    @Override
                                                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                                        emitter.onNext("done");
                                                        emitter.onComplete();
                                                    }
                                                }).subscribe(observer);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            showMessage(e.getMessage());
                                            LogHelper.i("--------------"+e.getMessage());
                                            // Sends the failure to post's observer, which
                                            // dismisses the dialog. Uploads already running for
                                            // other items go on.
                                            observer.onError(e);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failure is shown to the user and then handled like
                                // an upload error.
                                showMessage("Image compression failed：" + e.getMessage());
                                observer.onError(e);
                            }
                        }).launch();
            } else {
                // Only the file name is sent when asking for an upload address. For example,
                // "a/b/clip.mp4" gives "clip.mp4".
                String videoFilePath = mSelectImages.get(y);
                int index = videoFilePath.lastIndexOf("/");
                String videoFileName = videoFilePath.substring(index + 1);
                // The response supplies the video id, upload auth and upload address that the VOD
                // client needs.
                commonPresenter.getUploadAddress("title", videoFileName, new Observer<VodUploadAddrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final VodUploadAddrBean vodUploadAddrBean) {
                        // A null response ends this item silently: no error is raised and the
                        // completion count is never reached.
                        if (vodUploadAddrBean != null) {
                            // Each video gets its own upload client, built on the application
                            // context.
                            final VODUploadClient uploader = new VODUploadClientImpl(DTApplication.getContext());
                            VODUploadCallback callback = new VODUploadCallback() {
                                @Override
                                public void onUploadSucceed(UploadFileInfo info) {
                                    // 上传成功。
                                    LogHelper.i("------onUploadSucceed------");
                                    // Once the file is uploaded, video info is requested with the
                                    // new video id. The file path is passed along so the result
                                    // can be keyed by it in getVideoInfoObserver.
                                    commonPresenter.getVideoInfo(vodUploadAddrBean.getVideoId(), getVideoInfoObserver, info.getFilePath());
                                }

                                @Override
                                public void onUploadFailed(UploadFileInfo info, String code, String message) {
                                    // 上传失败。
                                    LogHelper.i("------onUploadFailed------");
                                    // A failed VOD upload goes to post's observer as an Exception
                                    // carrying the service message.
                                    observer.onError(new Exception(message));
                                }

                                @Override
                                public void onUploadProgress(UploadFileInfo info, final long uploadedSize, final long totalSize) {
                                    // 进度更新。
                                    LogHelper.i("------onUploadProgress------");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (numberProgressBarDialog.uploading_npb != null) {
                                                // Percentage of bytes sent, minus 12 on the bar. For
                                                // example, 50 of 200 bytes gives 0.25, rounded to
                                                // 25, and the bar shows 13; a full upload shows 88
                                                // until "done" sets 99.
                                                double progressPer = (double) uploadedSize * 1.0 / totalSize;
                                                int progress = (int) Math.round(progressPer * 100);
                                                numberProgressBarDialog.uploading_npb.setProgress(progress - 12);
                                            }
                                        }
                                    });
                                }

                                // Only logs; no new upload auth is set here.
                                @Override
                                public void onUploadTokenExpired() {
                                    // 上传凭证过期。
                                    LogHelper.i("------onUploadTokenExpired------");
                                }

                                // Retries are handled by the upload client; this callback only
                                // logs.
                                @Override
                                public void onUploadRetry(String code, String message) {
                                    // 上传重试。
                                    LogHelper.i("------onUploadRetry------");
                                }

                                @Override
                                public void onUploadRetryResume() {
                                    // 上传重试后恢复上传。
                                }

                                @Override
                                public void onUploadStarted(UploadFileInfo info) {
                                    // 上传开始，设置上传地址与上传凭证。
                                    OSSLog.logError("onUploadStarted ------------- ");
                                    // The auth and address from the upload-address response must
                                    // be attached here, when the client reports the file is
                                    // starting.
                                    uploader.setUploadAuthAndAddress(info, vodUploadAddrBean.getUploadAuth(), vodUploadAddrBean.getUploadAddress());
                                }
                            };
                            // The video is uploaded with an empty title and description.
                            VodInfo vodInfo = new VodInfo();
                            vodInfo.setTitle("");
                            vodInfo.setDesc("");
                            // init must come before addFile and start, so the callback is
                            // registered before any event fires.
                            uploader.init(callback);
                            uploader.addFile(videoFilePath, vodInfo);
                            uploader.start();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.i("--------------"+e.getMessage());
                        // A failure to get an upload address is forwarded to post's observer.
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * Handles video-info results. It re-requests while the video is still transcoding, and
     * otherwise records the play and cover URLs as one more finished upload.
     */
    Observer<VideoInfoBean> getVideoInfoObserver = new Observer<VideoInfoBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(final VideoInfoBean videoInfoBean) {
            if (videoInfoBean != null) {
                // A request id of "500" means transcoding is still going on. The same id and path
                // are requested again at once, with no delay, until another answer comes back.
                if (videoInfoBean.getRequestId().equals("500")) {
                    commonPresenter.getVideoInfo(videoInfoBean.getVideoId(), getVideoInfoObserver, videoInfoBean.getFilePath());
                    LogHelper.i("--------视频正在转码------");
                } else {
                    HashMap<String, String> filePathAndVideoInfoObj = new HashMap<String, String>();
                    // Stores "playURL,coverURL" from the first play-info entry, keyed by the file
                    // path. post later splits this string at the comma.
                    filePathAndVideoInfoObj.put(videoInfoBean.getFilePath(), videoInfoBean.getPlayInfoList().get(0).getPlayURL()+","+videoInfoBean.getVideoBase().getCoverURL());
                    picUrlList.add(filePathAndVideoInfoObj);
                    // Images and videos add to the same picUrlList, so the whole selection shares
                    // one count. For example, with two images and one video, whichever of the
                    // three finishes last sends "done".
                    if (picUrlList.size() == mSelectImages.size()) {
                        // Emits "done" synchronously to the observer stored by uploadPics.
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                emitter.onNext("done");
                                emitter.onComplete();
                            }
                        }).subscribe(PostCreateActivity.this.observer);
                    }
                    LogHelper.i("------获取视频信息成功--------");
                }
            }
            LogHelper.i("--------------");
        }

        @Override
        public void onError(Throwable e) {
            // Errors here are only logged. Post's observer is not told, so the dialog stays up.
            LogHelper.i("--------------"+e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * Set by uploadPics and read by every completion and error callback. A new post tap replaces
     * it.
     */
    private Observer<String> observer = null;

    @Override
    public void createPostSuccess(String message) {
        // A successful post closes the screen; onDestroy then dismisses the dialog.
        finish();
    }


    /**
     * Does nothing, so a failed post request leaves the progress dialog showing.
     */
    @Override
    public void requestError(String message) {

    }


    /**
     * Hidden while the soft keyboard is open and shown again when it closes.
     */
    @BindView(R.id.post_edit_function_ll)
    public LinearLayout functionLl;
    /**
     * Shows the character count as "n/1000", updated by textWatcher.
     */
    @BindView(R.id.post_edit_text_tv)
    public TextView inputNumberTv;
    /**
     * Shows the address returned by LocationInfoActivity.
     */
    @BindView(R.id.location_tv)
    public TextView locationTv;
    @BindView(R.id.post_edit_cancel_tv)
    public TextView cancelTv;
    /**
     * Rich-text editor whose HTML becomes the post content.
     */
    @BindView(R.id.comment_content_tv)
    public AREditor areditor;
    /**
     * Three-column grid of selected media, backed by imageAdapter.
     */
    @BindView(R.id.post_img_rv)
    public RecyclerView postImgRv;
    /**
     * Anchor view for the bottom media-choice popup.
     */
    @BindView(R.id.post_edit_bg)
    public LinearLayout postEditBg;
    @BindView(R.id.post_tv)
    public TextView postTv;

    private static final String TAG = PostCreateActivity.class.getSimpleName();
    /**
     * Set from the display metrics each time the popup is built.
     */
    protected int mScreenWidth;
    /**
     * Holds the LocalMedia list that is the source of truth for the grid, for drags, and for what
     * gets uploaded.
     */
    private GridImageAdapter imageAdapter;
    /**
     * All of these must be granted before the media popup opens.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the location screen, matched in onActivityResult.
     */
    public static final int LOCATION_RESULT = 1000;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Empty string until a location is chosen. It is sent with every post.
     */
    private String location = "";

    /**
     * One single-entry map per finished upload: the local path mapped to an image URL or to
     * "play,cover". Entries are kept in completion order, not grid order.
     */
    private List<HashMap<String, String>> picUrlList = new ArrayList<HashMap<String, String>>();

    /**
     * Progress-bar listener callback; left empty.
     */
    @Override
    public void onProgressChange(int current, int max) {

    }

    /**
     * startPlayVideo does nothing. The context is read from a weak reference when the callback is
     * created.
     */
    private static class MyVideoSelectedPlayCallback implements OnVideoSelectedPlayCallback<LocalMedia> {
        private WeakReference<Context> mContextWeakReference;
        private Context context;

        public MyVideoSelectedPlayCallback(Context context) {
            mContextWeakReference = new WeakReference<>(context);
            this.context = mContextWeakReference.get();
        }

        @Override
        public void startPlayVideo(LocalMedia media) {
        }
    }


    private static class MyCustomPreviewInterfaceListener implements OnCustomImagePreviewCallback<LocalMedia> {
        @Override
        public void onCustomPreviewCallback(Context context, List<LocalMedia> images, int position
        ) {
            // Reads the item at the tapped position and does nothing more with it.
            if (images != null && images.size() > 0) {
                LocalMedia localMedia = images.get(position);
            }
        }
    }

    @Override
    protected void initData() {
        // Both presenters must exist before post or uploadPics runs.
        postCreatePresenter = new PostCreatePresenter(this, this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_post_edit;
    }

    @Override
    protected void initView() {
        // The 1000-character limit matches the "/1000" counter in textWatcher. The formatting
        // toolbar is hidden here and stays hidden.
        areditor.getARE().setHint(ResUtil.getString(this, R.string.write_your_post));
        areditor.getARE().setTextSize(14);
        areditor.getARE().setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        areditor.setToolbarShow(false);

        // Three columns with 8 dp spacing, so the six-item maximum fills two rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PostCreateActivity.this, 3, GridLayoutManager.VERTICAL, false);
        postImgRv.setLayoutManager(manager);
        postImgRv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));

        // The add tile calls onAddPicClickListener. The limit of six matches maxSelectNum in every
        // picker call.
        imageAdapter = new GridImageAdapter(PostCreateActivity.this, onAddPicClickListener,R.mipmap.ic_add_image_camera);
        imageAdapter.setSelectMax(6);
        postImgRv.setAdapter(imageAdapter);

        // Tapping an item opens a video or audio player for that type, or otherwise the external
        // image preview at that position.
        imageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = imageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // Uses the Android Q sandbox path when there is one, otherwise the
                        // original path.
                        PictureSelector.create(PostCreateActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // For content-scheme paths the Android Q path is used instead.
                        PictureSelector.create(PostCreateActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // The preview's delete button sends the broadcast that broadcastReceiver
                        // handles; this style turns that button on.
                        PictureSelector.create(PostCreateActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 支持旋转
                                .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        /**
         * 长按拖动进行排序
         */
        imageAdapter.setItemLongClickListener((holder, position, v) -> {
            // Long-press switches the adapter into delete mode and then starts a drag.
            imageAdapter.setShowDelete();
            int length = imageAdapter.getData().size();
            // With fewer than six items, any held tile is dragged. With exactly six, the tile at
            // the last layout position (index 5) is not dragged.
            if (length != 6) {
                mItemTouchHelper.startDrag(holder);
                return;
            }
            if (holder.getLayoutPosition() != length - 1)
                mItemTouchHelper.startDrag(holder);
        });
        // Both methods are empty, but the listener must not be null: onChildDraw draws nothing
        // while it is null.
        mDragListener = new DragListener() {

            @Override
            public void deleteState(boolean isDelete) {

            }

            @Override
            public void dragState(boolean isStart) {

            }
        };

        // 视图类型 1 为添加图片按钮，不参与拖拽
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // View type 1 is the add tile. Every other tile is made 70% opaque while it is being
            // handled.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                // Dragging is allowed in all four directions; swiping is turned off with zero
                // flags.
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                try {
                    // Moves the item one step at a time so the items between keep their order. For
                    // example, moving from 1 to 4 swaps (1,2), (2,3), (3,4), and the old items 2–4
                    // each shift back by one.
                    int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                    int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                    // Dropping onto the add tile is refused: nothing moves, but true is still
                    // returned.
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(imageAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(imageAdapter.getData(), i, i - 1);
                            }
                        }
                        imageAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    // Errors such as positions out of range are printed and the drag carries on.
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The add tile is never drawn at a drag offset, and nothing is drawn while
                // mDragListener is null.
                if (viewHolder.getItemViewType() != 1) {
                    if (mDragListener == null) {
                        return;
                    }

                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // The holder is null when a drag ends. That case is treated like the add tile, so
                // the base handling is skipped for it.
                int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (itemViewType != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        //開始拖拽
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }


            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag end: restores full opacity, rebinds the whole grid so positions are
                // correct, and resets the listener state.
                int itemViewType = viewHolder.getItemViewType();
                if (itemViewType != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    super.clearView(recyclerView, viewHolder);
                    //结束拖拽
                    imageAdapter.notifyDataSetChanged();
                    resetState();
                }
            }
        });

        mItemTouchHelper.attachToRecyclerView(postImgRv);
        getWeChatStyle();
        // Listens for deletes from the external preview. onDestroy unregisters it with the same
        // action.
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    private RelativeLayout layout_choose;
    private RelativeLayout layout_photo;
    private RelativeLayout layout_close;
    private RelativeLayout layout_video;

    /**
     * Removes the grid item that was deleted in the external preview. The preview was opened with
     * imageAdapter.getData(), so the positions match.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // A missing "position" extra reads as 0, which removes the first item.
                    int position = extras.getInt("position");
                    imageAdapter.remove(position);
                    imageAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * Add-tile click: the popup opens only when the permissions are already granted. Otherwise
     * they are requested and the user has to tap again, because onPermissionsGranted only logs.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean permission = getPermission();
            if (permission) {
                showSelectDialog();
            }
        }
    };

    /**
     * Builds a new popup on every call with camera, video, gallery and close choices. Each choice
     * highlights its own row and then dismisses the popup.
     */
    private void showSelectDialog() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_media_select, null);
        layout_choose = (RelativeLayout) popView.findViewById(R.id.layout_choose);
        layout_photo = (RelativeLayout) popView.findViewById(R.id.layout_photo);
        layout_video = (RelativeLayout) popView.findViewById(R.id.layout_video);
        layout_close = (RelativeLayout) popView.findViewById(R.id.layout_close);
        layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));

        layout_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_photo.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                // The camera result arrives under request code PictureConfig.REQUEST_CAMERA and is
                // appended in onActivityResult.
                PictureSelector.create(PostCreateActivity.this)
                        .openCamera(PictureMimeType.ofAll())
                        .theme(R.style.picture_WeChat_style)// xml设置主题
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                        .maxSelectNum(6)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反自动转换
                        .selectionMode(PictureConfig.MULTIPLE) // 多选
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(false)// 是否显示拍照按钮
                        .isEnableCrop(true)// 是否裁剪 true or false
                        .isCompress(true)// 是否压缩 true or false
                        .compressQuality(80)// 图片压缩后输出质量 0~ 100
                        .withAspectRatio(1, 1)// 裁剪比例
                        .isGif(true)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .isOpenClickSound(false)// 拍照是否开启声音
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.REQUEST_CAMERA);
                // The popup is dismissed right after the picker is launched.
                avatorPop.dismiss();
            }
        });
        layout_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_video.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                // Records video with the same REQUEST_CAMERA code, so the clip is added to the
                // current list rather than replacing it.
                PictureSelector.create(PostCreateActivity.this)
                        .openCamera(PictureMimeType.ofVideo())
                        .theme(R.style.picture_WeChat_style)// xml设置主题
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                        .maxSelectNum(6)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反自动转换
                        .selectionMode(PictureConfig.MULTIPLE) // 多选
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(false)// 是否显示拍照按钮
                        .isEnableCrop(true)// 是否裁剪 true or false
                        .isCompress(true)// 是否压缩 true or false
                        .compressQuality(80)// 图片压缩后输出质量 0~ 100
                        .withAspectRatio(1, 1)// 裁剪比例
                        .isGif(true)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .isOpenClickSound(false)// 拍照是否开启声音
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .videoQuality(1)// 视频录制质量 0 or 1 int
                        .forResult(PictureConfig.REQUEST_CAMERA);
                avatorPop.dismiss();
            }
        });
        layout_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_photo.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_choose.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                // Opens the gallery with the current items pre-selected through selectionData.
                // That is why CHOOSE_REQUEST replaces the whole list instead of adding to it.
                PictureSelector.create(PostCreateActivity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .theme(R.style.picture_WeChat_style)// xml设置主题
                        .isWeChatStyle(true)
                        .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                        .isWithVideoImage(true)// 图片和视频是否可以同选
                        .isMaxSelectEnabledMask(false)// 选择数到了时，是否开启蒙层
                        .maxSelectNum(6)// 最大图片选择数量 int
                        .maxVideoSelectNum(6) // 视频最大选择数量
                        .imageSpanCount(4)// 每行显示个数 int
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)
                        .isAndroidQTransform(true)//是否需要处理Android Q 拷贝至应用沙盒的操作
                        .isOriginalImageControl(false)//是否显示原图控制按钮
                        .selectionMode(PictureConfig.MULTIPLE) // 多选
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(false)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isEnableCrop(false)// 是否裁剪 true or false
                        .isCompress(false)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .isGif(true)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .isOpenClickSound(false)// 拍照是否开启声音
                        .selectionData(imageAdapter.getData())// 传入已选图片
                        .videoMaxSecond(60)
                        .recordVideoSecond(60)//录视频时长 int
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                avatorPop.dismiss();
            }
        });
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_photo.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                avatorPop.dismiss();
            }
        });
        // Measured each time; the starting size given below is then replaced by MATCH_PARENT and
        // WRAP_CONTENT.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        avatorPop = new PopupWindow(popView, mScreenWidth, 200);
        // A touch outside the popup dismisses it and consumes the event.
        avatorPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    avatorPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        avatorPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        avatorPop.setTouchable(true);
        avatorPop.setFocusable(true);
        avatorPop.setOutsideTouchable(true);
        // Shown at the bottom of the window that holds postEditBg.
        avatorPop.showAtLocation(postEditBg, Gravity.BOTTOM, 0, 0);
    }

    private PopupWindow avatorPop;

    /**
     * Created in initView and attached to the grid. Long-press starts drags through it.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Must not be null for drags to be drawn; see onChildDraw.
     */
    private DragListener mDragListener;

    /**
     * Called when a drag ends to clear the delete and drag states.
     */
    private void resetState() {
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
    }

    /**
     * 微信模式
     */
    private void getWeChatStyle() {
        // Builds the dark album and crop styles shared by the item preview and the picker calls.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择相册背景样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 预览右下角样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 标题栏返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 选择图片样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册右下角预览字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this,R.color.picture_color_white);
        // 相册右下角不可预览字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this,R.color.picture_color_9b);
        // 相册右下角完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this,R.color.picture_color_white);
        // 相册右下角不可完成字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this,R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this,R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图字体颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this,R.color.white);
        // 外部预览是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 底部背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // Crop screen style built from the same dark palette and status-bar font flag, so it
        // matches the album.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this,R.color.color_555555),
                ContextCompat.getColor(this,R.color.color_555555),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this,R.color.white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    @Override
    protected void initViewListener() {
        // Keeps the character counter in step with every edit.
        areditor.getARE().addTextChangedListener(textWatcher);
        areditor.getARE().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both branches hide the toolbar, so focus never shows it.
                if (hasFocus) {
                    areditor.setToolbarShow(false);
                } else {
                    areditor.setToolbarShow(false);
                }
            }
        });
        // The function bar is hidden while the keyboard is up. When the keyboard closes, the bar
        // returns and the editor loses focus.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                functionLl.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                functionLl.setVisibility(View.VISIBLE);
                areditor.clearFocus();
            }
        });

        //监听EditText输入回车事件
        areditor.getARE().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on send, done, or an Enter key-down (&& binds before ||). If subtitle mode
                // is on, it is toggled off, and left alignment is applied 200 ms later.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && KeyEvent.ACTION_DOWN == event.getAction()) {
                    boolean statusCenter = areditor.getSubTitleStatus();
                    if (statusCenter == true) {
                        areditor.clickSubTitle();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                areditor.clickAlignLeft();
                            }
                        }, 200);
                    }
                }
                // Returning false lets the editor still handle the key, so Enter still inserts a
                // line.
                return false;
            }
        });
    }


    /**
     * Selection paths rebuilt on each post tap. Its size is the number of uploads that must finish
     * before "done".
     */
    private List<String> mSelectImages = new ArrayList<>();
    /**
     * Backing list handed to the adapter. Gallery results replace it; camera results are added to
     * it.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Swipe and move handlers that work on mSelectImages, not on the adapter's LocalMedia list.
     * mSelectImages is rebuilt from the adapter on the next post tap.
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
        @Override
        public void onSwiped(int adapterPosition) {
            if (mSelectImages != null) {
                mSelectImages.remove(adapterPosition);
                imageAdapter.notifyItemRemoved(adapterPosition);
            }
        }

        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            if (mSelectImages != null) {
                // An empty-string entry at the target blocks the move; true is still returned.
                if (!mSelectImages.get(targetPosition).equals("")) {
                    if (srcPosition < targetPosition) {
                        for (int i = srcPosition; i < targetPosition; i++) {
                            Collections.swap(mSelectImages, i, i + 1);
                        }
                    } else {
                        for (int i = srcPosition; i > targetPosition; i--) {
                            Collections.swap(mSelectImages, i, i - 1);
                        }
                    }
                    imageAdapter.notifyItemMoved(srcPosition, targetPosition);
                }
                return true;
            }
            return false;
        }

        @Override
        public void complete() {

        }
    };

    @Override
    protected void onDestroy() {
        // The receiver is registered in initView, so it is removed here with the same action.
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
        // The dialog is dismissed before the window goes away and the field is cleared, so
        // callbacks see it as gone.
        if(this.numberProgressBarDialog!=null){
            this.numberProgressBarDialog.dismiss();
            numberProgressBarDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled gallery pick leaves the current grid as it is.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : selectList) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());
                }
                // Replaces the list, since the picker was given the current items and returns the
                // full new selection.
                localMediaList.clear();
                localMediaList.addAll(selectList);
                imageAdapter.setList(localMediaList);
                imageAdapter.notifyDataSetChanged();
                break;
            case LOCATION_RESULT:
                // Only a successful result with extras updates the location.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    if (data.getExtras() != null) {
                        location = data.getExtras().getString("address_info");
                        locationTv.setText(location);
                        LogHelper.i("----------");
                    }
                }
                break;
            case PictureConfig.REQUEST_CAMERA:
                // 拍照、录像结果回调
                List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);

                // Camera and video results are added to the current list. The case then falls
                // through to default, which only breaks.
                localMediaList.addAll(selectList1);
                imageAdapter.setList(localMediaList);
                imageAdapter.notifyDataSetChanged();
            default:
                break;
        }
    }


    /**
     * 图片回调监听
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Replaces the adapter's list with a picker result, but only while the adapter held by the
         * weak reference is still reachable.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Updates the counter after each edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts the editor's characters, which the input filter keeps to 1000 or fewer.
            int length = s.length();
            inputNumberTv.setText(length + "/1000");
            String html = areditor.getARE().getHtml();
        }
    };

    /**
     * Returns true when every permission is granted. hasPermissions is true only when all of them
     * are held, so the flag is true in the granted case. Otherwise it starts a request with code 1
     * and returns false.
     */
    public boolean getPermission() {
        boolean lackPermission = EasyPermissions.hasPermissions(PostCreateActivity.this, permissions);
        if (!lackPermission) {//还有权限没有申请权限请求
            EasyPermissions.requestPermissions(this, ResUtil.getString(PostCreateActivity.this, R.string.need_camera_permission), 1, permissions);
            return false;
        } else {//已经申请权限
            LogHelper.i("已经申请相关权限");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only logs; the media popup is not reopened after permissions are granted.
        LogHelper.i("相关权限获取成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // If a permission was permanently denied, a dialog sends the user to app settings. A plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(PostCreateActivity.this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(PostCreateActivity.this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(PostCreateActivity.this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(PostCreateActivity.this, R.string.camera_rationale_tip))
                    .build()
                    .show();
        }
    }

    /**
     * Left empty.
     */
    @Override
    protected void process() {

    }


}
