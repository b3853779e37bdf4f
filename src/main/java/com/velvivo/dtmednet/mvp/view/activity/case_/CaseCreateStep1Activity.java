/*
 * Runs the first screen of composing a case: a title field, a rich-text body limited to 5000
 * characters, a draggable grid of up to six photos or videos, and a list of named attachment
 * files. initView, initViewListener and initData set up the widgets, the watchers and the
 * presenters. Pickers and the camera are launched for a result, and onActivityResult sends each
 * request code to the grid, the attachment list or the editor. Images are compressed and uploaded
 * in uploadImage. Videos get an upload address, are sent by the VOD client, then queried until a
 * play URL exists. Next passes the collected paths, files, title and HTML to the second step.
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.chinalwb.are.activities.Are_VideoPlayerActivity;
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
import com.velvivo.dtmednet.bean.DownloadFileBean;
import com.velvivo.dtmednet.bean.MaterialBean;
import com.velvivo.dtmednet.bean.VideoInfoBean;
import com.velvivo.dtmednet.bean.VodUploadAddrBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.case_.CaseCreateContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.case_.CaseCreatePresenter;
import com.velvivo.dtmednet.mvp.view.activity.common.OptFileActivity;
import com.velvivo.dtmednet.mvp.view.custom.picselector.FullyGridLayoutManager;
import com.velvivo.dtmednet.mvp.view.custom.picselector.GlideEngine;
import com.velvivo.dtmednet.mvp.view.custom.picselector.GridImageAdapter;
import com.velvivo.dtmednet.mvp.view.custom.picselector.listener.DragListener;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.mvp.view.dialog.NumberProgressBarDialog;
import com.velvivo.dtmednet.mvp.view.dialog.TwoBtnEditDialog;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.SoftKeyBoardListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 病例发布Step1
 */
public class CaseCreateStep1Activity extends BaseActivity implements CaseCreateContract.View, EasyPermissions.PermissionCallbacks, OnProgressBarListener {

    /**
     * Log tag, used only by MyResultCallback's per-item logging.
     */
    private static final String TAG = CaseCreateStep1Activity.class.getSimpleName();
    /**
     * These codes must stay distinct from PictureConfig.CHOOSE_REQUEST (188),
     * PictureConfig.REQUEST_CAMERA (909), 1, 3 and 4, which onActivityResult also handles.
     */
    public static final int FILE_RESULT = 1001, PHOTO_RESULT = 1002, NEXT_RESULT = 1003;

