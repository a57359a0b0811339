package com.tools.vietbm.peopledge.lightingEdge;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.jh;
import com.gregacucnik.EditableSeekBar;
import com.tools.vietbm.peopledge.R;

/**
 * Assigns every view field that EdgeLightingActivity reads. initSettings and setupColorViews use
 * these fields with no null checks, so a field dropped from this list makes those methods throw.
 */
public class EdgeLightingActivity_ViewBinding implements Unbinder {
    public EdgeLightingActivity_ViewBinding(EdgeLightingActivity target, View source) {
        // Each call passes the view id, a quoted name that repeats the target field, and the
        // field's declared class. Keep all three in step when a field is renamed or retyped.
        target.seekBar_edge_lighting_corner = jh.a(source, R.id.seekBar_edge_lighting_corner,
                "field 'seekBar_edge_lighting_corner'", EditableSeekBar.class);
        target.seekBar_edge_lighting_duration = jh.a(source, R.id.seekBar_edge_lighting_duration,
                "field 'seekBar_edge_lighting_duration'", EditableSeekBar.class);
        target.seekBar_edge_lighting_size = jh.a(source, R.id.seekBar_edge_lighting_size,
                "field 'seekBar_edge_lighting_size'", EditableSeekBar.class);
        target.seekBar_edge_lighting_style = jh.a(source, R.id.seekBar_edge_lighting_style,
                "field 'seekBar_edge_lighting_style'", EditableSeekBar.class);
        target.seekBar_edge_lighting_time = jh.a(source, R.id.seekBar_edge_lighting_time,
                "field 'seekBar_edge_lighting_time'", EditableSeekBar.class);
        target.change_color_lighting = jh.a(source, R.id.change_color_lighting,
                "field 'change_color_lighting'", TextView.class);
        target.sw_enable_lighting_service = jh.a(source, R.id.sw_enable_lighting_service,
                "field 'sw_enable_lighting_service'", SwitchCompat.class);

        target.radio_group_type = jh.a(source, R.id.radio_group_type, "field 'radio_group_type'",
                RadioGroup.class);

        target.seekBar_num_color_incoming = jh.a(source, R.id.seekBar_num_color_incoming,
                "field 'seekBar_num_color_incoming'", EditableSeekBar.class);
        target.color1 = jh.a(source, R.id.color1, "field 'color1'",
                TextView.class);
        target.color2 = jh.a(source, R.id.color2, "field 'color2'",
                TextView.class);
        target.color3 = jh.a(source, R.id.color3, "field 'color3'",
                TextView.class);
        target.color4 = jh.a(source, R.id.color4, "field 'color4'",
                TextView.class);
        target.color5 = jh.a(source, R.id.color5, "field 'color5'",
                TextView.class);
        target.color6 = jh.a(source, R.id.color6, "field 'color6'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
