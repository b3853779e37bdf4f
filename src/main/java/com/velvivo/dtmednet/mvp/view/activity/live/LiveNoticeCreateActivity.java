/*
 * Lets the user build a live-stream notice (title, tags, a start and end time, a description, a
 * paid or free choice, one cover and one or more notice videos) and publish it through the
 * presenter. Publishing runs in two upload stages that share picUrlList, the observer field and
 * numberProgressBarDialog. uploadLiveCoverFile turns each cover path into an uploaded URL and
 * emits "done" once picUrlList holds one entry per cover. onPost then reads the cover URLs out and
 * starts uploadNoticeVideoFile, which clears picUrlList, refills it with the notice videos' play
 * URLs and emits "done" again, after which the request bean is built and sent. Each notice video
 * is a row view inside noticeVideoLl, and the picked file path lives in that row's video_path
 * text, written by onActivityResult for the row saved in currentVideoIndex.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.DownloadFileBean;
import com.velvivo.dtmednet.bean.LabelBean;
import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.bean.VideoInfoBean;
import com.velvivo.dtmednet.bean.VodUploadAddrBean;
import com.velvivo.dtmednet.bean.request.ReqLiveCreateBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.live.LiveCreateContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.live.LiveCreatePresenter;
import com.velvivo.dtmednet.mvp.view.adapter.common.CreateTagAdapter;
import com.velvivo.dtmednet.mvp.view.custom.DefaultItemTouchHelpCallback;
import com.velvivo.dtmednet.mvp.view.custom.DefaultItemTouchHelper;
import com.velvivo.dtmednet.mvp.view.custom.datepicker.CustomDatePicker;
import com.velvivo.dtmednet.mvp.view.custom.datepicker.DateFormatUtils;
import com.velvivo.dtmednet.mvp.view.custom.picselector.FullyGridLayoutManager;
import com.velvivo.dtmednet.mvp.view.custom.picselector.GlideEngine;
import com.velvivo.dtmednet.mvp.view.custom.picselector.GridImageAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.mvp.view.dialog.LiveInputDescDialog;
import com.velvivo.dtmednet.mvp.view.dialog.NumberProgressBarDialog;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能：创建直播预告界面
 */

public class LiveNoticeCreateActivity extends BaseActivity implements LiveCreateContract.View, EasyPermissions.PermissionCallbacks, CreateTagAdapter.LongPressListener {

    /**
     * Created in initData. Its reqCreateLive call is the last step of onPost, and the result comes
     * back through getCreateLiveSuccess or requestError.
     */
    private LiveCreateContract.Presenter mPresenter;
    /**
     * Built by getWeChatStyle during initView and passed to the picker and preview screens.
     * mCropParameterStyle reads its isChangeStatusBarFontColor, so this one has to be built first.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Holds the chosen cover media. onPost reads its data to build mSelectImages, and the delete
     * broadcast removes items from it by position.
     */
    private GridImageAdapter imageAdapter;
    /**
     * Shows tagList. onMove swaps entries in both tagList and this adapter's data, so the two keep
     * the same order.
     */
    private CreateTagAdapter tagAdapter;
    @BindView(R.id.create_live_title_et)
    public EditText createLiveTitleEt;
    @BindView(R.id.live_tag_et)
    public MClearEditText liveTagEt;
    /**
     * Used as a plain button. Its click handler adds the typed tag and then unchecks it, so it can
     * be pressed again.
     */
    @BindView(R.id.live_tag_rb)
    public RadioButton liveTagRb;
    @BindView(R.id.live_tag_rv)
    public RecyclerView liveTagRv;
    /**
     * Shows the chosen range as "start  -  end". It changes only after a valid end time has been
     * picked.
     */
    @BindView(R.id.live_time_tv)
    public TextView liveTimeTv;
    @BindView(R.id.live_cover_rv)
    public RecyclerView liveCoverRv;
    @BindView(R.id.live_desc_tv)
    public TextView liveDescTv;
    /**
     * Each child is one notice-video row inflated from item_live_create_notice_add_video. onPost
     * reads each row's title and video_path text.
     */
    @BindView(R.id.notice_video_ll)
    public LinearLayout noticeVideoLl;

    /**
     * Handles the upload-address, video-info and image-upload calls for both upload stages.
     */
    private CommonPresenter commonPresenter;
    /**
     * Replaced with a new dialog on every onPost. The upload callbacks of both stages move its
     * progress bar, show it and dismiss it.
     */
    private NumberProgressBarDialog numberProgressBarDialog;
    /**
     * One picker serves both phases of the time choice, start first and then end. It is released
     * in onDestroy.
     */
    private CustomDatePicker mTimerPicker;
    /**
     * Parsed from startTime and endTime only to compare the two instants. Nothing else reads them.
     */
    private Date dateStart;
    private Date dateEnd;
    //选择图片和视频所需权限
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Backing list for the cover adapter. CHOOSE_REQUEST results replace its contents, while
     * REQUEST_CAMERA results are appended to it.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Wraps the drag callback. longPress calls startDrag on it, so a tag is reordered only after a
     * long press.
     */
    private DefaultItemTouchHelper helper;
    /**
     * The tag list that is sent. Duplicates are allowed, and order follows drags. onPost converts
     * it to LabelBean objects.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * A new dialog is created each time the description is opened. onClickListener reads its
     * contentEt when OK is pressed.
     */
    private LiveInputDescDialog liveInputDescDialog;
    private String descContent = ""; //直播描述
    private int isFree = 0; //是否收费：0免费，1收费
    private String coverUrl = "";

