/*
 * Fills a ScreenRecordEdgeViewLeft's public view fields by finding each child in source by id and
 * checking its type. It runs when ButterKnife.bind is called in initView, so the view's fields are
 * set before the receiver, the permission panel and the listeners use them.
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

public class ScreenRecordEdgeViewLeft_ViewBinding implements Unbinder {
    /**
     * ButterKnife's Utils throws when an id is missing or a view has the wrong class, naming the
     * quoted field; initView catches that, so the fields after the failing one stay null.
     */
    public ScreenRecordEdgeViewLeft_ViewBinding(ScreenRecordEdgeViewLeft target, View source) {
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        target.record_info_contain = Utils.findRequiredView(source, R.id.record_info_contain, "field 'record_info_contain'");
        target.rq_root_view = Utils.findRequiredViewAsType(source, R.id.request_permision_root_view, "field 'rq_root_view'", LinearLayout.class);
        target.rq_content = Utils.findRequiredViewAsType(source, R.id.permision_content, "field 'rq_content'", TextView.class);
        // rq_btn is the view with id btn_rq_permision, which onClick handles as the permission
        // button.
        target.rq_btn = Utils.findRequiredViewAsType(source, R.id.btn_rq_permision, "field 'rq_btn'", AppCompatButton.class);
        target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", AppCompatImageView.class);
        target.stopButton = Utils.findRequiredViewAsType(source, R.id.stopButton, "field 'stopButton'", TextView.class);
        target.pauseResumeButton = Utils.findRequiredViewAsType(source, R.id.pauseResumeButton, "field 'pauseResumeButton'", TextView.class);
    }

    /**
     * Does nothing, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
