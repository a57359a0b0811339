/*
 * Fills WidgetActivity's three view fields from its layout for ButterKnife.bind, looking each up
 * by id and casting it. The field mainlayout comes from R.id.main_layout, so field and id names
 * differ; a missing or wrongly typed view throws with the field named.
 */
package selsalor.edgeview.widgetedge.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.vietbm.peopledge.R;

public class WidgetActivity_ViewBinding implements Unbinder {

  public WidgetActivity_ViewBinding(WidgetActivity target, View source) {
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainlayout'", LinearLayout.class);
    target.widget_scrool_view = Utils.findRequiredViewAsType(source, R.id.widget_scrool_view, "field 'widget_scrool_view'", ScrollView.class);
    target.add_widget = Utils.findRequiredViewAsType(source, R.id.add_widget, "field 'add_widget'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
  }
}
