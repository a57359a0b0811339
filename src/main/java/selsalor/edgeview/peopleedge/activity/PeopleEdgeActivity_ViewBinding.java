/*
 * Binds the activity's two switches and its change-title text view from the source view by id,
 * each lookup required and checked for type; unbind leaves the fields set.
 */
package selsalor.edgeview.peopleedge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class PeopleEdgeActivity_ViewBinding implements Unbinder {
    public PeopleEdgeActivity_ViewBinding(PeopleEdgeActivity target, View source) {
        // If the id is absent or the view has another type, ButterKnife throws an exception that
        // names the field.
        target.sw_enable_direct_call = Utils.findRequiredViewAsType(source, R.id.sw_enable_direct_call, "field 'sw_enable_direct_call'", SwitchCompat.class);
        target.sw_enable_one_line = Utils.findRequiredViewAsType(source, R.id.sw_enable_one_line, "field 'sw_enable_one_line'", SwitchCompat.class);
        target.tv_change_title = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tv_change_title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
