/*
 * Assigns CompassEdgeViewLeft's view fields from its inflated layout. ButterKnife.bind(this, this)
 * in that view's constructor finds this class by its name and passes the view as both target and
 * root.
 */
package selsalor.edgeview.compassedge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class CompassEdgeViewLeft_ViewBinding implements Unbinder {
	/**
	 * Looks up each id under the root view and stores the result in the matching public field of
	 * the target. The ruler fields are not bound here, because the ruler exists only after onClick
	 * inflates its stub.
	 */
	public CompassEdgeViewLeft_ViewBinding(CompassEdgeViewLeft compass_left_edge_contain, View view) {

		// compass_info_contain is declared as a plain View, so no cast is needed. The quoted text
		// names the field in the error that ButterKnife's Utils raises when the id is absent.
		compass_left_edge_contain.compass_info_contain = Utils.findRequiredView(view, R.id.compass_info_contain, "field 'compass_info_contain'");
		// The AsType lookups also cast to the given class, so a layout element of another type
		// fails here instead of at first use.
		compass_left_edge_contain.compass_edge_contain = Utils.findRequiredViewAsType(view, R.id.compass_edge_contain, "field 'compass_edge_contain'", RelativeLayout.class);
		compass_left_edge_contain.compass_degreeCircle = Utils.findRequiredViewAsType(view, R.id.compass_degreeCircle, "field 'compass_degreeCircle'", AppCompatImageView.class);
		compass_left_edge_contain.compass = Utils.findRequiredViewAsType(view, R.id.compass, "field 'compass'", AppCompatImageView.class);
		compass_left_edge_contain.compass_tvResult = Utils.findRequiredViewAsType(view, R.id.compass_tvResult, "field 'compass_tvResult'", TextView.class);
		compass_left_edge_contain.btn_enable_ruler = Utils.findRequiredViewAsType(view, R.id.btn_enable_ruler, "field 'btn_enable_ruler'", AppCompatImageView.class);
		compass_left_edge_contain.btn_enable_compass = Utils.findRequiredViewAsType(view, R.id.btn_enable_compass, "field 'btn_enable_compass'", AppCompatImageView.class);
		compass_left_edge_contain.compass_view_contain = Utils.findRequiredViewAsType(view, R.id.compass_view_contain, "field 'compass_view_contain'", FrameLayout.class);
	}

	@Override
	public void unbind() {
	}
}
