// Stand-in for the Aliyun VOD upload SDK's com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
// (not served by any registry). start() sends each added file, on a background thread, in order:
// onUploadStarted (where the caller sets the auth and address), then an HTTP PUT of the file to
// that address with the auth in the Authorization header, reporting progress, then success (a 2xx
// answer) or failure. The callbacks run on that thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        // The VodInfo argument is dropped here, while the SDK sends its title and other metadata
        // with the file.
        mFiles.add(new UploadFileInfo(filePath));
    }

    @Override
    public void start() {
        final List<UploadFileInfo> files = new ArrayList<>(mFiles);
        mFiles.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : files) {
                    upload(info);
                }
            }
        }, "VODUpload").start();
    }

    private void upload(UploadFileInfo info) {
        mCallback.onUploadStarted(info);
        if (info.getUploadAddress() == null || info.getUploadAddress().isEmpty()) {
            mCallback.onUploadFailed(info, "NoUploadAddress", "No upload address was set for " + info.getFilePath());
            return;
        }
        File file = new File(info.getFilePath());
        long total = file.length();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getUploadAddress()).openConnection();
            // One raw PUT of the whole file to the address string as given. The SDK instead
            // decodes the address and auth values and uploads through its object-storage client.
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (info.getUploadAuth() != null) {
                connection.setRequestProperty("Authorization", info.getUploadAuth());
            }
            long sent = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    sent += read;
                    mCallback.onUploadProgress(info, sent, total);
                }
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                mCallback.onUploadSucceed(info);
            } else {
                mCallback.onUploadFailed(info, String.valueOf(code), connection.getResponseMessage());
            }
        } catch (IOException e) {
            mCallback.onUploadFailed(info, e.getClass().getSimpleName(), e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
