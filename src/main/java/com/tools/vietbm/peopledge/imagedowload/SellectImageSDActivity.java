/*
 * Lets the user preview a chosen background and save its path in preferences, and requires write
 * access to external storage. onCreate loads the saved background through LoadBitmapTask on the
 * serial executor. A result for request code 12457 resolves the returned Uri into a path and
 * queues another task. The start button stores a non-empty selection and calls t64.a with an
 * update action. onResume requests the permission on M and above, and a refusal closes the screen.
 */
package com.tools.vietbm.peopledge.imagedowload;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

public class SellectImageSDActivity extends AppCompatActivity {
    public AppCompatImageView previewImage;
    public Context context;
    public q34 preferences;
    public String selectedPath;
    /**
     * Only write access is requested, and needsStoragePermission checks that same single
     * permission.
     */
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public boolean needsStoragePermission() {
        // Check if permissions permitted
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12457 && resultCode == RESULT_OK) {
            if (data != null) {
                String mSelectedImagePath = "";
                // Tries l04.b first and l04.a only if it throws; if both fail the path stays "".
                try {
                    mSelectedImagePath = l04.b(SellectImageSDActivity.this, data.getData());
                } catch (Exception e) {
                    try {
                        mSelectedImagePath = l04.a(SellectImageSDActivity.this, data.getData());
                    } catch (Exception ae) {
                        try {
                            ae.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }


                // An empty path is stored too, and the start button's isEmpty check skips saving
                // it. A task given "" falls back to t64.a(context).
                this.selectedPath = mSelectedImagePath;
                // SERIAL_EXECUTOR queues this behind the task started in onCreate, so the picked
                // image is applied to the preview last.
                new LoadBitmapTask(mSelectedImagePath).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sellect_background_sd_activity);
        context = this;
        preferences = t64.d(this);
        previewImage = findViewById(R.id.imgBackground);
        TextView startBtn = findViewById(R.id.btn_welcome_start);
        TextView selectPhotoBtn = findViewById(R.id.btn_sellect_gallery);
        String currentPath = l04.a(preferences, "com.example.tools.edge.background_path", "");
        // The serial executor runs tasks one at a time in submission order.
        new LoadBitmapTask(currentPath).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        startBtn.setOnClickListener(v -> {
            // selectedPath is null until onActivityResult runs, so nothing is saved before a pick.
            if (!TextUtils.isEmpty(selectedPath)) {
                Toast.makeText(SellectImageSDActivity.this, getString(R.string.set_background), Toast.LENGTH_SHORT).show();
                l04.b(preferences, "com.example.tools.edge.background_path", selectedPath);
                t64.a("ACTION_UPDATE_BACKGROUND_PATH", SellectImageSDActivity.this);
            }
        });

        selectPhotoBtn.setOnClickListener(v -> t64.a(SellectImageSDActivity.this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the permission is still missing after the dialog, the screen closes. A grant needs no
        // action here.
        switch (requestCode) {
            case 2002:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (needsStoragePermission()) {
                        finish();
                    }
                }
                break;
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class LoadBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        public String path;

        public LoadBitmapTask(String path) {
            this.path = path;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Returns null once the context is gone, a bitmap for a non-empty path, and otherwise
            // the default from t64.a(context).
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

    /**
     * Runs on every resume, including after the dialog. Before M, permissions are granted at
     * install, so no request is made.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (needsStoragePermission()) {
                ActivityCompat.requestPermissions(this, storagePermissions, 2002);
                return;
            }
        }
    }

}
