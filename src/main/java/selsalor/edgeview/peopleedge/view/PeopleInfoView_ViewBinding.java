/*
 * Fills each view field of a PeopleInfoView with the child of the given root that has the matching
 * layout id; ButterKnife.bind in init requests this.
 */
package selsalor.edgeview.peopleedge.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class PeopleInfoView_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent or the view has another type, so people_info_view must
   * hold all ten ids. Field names and ids differ: tv_phone reads tv_info_phone and icon_contact
   * reads info_icon.
   */
  public PeopleInfoView_ViewBinding(PeopleInfoView target, View source) {
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tv_phone'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_info_call, "field 'tv_call'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_info_message, "field 'tv_msg'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tv_name'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_viber = Utils.findRequiredViewAsType(source, R.id.tv_viber, "field 'tv_viber'", TextView.class);
    target.tv_skype = Utils.findRequiredViewAsType(source, R.id.tv_skype, "field 'tv_skype'", TextView.class);
    target.tv_whats_app = Utils.findRequiredViewAsType(source, R.id.tv_whats_app, "field 'tv_whats_app'", TextView.class);
    target.icon_contact = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'icon_contact'", AppCompatImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
