/*
 * Collects the second half of a new case (specialties, subspecialties, tags, location and download
 * pricing) and publishes it together with the title, content, media paths and attachment list
 * handed over by the previous screen. When media paths exist, each video gets an upload address,
 * is uploaded by a VOD client and then has its play info polled, while each image is compressed
 * with Luban and uploaded. Every finished item is stored in picUrlList under its local path. When
 * that list reaches the size of mSelectImages, a "done" is sent to the stored observer, which
 * builds a ReqSaveCaseBean and calls mPresenter.reqRelease; without media the request is built at
 * once. releaseSuccess returns page_status "launch" to the caller, and the back button returns
 * "back".
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.DownloadFileBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.LabelBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.VideoInfoBean;
import com.velvivo.dtmednet.bean.VodUploadAddrBean;
import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.case_.CaseCreateContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.case_.CaseCreatePresenter;
import com.velvivo.dtmednet.mvp.view.activity.common.LocationInfoActivity;
import com.velvivo.dtmednet.mvp.view.adapter.common.CreateTagAdapter;
import com.velvivo.dtmednet.mvp.view.custom.DefaultItemTouchHelpCallback;
import com.velvivo.dtmednet.mvp.view.custom.DefaultItemTouchHelper;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.mvp.view.dialog.NumberProgressBarDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布病例 第二步
 */
