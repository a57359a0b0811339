/*
 * Finds the LinearLayout with id main_layout inside source and assigns it to the target's
 * mainLayout; findRequiredViewAsType throws if the view is missing or has another type. unbind
 * does nothing.
 */
package selsalor.edgeview.widgetedge.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

@SuppressWarnings("SpellCheckingInspection")
public class WidgetEdgeView_ViewBinding implements Unbinder {

    public WidgetEdgeView_ViewBinding(WidgetEdgeView target, View source) {
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
