/*
 * Downloads a zip of background images to external storage, extracts it beside the archive, then
 * hands off to SellectImageActivity. onCreate calls initViews, which builds one download request
 * and wires the button to startDownload. startDownload checks for a network and pings on a worker
 * thread, then on the UI thread either enqueues the request (storing downloadId), extracts an
 * archive already on disk, or goes straight to selection. DownloadListener callbacks act only on
 * events for downloadId; on completion they extract and open selection. onResume handles storage
 * permissions and skips to selection when the folder on disk already holds a complete set.
 */
package com.tools.vietbm.peopledge.imagedowload;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.oz3;
import com.google.android.gms.dynamic.qz3;
import com.google.android.gms.dynamic.sh;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.vz3;
import com.google.android.gms.dynamic.xz3;
import com.google.android.gms.dynamic.y34;
import com.tools.vietbm.peopledge.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadImage extends AppCompatActivity {

    /**
     * These three names build every path under the external storage root: the archive at
     * <root>/Edge Screen S9/background.zip and the images at <root>/Edge Screen S9/background/.
     * Each path is joined with separator.
     */
    public String folderName = "Edge Screen S9";
    public String fileName = "background.zip";
    public String subFolderName = "background";
    public String separator = "/";
    public TextView progressText, actionButton;
    public xz3 downloadManager;
    public ProgressBar progressBar;
    /**
     * Set from the value returned when the request is enqueued in startDownload, and zero until
     * then. Each listener callback compares request.c with it, so events for any other request are
     * ignored.
     */
    public int downloadId;
    /**
     * Both permissions are requested together in onResume; needsStoragePermission is true if
     * either one is missing.
     */
    public String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public DownloadListener listener = new DownloadListener();

    /**
     * The three overloads of a differ only by parameters: the one-argument form handles
     * completion, (int, String) handles failure, and (long, long, int) handles progress.
     */
    public class DownloadListener implements vz3 {
        @Override
        public void a(qz3 request) {
            if (request.c == downloadId) {
                actionButton.setText("Completed");
                progressBar.setVisibility(View.GONE);
                // Extraction must come before openSelectImage, because that call finishes this
                // screen and the next screen checks the extracted folder in its onResume.
                unzipBackground();
                openSelectImage();
            }
        }

        @Override
        public void a(qz3 request, int errorCode, String errorMessage) {
            if (request.c == downloadId) {
                progressText.setText("Download Failed: ErrorCode " + errorCode + ", " + errorMessage);
                progressBar.setVisibility(View.GONE);
                // Re-enabling the button lets the user try again with the same request object
                // built in initViews.
                actionButton.setEnabled(true);
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void a(qz3 request, long totalBytes, long downloadedBytes, int progress) {
            if (request.c == downloadId) {
                // formatProgress turns the percentage back into a byte count for the text, while
                // the button shows only the percentage.
                progressText.setText(sh.a("Download progress : ").append(formatProgress(progress, totalBytes)).toString());
                actionButton.setTextSize(30f);
                actionButton.setText(progress + "%");
            }
        }
    }

    public void initViews() {
        actionButton = findViewById(R.id.button1);
        progressText = findViewById(R.id.progressTxt1);
        progressBar = findViewById(R.id.progressBar);
        downloadManager = new xz3(6);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.text_green_cl), PorterDuff.Mode.MULTIPLY);
        oz3 retryPolicy = new oz3();
        // This destination is the same archive path that backgroundZipExists and unzipBackground
        // rebuild, so a finished download is found there later.
        File sdCard = Environment.getExternalStorageDirectory();
        Uri downloadUri = Uri.parse("https://downloads.example/backgrounds/background.zip");
        Uri destinationUri = Uri.parse(sdCard + separator + folderName + separator + fileName);
        // One request is built here and reused by every click. Its fields set below give the
        // destination, HIGH priority, the oz3 retry policy and the listener.
        final qz3 downloadRequest = new qz3(downloadUri);
        downloadRequest.e = destinationUri;
        downloadRequest.l = qz3.a.HIGH;
        downloadRequest.f = retryPolicy;
        downloadRequest.j = this.listener;
        // The loading text and spinner appear before the connectivity check, part of which runs on
        // another thread.
        actionButton.setOnClickListener(v -> {
            actionButton.setText(getString(R.string.loadding));
            progressBar.setVisibility(View.VISIBLE);
            startDownload(downloadRequest);
        });
    }

    public void unzipBackground() {
        // Both paths match initViews' destination. The output base ends with a separator because
        // entry names are appended to it directly.
        String source = Environment.getExternalStorageDirectory() + separator + folderName + separator + fileName;
        String destination = Environment.getExternalStorageDirectory() + separator + folderName + separator;
        y34 unzipTarget = new y34(source, destination);
        try (FileInputStream fis = new FileInputStream(unzipTarget.a);
             ZipInputStream zis = new ZipInputStream(fis)) {
            // Entries are read in archive order. Any exception, such as a file entry whose parent
            // folder has not been created yet, jumps to the catch and leaves the remaining entries
            // unextracted.
            for ( ZipEntry ze; (ze = zis.getNextEntry()) != null; ) {
                Log.v("Decompress", "Unzipping " + ze.getName());
                // Entry names can hold ".." or absolute paths. Entries that resolve outside unzipTarget.b
                // are skipped, so nothing is written beyond it.
                if (!isInsideDestination(String.valueOf(unzipTarget.b), ze.getName())) {
                    Log.w("Decompress", "Skipping entry outside destination: " + ze.getName());
                    zis.closeEntry();
                    continue;
                }
                // Directory entries are passed to unzipTarget.a. File entries are copied in
                // 1024-byte chunks until read returns -1 at the end of the entry.
                if (ze.isDirectory()) {
                    unzipTarget.a(ze.getName());
                } else {
                    byte[] buffer = new byte[1024];
                    int count;
                    try (FileOutputStream fout = new FileOutputStream(unzipTarget.b + ze.getName());
                         BufferedOutputStream bufout = new BufferedOutputStream(fout)) {
                        while ((count = zis.read(buffer)) != -1) {
                            bufout.write(buffer, 0, count);
                        }
                        bufout.close();
                        zis.closeEntry();
                        fout.close();
                    }
                }
            }
            zis.close();
            Log.d("Unzip", "Unzipping complete. path :  " + unzipTarget.b);
        } catch (Exception e) {
            Log.e("Decompress", "unzip", e);
            Log.d("Unzip", "Unzipping failed");
        }
    }

    /**
     * Canonical paths resolve "." and "..". For base "/sdcard/Edge Screen S9/" and name
     * "../x.jpg", the target becomes "/sdcard/x.jpg", which fails the prefix test. Appending
     * File.separator stops a sibling such as "/sdcard/Edge Screen S9x" from counting as inside.
     */
    private boolean isInsideDestination(String base, String name) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        String targetPath = new File(base, name).getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Continues only when a network is active and one ping to google.com succeeds; otherwise it
     * shows the connection toast. When no download is needed, it unzips the existing archive if
     * the set is incomplete, and opens image selection.
     */
    public void startDownload(final qz3 request) {
        boolean isInternetPresent;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        isInternetPresent = networkinfo != null && networkinfo.isConnected();

        // Without an active, connected network the ping is skipped and only the toast is shown.
        if (isInternetPresent) {
            // The ping runs off the main thread, and its answer is handled back on it.
            new Thread(() -> {
                Runtime runtime = Runtime.getRuntime();
                boolean isConnected = false;
                try {
                    // waitFor waits until ping exits, and exit value 0 means a reply came back. An IO
                    // or interrupt error leaves isConnected false.
                    Process ipProcess = runtime.exec("/system/bin/ping -c 1 google.com");
                    int exitValue = ipProcess.waitFor();

                    isConnected = (exitValue == 0);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Copied into an effectively final local so the UI lambda can capture it.
                boolean pinged = isConnected;
                runOnUiThread(() -> {
                    // The screen may have closed while ping ran, releasing the download manager.
                    if (isDestroyed()) {
                        return;
                    }
                    if (pinged) {
                        downloadManager.a("query(...) called on a released ThinDownloadManager.");
                        int stateDownload = downloadManager.a.a(downloadId);
                        // The download step runs only when the state read for downloadId is 64 and
                        // the image folder fails the count test. Then the archive is fetched if it
                        // is missing, or the existing archive is extracted.
                        if (stateDownload == 64 && isImageSetIncomplete()) {
                            if (!backgroundZipExists()) {
                                // Further taps do nothing while this download runs; only the
                                // failure callback turns the button back on.
                                actionButton.setEnabled(false);
                                Log.d("DownloadImage", "need download");
                                downloadManager.a("add(...) called on a released ThinDownloadManager.");
                                // The request from initViews is a final local and never null, so
                                // only another caller passing null reaches this throw, which
                                // nothing here catches.
                                if (request == null) {
                                    throw new IllegalArgumentException("DownloadRequest cannot be null");
                                }
                                // DownloadListener matches request.c against this returned id.
                                downloadId = downloadManager.a.a(request);
                            } else {
                                Log.d("DownloadImage", "extracted");
                                unzipBackground();
                                openSelectImage();
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            actionButton.setEnabled(true);
                            openSelectImage();
                            Log.d("DownloadImage", "full image");
                        }
                    } else {
                        Toast.makeText(DownloadImage.this, getString(R.string.dialog_internet_connect_title), Toast.LENGTH_SHORT).show();
                    }
                });
            }).start();
        } else {
            Toast.makeText(DownloadImage.this, getString(R.string.dialog_internet_connect_title), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The release runs only when downloadManager.a() returns false. Afterwards
        // downloadManager.a is null, so any later access through it would throw, which is why the
        // ping callback checks isDestroyed first.
        if (!downloadManager.a()) {
            downloadManager.a.a();
            downloadManager.a = null;
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ig.a(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getAttributes().windowAnimations = R.style.custom_animation_ac;
        setContentView(R.layout.activity_download_image);
        initViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, including after the permission dialog closes, so folder
     * creation and the completeness check repeat once access is granted. Any exception is
     * swallowed and the screen stays open.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Check Permissions Now
                if (needsStoragePermission()) {
                    // The request code 2002 is matched in onRequestPermissionsResult. Returning
                    // here delays the folder and completeness steps until the next resume.
                    ActivityCompat.requestPermissions(this, storagePermissions, 2002);
                    return;
                } else {
                    File dir = new File(Environment.getExternalStorageDirectory(), folderName);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                }

                // A complete set on disk skips the download screen entirely.
                if (!isImageSetIncomplete()) {
                    openSelectImage();
                }

            } else {
                File dir = new File(Environment.getExternalStorageDirectory(), folderName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                if (!isImageSetIncomplete()) {
                    openSelectImage();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If either permission is still missing after the dialog, the user sees a toast, t64.a is
        // called with two action strings, and the screen closes. When access is granted, nothing
        // happens here and onResume continues the flow.
        switch (requestCode) {
            case 2002:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (needsStoragePermission()) {
                        Toast.makeText(this, getString(R.string.grant_permission), Toast.LENGTH_SHORT).show();
                        t64.a("ACTION_UPDATE_LOAD_DIR", this);
                        t64.a("ACTION_UPDATE_LOAD_ACTION_DIR", this);
                        finish();
                    }
                }
                break;
        }

    }

    // True when the background folder is missing or does not hold the full image set
    public boolean isImageSetIncomplete() {
        int folderSize = 0;
        try {
            String destination = Environment.getExternalStorageDirectory() + separator + folderName + separator + subFolderName + separator;
            Uri destinationUri = Uri.parse(destination);
            File backgroundsFolder = new File(destinationUri.getPath());
            // listFiles returns null for a missing folder, which throws here and counts as
            // incomplete. Files are counted in pairs: 78 or 79 files give 39 and 80 or 81 give 40,
            // which are complete, while 77 gives 38 and 82 gives 41, which are incomplete.
            folderSize = backgroundsFolder.listFiles().length / 2;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return true;
        }
        return !(folderSize == 39 || folderSize == 40);
    }

    public boolean needsStoragePermission() {
        // Check if permissions permitted
        boolean wrtPer = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        boolean readPer = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

        return (wrtPer || readPer);
    }

    /**
     * Uses the same archive path that initViews downloads to. Only existence is checked, not size
     * or content.
     */
    public boolean backgroundZipExists() {
        String destination = Environment.getExternalStorageDirectory() + separator + folderName + separator + fileName;
        Uri destinationUri = Uri.parse(destination);
        File zipFile = new File(destinationUri.getPath());
        if (zipFile.exists()) {
            Log.d("DownloadImage", "exists");
            return true;
        }
        return false;
    }

    /**
     * Starts the selection screen with NEW_TASK | SINGLE_TOP, then finishes this one so Back does
     * not return to it.
     */
    public void openSelectImage() {
        Intent intent = new Intent(this, SellectImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
        finish();
    }

    /**
     * For example, totalBytes 2,500,000 at 40 gives downloadBytes 1,000,000 and "1.0/2.5MB".
     * totalBytes 5,000 at 50 gives 2,500 and "2.5/5.0Kb". totalBytes 800 at 25 gives "200/800".
     * Units are 1000-based, the decimal mark follows the default locale, and the long
     * multiplication keeps large sizes from overflowing int.
     */
    @SuppressLint("DefaultLocale")
    public final String formatProgress(int downloadProgress, long totalBytes) {
        long downloadBytes = (totalBytes * downloadProgress) / 100;
        if (totalBytes >= 1000000) {
            return sh.a("").append(String.format("%.1f", (float) downloadBytes / 1000000)).append("/")
                    .append(String.format("%.1f", (float) totalBytes / 1000000)).append("MB").toString();
        }
        if (totalBytes >= 1000) {
            return sh.a("").append(String.format("%.1f", (float) downloadBytes / 1000)).append("/")
                    .append(String.format("%.1f", (float) totalBytes / 1000)).append("Kb").toString();

        } else {
            return "" + downloadBytes + "/" + totalBytes;
        }
    }
}
