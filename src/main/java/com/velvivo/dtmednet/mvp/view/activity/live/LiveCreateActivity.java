/*
 * Screen for creating a live stream. It gathers a title, an ordered tag list, one cover image or
 * video, a description and a free/charge flag, then posts them. onPost resolves the selected media
 * to local paths in mSelectImages and calls uploadLiveCoverFile. That method stores the caller's
 * observer, compresses and uploads images, and sends videos through the VOD upload client before
 * polling their info. Each finished upload adds one path-to-URL map to picUrlList; when its size
 * equals mSelectImages' size, "done" goes to the stored observer, which builds the request for the
 * presenter, and getCreateLiveSuccess then opens the streaming screen.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.velvivo.dtmednet.mvp.view.custom.picselector.FullyGridLayoutManager;
import com.velvivo.dtmednet.mvp.view.custom.picselector.GlideEngine;
import com.velvivo.dtmednet.mvp.view.custom.picselector.GridImageAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.mvp.view.dialog.LiveInputDescDialog;
import com.velvivo.dtmednet.mvp.view.dialog.NumberProgressBarDialog;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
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
 * 创建直播
 */
public class LiveCreateActivity extends BaseActivity implements LiveCreateContract.View, EasyPermissions.PermissionCallbacks, CreateTagAdapter.LongPressListener {

    @BindView(R.id.create_live_title_et)
    public EditText createLiveTitleEt;
    @BindView(R.id.live_tag_rb)
    public RadioButton liveTagRb;
    @BindView(R.id.live_tag_et)
    public MClearEditText liveTagEt;
    @BindView(R.id.live_tag_rv)
    public RecyclerView liveTagRv;
    @BindView(R.id.live_cover_rv)
    public RecyclerView liveCoverRv;
    @BindView(R.id.live_desc_tv)
    public TextView liveDescTv;

