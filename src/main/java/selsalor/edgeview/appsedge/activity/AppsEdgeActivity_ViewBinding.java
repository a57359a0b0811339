/*
 * Binds the views of the AppsEdgeActivity layout into its fields. The constructor looks up each
 * view in source by id, checks it against the expected class and assigns it to the matching field
 * of target. The string passed with each lookup names that field, so a missing or mistyped view
 * fails with a message that points to the field. Once assigned, the fields stay in place.
 */
package selsalor.edgeview.appsedge.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;

public class AppsEdgeActivity_ViewBinding implements Unbinder {
    public AppsEdgeActivity_ViewBinding(AppsEdgeActivity target, View source) {
        target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'",
                GoogleProgressBar.class);
        target.tv_change_title = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tv_change_title'",
                TextView.class);
        target.tv_add_folder = Utils.findRequiredViewAsType(source, R.id.tv_add_folder, "field 'tv_add_folder'",
                TextView.class);
        target.sw_enable_one_line = Utils.findRequiredViewAsType(source, R.id.sw_enable_one_line, "field 'sw_enable_one_line'",
                SwitchCompat.class);
        // The field name differs from the id here: the view with id spIconPack is stored in
        // iconPacks.
        target.iconPacks = Utils.findRequiredViewAsType(source, R.id.spIconPack, "field 'iconPacks'",
                Spinner.class);
        target.change_ficon_group = Utils.findRequiredViewAsType(source, R.id.change_ficon_group, "field 'change_ficon_group'",
                RelativeLayout.class);
        target.icon_app = Utils.findRequiredViewAsType(source, R.id.icon_app, "field 'icon_app'",
                AppCompatImageView.class);
    }

    /**
     * Does nothing, so the bound views stay referenced by target after unbind.
     */
    @Override
    public void unbind() {
    }
}
