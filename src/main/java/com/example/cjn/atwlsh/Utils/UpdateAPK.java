/*
 * Fetches a new APK behind a blocking progress dialog on the calling activity and hands it to the
 * system installer. The download runs on the shared OkHttp client's thread, and every dialog
 * change is posted back through runOnUiThread. showDownloadDialog must run first, because it
 * creates the dialog that the callbacks and install use. The file lives at one fixed path, so
 * MainActivity can call startInstall later without this object.
 */
package com.example.cjn.atwlsh.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update to apk() with a progress dialog, then installs it. Where Android 8+
 * still needs the install permission, it asks for it with request 10001, and MainActivity
 * installs the file on its result.
 */
public class UpdateAPK {
    /**
     * MainActivity must match this code in its activity result and call startInstall itself, since
     * this object never receives the result.
     */
    public static final int REQUEST_INSTALL = 10001;

    private final Activity activity;
    private final String url;
    private ProgressDialog progressDialog;
    /**
     * The last percent sent to the dialog. Posting only on change limits UI posts to at most 101.
     */
    private int progress;

    public UpdateAPK(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void showDownloadDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // Not cancelable, so the user stays on the dialog until the download succeeds or fails.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Request request = new Request.Builder().url(OkhttpUtil.serverUrl(url)).build();
        OkhttpUtil.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    AT_Toast.AT_Toast("下载失败，请稍后重试");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = apk();
                // Creates AT_UP_APK if needed. An existing file at that path is overwritten.
                file.getParentFile().mkdirs();
                // The response, stream and file are all closed when the block ends, whether it
                // completes or throws.
                try (Response r = response; InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // contentLength is -1 when the server sends no length, and the percent then
                    // stays 0 throughout.
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // Example: 4,194,304 of 8,388,608 bytes gives 50. Multiplying before
                        // dividing keeps whole percents.
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != progress) {
                            progress = percent;
                            activity.runOnUiThread(() -> progressDialog.setProgress(percent));
                        }
                    }
                } catch (IOException e) {
                    // Reuses onFailure so the dialog closes and the toast shows on the UI thread.
                    // The return keeps a failed download from reaching install.
                    onFailure(call, e);
                    return;
                }
                // install touches the dialog and starts activities, so it runs on the UI thread.
                activity.runOnUiThread(() -> install());
            }
        });
    }

    /** The saved update: AT_UP_APK/apkName.apk on the external storage (/sdcard on a device). */
    public static File apk() {
        return new File(Environment.getExternalStorageDirectory(), "AT_UP_APK/apkName.apk");
    }

    private void install() {
        progressDialog.dismiss();
        // From Android 8, installing needs the per-app unknown-sources grant. Without it the user
        // is sent to settings, and the result comes back with REQUEST_INSTALL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_INSTALL);
        } else {
            startInstall(activity);
        }
    }

    /** Opens the system installer on apk(), shared through the app's FileProvider. */
    public static void startInstall(Activity activity) {
        // The authority must match the FileProvider declared in the manifest, and its paths must
        // cover apk(), or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.example.cjn.atwlsh.img", apk());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces all flags, so the read grant has to be added after it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content Uri without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
