/*
 * Assigns the activity's sw_enable_one_line and tv_change_title from the views with those ids
 * under the given root; ButterKnife's findRequiredViewAsType throws if either is missing or of the
 * wrong type.
 */
package selsalor.edgeview.linkedge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class LinkEdgeActivity_ViewBinding implements Unbinder {
    public LinkEdgeActivity_ViewBinding(LinkEdgeActivity linkEdgeActivity, View view) {
        linkEdgeActivity.sw_enable_one_line = Utils.findRequiredViewAsType(view, R.id.sw_enable_one_line, "field 'sw_enable_one_line'", SwitchCompat.class);
        linkEdgeActivity.tv_change_title = Utils.findRequiredViewAsType(view, R.id.tv_change_title, "field 'tv_change_title'", TextView.class);
    }

    public void unbind() {
    }
}
