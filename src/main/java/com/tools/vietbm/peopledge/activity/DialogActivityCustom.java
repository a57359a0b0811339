/*
 * Shows an input dialog built from intent extras. For dialog id 3 it shows no dialog and instead
 * requests storage permission from onResume. The OK button hands the activity, the text field and
 * the id to z24, and any dismissal of the dialog finishes the activity. A permission result makes
 * two t64.a calls only when both permissions are now held, then finishes. Every destroy ends with
 * a t64.a call carrying ACTION_SHOW_EDGE_VIEW.
 */
package com.tools.vietbm.peopledge.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.z24;
import com.tools.vietbm.peopledge.R;

public class DialogActivityCustom extends AppCompatActivity {
    public String title_dialog;
    public String contain_dialog;
    public int id_dialog;
    public String[] permissionsStorage = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getAttributes().windowAnimations = R.style.custom_animation_ac;
        // Without extras the three fields keep their defaults, a null title and body and id 0, so
        // the input dialog is still shown.
        if (getIntent().getExtras() != null) {
            title_dialog = getIntent().getExtras().getString("BUNDLE_TITLE_DIALOG");
            contain_dialog = getIntent().getExtras().getString("BUNDLE_CONTAIN_DIALOG");
            id_dialog = getIntent().getExtras().getInt("BUNDLE_ID_DIALOG");
        }
        // Dialog id 3 only asks for storage permission, which happens in onResume
        if (id_dialog != 3) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.include_edittext_view, null);
                AppCompatEditText editText = view.findViewById(R.id.edt_input);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // The inflated view is the dialog's content.
                builder.setView(view);
                // No title is set, so title and body share one message line pair, and a null part
                // prints as the text null.
                builder.setMessage(title_dialog + "\n" + contain_dialog);
                builder.setPositiveButton(android.R.string.ok, new z24(this, editText, id_dialog));
                // Fires after OK as well as on back or an outside touch, so the activity closes
                // together with its dialog.
                builder.setOnDismissListener(dialog -> finish());
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
                // If building or showing the dialog throws, the activity ends at once instead of
                // staying open with nothing on screen.
                finish();
            }
        }
    }

    public boolean lacksStoragePermission() {
        // True when either permission is missing; with write granted and read denied it still
        // returns true.
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ig.a(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        t64.a("ACTION_SHOW_EDGE_VIEW", this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2021) {
            // Re-checks both permissions instead of reading grantResults, so a partial grant sends
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !lacksStoragePermission()) {
                t64.a("ACTION_UPDATE_LOAD_DIR", this);
                t64.a("ACTION_UPDATE_LOAD_ACTION_DIR", this);
            }
        }
        // Runs for every request code and for a denial too, closing the activity after the system
        // prompt.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running in onResume repeats the request each time the activity returns to the front
        // while a permission is still missing; below API 23 nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && id_dialog == 3) {
            if (lacksStoragePermission()) {
                ActivityCompat.requestPermissions(this, permissionsStorage, 2021);
            }
        }
    }
}
