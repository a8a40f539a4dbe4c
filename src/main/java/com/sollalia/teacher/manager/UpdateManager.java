/*
 * Downloads one file on a new thread and reports to the main thread through a single Handler.
 * showDownloadDialog opens the dialog and starts the thread; download streams the body into the
 * app's files directory, posting each progress value, and then either installApk or an error
 * toast. setHashMap must be called first, because download reads "name" and "url" from the map.
 */
package com.sollalia.teacher.manager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanlador.base.utils.AllUtils;
import com.sollalia.teacher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 下载新版本安装包（map 的 "url"），保存为 "name"，完成后交给系统安装器
 */
public class UpdateManager {
    private final Context mContext;
    /**
     * Bound to the main looper, so every post from the download thread runs its dialog and toast
     * calls on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HashMap<String, String> mHashMap;
    private ProgressDialog mDialog;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void setHashMap(HashMap<String, String> hashMap) {
        this.mHashMap = hashMap;
    }

    public void showDownloadDialog() {
        mDialog = new ProgressDialog(mContext);
        mDialog.setTitle(R.string.downloading);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setMax(100);
        // The user cannot dismiss it, so it closes only on the success path or the IOException
        // path.
        mDialog.setCancelable(false);
        mDialog.show();
        // Network reads are not allowed on the main thread, so the download runs on a fresh
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        // A null "name" makes this File constructor throw NullPointerException.
        final File apk = new File(mContext.getFilesDir(), mHashMap.get("name"));
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(mHashMap.get("url")).openConnection();
            // -1 when the server sends no length; progress then stays 0 throughout.
            long length = conn.getContentLengthLong();
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            long count = 0;
            int n;
            while ((n = is.read(buf)) != -1) {
                fos.write(buf, 0, n);
                count += n;
                // Long arithmetic avoids overflow: 500,000 of 2,000,000 bytes gives 50,000,000 /
                // 2,000,000 = 25.
                final int progress = length > 0 ? (int) (count * 100 / length) : 0;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.setProgress(progress);
                    }
                });
            }
            fos.close();
            is.close();
            // The Handler runs posts in order, so this runs after every progress update already
            // queued.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    installApk(apk);
                }
            });
        } catch (final IOException e) {
            e.printStackTrace();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    // An IOException can never be a retrofit HttpException, so this always shows
                    // the connection-failure text.
                    Toast.makeText(mContext, AllUtils.getHttpError(e), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a declared FileProvider whose paths include getFilesDir;
        // otherwise getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-Activity context; the read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