public class CaseCreateStep2Activity extends BaseActivity
        implements CaseCreateContract.View, CreateTagAdapter.LongPressListener {
    /**
     * Main specialty input; launchCase reads it before the extra rows, and only when it is not
     * empty.
     */
    @BindView(R.id.specialty_name_et)
    public MClearEditText specialtyNameEt;   //专业-标题
    @BindView(R.id.subspecialty_name_et)
    public MClearEditText subspecialtyNameEt;   //子专业-标题

    /**
     * Text of the next tag, moved into caseTagList by the save icon and then cleared.
     */
    @BindView(R.id.case_tag_et)
    public MClearEditText caseTagEt;    //标签内容编辑框
    @BindView(R.id.save_case_tag_rb)
    public ImageView saveCaseTagRb;
    /**
     * Horizontal list of tags; rows can be dragged to reorder, and a long press shows the delete
     * icons.
     */
    @BindView(R.id.case_tag_rv)
    public RecyclerView caseTagRv;

    @BindView(R.id.location_tv)
    public TextView locationTv;

    /**
     * Download-pricing section, shown by initView only when the previous step passed attachment
     * files.
     */
    @BindView(R.id.download_ll)
    public LinearLayout downloadLl;
    @BindView(R.id.download_yes_iv)
    public ImageView downloadYesIv;
    @BindView(R.id.download_no_iv)
    public ImageView downloadNoIv;
    /**
     * Price row, made visible only when download_no_iv sets isFree to 0.
     */
    @BindView(R.id.download_price_ll)
    public LinearLayout downloadPriceLl;
    @BindView(R.id.download_price_et)
    public MClearEditText downloadPriceEt;

    /**
     * Container of specialty rows; every loop here starts at child 1, so child 0 is skipped and
     * only rows inflated by specialty_add are read or given remove listeners.
     */
    @BindView(R.id.specialty_add_ll)
    public LinearLayout specialtyAddLl;
    /**
     * Same layout rule as specialtyAddLl, for subspecialty rows added by subspecialty_add.
     */
    @BindView(R.id.subspecialty_add_ll)
    public LinearLayout subspecialtyAddLl;

    //数据源
    private List<String> mSelectImages;     //获取的图片列表
    /**
     * Title from the "caseTitle" extra, sent as the request name.
     */
    private String caseTitle;
    /**
     * Content from the "content" extra; it is sent whole and also stripped down into the short
     * description.
     */
    private String caseContent;
    /**
     * Attachments from the "fileList" extra; their name and url are copied into materialsList, and
     * their presence decides whether pricing must be chosen.
     */
    private List<DownloadFileBean> materialFileBeanList;
    /**
     * Starts at 1 so a case without attachments publishes as free; initView sets it to 2 when
     * attachments exist, and launchCase refuses to publish while it is still 2.
     */
    private  int isFree = 1; //是否免费下载：0-否，1-是，2-未选择

    /**
     * Presenter that sends the release request; its success comes back through releaseSuccess.
     */
    private CaseCreateContract.Presenter mPresenter;
    private CreateTagAdapter caseTagAdapter;    //病例标签列表
    /**
     * Built in initView around onItemTouchCallbackListener; longPress uses it to start a drag.
     */
    private DefaultItemTouchHelper helper;  //拖动删除病例标签操作类
    /**
     * Source list of tags in display order; the adapter is refilled from it after each add or
     * delete, and launchCase sends tags in this order.
     */
    private List<String> caseTagList = new ArrayList<>();   //病例标签列表
    /**
     * Request code used for the location picker and matched in onActivityResult.
     */
    public static final int LOCATION_RESULT = 1000;
    /**
     * Gives upload addresses, image uploads and video info to uploadMaterialFile and
     * getVideoInfoObserver.
     */
    private CommonPresenter commonPresenter;

    /**
     * Drag handler for tag rows. It moves an item by adjacent swaps, so for [a,b,c] with src 0 and
     * target 2 the swaps (0,1) then (1,2) give [b,c,a]: a moves to index 2 and the others shift
     * left, which matches what notifyItemMoved animates.
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            // With no source list there is nothing to reorder, and returning false refuses the
            // move.
            if (null == caseTagList) {
                return false;
            }
            // 更换数据源中的数据Item的位置
            if (!caseTagList.get(targetPosition).equals("")) { //如果不为空
                if (srcPosition < targetPosition) {
                    for (int i = srcPosition; i < targetPosition; i++) {
                        Collections.swap(caseTagList, i, i + 1);
                        // Both caseTagList and the adapter's data are swapped so that the shown
                        // order and the order sent by launchCase stay the same.
                        Collections.swap(caseTagAdapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = srcPosition; i > targetPosition; i--) {
                        Collections.swap(caseTagList, i, i - 1);
                        Collections.swap(caseTagAdapter.getData(), i, i - 1);
                    }
                }
                // 更新UI中的Item的位置，注意不要说调用 adapter.notifyDataSetChanged()
                caseTagAdapter.notifyItemMoved(srcPosition, targetPosition);
            }
            return true;
        }

        // Swiping does nothing; tags are removed only through the delete icon and delPicture.
        @Override
        public void onSwiped(int adapterPosition) {
        }

        @Override
        public void complete() {
        }
    };
    /**
     * Stays an empty string and is sent as-is unless the location picker returns an address.
     */
    private String location = "";

    @Override
    protected int getPageLayoutID() {
        // Layout inflated for this step, which holds every view bound above.
        return R.layout.activity_case_create_step2;
    }

    @Override
    protected void initTheme(int theme) {

    }

    /**
     * Reads what the first step put in the intent; the two lists come back from Serializable
     * extras through unchecked casts.
     */
    @Override
    protected void initView() {
        //读取第一步传入的内容
        mSelectImages = (List<String>) getIntent().getSerializableExtra("imgObjList");
        materialFileBeanList = (List<DownloadFileBean>) getIntent().getSerializableExtra("fileList");
        caseTitle = getIntent().getStringExtra("caseTitle");
        caseContent = getIntent().getStringExtra("content");

        // With no attachments there is nothing to download, so the pricing section is hidden and
        // isFree keeps its default of 1.
        if (materialFileBeanList == null || materialFileBeanList.size() == 0) {
            downloadLl.setVisibility(View.GONE);
        } else {
            // Attachments exist, so the user must pick free or paid before launchCase will go on.
            isFree = 2;
            downloadLl.setVisibility(View.VISIBLE);
        }

        //病例标签初始化
        caseTagAdapter = new CreateTagAdapter(new ArrayList<>(), this);
        // Registers this activity so that long presses and delete taps on tag rows arrive at
        // longPress and delPicture.
        caseTagAdapter.setLister(this);
        caseTagAdapter.setHeaderAndEmpty(true);
        caseTagAdapter.setEnableLoadMore(false);    //关闭预加载功能
        //添加拖动item监听
        helper = new DefaultItemTouchHelper(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        // Attaching the touch helper is what lets longPress start a drag on this RecyclerView.
        helper.attachToRecyclerView(caseTagRv);
        caseTagRv.setAdapter(caseTagAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Tags are laid out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        caseTagRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViewListener() {
        // Adds the typed text as a new tag. Only an exact empty string is refused, so
        // whitespace-only text and duplicate tags are both accepted.
        saveCaseTagRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String caseTag = caseTagEt.getText().toString();
                if (caseTag.equals("")) {
                    showMessage(ResUtil.getString(CaseCreateStep2Activity.this, R.string.pls_input_case_tag));
                } else {
                    caseTagList.add(caseTag);
                    // The adapter is refilled from caseTagList, so caseTagList stays the single
                    // source that drags and deletes also act on.
                    caseTagAdapter.replaceData(caseTagList);
                    caseTagAdapter.notifyDataSetChanged();
                    // Clearing the field lets the next tag be typed straight away.
                    caseTagEt.setText("");
                }
            }
        });
    }

    //拖动滑动
    @Override
    public void longPress(BaseViewHolder viewHolder) {
        // Starts dragging the pressed row and switches the adapter into its delete-icon mode at
        // the same time.
        helper.startDrag(viewHolder);
        caseTagAdapter.showDelete();
    }

    @Override
    public void delPicture(String path, int mPosition) {
        // Asks for confirmation, then removes the tag at mPosition from caseTagList and refreshes
        // the list.
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
        dialog.setMessage(ResUtil.getString(this, R.string.confirm_delete) + '?');
        // The cancel text sits on the positive button with no listener, and the confirm text on
        // the negative button, whose listener does the removal.
        dialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
        dialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPosition is the index given when the dialog was opened, and it is used as an
                // index into caseTagList.
                caseTagList.remove(mPosition);
                caseTagAdapter.replaceData(caseTagList);
                caseTagAdapter.notifyDataSetChanged();
                // Leaves delete mode once a tag has been removed.
                caseTagAdapter.hideDelete();
            }
        }).show();
    }

    @Override
    protected void initData() {
        // Both presenters must exist before launchCase runs: commonPresenter for media uploads and
        // mPresenter for the release request.
        mPresenter = new CaseCreatePresenter(this, this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    protected void process() {

    }

    @OnClick(R.id.title_back)
    public void title_back(View view) {
        // The caller gets RESULT_OK in both cases and tells back from a successful publish by the
        // page_status extra ("back" here, "launch" in releaseSuccess).
        Intent intent = new Intent();
        intent.putExtra("page_status", "back");
        CaseCreateStep2Activity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.specialty_add)
    public void specialty_add(View view) {
        // Inflates a new specialty row without attaching it, then adds it to the container.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_case_specialty_add_layout, specialtyAddLl, false);
        specialtyAddLl.addView(layout);
        // Resets the remove listener on every added row each time. Each listener keeps its own row
        // view rather than an index, so removing one row does not change which row the others
        // remove.
        for (int i = 1; i < specialtyAddLl.getChildCount(); i++) {
            View childAt = specialtyAddLl.getChildAt(i);
            ImageView removeIv = childAt.findViewById(R.id.specialty_remove_iv);
            removeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    specialtyAddLl.removeView(childAt);
                    LogHelper.i("----");
                }
            });
        }
    }

    @OnClick(R.id.subspecialty_add)
    public void subspecialty_add(View view) {
        // Same steps as specialty_add, for subspecialty rows and their subspecialty_remove_iv
        // icons.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_case_subspecialty_add_layout, subspecialtyAddLl, false);
        subspecialtyAddLl.addView(layout);
        for (int i = 1; i < subspecialtyAddLl.getChildCount(); i++) {
            View childAt = subspecialtyAddLl.getChildAt(i);
            ImageView removeIv = childAt.findViewById(R.id.subspecialty_remove_iv);
            removeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subspecialtyAddLl.removeView(childAt);
                    LogHelper.i("----");
                }
            });
        }
    }

    //是否免费下载：0-否，1-是，2-未选择
    @OnClick(R.id.download_yes_iv)
    public void download_yes_iv(View view) {
        // Free download: the price row is hidden and no price is sent.
        isFree = 1;
        downloadPriceLl.setVisibility(View.GONE);
        downloadYesIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_yes_checked_blue));
        downloadNoIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_no_check_blue));
    }

    @OnClick(R.id.download_no_iv)
    public void download_no_iv(View view) {
        // Paid download: the price row is shown, and launchCase then requires a non-empty price.
        isFree = 0;
        downloadPriceLl.setVisibility(View.VISIBLE);
        downloadYesIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_yes_check_blue));
        downloadNoIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_no_checked_blue));
    }

    @OnClick(R.id.share_location)
    public void share_location(View view) {
        // Opens the location picker; its answer arrives in onActivityResult under LOCATION_RESULT.
        startActivityForResult(new Intent(CaseCreateStep2Activity.this, LocationInfoActivity.class), LOCATION_RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOCATION_RESULT:
                if (data != null) {
                    // Accepts only an OK result that carries extras, then takes the address_info
                    // value as the location that launchCase sends.
                    if (data != null && resultCode == RESULT_OK && data.getExtras() != null) {
                        location = data.getExtras().getString("address_info");
                        locationTv.setText(location);
                        LogHelper.i("----------");
                    }
                }
                break;
            default:
                break;
        }
    }

    //全部上传完成后接收通知
    private Observer<String> observer = null;

    /**
     * 上传图片和视频
     */
    private void uploadMaterialFile(Observer<String> observer1) {
        // Stored in a field because image callbacks and video callbacks finish separately, and
        // whichever adds the last result must signal this same observer.
        this.observer = observer1;
        // List.remove(Object) drops only the first empty-string entry. For example, ["", a.jpg,
        // v.mp4] becomes [a.jpg, v.mp4], size 2, and that size is the target count for finished
        // uploads.
        mSelectImages.remove("");
        // Results from an earlier publish attempt are cleared so they do not count toward the new
        // total.
        picUrlList.clear();
        for (int i = 0; i < mSelectImages.size(); i++) {
            // A path counts as a video when it contains one of these extensions anywhere, in
            // all-lower or all-upper case; a path like "/d/clip.Mp4" matches none of them and goes
            // to the image branch.
            if (mSelectImages.get(i).contains(".mp4") || mSelectImages.get(i).contains(".MP4")
                    || mSelectImages.get(i).contains(".mkv") || mSelectImages.get(i).contains(".MKV")
                    || mSelectImages.get(i).contains(".avi") || mSelectImages.get(i).contains(".AVI")
                    || mSelectImages.get(i).contains(".rm") || mSelectImages.get(i).contains(".RM")
                    || mSelectImages.get(i).contains(".rmvb") || mSelectImages.get(i).contains(".RMVB")
                    || mSelectImages.get(i).contains(".mov") || mSelectImages.get(i).contains(".MOV")
                    || mSelectImages.get(i).contains(".wmv") || mSelectImages.get(i).contains(".WMV")
                    || mSelectImages.get(i).contains(".flv") || mSelectImages.get(i).contains(".FLV")
                    || mSelectImages.get(i).contains(".swf") || mSelectImages.get(i).contains(".SWF")
                    || mSelectImages.get(i).contains(".mpeg") || mSelectImages.get(i).contains(".MPEG")
                    || mSelectImages.get(i).contains(".mpg") || mSelectImages.get(i).contains(".MPG")
                    || mSelectImages.get(i).contains(".dat") || mSelectImages.get(i).contains(".DAT")
                    || mSelectImages.get(i).contains(".asf") || mSelectImages.get(i).contains(".ASF")
                    || mSelectImages.get(i).contains(".ogg") || mSelectImages.get(i).contains(".OGG")
                    || mSelectImages.get(i).contains(".ogm") || mSelectImages.get(i).contains(".OGM")
            ) {
                //视频
                String str = mSelectImages.get(i);
                // The upload name is the text after the last slash; a path with no slash gives
                // index -1, so the whole string is used.
                int index = str.lastIndexOf("/");
                String videoName = str.substring(index + 1);
                //获取视频上传地址
                commonPresenter.getUploadAddress("title", videoName, new Observer<VodUploadAddrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VodUploadAddrBean vodUploadAddrBean) {
                        // A null answer starts no upload, so this video never adds an entry to
                        // picUrlList.
                        if (vodUploadAddrBean != null) {
                            // A new upload client is created for each video, and its callbacks
                            // keep this video's address bean.
                            VODUploadClient uploader = new VODUploadClientImpl(DTApplication.getContext());
                            uploader.init(new VODUploadCallback() {

                                @Override
                                public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                                    LogHelper.i("------onUploadSucceed------");
                                    // After the upload, play info is requested by video id; the
                                    // local file path is passed along so getVideoInfoObserver can
                                    // key its result by it.
                                    commonPresenter.getVideoInfo(vodUploadAddrBean.getVideoId(), getVideoInfoObserver, uploadFileInfo.getFilePath());
                                }

                                @Override
                                public void onUploadFailed(UploadFileInfo uploadFileInfo, String s, String s1) {
                                    LogHelper.i("------onUploadFailed------");
                                    // The upload's failure message is shown and the progress
                                    // dialog is closed; no "done" is sent for this attempt.
                                    onMaterialUploadError(s1);
                                }

                                @Override
                                public void onUploadProgress(UploadFileInfo uploadFileInfo, long l, long l1) {
                                    LogHelper.i("------onUploadProgress------");
                                    // The progress bar is updated through runOnUiThread, so the
                                    // change happens on the main thread whichever thread calls
                                    // this.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (numberProgressBarDialog != null && numberProgressBarDialog.uploading_npb != null) {
                                                // Percent of bytes sent, lowered by 12 when shown.
                                                // For example, 50 of 200 bytes gives round(25.0) =
                                                // 25, shown as 13, and a full upload shows 88; the
                                                // completion observer later sets 99.
                                                int per = (int) Math.round((1.0 * l) / l1 * 100);
                                                numberProgressBarDialog.uploading_npb.setProgress(per - 12);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onUploadTokenExpired() {
                                    LogHelper.i("------onUploadTokenExpired------");
                                }

                                @Override
                                public void onUploadRetry(String s, String s1) {
                                    LogHelper.i("------onUploadRetry------");
                                }

                                @Override
                                public void onUploadRetryResume() {

                                }

                                @Override
                                public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                                    OSSLog.logError("onUploadStarted ------------- ");
                                    // The client gets the auth and address for this file when its
                                    // upload starts, taken from the getUploadAddress answer.
                                    uploader.setUploadAuthAndAddress(uploadFileInfo, vodUploadAddrBean.getUploadAuth(), vodUploadAddrBean.getUploadAddress());
                                }
                            });

                            // Title and description are set empty; only the file content is
                            // uploaded under this info.
                            VodInfo vodInfo = new VodInfo();
                            vodInfo.setTitle("");
                            vodInfo.setDesc("");
                            // 设置点播相关信息，可以为空
                            uploader.addFile(str, vodInfo);

                            // 开始上传
                            uploader.start();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.i("--------------" + e.getMessage());
                        // Failing to get an upload address is shown the same way as an upload
                        // failure.
                        onMaterialUploadError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                //图片
                String currentImage = mSelectImages.get(i);
                // Compressed copies are written to the app's cache directory.
                String outDir = DTFileUtils.getCachePath(this);

                // Luban leaves files under 500 KB uncompressed, and the filter also skips empty
                // paths and GIFs; in every case onSuccess receives the file to upload.
                Luban.with(this)
                        .load(mSelectImages.get(i))
                        .ignoreBy(500)
                        .setTargetDir(outDir)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            // Holds the original selected path, so the uploaded URL is stored
                            // under the same key that launchCase later looks up, not under the
                            // path of the compressed copy.
                            public String tempPath;

                            @Override
                            public void onStart() {
                                tempPath = currentImage;
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Only an existing file is uploaded; otherwise this image adds no
                                // entry to picUrlList.
                                if (file.exists()) {
                                    commonPresenter.uploadImgShou(file, new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(String url) {
                                            // One single-entry map per item, original local path
                                            // to remote URL, so the selection order can be rebuilt
                                            // whatever order uploads finish in.
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put(tempPath, url);
                                            picUrlList.add(map);
                                            // The item that brings picUrlList to the size of
                                            // mSelectImages, image or video, sends "done". For
                                            // example, with two images and one video, the third
                                            // finished entry triggers it.
                                            if (picUrlList.size() == mSelectImages.size()) {
                                                // This observable emits "done" and completes on the
                                                // calling thread, as soon as the stored observer
                                                // subscribes.
                                                Observable.create(new ObservableOnSubscribe<String>() {
                                                    @Override
                                                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                                                        e.onNext("done");
                                                        e.onComplete();
                                                    }
                                                }).subscribe(observer);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // An image upload error is shown and the progress
                                            // dialog closed.
                                            onMaterialUploadError(e.getMessage());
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
                                // A compression failure is reported with its cause and stops this
                                // image before any upload.
                                onMaterialUploadError("Image compression failed：" + e.getMessage());
                            }
                        }).launch();
            }
        }
    }


    /**
     * Created fresh on each publish tap; set to null in onDestroy, and each progress update checks
     * for null first.
     */
    private NumberProgressBarDialog numberProgressBarDialog;
    /**
     * Upload results: each entry maps a local path to an image URL, or for a video to
     * "playURL,coverURL".
     */
    private List<HashMap<String, String>> picUrlList = new ArrayList<>();

    /**
     * Closes the progress dialog and shows the message on the main thread; the stored observer is
     * not told, so no release request follows.
     */
    private void onMaterialUploadError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (numberProgressBarDialog != null) {
                    numberProgressBarDialog.dismiss();
                }
                showMessage(message);
            }
        });
    }

    /**
     * 发布
     */
    @OnClick(R.id.launch_case)
    public void launchCase(View view) {
        // The dialog is built before validation, but shown only after the checks below pass.
        numberProgressBarDialog = new NumberProgressBarDialog(CaseCreateStep2Activity.this, R.style.custom_dialog);
        // Attachments exist and neither free nor paid has been picked yet.
        if (isFree == 2) {
            showMessage(ResUtil.getString(this, R.string.pls_select_case_material_free));
            return;
        }
        // Paid download needs a price; only an empty field is refused here.
        if (isFree == 0 && downloadPriceEt.getText().toString().equals("")) {
            showMessage(ResUtil.getString(this, R.string.pls_input_case_material_price));
            return;
        }
        //获取个人信息
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                .queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                .build().unique();
        //专业或子专业
        List<String> specialtyList = new ArrayList<>();
        // Specialties are collected as the main field followed by the added rows, in order,
        // skipping empty ones. For example, main "Cardiology" with rows "" and "Surgery" gives
        // ["Cardiology", "Surgery"].
        String specialty = specialtyNameEt.getText().toString();
        if (!specialty.equals("")) {
            specialtyList.add(specialty);
        }
        // Index 0 of the container is skipped, as in specialty_add; each added row is read through
        // its own specialty_name_et.
        for (int i = 1; i < specialtyAddLl.getChildCount(); i++) {
            View childAt = specialtyAddLl.getChildAt(i);
            EditText editText = childAt.findViewById(R.id.specialty_name_et);
            String specialtyName = editText.getText().toString();
            if (!specialtyName.equals("")) {
                specialtyList.add(specialtyName);
            }
        }
        List<String> subSpecialtyList = new ArrayList<>();
        // Subspecialties are collected by the same rule as specialties.
        String subSpecialty = subspecialtyNameEt.getText().toString();
        if (!subSpecialty.equals("")) {
            subSpecialtyList.add(subSpecialty);
        }
        for (int i = 1; i < subspecialtyAddLl.getChildCount(); i++) {
            View childAt = subspecialtyAddLl.getChildAt(i);
            EditText editText = childAt.findViewById(R.id.subspecialty_name_et);
            String subspecialtyName = editText.getText().toString();
            if (!subspecialtyName.equals("")) {
                subSpecialtyList.add(subspecialtyName);
            }
        }

        // Shown before any upload so that progress callbacks have a bar to update.
        numberProgressBarDialog.show();

        // With media, the request is built only after every upload has finished; the user record
        // read above is used at that point.
        if (mSelectImages != null && mSelectImages.size() > 0) {
            uploadMaterialFile(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String msg) {
                    // The bar is set to 99 once every item has finished.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (numberProgressBarDialog != null && numberProgressBarDialog.uploading_npb != null) {
                                numberProgressBarDialog.uploading_npb.setProgress(99);
                            }
                        }
                    });
                    if (numberProgressBarDialog != null) {
                        numberProgressBarDialog.dismiss();
                    }

                    // Rebuilds the results in the original selection order. For example, with
                    // selection [a.jpg, v.mp4] and the video finishing first, picUrlList is
                    // [{v.mp4: "p,c"}, {a.jpg: u}] and newPics becomes [u, "p,c"].
                    if (msg.equals("done")) {
                        List<String> newPics = new ArrayList<>();
                        for (int i = 0; i < mSelectImages.size(); i++) {
                            for (int j = 0; j < picUrlList.size(); j++) {
                                // The first map that holds the path wins; a path with no entry
                                // adds nothing, so newPics can be shorter than the selection.
                                if (picUrlList.get(j).containsKey(mSelectImages.get(i))) {
                                    newPics.add(picUrlList.get(j).get(mSelectImages.get(i)));
                                    break;
                                }
                            }
                        }

                        List<ImgObjBean> list = new ArrayList<>();
                        for (int i = 0; i < newPics.size(); i++) {
                            ImgObjBean bean = new ImgObjBean();
                            // Video entries are recognised by the same extension test, applied to
                            // the remote string, whose play URL comes first.
                            if (newPics.get(i).contains(".mp4") || newPics.get(i).contains(".MP4")
                                    || newPics.get(i).contains(".mkv") || newPics.get(i).contains(".MKV")
                                    || newPics.get(i).contains(".avi") || newPics.get(i).contains(".AVI")
                                    || newPics.get(i).contains(".rm") || newPics.get(i).contains(".RM")
                                    || newPics.get(i).contains(".rmvb") || newPics.get(i).contains(".RMVB")
                                    || newPics.get(i).contains(".mov") || newPics.get(i).contains(".MOV")
                                    || newPics.get(i).contains(".wmv") || newPics.get(i).contains(".WMV")
                                    || newPics.get(i).contains(".flv") || newPics.get(i).contains(".FLV")
                                    || newPics.get(i).contains(".swf") || newPics.get(i).contains(".SWF")
                                    || newPics.get(i).contains(".mpeg") || newPics.get(i).contains(".MPEG")
                                    || newPics.get(i).contains(".mpg") || newPics.get(i).contains(".MPG")
                                    || newPics.get(i).contains(".dat") || newPics.get(i).contains(".DAT")
                                    || newPics.get(i).contains(".asf") || newPics.get(i).contains(".ASF")
                                    || newPics.get(i).contains(".ogg") || newPics.get(i).contains(".OGG")
                                    || newPics.get(i).contains(".ogm") || newPics.get(i).contains(".OGM")
                            ) {
                                // The sort value is the item's index in newPics, as text, so the
                                // server keeps the selection order.
                                bean.setSort(i + "");
                                //视频：播放地址,封面地址
                                ImgObjBean.VideoInfo videoInfo = new ImgObjBean.VideoInfo();
                                // A video value is "playURL,coverURL": part 0 becomes the play URL
                                // and part 1 the cover. For example, "p.mp4,c.jpg" gives play
                                // p.mp4 and cover c.jpg.
                                String[] videoInfoStr = newPics.get(i).split(",");
                                videoInfo.setPlayUrl(videoInfoStr[0]);
                                videoInfo.setCoverUrl(videoInfoStr[1]);
                                bean.setVideo(videoInfo);
                            } else {
                                bean.setSort(i + "");
                                // Image entries carry the uploaded URL as their photo.
                                bean.setPhoto(newPics.get(i));
                            }
                            list.add(bean);
                        }
                        //是否免费下载：0-否，1-是，2-未选择
                        String isFreePrice = "";
                        // A price is read only for paid downloads.
                        if (isFree == 0) {
                            isFreePrice = downloadPriceEt.getText().toString();
                        }
                        //发送请求
                        String userId = userInfoBean.getId() + "";
                        // The request is filled from the first step's extras, the stored user and
                        // this screen's inputs.
                        ReqSaveCaseBean reqSaveCaseBean = new ReqSaveCaseBean();
                        reqSaveCaseBean.setName(caseTitle);
                        reqSaveCaseBean.setUserId(userId);
                        // User type 1 sends the nickname, type 2 the organization name, and any
                        // other type the nickname as well.
                        reqSaveCaseBean.setUserName(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() :
                                userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname());
                        reqSaveCaseBean.setUserType(userInfoBean.getUserType());
                        reqSaveCaseBean.setCountry(userInfoBean.getCountry());
                        reqSaveCaseBean.setLanguage(PhoneStateUtil.getLocaleValue(CaseCreateStep2Activity.this));
                        // These flat fields are sent as empty strings; the actual specialties and
                        // subspecialties go in the label lists below.
                        reqSaveCaseBean.setSubject("");
                        reqSaveCaseBean.setSpecialty("");
                        reqSaveCaseBean.setSubspecialty("");
                        // Both flags are always sent as true, whatever the pricing choice.
                        reqSaveCaseBean.setDownloadable(true);
                        reqSaveCaseBean.setPostable(true);
                        reqSaveCaseBean.setIsFree(isFree);
                        if (isFree == 0) {
                            // The entered text is parsed as a BigDecimal and sent only for paid
                            // downloads.
                            reqSaveCaseBean.setPrice(new BigDecimal(isFreePrice));
                        }
                        reqSaveCaseBean.setContent(caseContent);
                        // The string field stays empty; attachments are sent through
                        // materialsList.
                        reqSaveCaseBean.setMaterials("");
                        //病例资料
                        List<ReqSaveCaseBean.MaterialBean> materialBeanList = new ArrayList<>();
                        // materialsList is set only when the first step passed attachments.
                        if (materialFileBeanList != null && materialFileBeanList.size() > 0) {
                            for (int i = 0; i < materialFileBeanList.size(); i++) {
                                ReqSaveCaseBean.MaterialBean materialBean = new ReqSaveCaseBean.MaterialBean();
                                materialBean.setName(materialFileBeanList.get(i).getName());
                                materialBean.setUrl(materialFileBeanList.get(i).getUrl());
                                materialBeanList.add(materialBean);
                            }
                            reqSaveCaseBean.setMaterialsList(materialBeanList);
                        }
                        //专业
                        List<LabelBean> specList = new ArrayList<>();
                        // Each specialty name becomes one LabelBean, in the collected order.
                        for (int i = 0; i < specialtyList.size(); i++) {
                            LabelBean bean1 = new LabelBean();
                            bean1.setName(specialtyList.get(i));
                            specList.add(bean1);
                        }
                        //子专业
                        List<LabelBean> subSpecList = new ArrayList<>();
                        for (int i = 0; i < subSpecialtyList.size(); i++) {
                            LabelBean bean1 = new LabelBean();
                            bean1.setName(subSpecialtyList.get(i));
                            subSpecList.add(bean1);
                        }
                        reqSaveCaseBean.setSpecialtyLabelList(specList);
                        reqSaveCaseBean.setSubSpecialtyLabelList(subSpecList);
                        //病例标签列表
                        List<LabelBean> labelList = new ArrayList<>();
                        // Tags are sent in the current caseTagList order, which already includes
                        // any drags.
                        for (int i = 0; i < caseTagList.size(); i++) {
                            LabelBean bean1 = new LabelBean();
                            bean1.setName(caseTagList.get(i));
                            labelList.add(bean1);
                        }
                        reqSaveCaseBean.setLabelList(labelList);
                        //地理位置
                        reqSaveCaseBean.setLocation(location);
                        //病例描述--------------------------
                        String caseDescription = caseContent.replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
                        // Whitespace is stripped before HTML tags, then the text is cut to 100
                        // characters. For example, "<p>Hello world</p>" becomes
                        // "<p>Helloworld</p>" and then "Helloworld"; a 150-character result keeps
                        // its first 100.
                        if (caseDescription.length() > 100) {
                            caseDescription = caseDescription.substring(0, 100);
                        }
                        reqSaveCaseBean.setDescription(caseDescription);
                        //播放链接--------------------------
                        reqSaveCaseBean.setImgObjList(list);

                        // Sends the case; when it succeeds, releaseSuccess closes this screen.
                        mPresenter.reqRelease(reqSaveCaseBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An error here is only logged; the dialog was already closed in onNext.
                    LogHelper.i("--------------" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            //是否免费下载：0-否，1-是，2-未选择
            String isFreePrice = "";
            // Same request as the media branch, but with no media list attached.
            if (isFree == 0) {
                isFreePrice = downloadPriceEt.getText().toString();
            }
            //发送请求
            String userId = userInfoBean.getId() + "";
            ReqSaveCaseBean reqSaveCaseBean = new ReqSaveCaseBean();
            reqSaveCaseBean.setName(caseTitle);
            reqSaveCaseBean.setUserId(userId);
            // Unlike the media branch, a user type other than 1 or 2 sends an empty user name.
            reqSaveCaseBean.setUserName(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() :
                    userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : "");
            reqSaveCaseBean.setUserType(userInfoBean.getUserType());
            reqSaveCaseBean.setCountry(userInfoBean.getCountry());
            reqSaveCaseBean.setLanguage(PhoneStateUtil.getLocaleValue(CaseCreateStep2Activity.this));
            reqSaveCaseBean.setSubject("");
            reqSaveCaseBean.setSpecialty("");
            reqSaveCaseBean.setSubspecialty("");
            reqSaveCaseBean.setDownloadable(true);
            reqSaveCaseBean.setPostable(true);
            reqSaveCaseBean.setIsFree(isFree);
            if (isFree == 0) {
                reqSaveCaseBean.setPrice(new BigDecimal(isFreePrice));
            }
            reqSaveCaseBean.setContent(caseContent);
            reqSaveCaseBean.setMaterials("");
            //病例资料
            List<ReqSaveCaseBean.MaterialBean> materialBeanList = new ArrayList<>();
            if (materialFileBeanList != null && materialFileBeanList.size() > 0) {
                for (int i = 0; i < materialFileBeanList.size(); i++) {
                    ReqSaveCaseBean.MaterialBean materialBean = new ReqSaveCaseBean.MaterialBean();
                    materialBean.setName(materialFileBeanList.get(i).getName());
                    materialBean.setUrl(materialFileBeanList.get(i).getUrl());
                    materialBeanList.add(materialBean);
                }
                reqSaveCaseBean.setMaterialsList(materialBeanList);
            }
            //专业
            List<LabelBean> specList = new ArrayList<>();
            for (int i = 0; i < specialtyList.size(); i++) {
                LabelBean bean1 = new LabelBean();
                bean1.setName(specialtyList.get(i));
                specList.add(bean1);
            }
            //子专业
            List<LabelBean> subSpecList = new ArrayList<>();
            for (int i = 0; i < subSpecialtyList.size(); i++) {
                LabelBean bean1 = new LabelBean();
                bean1.setName(subSpecialtyList.get(i));
                subSpecList.add(bean1);
            }
            reqSaveCaseBean.setSpecialtyLabelList(specList);
            reqSaveCaseBean.setSubSpecialtyLabelList(subSpecList);
            //病例标签列表
            List<LabelBean> labelList = new ArrayList<>();
            for (int i = 0; i < caseTagList.size(); i++) {
                LabelBean bean1 = new LabelBean();
                bean1.setName(caseTagList.get(i));
                labelList.add(bean1);
            }
            reqSaveCaseBean.setLabelList(labelList);
            //地理位置
            reqSaveCaseBean.setLocation(location);
            //病例描述--------------------------
            String caseDescription = caseContent.replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            if (caseDescription.length() > 100) {
                caseDescription = caseDescription.substring(0, 100);
            }
            reqSaveCaseBean.setDescription(caseDescription);
            // No imgObjList is set, because nothing was selected to upload.
            mPresenter.reqRelease(reqSaveCaseBean);
        }

    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void releaseSuccess() {
        Intent intent = new Intent();
        intent.putExtra("page_status", "launch");
        CaseCreateStep2Activity.this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shared by every uploaded video: it either asks again while the video is being processed, or
     * records the play and cover URLs and checks whether all uploads are done.
     */
    Observer<VideoInfoBean> getVideoInfoObserver = new Observer<VideoInfoBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(VideoInfoBean videoInfoBean) {
            if (videoInfoBean != null) {
                // A requestId of "500" is treated as still transcoding, and the same request is
                // sent again at once, so polling goes on until another requestId or an error comes
                // back.
                if (videoInfoBean.getRequestId().equals("500")) {
                    commonPresenter.getVideoInfo(videoInfoBean.getVideoId(), getVideoInfoObserver, videoInfoBean.getFilePath());
                    LogHelper.i("--------视频正在转码------");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    // The value joins the first play URL and the cover URL with a comma, the
                    // format that launchCase splits; the key is the local path carried through
                    // getVideoInfo.
                    map.put(videoInfoBean.getFilePath(), videoInfoBean.getPlayInfoList().get(0).getPlayURL() + "," + videoInfoBean.getVideoBase().getCoverURL());
                    picUrlList.add(map);
                    // Same completion check as for images, so whichever item finishes last sends
                    // "done".
                    if (picUrlList.size() == mSelectImages.size()) {
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> e) throws Exception {
                                e.onNext("done");
                                e.onComplete();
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
            // An error while getting video info is shown, the dialog closes, and no release
            // follows.
            onMaterialUploadError(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void requestError(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (numberProgressBarDialog != null) {
            numberProgressBarDialog.dismiss();
            numberProgressBarDialog = null;
        }
    }
}
