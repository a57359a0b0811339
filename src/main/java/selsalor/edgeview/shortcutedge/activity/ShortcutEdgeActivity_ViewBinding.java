/*
 * Binds three views of the shortcut edge screen (the loading bar, the one-line switch and the
 * change-title label) into the activity's fields by resource id; unbinding does nothing, so the
 * fields stay assigned.
 */
package selsalor.edgeview.shortcutedge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;

public class ShortcutEdgeActivity_ViewBinding implements Unbinder
{
	/**
	 * If any of the three ids is missing from the layout, its lookup throws and names the field.
	 */
	public ShortcutEdgeActivity_ViewBinding(ShortcutEdgeActivity shortcutEdgeActivity, View view) {
		shortcutEdgeActivity.progress_loading = Utils.findRequiredViewAsType(view, R.id.progress_loading, "field 'progress_loading'", GoogleProgressBar.class);
		shortcutEdgeActivity.sw_enable_one_line = Utils.findRequiredViewAsType(view, R.id.sw_enable_one_line, "field 'sw_enable_one_line'", SwitchCompat.class);
		shortcutEdgeActivity.tv_change_title = Utils.findRequiredViewAsType(view, R.id.tv_change_title, "field 'tv_change_title'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