    @BindView(R.id.cancel_tv)
    public TextView cancelTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.case_edit_bg)
    public LinearLayout caseEditBg;
    @BindView(R.id.material_add_ll)
    public LinearLayout materialAddLl;
    @BindView(R.id.case_title_et)
    public EditText caseTitleEt;
    /**
     * Rich-text body. Its inner editor from getARE() carries the hint, the 5000-character filter,
     * the focus and action listeners and textWatcher. getHtml() on the outer view supplies the
     * content sent to the next step.
     */
    @BindView(R.id.comment_content_tv)
    public AREditor areditor;
    /**
     * Shows the live body length as n/5000. It is refreshed only by textWatcher, so it reads its
     * initial layout text until the first edit.
     */
    @BindView(R.id.case_edit_text_tv)
    public TextView inputNumberTv;
    /**
     * Bottom function bar. The soft keyboard listener hides it while the body editor has the
     * keyboard and shows it again whenever the keyboard closes.
     */
    @BindView(R.id.case_edit_function_ll)
    public LinearLayout functionLl;
    /**
     * Media grid. Its adapter's data list is the source for previews, drag reordering,
     * preselection in the gallery and the paths sent on Next.
     */
    @BindView(R.id.case_img_rv)
    public RecyclerView caseImgRv;

    /**
     * Shared by both bottom pop-ups. Each show method builds a new PopupWindow and stores it here,
     * and every option handler dismisses whatever window this field holds at click time.
     */
    private PopupWindow selectPicPop;
    private PictureParameterStyle mPictureParameterStyle;//微信图片选择器风格设置
    private PictureCropParameterStyle mCropParameterStyle;//基于微信图片选择器裁剪风格设置
    private DragListener mDragListener;
    private ItemTouchHelper mItemTouchHelper;
    private GridImageAdapter imageAdapter;
    /**
     * Created in initData. None of the shown code calls it, while the view callbacks saveSuccess,
     * releaseSuccess and requestError are left empty.
     */
    private CaseCreateContract.Presenter mPresenter;
    /**
     * Performs the network calls used here: image upload, the video upload address request and
     * video info queries. It must exist before any upload starts, which initData ensures.
     */
    private CommonPresenter commonPresenter;
    /**
     * Camera and storage must both be granted before the media pop-up opens. getPermission checks
     * this list as a whole.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Keeps the grid in step with the picker's external preview. When the user deletes an item
     * there, the library broadcasts its position, and the same position is removed from the
     * adapter so the two lists stay aligned.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with no action are ignored before the action string is compared.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) { // 外部预览删除按钮回调

                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // If the position extra is absent, getInt yields 0, so the first grid item is
                    // removed in that case.
                    int position = extras.getInt("position");
                    imageAdapter.remove(position);
                    imageAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_case_create_step1;
    }

    @Override
    protected void initTheme(int themeId) {
    }

    @Override
    protected void initView() {
        // Next starts hidden. It becomes visible only when both the title and the body have
        // content, a rule that titleWatcher and textWatcher re-check on every edit.
        rightTv.setVisibility(View.GONE);

        areditor.getARE().setHint(ResUtil.getString(this, R.string.write_your_case));
        areditor.getARE().setTextSize(14);
        // The same 5000 limit appears in the counter text, so a change here must be mirrored in
        // textWatcher's "/5000" suffix.
        areditor.getARE().setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});
        // The formatting toolbar starts hidden, and the focus listener keeps it hidden.
        areditor.setToolbarShow(false);
        //新增图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Three columns with 8dp spacing. The adapter gets the add-click listener and the camera
        // icon, and it is capped at six items, the same number used by the long-click rule and the
        // pickers.
        caseImgRv.setLayoutManager(manager);
        caseImgRv.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(CaseCreateStep1Activity.this, 8), false));
        imageAdapter = new GridImageAdapter(this, onAddPicClickListener, R.mipmap.ic_add_image_camera);
        imageAdapter.setSelectMax(6);
        caseImgRv.setAdapter(imageAdapter);
        // Tapping a cell previews it according to its media category. Nothing happens on an empty
        // list.
        imageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = imageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                // The library maps the MIME string to a category. Case 2 plays the item as video
                // and case 3 as audio. Any other value opens the image preview over the whole
                // list, starting at the tapped position, with the style built in getWeChatStyle.
                switch (PictureMimeType.getMimeType(pictureType)) {
                    default:
                        // 预览图片 可自定长按保存路径
                        PictureSelector.create(CaseCreateStep1Activity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(false)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                    // Plays the Android Q copy path when it is non-empty and otherwise the
                    // original path, so items picked on both older and newer systems resolve to a
                    // playable file.
                    case 2:
                        // 预览视频
                        PictureSelector.create(CaseCreateStep1Activity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // For a content: path the Android Q copy path is passed. A plain file path is
                    // used as it is.
                    case 3:
                        // 预览音频
                        PictureSelector.create(CaseCreateStep1Activity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                }
            }
        });
        // Long press starts a drag after setShowDelete. When the grid holds exactly six items, the
        // last cell is not dragged, while with fewer items any pressed cell is. Example: size 6
        // and a press at layout position 5 starts no drag, but a press at position 2 does.
        imageAdapter.setItemLongClickListener((holder, position, v) -> {
            //如果item不是最后一个，则执行拖拽
            imageAdapter.setShowDelete();
            int size = imageAdapter.getData().size();
            if (size != 6) {
                mItemTouchHelper.startDrag(holder);
                return;
            }
            if (holder.getLayoutPosition() != size - 1)
                mItemTouchHelper.startDrag(holder);
        });

        // Both callbacks are empty, but the field must be non-null. onChildDraw returns early
        // without it, and onSelectedChanged and resetState call it.
        mDragListener = new DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
            }

            @Override
            public void dragState(boolean isStart) {
            }
        };

        // Drag-only helper, since the swipe flags are 0 and onSwiped is empty. Holders of view
        // type 1 are never dimmed, swapped into, drawn as moving or reset.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            /**
             * 拖拽的模式类型
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The held cell is dimmed to 70% opacity here. clearView restores it to 1.0 when
                // the finger lifts.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                // All four directions are allowed because the grid moves items across rows as well
                // as within a row.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            /**
             * 拖拽切换的时候回调
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                // Any exception while reordering is printed and swallowed. true is still returned,
                // so the helper keeps tracking the drag.
                try {
                    int fromPosition = srcViewHolder.getAdapterPosition();
                    int toPosition = targetViewHolder.getAdapterPosition();
                    // A drop over a view-type-1 cell leaves the data and the adapter unchanged.
                    if (targetViewHolder.getItemViewType() != 1) {
                        // Moves the dragged item one slot at a time so every item in between
                        // shifts by one. Example: from 1 to 4 swaps (1,2), (2,3), (3,4). The item
                        // ends at 4, and the former items at 2..4 move to 1..3. Moving from 4 to 1
                        // runs the mirror sequence.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(imageAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(imageAdapter.getData(), i, i - 1);
                            }
                        }
                        // Only the move is announced here. The full refresh waits for clearView,
                        // so the list is not rebound on every step of the drag.
                        imageAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // The drag offset is not drawn for view type 1. It is not drawn for any cell while
                // mDragListener is null.
                if (viewHolder.getItemViewType() != 1) {
                    if (mDragListener == null) {
                        return;
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            /**
             * 当用户左右滑动Item达到删除条件时，会调用该方法
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            /**
             * 开启长按拖拽
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            /**
             * 长按选中Item的时候开始调用
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The helper passes a null holder when a drag ends. That call is ignored here, and
                // clearView handles the end of the drag.
                if(viewHolder != null) {
                    if (viewHolder.getItemViewType() != 1) {
                        // The listener is told a drag began only for the drag action state, not
                        // for idle or swipe states.
                        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                            if (mDragListener != null) {
                                mDragListener.dragState(true);
                            }
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }
                }
            }

            /**
             * 手指松开的时候还原
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Restores full opacity, rebinds the whole grid so each cell's bound position
                // matches the reordered data, and then clears the drag and delete state through
                // resetState.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    super.clearView(recyclerView, viewHolder);
                    imageAdapter.notifyDataSetChanged();
                    resetState();
                }
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }
        });
        // Attaching turns on the helper's own long-press drag, since isLongPressDragEnabled
        // returns true, alongside the explicit startDrag in the long-click listener.
        mItemTouchHelper.attachToRecyclerView(caseImgRv);

        // Builds the style objects read later by the preview and the pickers. It runs before any
        // click can open them.
        getWeChatStyle();

        // Registered with the same action string that onDestroy uses to unregister it.
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    protected void onDestroy() {
        // 注销广播
        super.onDestroy();
        // The receiver field is set at construction, so this always unregisters what initView
        // registered.
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    /**
     * 重置拖拽或删除状态
     */
    private void resetState() {
        // Both flags go back to false after a drag. With the current empty listener this has no
        // visible effect.
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
    }

    @Override
    protected void initViewListener() {
        // Both watchers apply the same Next rule, so editing either the title or the body
        // re-checks the other field as well.
        caseTitleEt.addTextChangedListener(titleWatcher);
        areditor.getARE().addTextChangedListener(textWatcher);
        // Both branches hide the toolbar, so it stays hidden whatever the focus.
        areditor.getARE().setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    areditor.setToolbarShow(false);
                } else {
                    areditor.setToolbarShow(false);
                }
            }
        });

        // Shows or hides the bottom function bar as the soft keyboard opens and closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // The bar hides only when the keyboard opened for the body editor. When it opened
                // for the title, the bar stays visible.
                if (areditor.hasFocus()) {
                    functionLl.setVisibility(View.GONE);
                } else {
                    functionLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘收起
                functionLl.setVisibility(View.VISIBLE);
                // Dropping body focus here means the next keyboard opened for the title finds
                // areditor unfocused and leaves the bar visible.
                areditor.clearFocus();
            }
        });

        // Ends subtitle styling when the user presses Done, Send, or an Enter key-down inside the
        // body.
        areditor.getARE().setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, final int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND||(null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()&& KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Acts only while subtitle styling is on. It toggles subtitle off and posts
                    // left alignment 200 ms later on a new Handler, so the two changes run one
                    // after the other.
                    if (areditor.getSubTitleStatus()) {
                        areditor.clickSubTitle();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                areditor.clickAlignLeft();
                            }
                        }, 200);

                    }
                }
                // Returning false lets the editor run its default handling for the key or action
                // as well.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter receives this activity as both context and view. commonPresenter carries
        // every upload call, so both must exist before the first pick result arrives.
        mPresenter = new CaseCreatePresenter(this, this);
        commonPresenter = new CommonPresenter();
    }

    /**
     * 添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // With permissions missing, this only starts the request and opens nothing.
            // onPermissionsGranted just logs, so the user must tap add again after granting.
            if (getPermission()) {
                showSelectPicDialog();
            }
        }
    };

    /**
     * 选取图片弹出框
     */
    private void showSelectPicDialog() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_media_select, null);
        // The four rows of the media pop-up: gallery, camera photo, video recording and close.
        RelativeLayout layout_choose = contentView.findViewById(R.id.layout_choose);
        RelativeLayout layout_photo = contentView.findViewById(R.id.layout_photo);
        RelativeLayout layout_video = contentView.findViewById(R.id.layout_video);
        RelativeLayout layout_close = contentView.findViewById(R.id.layout_close);
        // Gallery and close start with the plain background. Each click then marks its own row
        // with the pressed drawable.
        layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        // Camera option: takes a photo or video with cropping and compression at quality 80. The
        // result returns under REQUEST_CAMERA and is appended to the grid.
        layout_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_photo.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));

                // 进入相机界面
                PictureSelector.create(CaseCreateStep1Activity.this)
                        .openCamera(PictureMimeType.ofAll())
                        .theme(R.style.picture_WeChat_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .setPictureCropStyle(mCropParameterStyle)
                        .maxSelectNum(6)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        //是否可预览视频 true or false
                        .isPreviewVideo(true)
                        .isCamera(false)
                        //是否裁剪 true or false
                        .isEnableCrop(true)
                        //是否压缩 true or false
                        .isCompress(true)
                        //压缩质量 0~100
                        .compressQuality(80)
                        .withAspectRatio(1, 1)
                        .isGif(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)       // 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(true)
                        .isOpenClickSound(false)    // 是否开启点击声音 true or false
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.REQUEST_CAMERA);
                // Dismisses through the shared field, which at this point holds the media pop-up.
                selectPicPop.dismiss();
            }
        });
        // Video-only camera option with recording quality 1. It returns under the same
        // REQUEST_CAMERA code as the photo option, so both are appended the same way.
        layout_video.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_video.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));

                // 录视频
                PictureSelector.create(CaseCreateStep1Activity.this)
                        .openCamera(PictureMimeType.ofVideo())
                        .theme(R.style.picture_WeChat_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .setPictureCropStyle(mCropParameterStyle)
                        .maxSelectNum(6)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        //是否可预览视频 true or false
                        .isPreviewVideo(true)
                        .isCamera(false)
                        //是否裁剪 true or false
                        .isEnableCrop(true)
                        //是否压缩 true or false
                        .isCompress(true)
                        //压缩质量 0~100
                        .compressQuality(80)
                        .withAspectRatio(1, 1)
                        .isGif(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)       // 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(true)
                        .isOpenClickSound(false)    // 是否开启点击声音 true or false
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .videoQuality(1)    // 视频录制质量 0 or 1 int
                        .forResult(PictureConfig.REQUEST_CAMERA);
                selectPicPop.dismiss();
            }
        });
        // Gallery option for images and videos, up to six of each, with the current grid items
        // preselected. Its CHOOSE_REQUEST result replaces the grid's list, so anything deselected
        // here leaves the grid.
        layout_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                layout_photo.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_choose.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));

                // 进入相册
                PictureSelector.create(CaseCreateStep1Activity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)// 开启微信风格
                        .setPictureCropStyle(mCropParameterStyle)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(false)
                        .maxSelectNum(6)
                        .maxVideoSelectNum(6)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .closeAndroidQChangeWH(true)
                        .isAndroidQTransform(true)
                        .isOriginalImageControl(false)
                        .selectionMode(PictureConfig.MULTIPLE)
                        //是否可预览图片 true or false
                        .isPreviewImage(true)
                        //是否可预览视频 true or false
                        .isPreviewVideo(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        //是否裁剪 true or false
                        .isEnableCrop(false)
                        //是否压缩 true or false
                        .isCompress(false)
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .isGif(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)       // 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(true)
                        .isOpenClickSound(false)    // 是否开启点击声音 true or false
                        .selectionData(imageAdapter.getData())
                        .videoMaxSecond(60) // 显示多少秒以内的视频or音频也可适用
                        .recordVideoSecond(60)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                selectPicPop.dismiss();

            }
        });

        // Closes the pop-up without launching anything.
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                layout_photo.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));

                selectPicPop.dismiss();
            }
        });

        // The window is first built at screen width by 200 px. The setWidth and setHeight calls
        // below then replace this with full width and wrap-content height.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = 200;

        selectPicPop = new PopupWindow(contentView, width, height);
        // A touch outside the window dismisses it and is consumed, so it does not also reach the
        // screen below.
        selectPicPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v2, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    selectPicPop.dismiss();
                    return true;
                }
                return false;
            }
        });

        selectPicPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        selectPicPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        selectPicPop.setTouchable(true);
        // Focusable and outside-touchable together let outside taps and Back close the window.
        selectPicPop.setFocusable(true);
        selectPicPop.setOutsideTouchable(true);

        // Anchored at the bottom of the editor background view, with no offset.
        selectPicPop.showAtLocation(caseEditBg, Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置

    }

    /**
     * 上传文件弹出框
     */
    private void showSelectMaterialDialog() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_material_select, null);
        // Attachment pop-up with three rows: a photo from the gallery, a file from the
        // case-material folder, and close.
        RelativeLayout photoRl = contentView.findViewById(R.id.photo_rl);
        RelativeLayout fileRl = contentView.findViewById(R.id.file_rl);
        RelativeLayout layout_close = contentView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        // Picks exactly one image in single mode. PHOTO_RESULT uploads it and then asks for an
        // attachment name.
        photoRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PictureSelector.create(CaseCreateStep1Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)// 开启微信风格
                        .setPictureCropStyle(mCropParameterStyle)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(false)
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .closeAndroidQChangeWH(true)
                        .isAndroidQTransform(true)
                        .isOriginalImageControl(false)
                        .selectionMode(PictureConfig.SINGLE)
                        //是否可预览图片 true or false
                        .isPreviewImage(true)
                        //是否可预览视频 true or false
                        .isPreviewVideo(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        //是否裁剪 true or false
                        .isEnableCrop(false)
                        //是否压缩 true or false
                        .isCompress(false)
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .isGif(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)       // 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(true)
                        .isOpenClickSound(false)    // 是否开启点击声音 true or false
                        .videoMaxSecond(60) // 显示多少秒以内的视频or音频也可适用
                        .recordVideoSecond(60)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(PHOTO_RESULT);
                // Closes the attachment pop-up, which is the window the shared field holds at this
                // point.
                selectPicPop.dismiss();
            }
        });
        // Opens OptFileActivity only if the case-material folder has at least one entry. Otherwise
        // it shows a notice.
        fileRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The list is built only to test whether the folder has entries. The actual file
                // is chosen in OptFileActivity and returned under FILE_RESULT.
                List<DownloadFileBean> dataList = new ArrayList<>();
                File file = new File(DTFileUtils.getSaveDataDir("case-material") + java.io.File.separator);
                File[] files = file.listFiles();
                // listFiles returns null for a missing or unreadable folder, and that case is
                // treated as empty.
                if (files != null) {
                    for (File f : files) {
                        DownloadFileBean downloadFileBean = new DownloadFileBean();
                        downloadFileBean.setName(f.getName());
                        downloadFileBean.setPath(f.getPath());
                        dataList.add(downloadFileBean);
                    }
                }

                if (dataList.size() > 0) {
                    startActivityForResult(new Intent(CaseCreateStep1Activity.this, OptFileActivity.class), FILE_RESULT);
                } else {
                    // Shows the folder path followed by a no-file notice, so the user can see
                    // where files are expected.
                    showMessage("Path:" + DTFileUtils.getSaveDataDir("case-material") + java.io.File.separator + "  No File");
                }
                selectPicPop.dismiss();
            }
        });
        // Closes the attachment pop-up after marking the close row pressed.
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                selectPicPop.dismiss();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = 200;

        selectPicPop = new PopupWindow(contentView, width, height);
        selectPicPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v2, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    selectPicPop.dismiss();
                    return true;
                }
                return false;
            }
        });

        selectPicPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        selectPicPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        selectPicPop.setTouchable(true);
        selectPicPop.setFocusable(true);
        selectPicPop.setOutsideTouchable(true);

        //设置在底部显示
        selectPicPop.showAtLocation(caseEditBg, Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置

    }

    /**
     * Re-checks the Next rule whenever the title changes. It reads the current body HTML, so a
     * body edited earlier still counts.
     */
    private TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String sub = caseTitleEt.getText().toString();

            String html = areditor.getARE().getHtml();
            // Next shows only if the HTML is neither empty nor the bare html/body wrapper, and the
            // title is non-empty. Example: a title of A with an empty body yields the wrapper
            // string, so Next stays hidden.
            if (!html.equals("") && !html.equals("<html><body></body></html>") && !sub.equals("")) {
                rightTv.setVisibility(View.VISIBLE);
            } else {
                rightTv.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Updates the counter and re-checks the Next rule whenever the body changes.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String sub = caseTitleEt.getText().toString();
            // Counts the characters of the editable, which the length filter keeps at or below
            // 5000.
            int number = s.length();
            inputNumberTv.setText(number + "/5000");

            String html = areditor.getARE().getHtml();
            if (!html.equals("") && !html.equals("<html><body></body></html>") && !sub.equals("")) {
                rightTv.setVisibility(View.VISIBLE);
            } else {
                rightTv.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 仅用于选择文件时弹窗的事件
     */
    private TwoBtnEditDialog materialConfirmDialog;
    /**
     * Handles the two buttons of the name dialog shown after an attachment upload. Each button
     * adds a DownloadFileBean holding resultMaterialUrl to materialList, inflates a row into
     * materialAddLl, rebinds every row, then closes the dialog.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ok_tv:
                    // Uses the typed text as the name, even if it is empty.
                    String name = materialConfirmDialog.input_et.getText().toString();
                    DownloadFileBean bean = new DownloadFileBean();
                    bean.setName(name);
                    bean.setUrl(resultMaterialUrl);
                    // The list entry is added before its row, so the rebinding loop finds an entry
                    // for the new row.
                    materialList.add(bean);

                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(CaseCreateStep1Activity.this).inflate(R.layout.item_case_material_add_layout, materialAddLl, false);
                    materialAddLl.addView(itemView);

                    //处理素材删除
                    for (int i = 1; i < materialAddLl.getChildCount(); i++) {
                        // Rows start at child index 1, and child k shows materialList entry k - 1,
                        // so the list and the rows must keep the same order. Example: with two
                        // attachments, children 1 and 2 show entries 0 and 1.
                        View childAt = materialAddLl.getChildAt(i);
                        TextView nameTv = childAt.findViewById(R.id.name_tv);
                        int indexOfChild = materialAddLl.indexOfChild(childAt);
                        nameTv.setText(materialList.get(indexOfChild - 1).getName());
                        ImageView removeIvTmp = childAt.findViewById(R.id.material_remove_iv);
                        ImageView removeIv = removeIvTmp;

                        // On confirm, the row's index is looked up again at click time. Earlier
                        // removals that shifted the rows therefore still map to the right list
                        // entry. Example: after child 1 is removed, the old child 2 becomes child
                        // 1 and removes entry 0.
                        removeIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CustomDialog dialog = new CustomDialog(CaseCreateStep1Activity.this);
                                dialog.setTitle(ResUtil.getString(CaseCreateStep1Activity.this, R.string.pre_tip));
                                dialog.setMessage(ResUtil.getString(CaseCreateStep1Activity.this, R.string.confirm_delete) + "?");
                                dialog.setPositiveButton(ResUtil.getString(CaseCreateStep1Activity.this, R.string.cancel), null);
                                dialog.setNegativeButton(ResUtil.getString(CaseCreateStep1Activity.this, R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        int indexOfChild = materialAddLl.indexOfChild(childAt);
                                        materialList.remove(indexOfChild - 1);
                                        materialAddLl.removeView(childAt);
                                    }
                                }).show();
                            }
                        });
                    }
                    // The dialog closes only after all rows have been rebound.
                    materialConfirmDialog.dismiss();
                    break;

                case R.id.skip_tv:
                    // The default name is the R.string.file text followed by the child count taken
                    // before this row is added. Example: with only the first non-row child
                    // present, the count is 1, so the name ends in 1.
                    int i = materialAddLl.getChildCount();
                    DownloadFileBean downloadFileBean = new DownloadFileBean();
                    downloadFileBean.setName(ResUtil.getString(CaseCreateStep1Activity.this, R.string.file) + i);
                    downloadFileBean.setUrl(resultMaterialUrl);
                    materialList.add(downloadFileBean);
                    LinearLayout materialView = (LinearLayout) LayoutInflater.from(CaseCreateStep1Activity.this).inflate(R.layout.item_case_material_add_layout, materialAddLl, false);
                    materialAddLl.addView(materialView);

                    //处理素材点击跳转及删除
                    for (int j = 1; j < materialAddLl.getChildCount(); j++) {
                        View childAt = materialAddLl.getChildAt(j);
                        TextView nameTv = childAt.findViewById(R.id.name_tv);
                        int indexOfChild = materialAddLl.indexOfChild(childAt);
                        nameTv.setText(materialList.get(indexOfChild - 1).getName());
                        ImageView removeIvTmp = childAt.findViewById(R.id.material_remove_iv);
                        ImageView removeIv = removeIvTmp;
                        // This loop also sets a name click on every row, including rows added
                        // through ok. The click opens CaseMaterialActivity with that entry's URL
                        // and isFree -1.
                        nameTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The index is resolved at click time, so the click still targets
                                // the right entry after earlier rows are removed.
                                int indexOfChild = materialAddLl.indexOfChild(childAt);
                                MaterialBean materialBean = new MaterialBean();
                                materialBean.setUrl(materialList.get(indexOfChild - 1).getUrl());
                                startActivity(new Intent(CaseCreateStep1Activity.this, CaseMaterialActivity.class).putExtra("materialBean", materialBean).putExtra("isFree", -1));
                            }
                        });
                        removeIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CustomDialog dialog = new CustomDialog(CaseCreateStep1Activity.this);
                                dialog.setTitle(ResUtil.getString(CaseCreateStep1Activity.this, R.string.pre_tip));
                                dialog.setMessage(ResUtil.getString(CaseCreateStep1Activity.this, R.string.confirm_delete) + "?");
                                dialog.setPositiveButton(ResUtil.getString(CaseCreateStep1Activity.this, R.string.cancel), null);
                                dialog.setNegativeButton(ResUtil.getString(CaseCreateStep1Activity.this, R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The list entry and the row are removed together so the k
                                        // - 1 mapping between them holds.
                                        int indexOfChild = materialAddLl.indexOfChild(childAt);
                                        materialList.remove(indexOfChild - 1);
                                        materialAddLl.removeView(childAt);
                                    }
                                }).show();
                            }
                        });
                    }

                    // Closes the name dialog once the new row and all existing rows are bound.
                    materialConfirmDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Opens the attachment pop-up. It does not run the permission check used for the media grid.
     */
    @OnClick(R.id.case_material_upload_ll)
    public void caseMaterialUpload(View v) {
        showSelectMaterialDialog();
    }

    @OnClick(R.id.cancel_tv)
    public void cancelBtn(View v) {
        // Closes the screen directly, with no confirmation and nothing saved.
        finish();
    }

    @OnClick(R.id.next_tv)
    public void nextBtn(View v) {
        // Title and HTML are read as they are. The button does not check the Next rule itself.
        String caseTitle = caseTitleEt.getText().toString();
        String content = areditor.getHtml();

        //图片转本地图片地址
        mSelectImages.clear();
        // mSelectImages is cleared first, so repeated Next taps do not pile up duplicate paths.
        List<LocalMedia> selectList = imageAdapter.getData();
        // From Android Q on, each item's Android Q copy path is sent. Earlier versions send the
        // original path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (int i = 0; i < selectList.size(); i++) {
                mSelectImages.add(selectList.get(i).getAndroidQToPath());
            }
        } else {
            for (int i = 0; i < selectList.size(); i++) {
                mSelectImages.add(selectList.get(i).getPath());
            }
        }

        // Passes the lists as Serializable extras. The result code NEXT_RESULT decides whether
        // this screen closes when the second step returns.
        startActivityForResult(new Intent(CaseCreateStep1Activity.this, CaseCreateStep2Activity.class)
                .putExtra("imgObjList", (Serializable) mSelectImages)
                .putExtra("fileList", (Serializable) materialList)
                .putExtra("caseTitle", caseTitle)
                .putExtra("content", content), NEXT_RESULT);
    }

    /**
     * 微信风格
     */
    private void getWeChatStyle() {
        // Style for the picker and its external preview. The check-number style is on and the
        // completed-count style is off.
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;// 是否需要改变状态栏字体颜色
        mPictureParameterStyle.isOpenCompletedNumStyle = false;// 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;//是否开启数字选择效果风格
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");// 状态栏背景颜色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");// 标题栏背景颜色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;// 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;// 标题栏左侧关闭图标
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle =  R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;// 相册列表背景样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector; // 相册列表勾选图片样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;// 微信样式 相册标题背景样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb; // 微信样式 选择勾选样式;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back; // 微信样式 相册关闭按钮样式
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);// 相册列表底部背景色
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;// 图片列表勾选样式
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 预览字体颜色;
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);// 预览灰色字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 已完成字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);// 未完成字体颜色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);// 外部预览界面底部背景色
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // Hides the delete control in the external preview.
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // The crop style reuses the status-bar font setting of the picker style, so the two stay
        // consistent.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.color_555555),
                ContextCompat.getColor(this, R.color.color_555555),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }


    /**
     * Path buffer rebuilt on each Next tap and sent as imgObjList.
     */
    private List<String> mSelectImages = new ArrayList<>();
    /**
     * Backing list handed to the adapter after each pick or capture. It is cleared for gallery
     * results and appended to for camera results.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Attachment entries in the same order as the rows of materialAddLl, offset by one child.
     */
    private List<DownloadFileBean> materialList = new ArrayList<>();
    /**
     * URL of the most recent attachment upload, read by the name dialog's buttons when they add an
     * entry.
     */
    private String resultMaterialUrl = "";
    /**
     * Created in the code 4 branch before a video upload. It is read by the progress, failure and
     * error callbacks.
     */
    private NumberProgressBarDialog numberProgressBarDialog;
    private int tempMaterialPosition = 0;

    /**
     * Routes each finished request by its code: grid picks, the second step, attachment files and
     * photos, and the editor's image and video inserts under codes 1, 3 and 4.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Gallery pick. A cancelled or failed pick leaves the grid unchanged.
            case PictureConfig.CHOOSE_REQUEST:
                // 相册选择
                if (resultCode != RESULT_OK) {
                    break;
                }
                List<LocalMedia> chooseList = PictureSelector.obtainMultipleResult(data);
                // Cleared before adding, so the gallery result replaces the grid. This matches the
                // preselection passed to the gallery.
                localMediaList.clear();
                localMediaList.addAll(chooseList);
                imageAdapter.setList(localMediaList);
                imageAdapter.notifyDataSetChanged();
                break;

            // Photo or video capture from the camera.
            case PictureConfig.REQUEST_CAMERA:
                // 拍照/录像
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Appended without clearing, so each capture adds to the existing grid items.
                localMediaList.addAll(selectList);
                imageAdapter.setList(localMediaList);
                imageAdapter.notifyDataSetChanged();
                break;

            // Return from the second step.
            case NEXT_RESULT:
                if (data != null && resultCode == RESULT_OK) {
                    if (data.getExtras() != null) {
                        String pageStatus = data.getExtras().getString("page_status");
                        // Closes this screen unless the second step reported back. A missing
                        // page_status also closes it, while a missing extras bundle leaves the
                        // screen open.
                        if (pageStatus == null || !pageStatus.equals("back")) {
                            finish();
                        }
                    }
                }
                break;

            // File chosen in OptFileActivity, arriving as a DownloadFileBean under the file extra.
            case FILE_RESULT:
                if (data != null && resultCode == RESULT_OK) {
                    if (data.getExtras() != null) {
                        DownloadFileBean fileBean = (DownloadFileBean) data.getExtras().getSerializable("file");
                        if (fileBean != null) {
                            String allPath = "";
                            // On Q and later the stored path is parsed as a URI and resolved to an
                            // absolute file path. Earlier versions use it directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                allPath = DTFileUtils.getFileAbsolutePath(this, Uri.parse(fileBean.getPath()));
                            } else {
                                allPath = fileBean.getPath();
                            }
                            // The upload result lands in resultMaterialUrl, and then the name
                            // dialog opens. Its buttons create the attachment entry and row.
                            uploadImage(allPath, new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String result) {
                                    resultMaterialUrl = result;
                                    materialConfirmDialog = new TwoBtnEditDialog(CaseCreateStep1Activity.this, R.style.custom_dialog, onClickListener);
                                    materialConfirmDialog.show();
                                    // The title and hint of the dialog are set after show.
                                    if (materialConfirmDialog != null) {
                                        materialConfirmDialog.title_tv.setText(ResUtil.getString(CaseCreateStep1Activity.this, R.string.upload_successfully));
                                        materialConfirmDialog.tips_tv.setText(ResUtil.getString(CaseCreateStep1Activity.this, R.string.set_file_name));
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
                }
                break;

            // Single image for an attachment.
            case PHOTO_RESULT:
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Only the first item is used, since the picker runs in single mode.
                if (result.size() > 0) {
                    String uploadPath = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uploadPath = result.get(0).getAndroidQToPath();
                    } else {
                        uploadPath = result.get(0).getPath();
                    }
                    // Same flow as a file attachment: upload, store the URL, then ask for a name.
                    uploadImage(uploadPath, new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            resultMaterialUrl = s;
                            materialConfirmDialog = new TwoBtnEditDialog(CaseCreateStep1Activity.this, R.style.custom_dialog, onClickListener);
                            materialConfirmDialog.show();
                            if (materialConfirmDialog != null) {
                                materialConfirmDialog.title_tv.setText(ResUtil.getString(CaseCreateStep1Activity.this, R.string.upload_successfully));
                                materialConfirmDialog.tips_tv.setText(ResUtil.getString(CaseCreateStep1Activity.this, R.string.set_file_name));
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
                break;
            // Codes 1, 3 and 4 are handled here only when data is present and the result is OK.
            default:
                if (data != null && resultCode == RESULT_OK) {
                    // Code 1: the data URI is resolved to a file path and uploaded. The returned
                    // string is inserted into the body as a network image.
                    if (requestCode == 1) {
                        String filePath = DTFileUtils.getFileAbsolutePath(CaseCreateStep1Activity.this, data.getData());
                        uploadImage(filePath, new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String name) {
                                areditor.insertInternetImage(name);
                                // Reopens the keyboard on the body editor so typing can continue
                                // after the image.
                                SoftKeyBoardListener.showSoftInputFromWindow(CaseCreateStep1Activity.this, areditor.getARE());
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

                    // Code 3: the returned video URI goes to the player screen, and that screen's
                    // result comes back as code 4.
                    if (3 == requestCode) {
                        String defaultVideoId = data.getStringExtra("VIDEO_URL");
                        Uri uri = data.getData();
                        Intent intent = new Intent();
                        intent.setClass(CaseCreateStep1Activity.this, Are_VideoPlayerActivity.class);
                        intent.setData(uri);
                        startActivityForResult(intent, 4);
                    }

                    // Code 4: uploads the video and inserts it into the body with its play and
                    // cover URLs.
                    if (requestCode == 4) {
                        // Created before the upload starts, so the progress callbacks already have
                        // a dialog to update.
                        numberProgressBarDialog = new NumberProgressBarDialog(CaseCreateStep1Activity.this, R.style.custom_dialog);
                        numberProgressBarDialog.show();

                        Uri uri = data.getData();
                        String filePath = DTFileUtils.getFileAbsolutePath(CaseCreateStep1Activity.this, uri);

                        // A URI that cannot be resolved to a file path closes the dialog and shows
                        // a notice instead of uploading.
                        if (filePath != null) {
                            uploadVideo(filePath, new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String s) {
                                    if (numberProgressBarDialog != null) {
                                        numberProgressBarDialog.dismiss();
                                    }
                                    // The string comes from getVideoInfoObserver as
                                    // playURL,coverURL. Example: u,c gives url u and imgObj c. The
                                    // original URI is inserted alongside both.
                                    String[] strings = s.split(",");
                                    String url = strings[0];
                                    String imgObj = strings[1];
                                    areditor.insertVideo(uri, url, imgObj);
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
                            numberProgressBarDialog.dismiss();
                            showMessage("Cannot find video");
                        }

                    }
                }
                break;
        }
    }

    /**
     * Compresses the image, uploads it through commonPresenter, and passes the server's response
     * string to observer. The observer is called only on success, so failures reach the user only
     * as a shown message.
     */
    private void uploadImage(String filePath, Observer<String> observer) {
        //压缩图片
        String cachePath = DTFileUtils.getCachePath(this);
        // Luban writes compressed copies into the app cache path. Files under the ignoreBy
        // threshold of 500 are not compressed.
        Luban.with(this)
                .load(filePath)
                .ignoreBy(500)
                .setTargetDir(cachePath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths are excluded from compression, so they are not
                        // re-encoded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // If the result file does not exist, the flow ends without calling the
                        // observer.
                        if (file.exists()) {
                            //上传图片
                            commonPresenter.uploadImgShou(file, new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String content) {
                                    // Re-emits the upload response as a one-value stream, so the
                                    // caller's observer receives onNext and then onComplete.
                                    Observable.create(new ObservableOnSubscribe<String>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                            emitter.onNext(content);
                                            emitter.onComplete();
                                        }
                                    }).subscribe(observer);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An upload failure shows the message and is logged. The
                                    // caller's observer is not notified.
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
                        // A compression failure shows the reason and stops before any upload.
                        showMessage("Image compression failed：" + e.getMessage());
                    }
                }).launch();

    }

    /**
     * Holds the caller's observer for the current video upload, because getVideoInfoObserver is a
     * shared field with no parameter to carry it. Only the latest call's observer receives the
     * result.
     */
    private Observer<String> observer = null;
    private void uploadVideo(String filePath, Observer<String> observer) {
        this.observer = observer;

        //截取文件名
        String videoName = filePath.substring(filePath.lastIndexOf("/") + 1);
        // The name sent is the part after the last slash. Example: /a/b/clip.mp4 gives clip.mp4,
        // and a path with no slash is used whole, since lastIndexOf returns -1. The response
        // supplies the video id, the upload auth and the address.
        commonPresenter.getUploadAddress("case_title", videoName, new Observer<VodUploadAddrBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VodUploadAddrBean bean) {
                // A null response starts no upload and leaves the progress dialog open.
                if (bean != null) {
                    // A new VOD client is built per upload, with callbacks bound to this
                    // response's credentials.
                    VODUploadClient uploader = new VODUploadClientImpl(DTApplication.getContext());
                    uploader.init(new VODUploadCallback() {

                        @Override
                        public void onUploadSucceed(UploadFileInfo info) {
                            LogHelper.i("------onUploadSucceed------");
                            // After the upload, video info is queried by the server-given video
                            // id. getVideoInfoObserver repeats the query until the video is ready.
                            commonPresenter.getVideoInfo(bean.getVideoId(), getVideoInfoObserver, info.getFilePath());
                        }

                        @Override
                        public void onUploadFailed(UploadFileInfo info, String code, String message) {
                            LogHelper.i("------onUploadFailed------");
                            // Moves to the UI thread before touching the dialog, then reports the
                            // SDK's message as an error to the stored observer.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (numberProgressBarDialog != null) {
                                        numberProgressBarDialog.dismiss();
                                    }
                                    Observable.<String>error(new Exception(message)).subscribe(observer);
                                }
                            });
                        }

                        @Override
                        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                            LogHelper.i("------onUploadProgress------");
                            // Progress is applied on the UI thread and assumes the code 4 branch
                            // created numberProgressBarDialog before this upload.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (numberProgressBarDialog.uploading_npb != null) {
                                        // 显示进度条
                                        int rate = (int) Math.round((uploadedSize * 1.0) / totalSize * 100.0);
                                        numberProgressBarDialog.uploading_npb.setProgress(rate);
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
                        public void onUploadStarted(UploadFileInfo info) {
                            OSSLog.logError("onUploadStarted ------------- ");
                            // Attaches the upload auth and address from getUploadAddress to this
                            // file when the SDK starts it.
                            uploader.setUploadAuthAndAddress(info, bean.getUploadAuth(), bean.getUploadAddress());
                        }
                    });
                    // 添加视频
                    VodInfo vodInfo = new VodInfo();
                    // Title and description are left empty.
                    vodInfo.setTitle("");
                    vodInfo.setDesc("");
                    // One file is queued per client, then start begins the upload and triggers
                    // onUploadStarted.
                    uploader.addFile(filePath, vodInfo);
                    uploader.start();
                }
            }

            @Override
            public void onError(Throwable e) {
                // If the address request fails, the progress dialog closes without a message to
                // the user or a call to the observer.
                LogHelper.i("--------------" + e.getMessage());
                if (numberProgressBarDialog != null) {
                    numberProgressBarDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Receives video info queries. It either asks again while the video is not ready or hands the
     * play and cover URLs to the stored observer.
     */
    private Observer<VideoInfoBean> getVideoInfoObserver = new Observer<VideoInfoBean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(VideoInfoBean bean) {
            if (bean != null) {
                // A requestId of "500" is treated as still transcoding. The same query is issued
                // again at once with the same id and path.
                if (bean.getRequestId().equals("500")) {
                    commonPresenter.getVideoInfo(bean.getVideoId(), getVideoInfoObserver, bean.getFilePath());
                    LogHelper.i("--------视频正在转码------");
                } else {
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            // Joins the first play URL and the cover URL with a comma. The code 4
                            // handler splits on that comma, so neither URL may contain one.
                            String s = bean.getPlayInfoList().get(0).getPlayURL() + "," + bean.getVideoBase().getCoverURL();
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    }).subscribe(observer);
                    LogHelper.i("------获取视频信息成功--------");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.i("--------------" + e.getMessage());
            // A failed query closes the progress dialog. The stored observer is not called.
            if (numberProgressBarDialog != null) {
                numberProgressBarDialog.dismiss();
            }
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Logs each picked item's compression, crop, original and size details, then replaces the
     * adapter's list if the adapter is still reachable. The weak reference means this callback
     * does not keep the adapter alive.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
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
        public void onCustomPreviewCallback(Context context, List<LocalMedia> data, int position) {
            if (data != null && data.size() > 0) {
                LocalMedia media = data.get(position);
            }

        }
    }

    @Override
    public void onProgressChange(int current, int max) {
    }

    /**
     * 相关权限申请
     */
    public boolean getPermission() {
        // Returns true only when every listed permission is held. Otherwise it starts a request
        // with code 1 and returns false, so the caller opens nothing yet.
        if (EasyPermissions.hasPermissions(CaseCreateStep1Activity.this, permissions)) {
            LogHelper.i("已经申请相关权限");
            return true;
        } else {//没有申请过权限，现在去申请吧！
            EasyPermissions.requestPermissions(this, ResUtil.getString(CaseCreateStep1Activity.this, R.string.need_camera_permission), 1, permissions);
            return false;
        }
    }

    @Override
    protected void process() {

    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void releaseSuccess() {

    }

    @Override
    public void requestError(String msg) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //转发结果给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only logs. The media pop-up opens on the next tap of the add cell.
        LogHelper.i("相关权限获取成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //是否有被永久拒绝权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only when some permission is permanently denied. An
            // ordinary denial does nothing here, so the next tap asks again.
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(CaseCreateStep1Activity.this, R.string.camera_rationale_tip))
                    .build()
                    .show();
        }
    }
}
