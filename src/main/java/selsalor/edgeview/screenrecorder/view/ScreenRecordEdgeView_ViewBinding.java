/*
 * Wires a screen-record edge view to its child views. The constructor looks up eight views by
 * resource id inside the given root and stores each one, cast to the stated widget type, in a
 * field of the target. Unbinding does nothing, so the target keeps these references.
 */
package selsalor.edgeview.screenrecorder.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class ScreenRecordEdgeView_ViewBinding implements Unbinder
{
	/**
	 * Each lookup throws an exception naming the quoted field if the id is absent or the view has
	 * another type, so a layout missing any of these ids cannot be bound.
	 */
	public ScreenRecordEdgeView_ViewBinding(ScreenRecordEdgeView screenRecordEdgeView, View view) {
		screenRecordEdgeView.btnEdit = Utils.findRequiredViewAsType(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
		screenRecordEdgeView.record_info_contain = Utils.findRequiredView(view, R.id.record_info_contain, "field 'record_info_contain'");
		screenRecordEdgeView.rq_root_view = Utils.findRequiredViewAsType(view, R.id.request_permision_root_view, "field 'rq_root_view'", LinearLayout.class);
		screenRecordEdgeView.rq_content = Utils.findRequiredViewAsType(view, R.id.permision_content, "field 'rq_content'", TextView.class);
		screenRecordEdgeView.rq_btn = Utils.findRequiredViewAsType(view, R.id.btn_rq_permision, "field 'rq_btn'", AppCompatButton.class);
		screenRecordEdgeView.recordButton = Utils.findRequiredViewAsType(view, R.id.recordButton, "field 'recordButton'", AppCompatImageView.class);
		screenRecordEdgeView.stopButton = Utils.findRequiredViewAsType(view, R.id.stopButton, "field 'stopButton'", TextView.class);
		screenRecordEdgeView.pauseResumeButton = Utils.findRequiredViewAsType(view, R.id.pauseResumeButton, "field 'pauseResumeButton'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