    private CreateTagAdapter tagAdapter;
    private LiveCreateContract.Presenter mPresenter;
    private GridImageAdapter imageAdapter;
    private LiveInputDescDialog liveInputDescDialog;
    /**
     * Camera and storage are checked together by getPermission(), and both must be granted before
     * the media picker opens.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private DefaultItemTouchHelper helper;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Holds the current picker result. A gallery pick (CHOOSE_REQUEST) replaces it, a camera
     * result (REQUEST_CAMERA) is appended to it, and it is then handed to imageAdapter.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Tags in display order. Drag moves and deletions edit this list, and onPost sends the tags in
     * this order.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Description saved by the dialog's OK button. It is put back into the dialog when it reopens
     * and is sent as the request content; it stays empty until set.
     */
    private String descContent = "";
    /**
     * Sent through setIsFree. It is 0 by default and when the free button is checked, and 1 when
     * the charge button is checked.
     */
    private int isFree = 0;
    private String coverUrl = "";
    /**
     * Keeps tagList and the adapter's own data in the same order while a tag is dragged along the
     * horizontal tag row.
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            // Returns false only when tagList is null. Otherwise it reports the move as handled,
            // even when nothing was swapped.
            if (tagList != null) {
                // A move onto an empty-string tag leaves both lists and the view unchanged.
                if (!tagList.get(targetPosition).equals("")) {
                    // 更新UI
                    if (srcPosition < targetPosition) {
                        // Moves the item one step at a time so the others shift by one instead of
                        // trading places. For [a, b, c, d] with src 0 and target 2 the result is
                        // [b, c, a, d].
                        for (int i = srcPosition; i < targetPosition; i++) {
                            Collections.swap(tagList, i, i + 1);
                            Collections.swap(tagAdapter.getData(), i, i + 1);
                        }
                    } else {
                        // The same stepwise move runs downward: [a, b, c, d] with src 3 and target
                        // 1 becomes [a, d, b, c].
                        for (int i = srcPosition; i > targetPosition; i--) {
                            Collections.swap(tagList, i, i - 1);
                            Collections.swap(tagAdapter.getData(), i, i - 1);
                        }
                    }
                    // Both lists were already reordered above, so only the move itself is reported
                    // to the adapter for animation.
                    tagAdapter.notifyItemMoved(srcPosition, targetPosition);
                }
                return true;
            } else {
                return false;
            }

        }

        @Override
        public void complete() {
        }

        @Override
        public void onSwiped(int adapterPosition) {

        }
    };
    /**
     * Opens the picker only when camera and storage are already granted. Otherwise getPermission()
     * asks for them and the user has to tap again. The result comes back to onActivityResult under
     * request code PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission()) {
                // maxSelectNum(1) and maxVideoSelectNum(1) cap the pick at one item even in
                // MULTIPLE mode. selectionData passes the current cover so it appears already
                // selected, and videos are limited to 60 seconds.
                PictureSelector.create(LiveCreateActivity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)
                        .setPictureCropStyle(mCropParameterStyle)
                        .isWithVideoImage(true)//图片和视频是否可选
                        .isMaxSelectEnabledMask(false)//是否每项都加上蒙层
                        .maxSelectNum(1)
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .closeAndroidQChangeWH(true)
                        .isAndroidQTransform(true)
                        .isOriginalImageControl(false)
                        .selectionMode(PictureConfig.MULTIPLE)//多选还是单选
                        .isPreviewImage(true)//点击预览是否全屏
                        .isPreviewVideo(true)//点击预览是否全屏
                        .isCamera(false)//是否能拍照
                        .isZoomAnim(true)//点击预览是否有动画
                        .isEnableCrop(false)
                        .isCompress(false)
                        .synOrAsy(true)
                        .withAspectRatio(1,1)//裁剪比例
                        .isGif(true)
                        .freeStyleCropEnabled(true)//裁剪时可改变尺寸
                        .circleDimmedLayer(false)//圆形裁剪
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .isOpenClickSound(false)
                        .selectionData(imageAdapter.getData())
                        .videoMaxSecond(60)
                        .recordVideoSecond(60)
                        .cutOutQuality(90) // 裁剪输出质量 默认90
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                //结果回调onActivityResult code

            }
        }
    };

    /**
     * Maps the checked button to isFree: the charge button gives 1 and the free button 0, while
     * any other id leaves the value as it was.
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

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_live_create;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, ResUtil.getColor(R.color.dark_bg));
        // The tag adapter starts empty. Tags arrive only through the add button set up in
        // initViewListener, and this activity receives its long-press and delete callbacks.
        tagAdapter = new CreateTagAdapter(new ArrayList<>(), this);
        tagAdapter.setLister(this);
        tagAdapter.setHeaderAndEmpty(true);
        tagAdapter.setEnableLoadMore(false);
        // Dragging on the tag row goes through this helper, which reports moves to
        // onItemTouchCallbackListener. longPress() starts each drag.
        helper = new DefaultItemTouchHelper(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        helper.attachToRecyclerView(liveTagRv);
        liveTagRv.setAdapter(tagAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liveTagRv.setLayoutManager(layoutManager);
        // Cover grid with three columns and 8 dp spacing. setSelectMax(1) keeps it to one cover,
        // matching the picker's limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);

        liveCoverRv.setLayoutManager(manager);
        liveCoverRv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        imageAdapter = new GridImageAdapter(this, onAddPicClickListener, R.mipmap.ic_add_image_camera_white);
        imageAdapter.setSelectMax(1);
        liveCoverRv.setAdapter(imageAdapter);
        // Tapping a cover previews it according to its type: video, audio or image. Nothing
        // happens when the adapter has no items.
        imageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = imageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // Turns the item's MIME string into the numeric type that the switch below chooses
                // on.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // A video plays from getAndroidQToPath when that path is non-empty, and from
                    // the original path otherwise.
                    case 2:
                        // 预览视频
                        PictureSelector.create(LiveCreateActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // Audio uses getAndroidQToPath only when the stored path is a content URI.
                    case 3:
                        // 预览音频
                        PictureSelector.create(LiveCreateActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Images open in the external preview at the tapped position, using the
                    // adapter's own list so preview positions equal adapter indexes.
                    default:
                        // 预览图片
                        PictureSelector.create(LiveCreateActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                                .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // Builds mPictureParameterStyle and mCropParameterStyle, which the picker and the previews
        // read when they open.
        getWeChatStyle();
        // Listens for the delete button in the external image preview so the removed item also
        // leaves the cover grid. It is unregistered in onDestroy with the same action string.
        BroadcastManager.getInstance(this).
                registerReceiver(broadcastReceiver,
                        "com.luck.picture.lib.action.delete_preview_position");
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action is ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    // The position comes from the preview, which was opened on imageAdapter's own
                    // list, so it indexes the same item here.
                    imageAdapter.remove(position);
                    imageAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * Fills the picker and crop themes with a dark style, and initView calls it during setup
     * before any picker or preview can open. The crop style is built last because it copies
     * isChangeStatusBarFontColor from the picture style.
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
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标

        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧按钮不可点击背景
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧按钮可点击选中背景
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 选择相册目录背景样式

        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;

        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;

        // Title-bar and check-box backgrounds for the picker style turned on by
        // isWeChatStyle(true) in onAddPicClick.
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式相册列表页标题栏左侧按钮
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // Background colour of the picker's bottom bar.
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 选择图片样式0/9

        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册预览未选中的文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册已完成可点击文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册未完成不可点击文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);

        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选效果
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 设置原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        //裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.color_555555),
                ContextCompat.getColor(this, R.color.color_555555),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.white),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }


    @Override
    protected void initViewListener() {
        // The radio button serves as an add-tag button. Empty input shows a prompt; otherwise the
        // text is appended to tagList, pushed to the adapter and the field is cleared.
        liveTagRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = liveTagEt.getText().toString();
                if (str.equals("")) {
                    showMessage(ResUtil.getString(LiveCreateActivity.this, R.string.pls_input_case_tag));
                    // The button is unchecked on both paths, so it is back in its unchecked state
                    // for the next tap.
                    liveTagRb.setChecked(false);
                } else {
                    // The adapter keeps its own copy of tagList, refreshed here and swapped
                    // alongside it on drag. Delete and submit read from tagList.
                    tagList.add(str);
                    tagAdapter.replaceData(tagList);
                    tagAdapter.notifyDataSetChanged();
                    liveTagRb.setChecked(false);
                    // Clearing the field lets the next tag be typed straight away. No duplicate
                    // check is made, so the same text can be added twice.
                    liveTagEt.setText("");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver field is set when the activity is constructed and never reassigned, so this
        // always undoes the registration made in initView.
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this)
                    .unregisterReceiver(broadcastReceiver,
                            "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    @Override
    public void requestError(String str) {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initTheme(int type) {

    }

    /**
     * Long-pressing a tag starts dragging its row and switches the adapter into showing delete
     * markers.
     */
    @Override
    public void longPress(BaseViewHolder holder) {
        helper.startDrag(holder);
        tagAdapter.showDelete();
    }

