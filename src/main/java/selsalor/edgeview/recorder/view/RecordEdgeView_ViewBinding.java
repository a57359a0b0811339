/*
 * Fills the view fields of a RecordEdgeView from its inflated layout, in the ButterKnife style,
 * using the same ids and types as the left-side panel's binding. Every field is assigned once, in
 * the constructor, by finding the view under source by resource id.
 */
package selsalor.edgeview.recorder.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class RecordEdgeView_ViewBinding implements Unbinder {
    /**
     * A missing id or a mismatched widget class makes the matching Utils call throw, so
     * construction either sets all nine fields or none past the failing one. The field-name string
     * appears only in that exception message.
     */
    public RecordEdgeView_ViewBinding(RecordEdgeView target, View source) {

        target.record_info_contain = Utils.findRequiredView(source, R.id.record_info_contain,"field 'record_info_contain'");
        target.rq_root_view = Utils.findRequiredViewAsType(source, R.id.request_permision_root_view, "field 'rq_root_view'", LinearLayout.class);
        target.rq_content = Utils.findRequiredViewAsType(source, R.id.permision_content, "field 'rq_content'", TextView.class);
        target.btn_edit_recorder = Utils.findRequiredViewAsType(source, R.id.btn_edit_recorder, "field 'btn_edit_recorder'", TextView.class);
        target.rq_btn = Utils.findRequiredViewAsType(source, R.id.btn_rq_permision, "field 'rq_btn'", AppCompatButton.class);
        target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", AppCompatImageView.class);
        target.stopButton = Utils.findRequiredViewAsType(source, R.id.stopButton, "field 'stopButton'", TextView.class);
        target.pauseResumeButton = Utils.findRequiredViewAsType(source, R.id.pauseResumeButton, "field 'pauseResumeButton'", TextView.class);
        target.txtTimer = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'txtTimer'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
