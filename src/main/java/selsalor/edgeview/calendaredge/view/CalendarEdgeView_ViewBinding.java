/*
 * ButterKnife.bind finds this class from the target's class name plus _ViewBinding and calls its
 * (target, View) constructor, which copies each view from the inflated layout into
 * CalendarEdgeView's public fields.
 */
package selsalor.edgeview.calendaredge.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class CalendarEdgeView_ViewBinding implements Unbinder {

	/**
	 * Each lookup throws an exception whose message includes the quoted field description when the
	 * id is absent from source or the view has another type, so layout ids and field types must
	 * stay in step. selected_app comes from R.id.container, and info_contain is bound as a plain
	 * View.
	 */
	public CalendarEdgeView_ViewBinding(final CalendarEdgeView target, View source) {
		target.mListViewEvent = Utils.findRequiredViewAsType(source, R.id.event_list_view, "field 'mListViewEvent'", RecyclerView.class);
		target.mToday = Utils.findRequiredViewAsType(source, R.id.day_of_week, "field 'mToday'", TextView.class);
		target.today_schedule = Utils.findRequiredViewAsType(source,R.id.today_schedule,"field 'today_schedule'",TextView.class);
		target.mAccTitle = Utils.findRequiredViewAsType(source, R.id.title_account_name, "field 'mAccTitle'", TextView.class);
		target.changeAccCalendar = Utils.findRequiredViewAsType(source, R.id.btn_change_acount_calendar, "field 'changeAccCalendar'", TextView.class);
		target.createEvent = Utils.findRequiredViewAsType(source, R.id.btn_event_create, "field 'createEvent'", AppCompatImageView.class);
		target.info_contain = Utils.findRequiredView(source, R.id.info_contain, "field 'info_contain'");

		target.rq_root_view = Utils.findRequiredViewAsType(source, R.id.request_permision_root_view, "field 'rq_root_view'", LinearLayout.class);
		target.rq_content = Utils.findRequiredViewAsType(source, R.id.permision_content, "field 'rq_content'", TextView.class);
		target.rq_btn = Utils.findRequiredViewAsType(source, R.id.btn_rq_permision, "field 'rq_btn'", AppCompatButton.class);
		target.noEvent = Utils.findRequiredViewAsType(source, R.id.tv_no_event, "field 'noEvent'", TextView.class);
		target.selected_app = Utils.findRequiredViewAsType(source, R.id.container, "field 'selected_app'", ConstraintLayout.class);
	}

	/**
	 * Empty, so the target's view fields keep their references after unbind.
	 */
	@Override
	public void unbind() {
	}
}