    /**
     * Maps the checked radio id to isFree: live_charge_rb sets 1 and live_free_rb sets 0. Any
     * other id leaves the previous value, which starts at 0.
     */
    private RadioGroup.OnCheckedChangeListener listen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int checkedRadioButtonId = group.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.live_charge_rb) {
                isFree = 1;
            } else if (checkedRadioButtonId == R.id.live_free_rb) {
                isFree = 0;
            }
        }
    };

    /**
     * Closes the screen once the presenter reports the notice was created. The returned LiveBean
     * is not read.
     */
    @Override
    public void getCreateLiveSuccess(LiveBean t) {
        finish();
        LogHelper.i("-----");
    }


    /**
     * Presenter errors change nothing on screen. By the time reqCreateLive runs, onPost has
     * already dismissed the progress dialog.
     */
    @Override
    public void requestError(String errorStr) {

    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void process() {

    }

    @Override
    protected int getPageLayoutID() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_create_live_notice;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(LiveNoticeCreateActivity.this, ResUtil.getColor(R.color.dark_bg));

        // A three-column grid for the cover tile. FullyGridLayoutManager is used here in place of
        // the plain grid manager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        liveCoverRv.setLayoutManager(manager);
        liveCoverRv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        // onAddPicClickListener is a field initializer, so it is already assigned when initView
        // runs. The adapter calls it when the add tile is tapped.
        imageAdapter = new GridImageAdapter(this, onAddPicClickListener,R.mipmap.ic_add_image_camera_white);
        // Caps the grid at one cover, which matches maxSelectNum(1) in the picker opened from the
        // add tile.
        imageAdapter.setSelectMax(1);
        liveCoverRv.setAdapter(imageAdapter);
        // Tapping a tile previews it according to its media category. An empty list does nothing.
        imageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = imageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                // PictureMimeType.getMimeType turns the mime string into a category number. The
                // cases below follow the library's comments: 2 for video, 3 for audio, and
                // anything else is treated as an image.
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    // Video preview uses the Android Q sandbox copy when getAndroidQToPath is not
                    // empty, and the original path otherwise.
                    case 2:
                        // 预览视频
                        PictureSelector.create(LiveNoticeCreateActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // Audio preview switches to the sandbox copy only when the original path is a
                    // content URI.
                    case 3:
                        // 预览音频
                        PictureSelector.create(LiveNoticeCreateActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Image preview opens the whole selection, starting at the tapped position.
                    default:
                        // 预览图片
                        PictureSelector.create(LiveNoticeCreateActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(false)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });

        // The adapter starts empty. tagList fills it later through replaceData.
        tagAdapter = new CreateTagAdapter(new ArrayList<String>(), this);
        tagAdapter.setLister(this);
        tagAdapter.setHeaderAndEmpty(true);
        tagAdapter.setEnableLoadMore(false);
        // Drag events from the helper reach onItemTouchCallbackListener.onMove, which reorders
        // tagList together with the adapter.
        DefaultItemTouchHelpCallback callback = new DefaultItemTouchHelpCallback(onItemTouchCallbackListener);
        helper = new DefaultItemTouchHelper(callback);
        helper.attachToRecyclerView(liveTagRv);
        liveTagRv.setAdapter(tagAdapter);
        // Tags are laid out in a single horizontal row.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        liveTagRv.setLayoutManager(llm);
        // Must run before any picker or preview is opened, because those read
        // mPictureParameterStyle and mCropParameterStyle, which stay null until this call.
        getWeChatStyle();
        // Listens for the preview screen's delete action. onDestroy unregisters the same receiver
        // for the same action string.
        BroadcastManager.getInstance(this).registerReceiver(
                broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        // Builds the time picker that liveTime later opens.
        initTimerPicker();

        // The first video row is inflated with attachToRoot false and then added, so the screen
        // always starts with one row.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_live_create_notice_add_video, noticeVideoLl, false);
        noticeVideoLl.addView(linearLayout);
        // Binds a click on each row's image that opens a single-video picker for that row.
        for (int i = 0; i < noticeVideoLl.getChildCount(); i++) {
            View itemView = noticeVideoLl.getChildAt(i);
            EditText videoTitleEt = (EditText) itemView.findViewById(R.id.video_title_et);
            ImageView videoImg = (ImageView) itemView.findViewById(R.id.video_iv);

            // i is copied into a local so the anonymous listener can capture it. Each row's
            // listener keeps its own index.
            int videoIndex = i;

            videoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records which row asked, so that onActivityResult for request code 1234
                    // writes the chosen path into that row and no other.
                    currentVideoIndex = videoIndex;
                    //上传视频
                    PictureSelector.create(LiveNoticeCreateActivity.this)
                            .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .theme(R.style.picture_WeChat_style)//主题样式
                            .isWeChatStyle(true)// 是否开启微信图片选择风格
                            .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                            .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                            .isMaxSelectEnabledMask(false)// 选择数到了时，备选数是否蒙层
                            .maxSelectNum(1)// 图片或视频或音频选择数量
                            .maxVideoSelectNum(1) // 视频最大选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                            .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                            .isOriginalImageControl(false)// 是否显示原图控制按钮
                            .selectionMode(PictureConfig.SINGLE)// 单选
                            .isPreviewImage(true)// 是否可预览图片
                            .isPreviewVideo(true)// 是否可预览视频
                            .isCamera(false)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(false)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .withAspectRatio(1, 1)// 裁剪比例
                            .isGif(true)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)// 是否显示裁剪矩形边框
                            .showCropGrid(true)// 是否显示裁剪矩形网格
                            .isOpenClickSound(false)// 是否开启点击声音
                            .videoMaxSecond(60) //设置要拉取的视频时长 单位为 s 秒
                            .recordVideoSecond(60) //设置视频录制的时长
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(1234);//结果回调onActivityResult code

                }
            });
        }
    }

    /**
     * 设置微信风格相册与裁剪页面主题
     */
    private void getWeChatStyle() {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 标题栏右侧按钮默认字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 标题栏右侧按钮选中字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 完成按钮未完成时背景
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 完成按钮已完成时背景
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册文件夹列表样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信风格标题背景
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信风格选择框样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信风格返回按钮
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数字背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面底下列表背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);

        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览界面是否隐藏删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // 裁剪页面主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.color_555555),
                ContextCompat.getColor(this, R.color.color_555555),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    @Override
    protected void initViewListener() {
        liveTagRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is read from the text field when the button is pressed.
                String tagContent = liveTagEt.getText().toString();
                // Only the exact empty string is rejected. Whitespace-only text and repeated tags
                // are added, so typing "a" twice gives two "a" tags.
                if (tagContent.equals("")) {
                    showMessage(ResUtil.getString(LiveNoticeCreateActivity.this, R.string.pls_input_case_tag));
                    // Unchecking on both paths resets the RadioButton, so the next press registers
                    // as a new click.
                    liveTagRb.setChecked(false);
                    return;
                }
                // The tag is appended to tagList, and then the whole list is pushed into the
                // adapter and redrawn.
                tagList.add(tagContent);
                tagAdapter.replaceData(tagList);
                tagAdapter.notifyDataSetChanged();
                liveTagRb.setChecked(false);
                // Clears the field ready for the next tag.
                liveTagEt.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The base class is destroyed first, then the receiver and picker are released.
        super.onDestroy();
        //注销广播
        if (null != broadcastReceiver) {
            BroadcastManager.getInstance(this).unregisterReceiver(
                    broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        // mTimerPicker is assigned in initView through initTimerPicker, so it is set whenever the
        // view was built.
        mTimerPicker.onDestroy();
    }

    /**
     * Builds the two-phase picker. The first confirmed time becomes the start, and the picker
     * reopens for the end. A range is published only when end is not before start.
     */
    private void initTimerPicker() {
        // 获取当前的年月日用于判定小于今日的日期不可选
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);

        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // An empty startTime means this pick is the start. liveTime clears it before
                // opening, so every new session begins with the start.
                if (startTime.equals("")) {
                    startTime = DateFormatUtils.long2Str(timestamp, true);
                    // Reopens the same picker with the end title 700 ms after the start is chosen.
                    // The next confirmation then takes the else branch.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTimerPicker.setTimeTitle("选择结束直播时间");
                            mTimerPicker.show("-");
                        }
                    }, 700);
                } else {
                    endTime = DateFormatUtils.long2Str(timestamp, true);
                    // Both strings come from long2Str(..., true), and parse relies on them
                    // following this minute-level pattern. For example, a start of 10:30 and an
                    // end of 10:15 on the same day give start > end.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        dateStart = sdf.parse(startTime);
                        dateEnd = sdf.parse(endTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long start = dateStart.getTime();
                    long end = dateEnd.getTime();
                    // Only an end time earlier than the start is rejected, so equal times are
                    // accepted. On rejection the label keeps its old text and the end is dropped,
                    // so no rejected pair is published; startTime stays set until liveTime clears
                    // it.
                    if (start > end) {
                        endTime = "";
                        showMessage("结束时间不能早于开始时间");
                        return;
                    }
                    // For a start string A and an end string B, the label reads "A  -  B", with
                    // two spaces on each side of the dash.
                    liveTimeTv.setText(startTime + "  -  " + endTime);
                }
            }
        }, beginTime, (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-12-31 23:59");
        // The dialog can be dismissed without a choice. A cancel after the start was picked leaves
        // startTime set and endTime empty.
        mTimerPicker.setCancelable(true);
        //不显示秒与毫秒
        mTimerPicker.setCanShowPreciseTime(true);
        //允许循环滚动
        mTimerPicker.setScrollLoop(true);
        //不显示滚动动画
        mTimerPicker.setCanShowAnim(false);
        // Title for the first phase. liveTime sets it again each time, because the end phase
        // overwrote it.
        mTimerPicker.setTimeTitle("选择开始直播时间");
    }

    @Override
    protected void initData() {
        // Presenters are created here. mPresenter takes this activity as its view, so its results
        // come back to getCreateLiveSuccess or requestError.
        mPresenter = new LiveCreatePresenter(this, this);
        commonPresenter = new CommonPresenter();

    }

    /**
     * 开始和结束时间字符串
     */
    private String startTime = "";
    /**
     * Stays empty until a valid end is chosen. onPost sends begin and finish times only when this
     * is non-empty.
     */
    private String endTime = "";
    /**
     * Local cover paths for the current post. The cover stage counts entries in picUrlList against
     * this size to decide when it is finished.
     */
    private List<String> mSelectImages = new ArrayList<>();
    /**
     * Each element is a one-entry map from a local path to its uploaded value: a URL for an image,
     * or "playURL,coverURL" for a video. Both stages clear it when they start.
     */
    private List<HashMap<String, String>> picUrlList = new ArrayList<>();

    /**
     * 发布直播预告
     *
     * @param view
     */
    @OnClick(R.id.live_post_tv)
    public void onPost(View view) {
        // Each press makes a fresh progress dialog, which both upload stages then share.
        numberProgressBarDialog = new NumberProgressBarDialog(this, R.style.custom_dialog);
        String title = createLiveTitleEt.getText().toString();
        // Each press starts from empty lists, so a press that did not publish leaves nothing behind.
        mSelectImages.clear();
        noticeVideoBeanList.clear();

        // Cover paths are collected before the title check. On SDK 29 and above the sandbox copy
        // path is used, and below that the original path.
        List<LocalMedia> selectList = imageAdapter.getData();
        if (Build.VERSION.SDK_INT >= 29) {
            for (int i = 0; i < selectList.size(); i++) {
                mSelectImages.add(selectList.get(i).getAndroidQToPath());
            }
        } else {
            for (int i = 0; i < selectList.size(); i++) {
                mSelectImages.add(selectList.get(i).getPath());
            }
        }
        // Checks run in this order: title, then at least one notice video, then a cover. Only the
        // first failure is reported.
        if (title.equals("")) {
            showMessage("请输入直播标题");
            return;
        }

        // Turns each row of noticeVideoLl into a title and path pair. The path is the text that
        // onActivityResult wrote into the row's video_path view. A row where no video was picked
        // is skipped.
        for (int i = 0; i < noticeVideoLl.getChildCount(); i++) {
            View itemView = noticeVideoLl.getChildAt(i);
            EditText videoTitleEt = (EditText) itemView.findViewById(R.id.video_title_et);
            ImageView videoImg = (ImageView) itemView.findViewById(R.id.video_iv);
            TextView videoPath = (TextView) itemView.findViewById(R.id.video_path);
            String videoName = videoTitleEt.getText().toString();
            String filePath = videoPath.getText().toString();
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            DownloadFileBean mDownloadFileBean = new DownloadFileBean();
            mDownloadFileBean.setName(videoName);
            mDownloadFileBean.setPath(filePath);
            noticeVideoBeanList.add(mDownloadFileBean);
            LogHelper.i("----------------");
        }
        // A post needs at least one row with a picked video. Rows without a path were skipped
        // above.
        if (noticeVideoBeanList == null || noticeVideoBeanList.size() == 0) {
            showMessage("请添加直播预告视频");
            return;
        }
        // Without a cover, nothing is uploaded and the message below is shown.
        if (mSelectImages != null && mSelectImages.size() > 0) {
            // Shown before the cover upload starts. The progress callbacks also reshow it if it
            // has been dismissed.
            numberProgressBarDialog.show();
            uploadLiveCoverFile(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String t) {
                    // onNext runs on whichever thread emitted "done", so the progress change is
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != numberProgressBarDialog.uploading_npb) {
                                numberProgressBarDialog.uploading_npb.setProgress(99);
                            }
                        }
                    });
                    numberProgressBarDialog.dismiss();
                    // The stage emits only "done". Any other value would end the post here with
                    // the dialog dismissed.
                    if (t.equals("done")) {
                        // Collects cover values in mSelectImages order, taking the first map that
                        // holds each path. With mSelectImages [p1] and picUrlList [{p1: u1}],
                        // urlList becomes [u1]. A path with no entry is skipped.
                        List<String> urlList = new ArrayList<>();
                        for (int i = 0; i < mSelectImages.size(); i++) {
                            for (int j = 0; j < picUrlList.size(); j++) {
                                if (picUrlList.get(j).containsKey(mSelectImages.get(i))) {
                                    urlList.add(picUrlList.get(j).get(mSelectImages.get(i)));
                                    break;
                                }
                            }
                        }
                        // The bar is reset to 1 and the dialog reopened for the video stage.
                        if (null != numberProgressBarDialog.uploading_npb) {
                            numberProgressBarDialog.uploading_npb.setProgress(1);
                        }
                        numberProgressBarDialog.show();
                        // This has to follow the urlList loop, because uploadNoticeVideoFile
                        // clears picUrlList and reuses it for the video URLs.
                        uploadNoticeVideoFile(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String t) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != numberProgressBarDialog.uploading_npb) {
                                            numberProgressBarDialog.uploading_npb.setProgress(99);
                                        }
                                    }
                                });
                                numberProgressBarDialog.dismiss();
                                if (t.equals("done")) {
                                    // Each notice video's path is looked up in the new picUrlList.
                                    // Its value "playURL,coverURL" gets "," plus the typed title
                                    // appended.
                                    List<String> videoUrlList = new ArrayList<>();
                                    for (int i = 0; i < noticeVideoBeanList.size(); i++) {
                                        for (int j = 0; j < picUrlList.size(); j++) {
                                            if (picUrlList.get(j).containsKey(noticeVideoBeanList.get(i).getPath())) {
                                                videoUrlList.add(picUrlList.get(j).get(noticeVideoBeanList.get(i).getPath()) + "," + noticeVideoBeanList.get(i).getName());
                                                break;
                                            }
                                        }
                                    }

                                    List<ReqLiveCreateBean.LiveNotice> liveNoticeList = new ArrayList<>();
                                    // The three-part string is split back apart. "P,C,Intro" gives
                                    // play URL "P" and title "Intro" at index 2. Limit -1 keeps a
                                    // trailing empty title, so "P,C," still has "" at index 2. A
                                    // title "a,b" yields only "a".
                                    for (int i = 0; i < videoUrlList.size(); i++) {
                                        ReqLiveCreateBean.LiveNotice mLiveNotice = new ReqLiveCreateBean.LiveNotice();
                                        // Sequence numbers start at 1 and follow videoUrlList
                                        // order. Rows that were skipped or had no uploaded entry
                                        // take no number.
                                        mLiveNotice.setSn(i + 1);
                                        String[] urlNameStr = videoUrlList.get(i).split(",", -1);
                                        mLiveNotice.setPlayUrl(urlNameStr[0]);
                                        mLiveNotice.setPlayTitle(urlNameStr[2]);
                                        liveNoticeList.add(mLiveNotice);
                                    }

                                    // Each tag becomes a LabelBean. The label field sent is the
                                    // list's toString, so its format depends on List.toString and
                                    // LabelBean.toString.
                                    List<LabelBean> labelBeans = new ArrayList<>();
                                    for (int i = 0; i < tagList.size(); i++) {
                                        LabelBean labelBean = new LabelBean();
                                        labelBean.setName(tagList.get(i));
                                        labelBeans.add(labelBean);
                                    }

                                    String label = labelBeans.toString();
                                    String descText = descContent;
                                    int isCharge = isFree;
                                    // Takes the first comma-separated part of the first cover
                                    // value. An image URL is used whole as long as it has no
                                    // comma, while a video cover "P,C" gives "P". This local hides
                                    // the coverUrl field.
                                    String coverUrl = urlList.get(0).split(",")[0];


                                    ReqLiveCreateBean reqCreateLiveBean = new ReqLiveCreateBean();
                                    reqCreateLiveBean.setTitle(title);
                                    reqCreateLiveBean.setLabelList(label);
                                    reqCreateLiveBean.setStatus(1);
                                    reqCreateLiveBean.setIsFree(isCharge);
                                    reqCreateLiveBean.setCoverUrl(coverUrl);
                                    reqCreateLiveBean.setContent(descText);
                                    reqCreateLiveBean.setLiveNoticeList(liveNoticeList);
                                    // The live time goes out once both ends are picked.
                                    if (!endTime.equals("")) {
                                        reqCreateLiveBean.setBeginTime(startTime);
                                        reqCreateLiveBean.setFinishTime(endTime);
                                    }
                                    // Results arrive through getCreateLiveSuccess or requestError.
                                    mPresenter.reqCreateLive(reqCreateLiveBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure here is only logged. The dialog was already dismissed
                                // in onNext.
                                LogHelper.i("--------------" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A cover-stage error is only logged, and the video stage does not start.
                    LogHelper.i("--------------" + e.getMessage());
                }

                @Override
                public void onComplete() {


                }
            });

        } else {
            showMessage("请上传封面");
        }


    }

    /**
     * 取消直播预告发布
     *
     * @param view
     */
    @OnClick(R.id.live_notice_cancel)
    public void live_notice_cancel(View view) {
        // An open progress dialog only causes a log line. The screen finishes either way, and
        // nothing here stops uploads that are already running.
        if (numberProgressBarDialog != null && numberProgressBarDialog.isShowing()) {
            LogHelper.i("---------文件正在上传，确认取消发布？-------------");
        }
        finish();
    }

    /**
     * 直播活动时间选择
     *
     * @param view
     */
    @OnClick(R.id.live_time_tv)
    public void liveTime(View view) {
        // Clearing both strings makes the next pick the start. The label keeps its old text until
        // a new valid pair is chosen.
        startTime = "";
        endTime = "";
        mTimerPicker.setTimeTitle("选择开始直播时间");
        mTimerPicker.show("-");
    }

    /**
     * 添加预告视频
     *
     * @param view
     */
    @OnClick(R.id.live_add_video)
    public void live_add_video(View view) {
        // Appends a new empty video row to the container.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_live_create_notice_add_video, noticeVideoLl, false);
        noticeVideoLl.addView(linearLayout);

        // Rebinds every row, not only the new one. Earlier rows get the same index they had
        // before, because rows are only added here.
        for (int i = 0; i < noticeVideoLl.getChildCount(); i++) {
            View itemView = noticeVideoLl.getChildAt(i);
            EditText videoTitleEt = (EditText) itemView.findViewById(R.id.video_title_et);
            ImageView videoImg = (ImageView) itemView.findViewById(R.id.video_iv);
            int videoIndex = i;
            videoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same role as in initView: the picker result is routed to the row that was
                    // tapped.
                    currentVideoIndex = videoIndex;
                    //上传视频
                    PictureSelector.create(LiveNoticeCreateActivity.this)
                            .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .theme(R.style.picture_WeChat_style)//主题样式
                            .isWeChatStyle(true)// 是否开启微信图片选择风格
                            .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                            .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                            .isMaxSelectEnabledMask(false)// 选择数到了时，备选数是否蒙层
                            .maxSelectNum(1)// 图片或视频或音频选择数量
                            .maxVideoSelectNum(1) // 视频最大选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                            .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                            .isOriginalImageControl(false)// 是否显示原图控制按钮
                            .selectionMode(PictureConfig.SINGLE)// 单选
                            .isPreviewImage(true)// 是否可预览图片
                            .isPreviewVideo(true)// 是否可预览视频
                            .isCamera(false)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(false)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .withAspectRatio(1, 1)// 裁剪比例
                            .isGif(true)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)// 是否显示裁剪矩形边框
                            .showCropGrid(true)// 是否显示裁剪矩形网格
                            .isOpenClickSound(false)// 是否开启点击声音
                            .videoMaxSecond(60) //设置要拉取的视频时长 单位为 s 秒
                            .recordVideoSecond(60) //设置视频录制的时长
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(1234);//结果回调onActivityResult code

                }
            });
        }
    }

    /**
     * 编辑直播描述
     *
     * @param view
     */
    @OnClick(R.id.live_desc_tv)
    public void onLiveDesc(View view) {
        // The dialog is rebuilt for each open. After show, contentEt is prefilled with the saved
        // description if it exists.
        liveInputDescDialog = new LiveInputDescDialog(this, R.style.custom_dialog, onClickListener);
        liveInputDescDialog.show();
        if (liveInputDescDialog.contentEt != null) {
            liveInputDescDialog.contentEt.setText(descContent);
        }
    }

    /**
     * Only custom_ok_tv saves. Any other id leaves descContent and the label as they were.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.custom_ok_tv:
                    // descContent changes only on confirm, so dismissing the dialog keeps the
                    // previous text.
                    descContent = liveInputDescDialog.contentEt.getText().toString();
                    liveDescTv.setText(descContent);
                    liveInputDescDialog.dismiss();
                    break;
                default:
            }
        }
    };

    /**
     * Opens the cover picker only when both permissions are held. Otherwise it requests them, and
     * the user must tap the tile again, because onPermissionsGranted only logs.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission()) {
                // 上传封面
                PictureSelector.create(LiveNoticeCreateActivity.this)
                        .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_WeChat_style)//主题样式
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                        .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                        .isMaxSelectEnabledMask(false)// 选择数到了时，备选数是否蒙层
                        .maxSelectNum(1)// 图片或视频或音频选择数量
                        .maxVideoSelectNum(1) // 视频最大选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                        .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                        .isOriginalImageControl(false)// 是否显示原图控制按钮
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(false)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(false)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .isGif(true)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .isOpenClickSound(false)// 是否开启点击声音
                        .selectionData(imageAdapter.getData())// 传入已选图片
                        .videoMaxSecond(60) //设置要拉取的视频时长 单位为 s 秒
                        .recordVideoSecond(60) //设置视频录制的时长
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }
    };

    /**
     * Removes the cover at the position sent by the preview's delete action. getInt returns 0 when
     * the key is missing, so position 0 would be removed.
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
                    int position = extras.getInt("position");
                    // 删除图片
                    imageAdapter.remove(position);
                    imageAdapter.notifyItemRemoved(position);
                }

            }
        }
    };

    /**
     * Moves a dragged tag by swapping adjacent pairs in both tagList and the adapter data. For
     * [a,b,c] moved from 0 to 2, the swaps give [b,a,c] and then [b,c,a].
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener =
            new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {

                @Override
                public boolean onMove(int srcPosition, int targetPosition) {
                    if (tagList != null) {
                        // 更新数据源
                        if (tagList.get(targetPosition).equals("")) {
                            return true;
                        } else {
                            if (srcPosition < targetPosition) {
                                for (int i = srcPosition; i < targetPosition; i++) {
                                    Collections.swap(tagList, i, i + 1);
                                    Collections.swap(tagAdapter.getData(), i, i + 1);
                                }
                            } else {
                                for (int i = srcPosition; i > targetPosition; i--) {
                                    Collections.swap(tagList, i, i - 1);
                                    Collections.swap(tagAdapter.getData(), i, i - 1);
                                }
                            }
                            // Only the moved item is animated. Both lists were already reordered
                            // above.
                            tagAdapter.notifyItemMoved(srcPosition, targetPosition);
                            return true;
                        }

                    } else {
                        return false;
                    }
                }

                @Override
                public void onSwiped(int position) {

                }

                @Override
                public void complete() {
                }
            };

    /**
     * 预告视频列表
     */
    private List<DownloadFileBean> noticeVideoBeanList = new ArrayList<>();
    /**
     * Index of the row whose picker is open. It defaults to 0, the first row.
     */
    private int currentVideoIndex = 0;

    /**
     * Cover-stage video lookup. Each finished lookup adds one path-to-"playURL,coverURL" entry,
     * and the entry that makes the count equal mSelectImages.size() triggers "done".
     */
    Observer<VideoInfoBean> getVideoInfoObserver = new Observer<VideoInfoBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(VideoInfoBean t) {
            if (t != null) {
                if (t.getRequestId().equals("500")) {

                    // A request id of "500" makes it query the same video again, passing itself
                    // and the same file path. This repeats until another id arrives.
                    commonPresenter.getVideoInfo(t.getVideoId(), getVideoInfoObserver, t.getFilePath());
                    LogHelper.i("--------视频正在转码------");
                } else {
                    HashMap<String, String> urlMap = new HashMap<>();
                    // The key is the path returned by the upload callback, and onPost finds it
                    // with containsKey. The value uses the first play info and the base cover URL.
                    urlMap.put(t.getFilePath(), t.getPlayInfoList().get(0).getPlayURL() + "," + t.getVideoBase().getCoverURL());
                    picUrlList.add(urlMap);
                    // With a single cover, this first entry already matches the size, and "done"
                    // goes to whatever observer the field holds.
                    if (picUrlList.size() == mSelectImages.size()) {
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                emitter.onNext("done");
                                emitter.onComplete();
                            }
                        }).subscribe(observer);
                    }
                    LogHelper.i("------获取视频信息成功--------");
                }
            }
            LogHelper.i("--------------");
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.i("--------------" + e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Video-stage lookup, the same as getVideoInfoObserver except that completion is counted
     * against noticeVideoBeanList.
     */
    Observer<VideoInfoBean> getNoticeVideoInfoObserver = new Observer<VideoInfoBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(VideoInfoBean t) {
            if (t != null) {
                if (t.getRequestId().equals("500")) {

                    commonPresenter.getVideoInfo(t.getVideoId(), getNoticeVideoInfoObserver, t.getFilePath());
                    LogHelper.i("--------视频正在转码------");
                } else {
                    HashMap<String, String> urlMap = new HashMap<>();
                    urlMap.put(t.getFilePath(), t.getPlayInfoList().get(0).getPlayURL() + "," + t.getVideoBase().getCoverURL());
                    picUrlList.add(urlMap);
                    // Uploads finish in any order. With three videos, "done" fires when the third
                    // entry lands, whichever video it is.
                    if (picUrlList.size() == noticeVideoBeanList.size()) {
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                emitter.onNext("done");
                                emitter.onComplete();
                            }
                        }).subscribe(observer);
                    }
                    LogHelper.i("------获取视频信息成功--------");
                }
            }
            LogHelper.i("--------------");
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.i("--------------" + e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Overwritten by each upload method. The "done" emitters subscribe whatever it holds at the
     * moment they fire.
     */
    private Observer<String> observer = null;

    /**
     * Starts one upload per cover path: videos go through VOD upload and an info lookup, and
     * images are compressed and then uploaded. Every path adds one picUrlList entry on success.
     */
    private void uploadLiveCoverFile(Observer<String> observer) {
        this.observer = observer;
        // List.remove(Object) drops only the first empty string, so that entry is not counted
        // towards completion.
        mSelectImages.remove("");
        // Clears the previous post's results so the completion count starts at zero.
        picUrlList.clear();
        for (int i = 0; i < mSelectImages.size(); i++) {
            //判断文件是否是视频
            if (mSelectImages.get(i).contains(".mp4") || mSelectImages.get(i).contains(".MP4") || mSelectImages.get(i).contains(".mkv") ||
                    mSelectImages.get(i).contains(".MKV") ||mSelectImages.get(i).contains(".avi") ||mSelectImages.get(i).contains(".AVI") ||
                    mSelectImages.get(i).contains(".rm") ||mSelectImages.get(i).contains(".RM") ||mSelectImages.get(i).contains(".rmvb") ||
                    mSelectImages.get(i).contains(".RMVB")||mSelectImages.get(i).contains(".mov") ||mSelectImages.get(i).contains(".MOV") ||
                    mSelectImages.get(i).contains(".wmv") ||mSelectImages.get(i).contains(".WMV") ||mSelectImages.get(i).contains(".flv") ||
                    mSelectImages.get(i).contains(".FLV") ||mSelectImages.get(i).contains(".swf") || mSelectImages.get(i).contains(".SWF") ||
                    mSelectImages.get(i).contains(".mpeg") || mSelectImages.get(i).contains(".MPEG") ||mSelectImages.get(i).contains(".mpg") ||
                    mSelectImages.get(i).contains(".MPG") ||mSelectImages.get(i).contains(".dat") ||mSelectImages.get(i).contains(".DAT") ||
                    mSelectImages.get(i).contains(".asf") ||mSelectImages.get(i).contains(".ASF") ||mSelectImages.get(i).contains(".ogg") ||
                    mSelectImages.get(i).contains(".OGG")||mSelectImages.get(i).contains(".ogm") ||mSelectImages.get(i).contains(".OGM")
            ) {
                // A path is treated as video when it contains any of the listed extensions
                // anywhere, in the lower or upper case listed. "/x/clip.MP4" matches, while ".Mp4"
                // does not.
                String filePath = mSelectImages.get(i);
                // The title is the text after the last "/". "/a/b/clip.mp4" gives "clip.mp4", and
                // a path with no slash gives the whole string.
                String videoTitle = filePath.substring(filePath.lastIndexOf("/") + 1);
                commonPresenter.getUploadAddress("title", videoTitle, new Observer<VodUploadAddrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VodUploadAddrBean t) {
                        if (t != null) {
                            // A separate upload client is made for each file, and its callback
                            // captures both this client and the address response t.
                            VODUploadClient uploader = new VODUploadClientImpl(DTApplication.getContext());


                            VODUploadCallback callback = new VODUploadCallback() {
                                @Override
                                public void onUploadSucceed(UploadFileInfo info) {
                                    //文件上传成功回调
                                    LogHelper.i("------onUploadSucceed------");
                                    // On success, the info lookup uses the video id from the
                                    // address response and the uploaded file path, which becomes
                                    // the picUrlList key.
                                    commonPresenter.getVideoInfo(t.getVideoId(), getVideoInfoObserver, info.getFilePath());

                                }

                                @Override
                                public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                                    //文件上传失败回调
                                    LogHelper.i("------onUploadFailed------");
                                    // A failure dismisses the dialog and shows a message. No entry
                                    // is added, so "done" is never emitted for this post.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            numberProgressBarDialog.dismiss();
                                            showMessage("视频上传失败");
                                        }
                                    });
                                }

                                @Override
                                public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
                                    //文件上传进度回调
                                    LogHelper.i("------onUploadProgress------");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null != numberProgressBarDialog.uploading_npb) {
                                                // Rounds the uploaded fraction to a percent and
                                                // subtracts 12. For example, 30 of 120 bytes is 25%,
                                                // so the bar shows 13, and a full upload shows 88.
                                                int progress = (int) Math.round((double) uploadedSize * 1.0 / totalSize * 100);
                                                numberProgressBarDialog.uploading_npb.setProgress(progress - 12);
                                                // Reshows the dialog if the post flow had dismissed
                                                // it while uploads were still reporting.
                                                if (!numberProgressBarDialog.isShowing()) {
                                                    numberProgressBarDialog.show();
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onUploadTokenExpired() {
                                    //上传凭证过期
                                    LogHelper.i("------onUploadTokenExpired------");
                                }

                                @Override
                                public void onUploadRetry(String code, String message) {
                                    // 上传重试
                                    LogHelper.i("------onUploadRetry------");
                                }

                                @Override
                                public void onUploadRetryResume() {
                                    // 上传重试恢复
                                }

                                // The auth and address from the response are attached when each
                                // file starts uploading, through the uploader captured above.
                                @Override
                                public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                                    //文件开始上传
                                    OSSLog.logError("onUploadStarted ------------- ");
                                    // 在此回调中设置上传凭证和地址
                                    uploader.setUploadAuthAndAddress(uploadFileInfo, t.getUploadAuth(), t.getUploadAddress());
                                }
                            };

                            //初始化上传回调
                            uploader.init(callback);

                            //创建上传的视频信息（视频标题、视频描述）
                            VodInfo info = new VodInfo();
                            // Empty title and description go into the VodInfo. init has already
                            // set the callback, so addFile and start report through it.
                            info.setTitle("");
                            info.setDesc("");
                            uploader.addFile(filePath, info);
                            uploader.start();//开始上传

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.i("--------------" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                // Keeps the original path so the map key matches the mSelectImages entry, not the
                // compressed file's path.
                final String tempPath = mSelectImages.get(i);
                String cachePath = DTFileUtils.getCachePath(this);
                // Luban writes compressed copies into the app cache directory. ignoreBy(500)
                // leaves files under 500 KB uncompressed, and the filter skips GIFs and empty
                // paths.
                Luban.with(this).load(mSelectImages.get(i)).ignoreBy(500)
                        .setTargetDir(cachePath)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                            }
                        }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only an existing output file is uploaded. If it is missing, no entry is
                        // added and the count never reaches mSelectImages.size().
                        if (file.exists()) {
                            commonPresenter.uploadImg(file, new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String url) {
                                    // The uploaded URL is stored under the original path, as
                                    // onPost's lookup expects.
                                    HashMap<String, String> urlMap = new HashMap<>();
                                    urlMap.put(tempPath, url);
                                    picUrlList.add(urlMap);
                                    if (picUrlList.size() == mSelectImages.size()) {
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
                                    // An image upload error shows its message. The dialog stays as
                                    // it was, and "done" is not emitted.
                                    showMessage(e.getMessage());
                                    LogHelper.i("--------------" + e.getMessage());
                                }

                                @Override
                                public void onComplete() {
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure dismisses the dialog and reports the error text.
                        numberProgressBarDialog.dismiss();
                        showMessage("Image compression failed：" + e.getMessage());
                    }
                }).launch();

            }

        }
    }


    /**
     * Uploads every collected notice video in parallel through VOD and maps each path to
     * "playURL,coverURL" using getNoticeVideoInfoObserver. Completion is counted against
     * noticeVideoBeanList.
     */
    private void uploadNoticeVideoFile(Observer<String> observer) {
        this.observer = observer;
        // Cover results are gone after this line. onPost has already copied them into urlList.
        picUrlList.clear();
        for (int i = 0; i < noticeVideoBeanList.size(); i++) {
            String filePath = noticeVideoBeanList.get(i).getPath();
            // Titles are derived from the path the same way as in the cover stage.
            String videoTitle = filePath.substring(filePath.lastIndexOf("/") + 1);

            commonPresenter.getUploadAddress("title", videoTitle, new Observer<VodUploadAddrBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(VodUploadAddrBean t) {
                    if (t != null) {

                        VODUploadClient uploader = new VODUploadClientImpl(DTApplication.getContext());

                        VODUploadCallback callback = new VODUploadCallback() {
                            @Override
                            public void onUploadSucceed(UploadFileInfo info) {
                                //文件上传成功回调
                                LogHelper.i("------onUploadSucceed------");
                                // Routes the lookup to the video-stage observer, so entries are
                                // counted against the video list rather than the covers.
                                commonPresenter.getVideoInfo(t.getVideoId(), getNoticeVideoInfoObserver, info.getFilePath());

                            }

                            @Override
                            public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                                //文件上传失败回调
                                LogHelper.i("------onUploadFailed------");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Like the cover stage, a failed video upload dismisses
                                        // the dialog and blocks "done".
                                        numberProgressBarDialog.dismiss();
                                        showMessage("视频上传失败");
                                    }
                                });
                            }

                            @Override
                            public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
                                //文件上传进度回调
                                LogHelper.i("------onUploadProgress------");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != numberProgressBarDialog.uploading_npb) {
                                            // Uses the same percent minus 12 scaling as the cover
                                            // stage, so the two stages report progress the same
                                            // way.
                                            int progress = (int) Math.round((double) uploadedSize * 1.0 / totalSize * 100);
                                            numberProgressBarDialog.uploading_npb.setProgress(progress - 12);
                                            if (!numberProgressBarDialog.isShowing()) {
                                                numberProgressBarDialog.show();
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onUploadTokenExpired() {
                                //上传凭证过期
                                LogHelper.i("------onUploadTokenExpired------");
                            }

                            @Override
                            public void onUploadRetry(String code, String message) {
                                // 上传重试
                                LogHelper.i("------onUploadRetry------");
                            }

                            @Override
                            public void onUploadRetryResume() {
                                // 上传重试恢复
                            }

                            @Override
                            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                                //文件开始上传
                                OSSLog.logError("onUploadStarted ------------- ");
                                // 在此回调中设置上传凭证和地址
                                uploader.setUploadAuthAndAddress(uploadFileInfo, t.getUploadAuth(), t.getUploadAddress());
                            }
                        };

                        //初始化上传回调
                        uploader.init(callback);

                        //创建上传的视频信息（视频标题、视频描述）
                        VodInfo info = new VodInfo();
                        info.setTitle("");
                        info.setDesc("");
                        // Each video is added and started on its own client, so the uploads run
                        // independently.
                        uploader.addFile(filePath, info);
                        uploader.start();//开始上传

                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogHelper.i("--------------" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three request codes: the cover picker, camera results and the per-row video
        // picker. Other codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        switch (requestCode) {

            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // A gallery result replaces the cover selection, because the picker was opened
                // with the current selection already checked.
                localMediaList.clear();
                localMediaList.addAll(selectList);
                imageAdapter.setList(localMediaList);
                imageAdapter.notifyDataSetChanged();
                break;

            // A camera result is appended to the current selection, unlike
            // PictureConfig.CHOOSE_REQUEST.
            case PictureConfig.REQUEST_CAMERA:
                // 拍照结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                localMediaList.addAll(selectList);
                imageAdapter.setList(localMediaList);
                imageAdapter.notifyDataSetChanged();
                break;

            // Request code used by both row-picker launches through forResult(1234).
            case 1234:
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    String videoPath = "";
                    // On SDK 29 and above the sandbox copy path is stored, matching the path
                    // choice onPost makes for covers.
                    if (Build.VERSION.SDK_INT >= 29) {
                        videoPath = selectList.get(0).getAndroidQToPath();
                    } else {
                        videoPath = selectList.get(0).getPath();
                    }
                    for (int i = 0; i < noticeVideoLl.getChildCount(); i++) {
                        View itemView = noticeVideoLl.getChildAt(i);

                        ImageView videoImg = (ImageView) itemView.findViewById(R.id.video_iv);
                        TextView videoPathTv = (TextView) itemView.findViewById(R.id.video_path);
                        // Only the row at currentVideoIndex is updated. Its thumbnail is loaded
                        // from the file, and the path text is what onPost later reads.
                        if (currentVideoIndex == i) {
                            ImageLoader.loadImageByPath(this, videoImg, videoPath);
                            videoPathTv.setText(videoPath);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void longPress(BaseViewHolder holder) {
        // A long press starts dragging that tag and switches the adapter into delete mode.
        helper.startDrag(holder);
        tagAdapter.showDelete();
    }

    @Override
    public void delPicture(String mTag, int position) {
        // The positive button is labelled cancel and does nothing, while the negative button,
        // labelled confirm, deletes the tag.
        CustomDialog mCustomDialog = new CustomDialog(LiveNoticeCreateActivity.this);
        mCustomDialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
        mCustomDialog.setMessage(ResUtil.getString(this, R.string.confirm_delete) + "?");
        mCustomDialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
        mCustomDialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured when the dialog opened, then pushes tagList
                // into the adapter and leaves delete mode.
                tagList.remove(position);
                tagAdapter.replaceData(tagList);
                tagAdapter.notifyDataSetChanged();
                tagAdapter.hideDelete();
            }
        }).show();
    }

    //获取权限
    public boolean getPermission() {
        // Returns true only when both camera and storage write are granted. Otherwise it asks for
        // both with request code 1 and returns false at once.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogHelper.i("已经申请相关权限");
            return true;
        } else {
            //没有申请过权限，现在去申请
            /**
             *@param host  Context对象
             *@param rationale  权限弹窗上的提示语。
             *@param requestCode  请求权限的唯一标识码
             *@param perms  一系列权限
             */
            EasyPermissions.requestPermissions(this, ResUtil.getString(this, R.string.need_camera_permission), 1, permissions);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is forwarded to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //设置对应的权限申请的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting only logs. The user has to tap the add tile again to open the picker.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //全部权限通过
        LogHelper.i("相关权限获取成功");
    }

    /**
     * Only a permanent denial opens the app-settings dialog. An ordinary denial changes nothing
     * here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //拒绝权限回调
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //选择了拒绝并不再提示
            //弹窗再次提示，此处应该提示用户。
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(this, R.string.camera_rationale_tip))
                    .build().show();
        }
    }


}
