/*
 * Runs when the dialog's OK button is pressed. It reads the trimmed text, acts on the path in the
 * activity's contain_dialog according to c, then hands ACTION_UPDATE_LOAD_DIR to t64.a with the
 * activity.
 */
package com.google.android.gms.dynamic;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.tools.vietbm.peopledge.activity.DialogActivityCustom;

import java.io.File;

/**
 * The OK button of DialogActivityCustom: dialog 1 makes a folder of the typed name in the folder
 * the dialog names, dialog 2 gives the file the dialog names the typed name. The file browser then
 * reloads.
 */
public class z24 implements DialogInterface.OnClickListener {
    public DialogActivityCustom a;
    public AppCompatEditText b;
    public int c;

    public z24(DialogActivityCustom activity, AppCompatEditText editText, int dialogId) {
        a = activity;
        b = editText;
        c = dialogId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = b.getText().toString().trim();
        // A blank or all-space name changes nothing and sends no reload.
        if (name.isEmpty()) {
            return;
        }
        File file = new File(a.contain_dialog);
        if (c == 1) {
            new File(file, name).mkdirs();
        } else if (c == 2) {
            // The new name stays in the same parent folder: "/sdcard/a.txt" with "b.txt" becomes
            // "/sdcard/b.txt".
            file.renameTo(new File(file.getParentFile(), name));
        }
        // Any c other than 1 or 2 changes no file but still sends the reload.
        t64.a("ACTION_UPDATE_LOAD_DIR", a);
    }
}
