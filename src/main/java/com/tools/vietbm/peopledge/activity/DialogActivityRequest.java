/*
 * Shows a title and message from intent extras with one grant button whose action depends on
 * id_dialog. Id 1 opens the system accessibility settings, id 2 asks the user to enable
 * LockScreenAdmin as a device administrator, and any other id starts nothing. Every dismissal
 * finishes the activity, so it lives only as long as its dialog.
 */
package com.tools.vietbm.peopledge.activity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.dynamic.ig;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.receiver.LockScreenAdmin;

public class DialogActivityRequest extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getAttributes().windowAnimations = R.style.custom_animation_ac;
        if (getIntent().getExtras() != null) {
            title_dialog = getIntent().getExtras().getString("BUNDLE_TITLE_DIALOG");
            contain_dialog = getIntent().getExtras().getString("BUNDLE_CONTAIN_DIALOG");
            id_dialog = getIntent().getExtras().getInt("BUNDLE_ID_DIALOG");
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title_dialog);
            builder.setMessage(contain_dialog);
            builder.setPositiveButton(getString(R.string.grant_permission), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The default branch returns before finish(), but a positive click still
                    // dismisses the AlertDialog, and the dismiss listener then finishes the
                    // activity.
                    switch (id_dialog) {
                        case 1:
                            startActivity(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS));
                            break;
                        case 2:
                            try {
                                // Names LockScreenAdmin as the receiver the system should activate
                                // as device administrator.
                                ComponentName adminReceiver = new ComponentName(DialogActivityRequest.this, LockScreenAdmin.class);
                                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
                                // This explanation string appears on the system's add-admin
                                // screen.
                                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                                        getString(R.string.enable_admin_instructions));
                                startActivityForResult(intent, 959);
                            } catch (Exception ignored) {
                            }
                            break;
                        default:
                            return;
                    }
                    // Finishes right after starting the settings or admin screen, so returning
                    // from it does not land back on this dialog.
                    finish();
                }
            });
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            // If the dialog cannot be built or shown, the activity ends immediately.
            finish();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ig.a(newBase));
    }

    /**
     * Read from BUNDLE_ID_DIALOG; without extras it stays 0, which the click switch treats as the
     * default case.
     */
    public int id_dialog;
    public String title_dialog;
    public String contain_dialog;

    @Override
    public void onResume() {
        super.onResume();
    }
}
