/*
 * Copies each view the background settings screen needs from the inflated layout into the
 * activity's public fields, so ButterKnife.bind must run before any of them is read. Every lookup
 * is required: a missing id, or a view of another type, makes findRequiredViewAsType throw with
 * the field named in its message.
 */
package com.tools.vietbm.peopledge.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gregacucnik.EditableSeekBar;
import com.tools.vietbm.peopledge.R;

public class BackgroundSettingsActivity_ViewBinding implements Unbinder {
  public BackgroundSettingsActivity_ViewBinding(BackgroundSettingsActivity target, View source) {
    target.rdGroupChooseBackground = Utils.findRequiredViewAsType(source, R.id.rdGroupChooseBackground, "field 'rdGroupChooseBackground'", RadioGroup.class);
    target.selection_1 = Utils.findRequiredViewAsType(source, R.id.selection_1, "field 'selection_1'", RelativeLayout.class);
    target.selection_4 = Utils.findRequiredViewAsType(source, R.id.selection_4, "field 'selection_4'", RelativeLayout.class);
    target.selection_5 = Utils.findRequiredViewAsType(source, R.id.selection_5, "field 'selection_5'", RelativeLayout.class);
    target.color_background = Utils.findRequiredViewAsType(source, R.id.color_background, "field 'color_background'", TextView.class);
    target.seek_blur = Utils.findRequiredViewAsType(source, R.id.seek_blur, "field 'seek_blur'", EditableSeekBar.class);
    target.seek_opacity = Utils.findRequiredViewAsType(source, R.id.seek_opacity, "field 'seek_opacity'", EditableSeekBar.class);
    // The fourth radio button, rd_4, is the view stored as blurCheckBox.
    target.blurCheckBox = Utils.findRequiredViewAsType(source, R.id.rd_4, "field 'blurCheckBox'", AppCompatRadioButton.class);
    target.sw_dim_background = Utils.findRequiredViewAsType(source, R.id.sw_dim_background, "field 'sw_dim_background'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
  }
}
