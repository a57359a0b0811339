/*
 * Fills the activity's view fields from a view hierarchy with one Utils.findRequiredViewAsType
 * call per field; each call gives an id, a description for the error message and the expected
 * class. ButterKnife.bind(this) in WaitingSettingsActivity creates this class with the window's
 * decor view as source, before either setup method runs. unbind does nothing, so the fields keep
 * their views.
 */
package com.tools.vietbm.peopledge.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.gregacucnik.EditableSeekBar;
import com.tools.vietbm.peopledge.R;

public class WaitingSettingsActivity_ViewBinding implements Unbinder {

  public WaitingSettingsActivity_ViewBinding(WaitingSettingsActivity target,
      View source) {
    target.rdGroupChooseWaitingSide = Utils
        .findRequiredViewAsType(source, R.id.rdGroupChooseWaitingSide, "field 'rdGroupChooseWaitingSide'",
            RadioGroup.class);
    // Several layout ids differ from the field names (cb_visible_handle, seek_handle_width,
    // seek_hande_height, seek_handle_offset, rl_sellect_color_handle). Renaming a layout id
    // therefore needs a matching change here, or binding fails at runtime.
    target.cb_visible_waiting_right = Utils
        .findRequiredViewAsType(source, R.id.cb_visible_handle, "field 'cb_visible_waiting_right'",
            SwitchCompat.class);
    target.seek_waiting_right_width = Utils
        .findRequiredViewAsType(source, R.id.seek_handle_width, "field 'seek_waiting_right_width'",
            EditableSeekBar.class);
    target.seek_waiting_right_height = Utils
        .findRequiredViewAsType(source, R.id.seek_hande_height, "field 'seek_waiting_right_height'",
            EditableSeekBar.class);
    target.seek_waiting_right_position = Utils
        .findRequiredViewAsType(source, R.id.seek_handle_offset, "field 'seek_waiting_right_position'",
            EditableSeekBar.class);
    target.rl_color_waiting_right_sellect = Utils
        .findRequiredViewAsType(source, R.id.rl_sellect_color_handle, "field 'rl_color_waiting_right_sellect'",
            RelativeLayout.class);
    target.color_waiting_right = Utils
        .findRequiredViewAsType(source, R.id.color_waiting_right, "field 'color_waiting_right'",
            TextView.class);
    target.sw_enable_border = Utils.findRequiredViewAsType(source,
        R.id.sw_enable_border, "field 'sw_enable_border'",
        SwitchCompat.class);
    target.sw_enable_vibrate = Utils.findRequiredViewAsType(source,
        R.id.sw_enable_vibrate, "field 'sw_enable_vibrate'",
        SwitchCompat.class);
    target.sw_enable_show_when_touch = Utils.findRequiredViewAsType(source,
        R.id.sw_enable_show_when_touch, "field 'sw_enable_show_when_touch'",
        SwitchCompat.class);
    target.tv_vibration_strength = Utils.findRequiredViewAsType(source,
        R.id.tv_vibration_strength, "field 'tv_vibration_strength'",
        TextView.class);
    target.rl_vibration_strength = Utils.findRequiredViewAsType(source,
        R.id.rl_vibration_strength, "field 'rl_vibration_strength'",
        RelativeLayout.class);

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, which stops
    // onCreate before any setup; the ad view is as required as the others.
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mBannerAd'", AdView.class);
  }

  /**
   * Clears no field and removes no listener, and the activity discards the Unbinder returned by
   * ButterKnife.bind.
   */
  @Override
  public void unbind() {
  }
}
