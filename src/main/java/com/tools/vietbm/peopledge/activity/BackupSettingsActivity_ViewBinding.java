/*
 * Binds the backup screen's path label, its two action cards and its two progress bars from the
 * inflated layout into the activity's fields. Each id is required, so a missing view, or one of
 * the wrong type, throws during binding, with the field named in the message.
 */
package com.tools.vietbm.peopledge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;

public class BackupSettingsActivity_ViewBinding implements Unbinder {
  public BackupSettingsActivity_ViewBinding(BackupSettingsActivity target, View source) {
    target.backup_link = Utils.findRequiredViewAsType(source, R.id.backup_link, "field 'backup_link'", TextView.class);
    target.card_button_restore = Utils.findRequiredViewAsType(source, R.id.card_button_restore, "field 'card_button_restore'", CardView.class);
    target.card_button_backup = Utils.findRequiredViewAsType(source, R.id.card_button_backup, "field 'card_button_backup'", CardView.class);
    target.progress_loading_restore = Utils.findRequiredViewAsType(source, R.id.progress_loading_restore, "field 'progress_loading_restore'", GoogleProgressBar.class);
    target.progress_loading_backup = Utils.findRequiredViewAsType(source, R.id.progress_loading_backup, "field 'progress_loading_backup'", GoogleProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
