/*
 * Downloads a URL into a file in external storage, copying it in 1 KB chunks and reporting the
 * running byte count to the progress dialog. Any connection or I/O failure is thrown to the
 * caller.
 */
package com.cylevio.sll.utils;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadManager {

    /**
     * 下载文件到外部存储，边下载边更新进度条
     */
    public static File getFileFromServer(String url, ProgressDialog pd) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        // Progress is counted in bytes, so the maximum is the reported content length.
        pd.setMax(conn.getContentLength());
        String name = new URL(url).getPath();
        // The file takes the last path segment: a path ending in download/app.apk gives app.apk,
        // while a path ending in a slash falls back to update.apk. An existing file is
        // overwritten.
        name = name.substring(name.lastIndexOf('/') + 1);
        File file = new File(Environment.getExternalStorageDirectory(), name.isEmpty() ? "update.apk" : name);
        InputStream is = conn.getInputStream();
        FileOutputStream fos = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int len;
        int total = 0;
        while ((len = is.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            total += len;
            pd.setProgress(total);
        }
        fos.close();
        is.close();
        return file;
    }
}
