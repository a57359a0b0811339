/*
 * Fills the activity's view fields from the given source view, looking each one up by resource id
 * and casting it to the field's type. Utils.findRequiredViewAsType throws when a view is missing
 * or of the wrong type, using the quoted field description in its message. All the work happens in
 * the constructor.
 */
package com.tools.vietbm.peopledge.lightingEdge;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gregacucnik.EditableSeekBar;
import com.tools.vietbm.peopledge.R;

public class EdgeLightingActivity_ViewBinding implements Unbinder {
    /**
     * Fields are assigned in order, so a missing id throws and leaves every later field unset.
     * When this constructor returns normally, each view used by initSettings, setupColorViews and
     * onResume is non-null.
     */
    public EdgeLightingActivity_ViewBinding(EdgeLightingActivity target, View source) {
        target.seekBar_edge_lighting_corner = Utils.findRequiredViewAsType(source, R.id.seekBar_edge_lighting_corner,
                "field 'seekBar_edge_lighting_corner'", EditableSeekBar.class);
        target.seekBar_edge_lighting_duration = Utils.findRequiredViewAsType(source, R.id.seekBar_edge_lighting_duration,
                "field 'seekBar_edge_lighting_duration'", EditableSeekBar.class);
        target.seekBar_edge_lighting_size = Utils.findRequiredViewAsType(source, R.id.seekBar_edge_lighting_size,
                "field 'seekBar_edge_lighting_size'", EditableSeekBar.class);
        target.seekBar_edge_lighting_style = Utils.findRequiredViewAsType(source, R.id.seekBar_edge_lighting_style,
                "field 'seekBar_edge_lighting_style'", EditableSeekBar.class);
        target.seekBar_edge_lighting_time = Utils.findRequiredViewAsType(source, R.id.seekBar_edge_lighting_time,
                "field 'seekBar_edge_lighting_time'", EditableSeekBar.class);
        target.change_color_lighting = Utils.findRequiredViewAsType(source, R.id.change_color_lighting,
                "field 'change_color_lighting'", TextView.class);
        target.sw_enable_lighting_service = Utils.findRequiredViewAsType(source, R.id.sw_enable_lighting_service,
                "field 'sw_enable_lighting_service'", SwitchCompat.class);

        target.radio_group_type = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radio_group_type'",
                RadioGroup.class);

        target.seekBar_num_color_incoming = Utils.findRequiredViewAsType(source, R.id.seekBar_num_color_incoming,
                "field 'seekBar_num_color_incoming'", EditableSeekBar.class);
        // The six swatches bind in order, matching colors slots 1 to 6 in the activity.
        target.color1 = Utils.findRequiredViewAsType(source, R.id.color1, "field 'color1'",
                TextView.class);
        target.color2 = Utils.findRequiredViewAsType(source, R.id.color2, "field 'color2'",
                TextView.class);
        target.color3 = Utils.findRequiredViewAsType(source, R.id.color3, "field 'color3'",
                TextView.class);
        target.color4 = Utils.findRequiredViewAsType(source, R.id.color4, "field 'color4'",
                TextView.class);
        target.color5 = Utils.findRequiredViewAsType(source, R.id.color5, "field 'color5'",
                TextView.class);
        target.color6 = Utils.findRequiredViewAsType(source, R.id.color6, "field 'color6'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
