/*
 * Binds the NewFolderAppsActivity layout's progress bar and folder-name field by id, checking each
 * view's type. The string passed with each lookup names the field when it fails. unbind leaves
 * both fields assigned.
 */
package selsalor.edgeview.appsedge.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;

public class NewFolderAppsActivity_ViewBinding implements Unbinder {
    public NewFolderAppsActivity_ViewBinding(NewFolderAppsActivity target, View source) {
        target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'",
                GoogleProgressBar.class);
        target.edt_folder_name = Utils.findRequiredViewAsType(source, R.id.edt_folder_name, "field 'edt_folder_name'",
                AppCompatEditText.class);
    }

    @Override
    public void unbind() {
    }
}
