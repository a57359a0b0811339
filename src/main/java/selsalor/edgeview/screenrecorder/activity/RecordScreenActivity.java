/*
 * Hosts the screen-recorder settings screen. On creation it builds a toolbar with an Up arrow,
 * shows a ci4 fragment and asks for storage access. Permission answers come back through
 * onRequestPermissionsResult: for code 1000 it creates the recording folder, then it passes every
 * result on to permissionListener. requestAudioPermission lets other code ask for audio under its
 * own code and get the answer through that same listener.
 */
package selsalor.edgeview.screenrecorder.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.ci4;
import com.google.android.gms.dynamic.PermissionResultListener;
import com.tools.vietbm.peopledge.R;

import java.io.File;

public class RecordScreenActivity extends a04 {

    public PermissionResultListener permissionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_record_settings);
        setupToolbar();
        // This runs on every onCreate, including recreation, so a fresh ci4 replaces whatever
        // fragment sits in fragment_setting. It uses the platform fragment manager, not the
        // support one.
        getFragmentManager().beginTransaction().replace(R.id.fragment_setting, new ci4()).commit();
        // The returned boolean is dropped here; the real answer arrives later in
        // onRequestPermissionsResult under code 1000.
        checkStoragePermissions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                 finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public boolean checkStoragePermissions() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If either permission is missing, both are requested again together.
        if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this
                    , new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 1000);
            return false;
        } else return true;
    }

    public void noOp() {
        return;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1000) {
            // Only the first entry is checked, which is WRITE_EXTERNAL_STORAGE because it is
            // listed first in the request. An empty results array takes the else branch.
            if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                Log.d("RecordScreenActivity", "write storage Permission Denied");
            } else {
                Log.d("RecordScreenActivity", "write storage Permission granted");
                File folder = new File(Environment.getExternalStorageDirectory() +
                        File.separator + "//Edge Screen S9/screen recorder/");
                // The folder is made only when external storage is mounted, and only if it is not
                // already a directory.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (!folder.isDirectory()) {
                        folder.mkdirs();
                    }
                }
            }
        }

        // Every request code is forwarded, including 1000 and audio codes.
        if (permissionListener != null) {
            permissionListener.a(requestCode, permissions, grantResults);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops results from being forwarded.
     */
    public void setPermissionListener(PermissionResultListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * Nothing happens if audio is already granted. Otherwise requestCode returns through
     * onRequestPermissionsResult to the listener.
     */
    public void requestAudioPermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    requestCode);
        }
    }

    public void setupToolbar() {
        // If the toolbar view or the action bar is missing, the resulting exception is printed and
        // the screen opens without this setup.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.a_title_media_edge));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
