/*
 * Inflates weather_edge_view into itself and fills its three text views once, in the constructor,
 * from WeatherService's static fields, so a later change there shows only on a new page. a(int[])
 * recolours the text and the report box afterwards.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.vietbm.peopledge.R;

/**
 * Weather edge page: shows what the weather service answers, the place, the temperature and the
 * sky, or that it has no report. A tap outside the report closes the panel.
 */
public class um4 extends ConstraintLayout {
    public TextView b;
    public TextView c;
    public TextView d;

    public um4(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weather_edge_view, this, true);
        b = findViewById(R.id.weather_place);
        c = findViewById(R.id.weather_temperature);
        d = findViewById(R.id.weather_sky);
        findViewById(R.id.info_contain).setOnClickListener(v -> t64.a("ACTION_REMOVE_EDGE_VIEW", context));
        // With no place, only the no-data text is set, and the temperature and sky views are left
        // untouched.
        if (WeatherService.place == null) {
            b.setText(R.string.weather_no_data);
        } else {
            b.setText(WeatherService.place);
            c.setText(context.getString(R.string.weather_temperature, WeatherService.temperature));
            d.setText(WeatherService.sky);
        }
    }

    /**
     * [0] the background colour, or 9696 for the shadow; [1] the text colour, or 69696 to keep it.
     */
    public void a(int[] colors) {
        // Both entries are read, so an array of fewer than two leaves the colours as they are.
        if (colors == null || colors.length <= 1) {
            return;
        }
        if (colors[1] != 69696) {
            b.setTextColor(colors[1]);
            c.setTextColor(colors[1]);
            d.setTextColor(colors[1]);
        }
        View report = findViewById(R.id.weather_report);
        // Example: {9696, 0xFFFFFFFF} gives white text on all three views and the shadow drawable
        // as the background.
        if (colors[0] != 9696) {
            report.setBackgroundColor(colors[0]);
        } else {
            report.setBackgroundResource(R.drawable.shadow);
        }
    }
}
