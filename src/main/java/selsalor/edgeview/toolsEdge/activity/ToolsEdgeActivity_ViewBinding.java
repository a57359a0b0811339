/*
 * Binds four views of the tools edge screen (the loading bar, a title label, the one-line switch
 * and the change-title label) into the activity's fields by resource id.
 */
package selsalor.edgeview.toolsEdge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;

public class ToolsEdgeActivity_ViewBinding implements Unbinder
{
	/**
	 * ButterKnife.bind in the activity finds this class by its name and calls this constructor
	 * with the window's root view; any missing id makes it throw.
	 */
	public ToolsEdgeActivity_ViewBinding(ToolsEdgeActivity toolsEdgeActivity, View view) {
		toolsEdgeActivity.progress_loading = Utils.findRequiredViewAsType(view, R.id.progress_loading, "field 'progress_loading'", GoogleProgressBar.class);
		toolsEdgeActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
		toolsEdgeActivity.sw_enable_one_line = Utils.findRequiredViewAsType(view, R.id.sw_enable_one_line, "field 'sw_enable_one_line'", SwitchCompat.class);
		toolsEdgeActivity.tv_change_title = Utils.findRequiredViewAsType(view, R.id.tv_change_title, "field 'tv_change_title'", TextView.class);
	}

	public void unbind() {
	}
}
