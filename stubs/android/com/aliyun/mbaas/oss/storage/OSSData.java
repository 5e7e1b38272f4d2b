/*
 * uploadInBackground takes the data set before the call, writes it on its own thread to a file
 * under the bucket's folder and posts the outcome to the main looper.
 */
package com.aliyun.mbaas.oss.storage;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.OSSException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Stand-in for the Aliyun OSS mbaas SDK's OSSData: one object of a bucket. uploadInBackground
 * writes the bytes to the bucket's local folder on a background thread, compares the MD5 of the
 * data and of the written file when asked, and reports on the main looper.
 */
public class OSSData {
    private final OSSBucket bucket;
    private final String key;
    private byte[] data;
    private String contentType;
    private boolean checkMd5;

    public OSSData(OSSBucket bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }

    public void setData(byte[] data, String contentType) {
        this.data = data;
        this.contentType = contentType;
    }

    public void enableUploadCheckMd5sum() {
        checkMd5 = true;
    }

    public void uploadInBackground(final SaveCallback callback) {
        final byte[] bytes = data;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (bytes == null) {
                        throw new OSSException("no data to upload: " + key);
                    }
                    File file = new File(bucket.getFolder(), key);
                    File dir = file.getParentFile();
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new OSSException("cannot create folder " + dir);
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    if (checkMd5 && !Arrays.equals(md5(bytes), md5(Files.readAllBytes(file.toPath())))) {
                        throw new OSSException("MD5 check failed: " + key);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Progress comes once, at full size, just before success, rather than
                            // in steps as the bytes go out.
                            callback.onProgress(key, bytes.length, bytes.length);
                            callback.onSuccess(key);
                        }
                    });
                } catch (IOException e) {
                    fail(main, callback, new OSSException("upload failed: " + key, e));
                } catch (OSSException e) {
                    fail(main, callback, e);
                }
            }
        }, "oss-upload").start();
    }

    private void fail(Handler main, final SaveCallback callback, final OSSException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(key, e);
            }
        });
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
