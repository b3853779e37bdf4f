/*
 * Reads a QR code, either from the live camera preview or from an image picked in the gallery, and
 * opens AddFriendActivity for the user id found in the decoded text. A ScanManager built in
 * initScanView does the camera work and is resumed and paused with this activity. It reports back
 * through the ScanListener callbacks scanResult and scanError. Gallery picks come back through
 * onActivityResult, which resolves the image's file path and passes it to
 * scanManager.scanningImage, so both sources end in scanResult. If the scanned id equals the
 * logged-in user's id, a message is shown and the screen stays open.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.AddFriendActivity;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.qrcode.ScanListener;
import com.velvivo.dtmednet.utils.qrcode.ScanManager;

public class ScanQrcodeActivity extends BaseActivity  implements ScanListener, View.OnClickListener {

    static final String TAG = ScanQrcodeActivity.class.getSimpleName();
    View scanContainer;
    View scanCropView;
    ImageView scanLine;

    ImageView qrcode_g_gallery;
    ImageView qrcode_ic_back;
    ImageView iv_light;

    ScanManager scanManager;
    private CommonPresenter commonPresenter;
    SurfaceView scanPreview = null;
    /**
     * Request code for the gallery pick, checked again in onActivityResult to tell that result
     * apart from others.
     */
    final int PHOTOREQUESTCODE = 1111;
    private Button rescan;
    private ImageView scan_image;
    private TextView tv_scan_result;
    private TextView scan_hint;
    private String resultStr;
    private int scanMode;


    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this,R.string.scan_qrcode_title));
        setRight("");
        commonPresenter = new CommonPresenter();
        // Keeps the display from timing out while the camera preview is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rescan = (Button) findViewById(R.id.service_register_rescan);
        scan_image = (ImageView) findViewById(R.id.scan_image);
        scan_hint = (TextView) findViewById(R.id.scan_hint);
        tv_scan_result = (TextView) findViewById(R.id.tv_scan_result);

        // The mode is fixed here, before initScanView, because that method both picks the hint
        // text from it and passes it into the ScanManager constructor; of its three cases only 512
        // sets a non-empty hint.
        scanMode = 512;
        initScanView();
    }

    void initScanView(){
        switch (scanMode){
            case 256:
                scan_hint.setText("");
                break;
            case 512:
                scan_hint.setText("扫描二维码，即可添加对方为好友");
                break;
            case 768:
                scan_hint.setText("");
                break;
        }
        scanPreview =  this.findViewById(R.id.capture_preview);
        scanContainer =   this.findViewById(R.id.capture_container);
        scanCropView = this.findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) this.findViewById(R.id.capture_scan_line);

        qrcode_g_gallery = (ImageView) this.findViewById(R.id.qrcode_g_gallery);
        qrcode_g_gallery.setOnClickListener(this);

        qrcode_ic_back = (ImageView) this.findViewById(R.id.qrcode_ic_back);
        qrcode_ic_back.setOnClickListener(this);

        iv_light = (ImageView) this.findViewById(R.id.iv_light);
        iv_light.setOnClickListener(this);

        this.rescan.setOnClickListener(this);
        // The manager takes the preview, container, crop view and scan line views plus this
        // activity as its listener, so every view above must be found first; onResume and onPause
        // call into it, so it has to exist before the first resume.
        scanManager = new ScanManager(this, scanPreview, scanContainer, scanCropView, scanLine, scanMode,this);

    }


    @Override
    public void onResume() {
        super.onResume();
        scanManager.onResume();
        scan_image.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        scanManager.onPause();
    }

    @Override
    public void scanResult(Result rawResult, Bundle bundle) {
        // Loads the logged-in user's row from the greenDAO store by LoginUtil.getUserId(), and
        // later compares its id with the scanned id.
        UserInfoBean userInfo = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                .build().unique();

        // When the manager reports it is not scanning, the frame bytes stored under
        // "barcode_bitmap" are decoded and copied into a mutable ARGB_8888 bitmap for display;
        // with no bytes the image view is given null.
        if (!scanManager.isScanning()) {
            scan_image.setVisibility(View.VISIBLE);
            byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
            Bitmap rawBitmap = null;
            if (compressedBitmap != null) {
                rawBitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                rawBitmap = rawBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            scan_image.setImageBitmap(rawBitmap);
        }
        scan_image.setVisibility(View.VISIBLE);
        tv_scan_result.setVisibility(View.VISIBLE);
        resultStr = rawResult.getText();
        try {
            // The id is whatever follows the first '?': "x?123" gives "123", and "a?b?c" gives
            // "b"; text with no '?' makes index 1 throw, which lands in the catch below and shows
            // a fixed message instead of navigating.
            String otherUserId =  resultStr.split("\\?")[1];
            // The stored id is turned into a string so it can be compared with the text taken from
            // the code.
            if(otherUserId.equals(""+userInfo.getId())){
                showMessage(ResUtil.getString(this,R.string.cannot_add_yourself_as_friend));
                return;
            }

            Intent intent = new Intent(ScanQrcodeActivity.this, AddFriendActivity.class);
            intent.putExtra("otherUserId", otherUserId);
            startActivity(intent);
            // Finishing here means Back from the add-friend screen does not return to the scanner.
            finish();
        }catch (Exception e){
            e.printStackTrace();
            showMessage("不能识别");
        }

    }

    /**
     * 开始扫描
     */
    void startScan() {
        // Only acts while the rescan button is visible: it hides the button and the captured
        // image, then asks the manager to scan again.
        if (this.rescan.getVisibility() == View.VISIBLE) {
            this.rescan.setVisibility(View.INVISIBLE);
            scan_image.setVisibility(View.GONE);
            scanManager.reScan();
        }
    }


    @Override
    public void scanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        // Every error is toasted, but only a message beginning with one specific prefix also hides
        // the camera preview; the null check keeps startsWith from running on a missing message.
        if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
            scanPreview.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 打开相册图片
     */
    public void showPictures(int requestcode) {
        //调用系统相册
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images; the result comes back through onActivityResult with the
        // given request code.
        intent.setType("image/*");
        startActivityForResult(intent, requestcode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request code, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTOREQUESTCODE) {
                // 获取选中图片的路径
                String[] proj = {MediaStore.Images.Media.DATA};
                // Asks the content resolver for the DATA column of the picked URI, which holds a
                // file path when the provider supplies one.
                Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                // Reads the DATA column of the first row. If there is no cursor or that column is
                // null, getRealPath tries again from the URI.
                if (cursor == null) {
                    scanManager.scanningImage(getRealPath(getApplicationContext(), data.getData()));
                } else if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String path = cursor.getString(columnIndex);
                    if (path == null) {
                        path = getRealPath(getApplicationContext(),data.getData());
                    }
                    scanManager.scanningImage(path);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qrcode_g_gallery:
                showPictures(PHOTOREQUESTCODE);
                break;
            case R.id.qrcode_ic_back:
                finish();
                break;
            case R.id.service_register_rescan:
                startScan();
                break;
            case R.id.iv_light:
                scanManager.switchLight();
                break;
        }
    }

    public static String getRealPath(Context context, Uri fileUrl){
        String fileName = null;
        Uri filePathUri = fileUrl;
        if(fileUrl != null){
            if(fileUrl.getScheme().toString().compareTo("content")==0){
                Cursor cursor =context.getContentResolver().query(fileUrl,null,null,null,null);

                if(cursor != null&& cursor.moveToFirst()){
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    fileName =cursor.getString(column_index);
                    fileName.startsWith("/mnt");
                }
                if(cursor != null){
                    cursor.close();
                }
            }else if(fileUrl.getScheme().compareTo("file") == 0){
                fileName =filePathUri.toString();
                fileName = filePathUri.toString().replace("file://","");
                fileName.startsWith("/mnt");
            }
        }
        return fileName;
    }

    @Override
    protected void initViewListener() {
        // The title back icon comes from BaseActivity and may be absent; when it is present, a tap
        // closes the screen.
        if (titleBackIv != null){
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initTheme(int color) {

    }
}
