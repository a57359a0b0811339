/*
 * Requests one of three permission sets at runtime, with no dialog of its own, chosen by the
 * BUNDLE_ID_DIALOG extra: type 3 for SMS and contacts, 5 for phone calls, and 7 for storage and
 * audio. The request is made from onResume only when something in the set is missing. Each result
 * finishes the activity, after t64.a calls that follow a full grant. Every destroy calls t64.a
 * with ACTION_SHOW_EDGE_VIEW.
 */
package com.tools.vietbm.peopledge.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

public class DialogActivityRequestPermission extends AppCompatActivity {

    public int requestType;
    /**
     * Each array pairs with one request code: this one with 2025, callPermissions with 2026, and
     * mediaPermissions with 2027.
     */
    public String[] smsAndContactPermissions = new String[]{Manifest.permission.READ_SMS,
            Manifest.permission.READ_CONTACTS};
    public String[] callPermissions = new String[]{Manifest.permission.CALL_PHONE};
    public String[] mediaPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS};

    /**
     * True if either READ_SMS or READ_CONTACTS is missing, so a missing contacts permission alone
     * keeps it true.
     */
    public boolean lacksSmsPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True if any of the four media entries is missing; all four must be granted for it to return
     * false.
     */
    public boolean lacksMediaPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ig.a(newBase));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getAttributes().windowAnimations = R.style.custom_animation_ac;
        if (getIntent().getExtras() != null) {
            // Without extras requestType stays 0, which matches none of the branches in onResume.
            requestType = getIntent().getExtras().getInt("BUNDLE_ID_DIALOG");
        }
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
        if (requestCode == 2025) {
            // Checks the current state rather than grantResults, so both entries must now be held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !lacksSmsPermission()) {
                t64.a("ACTION_UPDATE_MESSAGE", this);
                t64.a("ACTION_UPDATE_PEOPLE_EDGE_VIEW", this);
            }
        } else if (requestCode == 2027) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !lacksMediaPermission()) {
                t64.a("ACTION_UPDATE_VOICE_RECORD", this);
            }
        }
        // Reached for every request code, whether granted or denied.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the needed set is already held, no request is made, and so no result callback
        // follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestType == 3) {
            if (lacksSmsPermission()) {
                ActivityCompat.requestPermissions(this, smsAndContactPermissions, 2025);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestType == 5) {
            // CALL_PHONE is a single entry, so it is checked inline instead of through a helper.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, callPermissions, 2026);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestType == 7) {
            if (lacksMediaPermission()) {
                ActivityCompat.requestPermissions(this, mediaPermissions, 2027);
            }
        }
    }
}
