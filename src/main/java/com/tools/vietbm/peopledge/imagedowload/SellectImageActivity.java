/*
 * Shows a strip of 39 background thumbnails from the extracted folder, previews the one tapped,
 * and saves its path to preferences when the set button is pressed. onCreate builds paired URI
 * lists, loads the saved background in a LoadBitmapTask, adds one ImageView per pair and writes a
 * .nomedia marker. Results for request code 12457 are also previewed and become the selection.
 * onResume sends the user back to DownloadImage whenever the folder's file count is off.
 */
package com.tools.vietbm.peopledge.imagedowload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SellectImageActivity extends a04 {
    public AppCompatImageView previewImage;
    public Context context;
    public q34 preferences;
    public String selectedPath;
    public String appFolderName = "Edge Screen S9";
    public String backgroundFolderName = "background";
    public String separator = "/";
    /**
     * Both lists are static and rebuilt by each buildImageUris call. Index i in both lists refers
     * to the same image: the background and its thumbnail.
     */
    public static ArrayList<Uri> backgroundUris;
    public static ArrayList<Uri> thumbnailUris;

    /**
     * The literal path matches appFolderName and backgroundFolderName. A .nomedia file makes
     * Android's media scanner skip the folder. It also counts toward the folder's file total, so
     * 78 images plus this file give 79, which still halves to 39.
     */
    public void createNoMediaFile() {
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/Edge Screen S9/background/");
            if (!myDir.isDirectory()) {
                myDir.mkdirs();
            }
            File nomedia = new File(myDir, ".nomedia");
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void buildImageUris() {
        backgroundUris = new ArrayList<>();
        thumbnailUris = new ArrayList<>();
        File sdCardRoot = Environment.getExternalStorageDirectory();
        // First come 12 pairs of c backgrounds with d thumbnails, then 27 pairs of a and b, 39 in
        // all, which is the count onCreate's loop relies on.
        for (int i = 1; i <= 12; i++) {
            //source background image
            Uri backgroundUri = Uri.parse(sdCardRoot + separator + appFolderName + separator + backgroundFolderName + separator + "c" + i + ".jpg");
            backgroundUris.add(backgroundUri);
            //source thumbnail image
            Uri thumbnailUri = Uri.parse(sdCardRoot + separator + appFolderName + separator + backgroundFolderName + separator + "d" + i + ".jpg");
            thumbnailUris.add(thumbnailUri);

        }
        for (int i = 1; i <= 27; i++) {
            Uri backgroundUri = Uri.parse(sdCardRoot + separator + appFolderName + separator + backgroundFolderName + separator + "a" + i + ".jpg");
            backgroundUris.add(backgroundUri);
            Uri thumbnailUri = Uri.parse(sdCardRoot + separator + appFolderName + separator + backgroundFolderName + separator + "b" + i + ".jpg");
            thumbnailUris.add(thumbnailUri);

        }
    }

    public void checkBackgroundReady() {
        try {
            String desBg = Environment.getExternalStorageDirectory() + separator + appFolderName + separator + backgroundFolderName + separator;
            Uri destinationUri = Uri.parse(desBg);
            File backgroundsFolder = new File(destinationUri.getPath());
            // 39 or 40 after halving counts as ready, the same rule as
            // DownloadImage.isImageSetIncomplete. A missing folder makes listFiles return null;
            // the exception is logged and no redirect happens.
            int folderSize = backgroundsFolder.listFiles().length / 2;
            if (!(folderSize == 39 || folderSize == 40)) {
                Intent intent = new Intent(context, DownloadImage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12457 && resultCode == RESULT_OK) {
            if (data != null) {
                String mSelectedImagePath = "";
                // Tries l04.b first and l04.a only if it throws. If both throw, the path stays ""
                // and is still stored, and the set button's isEmpty check then ignores it.
                try {
                    mSelectedImagePath = l04.b(SellectImageActivity.this, data.getData());
                } catch (Exception e) {
                    try {
                        mSelectedImagePath = l04.a(SellectImageActivity.this, data.getData());
                    } catch (Exception ae) {
                        try {
                            ae.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }

                this.selectedPath = mSelectedImagePath;
                Glide.with(context).load(mSelectedImagePath).into(previewImage);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sellect_background_activity);
        context = this;
        preferences = t64.d(context);
        previewImage = findViewById(R.id.imgBackground);
        LinearLayout layout = findViewById(R.id.linner_image_thumb);
        TextView btnSetBG = findViewById(R.id.btn_set_bg);
        buildImageUris();
        String currentPath = l04.a(preferences, "com.example.tools.edge.background_path", "");
        // Loads the saved background off the main thread. An empty saved value makes the task fall
        // back to t64.a(context).
        new LoadBitmapTask(currentPath).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        RequestOptions options = RequestOptions.centerCropTransform();
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and the 150 size are raw pixels, and all thumbnails share this one params
        // object.
        lparams.setMargins(16, 20, 16, 30);
        lparams.height = 150;
        lparams.width = 150;


        // 39 matches the list size from buildImageUris; a larger count would throw
        // IndexOutOfBoundsException.
        int thumbnailCount = 39;
        for (int i = 0; i < thumbnailCount; i++) {
            String thumbPath = thumbnailUris.get(i).getPath();
            final String bgPath = backgroundUris.get(i).getPath();
            ImageView iv = new ImageView(this);
            iv.setId(i);
            Glide.with(context).load(thumbPath).apply(options).into(iv);
            iv.setLayoutParams(lparams);
            layout.addView(iv);
            // Each listener captures its own bgPath, so each thumbnail previews its own full-size
            // image and sets it as the selection.
            iv.setOnClickListener(v -> {
                selectedPath = bgPath;
                Glide.with(context).load(bgPath).into(previewImage);
            });
        }
        btnSetBG.setOnClickListener(v -> {
            // selectedPath stays null until a thumbnail or a result sets it, so the button does
            // nothing before a choice.
            if (!TextUtils.isEmpty(selectedPath)) {
                Toast.makeText(context, getString(R.string.set_background), Toast.LENGTH_SHORT).show();
                l04.b(preferences, "com.example.tools.edge.background_path", selectedPath);
                t64.a("ACTION_UPDATE_BACKGROUND_PATH", context);
            }
        });
        // Runs on each onCreate, but creates the folder and file only when absent.
        createNoMediaFile();
    }
    @SuppressLint("StaticFieldLeak")
    public class LoadBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        public String path;

        public LoadBitmapTask(String path) {
            this.path = path;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Returns null once the activity context is gone, a bitmap for a non-empty path, and
            // otherwise the default from t64.a(context).
            return (context != null)
                    ? (path != null && !path.equals(""))
                    ? t64.a(context, path)
                    : t64.a(context)
                    : null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            t64.a(previewImage, bitmap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks on every resume, so a folder that changed while the user was away sends them
        // to DownloadImage.
        checkBackgroundReady();
    }
}
