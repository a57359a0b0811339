/*
 * Fills the view fields of a WhatsAppEdgeActivity from its inflated layout, looking each one up by
 * resource id and casting it to the field's type. ButterKnife calls the constructor with the
 * activity and its root view. A missing or wrongly typed view makes the lookup throw with the
 * field named in the message, so the layout must hold all six ids.
 */
package selsalor.edgeview.whatsappedge.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class WhatsAppEdgeActivity_ViewBinding implements Unbinder {

  public WhatsAppEdgeActivity_ViewBinding(WhatsAppEdgeActivity target, View source) {
    target.sw_enable_one_line = Utils.findRequiredViewAsType(source, R.id.sw_enable_one_line, "field 'sw_enable_one_line'", SwitchCompat.class);
    target.tv_change_title = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tv_change_title'", TextView.class);
    target.tv_nodata_x = Utils.findRequiredViewAsType(source, R.id.tv_nodata_x, "field 'tv_nodata_x'", TextView.class);
    target.enable_whatsapp = Utils.findRequiredViewAsType(source, R.id.enable_whatsapp, "field 'enable_whatsapp'", AppCompatRadioButton.class);
    target.enable_yo_whatsapp = Utils.findRequiredViewAsType(source, R.id.enable_yo_whatsapp, "field 'enable_yo_whatsapp'", AppCompatRadioButton.class);
    target.radio_group_wa = Utils.findRequiredViewAsType(source, R.id.radio_group_wa, "field 'radio_group_wa'", RadioGroup.class);
  }

  /**
   * Leaves the target's fields as they are, so the bound views stay referenced after unbinding.
   */
  @Override
  public void unbind() {
  }
}