    /**
     * Removes the tag at mPosition from tagList after confirmation, then refills the adapter from
     * tagList. labelContent is not used here.
     */
    @Override
    public void delPicture(String labelContent, int mPosition) {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
        dialog.setMessage(ResUtil.getString(this, R.string.confirm_delete) + "?");
        // The positive button carries the cancel label and only closes the dialog. The deletion is
        // on the negative button, which carries the confirm label.
        dialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
        dialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tagList.remove(mPosition);
                tagAdapter.replaceData(tagList);
                tagAdapter.notifyDataSetChanged();
                // hideDelete ends the delete-marker mode that longPress turned on.
                tagAdapter.hideDelete();
            }
        }).show();
    }

    @Override
    protected void initData() {
        // commonPresenter handles cover uploads and video lookups, and mPresenter sends the final
        // create request.
        mPresenter = new LiveCreatePresenter(this, this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A gallery pick replaces the current list rather than adding to it, so the grid holds
            // only what was just chosen.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                for (LocalMedia media : selectList) {
                    // Logs every path variant for each item. Nothing here chooses between them;
                    // onPost later reads getAndroidQToPath or getPath.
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
                localMediaList.clear();
                localMediaList.addAll(selectList);
                imageAdapter.setList(localMediaList);
                imageAdapter.notifyDataSetChanged();
                break;
            case PictureConfig.REQUEST_CAMERA:
                // A camera result is appended to the existing list instead of replacing it.
                localMediaList.addAll(PictureSelector.obtainMultipleResult(data));
                imageAdapter.setList(localMediaList);
                imageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Shared with the description dialog. Only its OK button does anything: it saves the text into
     * descContent, shows it in the description field and closes the dialog.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.custom_ok_tv) {
                descContent = liveInputDescDialog.contentEt.getText().toString();
                liveDescTv.setText(descContent);
                liveInputDescDialog.dismiss();
            }
        }
    };

    /**
     * Collects the form values, checks the title and cover, then starts the upload. The observer
     * passed below runs once all covers are uploaded and turns the result into the create request.
     */
    @OnClick(R.id.live_create_post_tv)
    public void onPost(View view) {
        // A fresh progress dialog is created for every post, and the upload callbacks update and
        // close this instance.
        numberProgressBarDialog = new NumberProgressBarDialog(this ,R.style.custom_dialog);
        String title = createLiveTitleEt.getText().toString();
        List<LocalMedia> selectList = imageAdapter.getData();
        // mSelectImages is rebuilt from the grid on every post, so uploadLiveCoverFile and the URL
        // lookup below see the same paths.
        mSelectImages.clear();
        // From Android Q on, the picker's getAndroidQToPath copy is used; earlier versions use
        // getPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //AndroidQ以上，使用共享空间路径
            for (int i = 0; i < selectList.size(); i++) {
                mSelectImages.add(selectList.get(i).getAndroidQToPath());
            }
        } else {
            for (int i = 0; i < selectList.size(); i++) {
                mSelectImages.add(selectList.get(i).getPath());
            }
        }

        // Validation runs after mSelectImages is filled because the cover check reads it. When
        // either check fails, nothing is uploaded and the progress dialog is not shown.
        if (title.equals("")) {
            showMessage("请输入直播标题");
            return;
        } else if (mSelectImages == null || mSelectImages.size() <= 0) {
            showMessage("请上传封面");
            return;
        }
        numberProgressBarDialog.show();
        uploadLiveCoverFile(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String aBoolean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress update is posted to the UI thread, while the dismiss below
                        // is called directly.
                        if (numberProgressBarDialog.uploading_npb != null) {
                            numberProgressBarDialog.uploading_npb.setProgress(99);
                        }
                    }
                });
                numberProgressBarDialog.dismiss();
                // Both completion points in uploadLiveCoverFile emit only "done", so this branch
                // is the path to the create request.
                if (aBoolean.equals("done")) {
                    // Uploads can finish in any order, so URLs are looked up by local path in
                    // mSelectImages' order. A path with no matching map adds nothing.
                    List<String> picRealtUrlList = new ArrayList<>();
                    for (int j = 0; j < mSelectImages.size(); j++) {
                        for (int i = 0; i < picUrlList.size(); i++) {
                            if (picUrlList.get(i).containsKey(mSelectImages.get(j))) {
                                picRealtUrlList.add(picUrlList.get(i).get(mSelectImages.get(j)));
                                break;
                            }
                        }
                    }
                    // Each tag becomes a LabelBean. The list's toString joins each bean's own
                    // toString inside square brackets, and that string is sent as the label list.
                    List<LabelBean> beans = new ArrayList<>();
                    for (int i = 0; i < tagList.size(); i++) {
                        LabelBean bean = new LabelBean();
                        bean.setName(tagList.get(i));
                        beans.add(bean);
                    }
                    String tags = beans.toString();
                    String desc = descContent;
                    int free = isFree;
                    // Video entries are stored as "playURL,coverURL", so the first comma-separated
                    // part is kept: "v.mp4,c.jpg" gives "v.mp4". An image URL without a comma is
                    // used whole.
                    String cover = picRealtUrlList.get(0).split(",")[0];
                    ReqLiveCreateBean bean = new ReqLiveCreateBean();
                    bean.setTitle(title);
                    bean.setLabelList(tags);
                    // Status is fixed at 2 for every request created here.
                    bean.setStatus(2);
                    bean.setIsFree(free);
                    bean.setCoverUrl(cover);
                    bean.setContent(desc);
                    mPresenter.reqCreateLive(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors reaching this observer are only logged.
                LogHelper.i("--------------" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.live_desc_tv)
    public void onLiveDesc(View view) {
        // A new dialog is created each time and wired to onClickListener, so the OK button writes
        // back through descContent.
        liveInputDescDialog = new LiveInputDescDialog(this, R.style.custom_dialog, onClickListener);
        liveInputDescDialog.show();
        // The saved text is put back after show(), so reopening edits the previous description;
        // contentEt is checked for null first.
        if (liveInputDescDialog.contentEt != null) {
            liveInputDescDialog.contentEt.setText(descContent);
        }
    }

    @OnClick(R.id.live_notice_cancel)
    public void live_notice_cancel(View view) {
        finish();
    }

    @Override
    public void getCreateLiveSuccess(LiveBean bean) {
        // On a successful create, the push URL goes to the streaming screen under the "pushUrl"
        // extra, and this screen closes so back does not return to the form.
        startActivity(new Intent(this, StreamingByCameraActivity.class).putExtra("pushUrl", bean.getPushUrl()));
        finish();
    }

    /**
     * Local paths of the covers to upload, filled in onPost. Its size is the count that
     * uploadLiveCoverFile waits for.
     */
    private List<String> mSelectImages = new ArrayList<>();
    /**
     * Holds one single-entry map per finished upload, from local path to remote URL, or to
     * "playURL,coverURL" for a video. It is cleared at the start of each upload run.
     */
    private List<HashMap<String, String>> picUrlList = new ArrayList<>();
    private CommonPresenter commonPresenter;
    private NumberProgressBarDialog numberProgressBarDialog;

    /**
     * 上传封面文件
     */
    private void uploadLiveCoverFile(Observer<String> observer) {
        // Stored so the image and video callbacks, which finish later, can emit "done" to the
        // caller.
        this.observer = observer;
        // Drops the first empty path, if there is one, so the completion count matches real files.
        mSelectImages.remove("");
        // Clearing here lets a second post start from zero; otherwise URLs from an earlier run
        // would count toward the size check.
        picUrlList.clear();
        for (int i = 0; i < mSelectImages.size(); i++) {
            // A path counts as video when it contains one of these extensions, all lower or all
            // upper case, anywhere in the path. Mixed case such as ".Mp4" goes to the image
            // branch, and ".rm" also matches ".rmvb" paths.
            if (mSelectImages.get(i).contains(".mp4") || mSelectImages.get(i).contains(".MP4") ||
                    mSelectImages.get(i).contains(".mkv") || mSelectImages.get(i).contains(".MKV") ||
                    mSelectImages.get(i).contains(".avi") || mSelectImages.get(i).contains(".AVI") ||
                    mSelectImages.get(i).contains(".rm") || mSelectImages.get(i).contains(".RM") ||
                    mSelectImages.get(i).contains(".rmvb") || mSelectImages.get(i).contains(".RMVB") ||
                    mSelectImages.get(i).contains(".mov") || mSelectImages.get(i).contains(".MOV") ||
                    mSelectImages.get(i).contains(".wmv") || mSelectImages.get(i).contains(".WMV") ||
                    mSelectImages.get(i).contains(".flv") || mSelectImages.get(i).contains(".FLV") ||
                    mSelectImages.get(i).contains(".swf") || mSelectImages.get(i).contains(".SWF") ||
                    mSelectImages.get(i).contains(".mpeg") || mSelectImages.get(i).contains(".MPEG") ||
                    mSelectImages.get(i).contains(".mpg") || mSelectImages.get(i).contains(".MPG") ||
                    mSelectImages.get(i).contains(".dat") || mSelectImages.get(i).contains(".DAT") ||
                    mSelectImages.get(i).contains(".asf") || mSelectImages.get(i).contains(".ASF") ||
                    mSelectImages.get(i).contains(".ogg") || mSelectImages.get(i).contains(".OGG") ||
                    mSelectImages.get(i).contains(".ogm") || mSelectImages.get(i).contains(".OGM")) {
                String videoPath = mSelectImages.get(i);
                // Requests an upload address for the file name after the last "/":
                // "/sdcard/DCIM/a.mp4" gives "a.mp4", and a path without "/" is sent whole.
                commonPresenter.getUploadAddress("title", videoPath.substring(videoPath.lastIndexOf("/") + 1), new Observer<VodUploadAddrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VodUploadAddrBean vodUploadAddrBean) {
                        if (vodUploadAddrBean != null) {
                            // A new upload client is built for each video. Its callbacks capture
                            // the address bean for this file, which supplies the upload auth and
                            // the video ID.
                            VODUploadClient uploader = new VODUploadClientImpl(DTApplication.getContext());
                            uploader.init(new VODUploadCallback() {
                                @Override
                                public void onUploadSucceed(UploadFileInfo info) {
                                    LogHelper.i("------onUploadSucceed------");
                                    // The upload callback carries only the file info, so the video
                                    // ID from the address bean is used to fetch play info through
                                    // getVideoInfoObserver, which records the URL.
                                    commonPresenter.getVideoInfo(vodUploadAddrBean.getVideoId(), getVideoInfoObserver, info.getFilePath());
                                }

                                @Override
                                public void onUploadFailed(UploadFileInfo info, String code, String message) {
                                    LogHelper.i("------onUploadFailed------");
                                    // An upload failure closes the progress dialog and shows the
                                    // message from the upload client. Nothing is added to
                                    // picUrlList, so "done" is not emitted for this run.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            numberProgressBarDialog.dismiss();
                                            showMessage(message);
                                        }
                                    });
                                }

                                @Override
                                public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                                    LogHelper.i("------onUploadProgress------");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (numberProgressBarDialog.uploading_npb != null) {
                                                // Percentage of bytes sent, lowered by 12 before it
                                                // is shown: 50 of 200 bytes gives round(25.0) = 25,
                                                // displayed as 13. The dialog is shown again if it
                                                // was closed.
                                                int progress = (int) Math.round((uploadedSize * 1.0) / (totalSize) * 100);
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
                                    LogHelper.i("------onUploadTokenExpired------");
                                }

                                @Override
                                public void onUploadRetry(String code, String message) {
                                    LogHelper.i("------onUploadRetry------");
                                }

                                @Override
                                public void onUploadRetryResume() {

                                }

                                @Override
                                public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                                    OSSLog.logError("onUploadStarted ------------- ");
                                    // 文件开始上传事件回调。可在这里面设置每个文件的上传地址。
                                    uploader.setUploadAuthAndAddress(uploadFileInfo, vodUploadAddrBean.getUploadAuth(), vodUploadAddrBean.getUploadAddress());
                                }
                            });
                            // Title and description are left empty. The file is queued, start()
                            // begins the upload, and the auth is set in onUploadStarted.
                            VodInfo vodInfo = new VodInfo();
                            vodInfo.setTitle("");
                            vodInfo.setDesc("");
                            uploader.addFile(videoPath, vodInfo);
                            // 启动上传
                            uploader.start();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Failure to get an upload address is logged, then the progress dialog
                        // closes and the error message is shown.
                        LogHelper.i("--------------" + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                numberProgressBarDialog.dismiss();
                                showMessage(e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                // The original path is captured before compression, so the URL is stored under the
                // key onPost looks up rather than under the compressed file's path.
                String temp = mSelectImages.get(i);
                // Compressed copies go to the app cache directory. Files under 500 KB are left
                // uncompressed because of ignoreBy.
                String path = DTFileUtils.getCachePath(this);
                Luban.with(this)
                        .load(mSelectImages.get(i)) //传入要压缩的图片
                        .ignoreBy(500) //默认100kb
                        .setTargetDir(path)//压缩后存放的目录
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) { //路径
                                // Empty paths and GIF files are kept out of compression.
                                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file2) {
                                // Only an existing file is uploaded. When it is missing, nothing
                                // is added to picUrlList for this cover.
                                if (file2.exists()) {
                                    commonPresenter.uploadImg(file2, new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(String o) {
                                            // Stores the returned URL under the original local
                                            // path.
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put(temp, o);
                                            picUrlList.add(map);
                                            // The same size check is made in getVideoInfoObserver,
                                            // so whichever upload finishes last triggers "done".
                                            // It is delivered synchronously to the stored
                                            // observer.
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
                                            // An image upload error closes the dialog, shows the
                                            // message and adds no entry for this cover.
                                            numberProgressBarDialog.dismiss();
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
                                // A compression failure closes the dialog and shows the error, and
                                // the cover is not uploaded.
                                numberProgressBarDialog.dismiss();
                                showMessage("Image compression failed：" + e.getMessage());
                            }
                        }).launch();
            }

        }
    }

    /**
     * Set by uploadLiveCoverFile before any upload starts, and read by both completion points.
     */
    private Observer<String> observer = null;
    /**
     * Handles the video info lookups started after each upload, and re-requests itself while
     * transcoding is still in progress.
     */
    Observer<VideoInfoBean> getVideoInfoObserver = new Observer<VideoInfoBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(VideoInfoBean bean) {
            if (bean != null) {
                // A request ID of "500" marks a video that is still transcoding. The same lookup
                // is sent again at once with this observer and repeats until another value
                // arrives.
                if (bean.getRequestId().equals("500")) {//视频转码中
                    commonPresenter.getVideoInfo(bean.getVideoId(), getVideoInfoObserver, bean.getFilePath());
                    LogHelper.i("--------视频正在转码------");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // Stores the first play URL and the cover URL, joined by a comma, under the
                    // file path. onPost only finds the entry if that path equals the one in
                    // mSelectImages.
                    map.put(bean.getFilePath(), bean.getPlayInfoList().get(0).getPlayURL() + "," + bean.getVideoBase().getCoverURL());
                    picUrlList.add(map);
                    // Counts video and image results together against mSelectImages, so mixed
                    // uploads finish on the last result of either kind.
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
     * Forwards the system result so EasyPermissions can call onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returns true only when camera and storage are both granted. Otherwise it starts a request
     * with code 1 and returns false, so the caller must run again after the grant.
     */
    public boolean getPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogHelper.i("已经申请相关权限");
            return true;
        } else {
            EasyPermissions.requestPermissions(this,
                    ResUtil.getString(this, R.string.need_camera_permission),
                    1, permissions);
            return false;
        }

    }

    /**
     * Only logged; the picker is not reopened automatically, so the user taps the add cell again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogHelper.i("相关权限获取成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Check whether at least one permission is checked the never-ask-again checkbox.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A permission denied with "don't ask again" can only be granted in system settings,
            // so this dialog leads there. A plain denial shows nothing.
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(this, R.string.camera_rationale_tip))
                    .build()
                    .show();
        }
    }
}
