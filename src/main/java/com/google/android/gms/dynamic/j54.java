/*
 * Adapter for a list of k54 rows, one per app. The switch and the seek bar write straight into the
 * row's k54 and then call a(k54), which saves the whole list and updates
 * MyApplication.valuesByKey. The six colour swatches are drawn from f to k, and only the first e
 * are shown. A tap on a swatch or on the preview only reports the row and the part tapped; any
 * change it leads to comes back through a(list, index).
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.control.MyApplication;

import java.util.ArrayList;

/**
 * The rows of the edge-lighting colour screen: an app's switch and number of colours are saved at
 * once; a tap on one of its colours, or on its preview, goes to the listener with that part
 * (1 to 6, or 69 for the preview).
 */
public class j54 extends RecyclerView.Adapter<j54.b> {
    /**
     * The order matches fields f to k and click areas 1 to 6.
     */
    public static final int[] COLOR_IDS = {R.id.lighting_color1, R.id.lighting_color2, R.id.lighting_color3,
            R.id.lighting_color4, R.id.lighting_color5, R.id.lighting_color6};
    public ArrayList<k54> c;
    public Context d;
    public a e;

    public interface a {
        void a(int position, k54 item, int area);
    }

    public j54(ArrayList<k54> items, Context context, a listener) {
        c = items;
        d = context;
        e = listener;
    }

    /**
     * Only the row at changedIndex is redrawn, so the caller must pass the index it changed.
     */
    public void a(ArrayList<k54> items, int changedIndex) {
        c = items;
        notifyItemChanged(changedIndex);
    }

    /**
     * Saves the rows and keeps the colours of the apps that light where the notification
     * listener finds them.
     */
    public void a(k54 item) {
        // The whole list c is saved each time, not just the row that changed.
        t64.c(c, d, t64.d(d));
        if (item.l) {
            // The array holds the count first and then all six colours, even unused ones. A count
            // of 3 gives {3, f, g, h, i, j, k}.
            MyApplication.valuesByKey.put(item.c, new int[]{item.e, item.f, item.g, item.h, item.i, item.j, item.k});
        } else {
            MyApplication.valuesByKey.remove(item.c);
        }
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        return new b(LayoutInflater.from(d).inflate(R.layout.item_color_lighting, parent, false));
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        k54 item = c.get(position);
        holder.icon.setImageDrawable(item.a);
        holder.label.setText(item.b);
        // Without clearing the listener first, setChecked on a recycled row would fire the
        // previous row's save.
        holder.enabled.setOnCheckedChangeListener(null);
        holder.enabled.setChecked(item.l);
        holder.enabled.setOnCheckedChangeListener((button, checked) -> {
            item.l = checked;
            a(item);
        });
        holder.count.setOnSeekBarChangeListener(null);
        // The progress is the colour count minus 2, so progress 0 means 2 colours and a count of 4
        // shows as progress 2.
        holder.count.setProgress(item.e - 2);
        holder.count.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The new count is stored and saved only when the thumb is released, not on every
                // step.
                item.e = seekBar.getProgress() + 2;
                a(item);
                // The row is rebound so the swatch visibility follows the new count. The adapter
                // position is read now because the bound position may be stale.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        int[] colors = {item.f, item.g, item.h, item.i, item.j, item.k};
        // Swatches after the count are GONE: a count of 3 shows areas 1 to 3 and hides 4 to 6.
        for (int i = 0; i < 6; i++) {
            // A copy per pass gives each click lambda its own area number.
            final int area = i + 1;
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(colors[i]);
            holder.colors[i].setBackground(swatch);
            holder.colors[i].setVisibility(i < item.e ? View.VISIBLE : View.GONE);
            holder.colors[i].setOnClickListener(v -> e.a(holder.getAdapterPosition(), item, area));
        }
        // Area 69 marks the preview, apart from the swatch areas 1 to 6.
        holder.preview.setOnClickListener(v -> e.a(holder.getAdapterPosition(), item, 69));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    public static class b extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public SwitchCompat enabled;
        public SeekBar count;
        public View[] colors = new View[6];
        public TextView preview;

        public b(View view) {
            super(view);
            icon = view.findViewById(R.id.lighting_icon);
            label = view.findViewById(R.id.lighting_label);
            enabled = view.findViewById(R.id.lighting_enabled);
            count = view.findViewById(R.id.lighting_count);
            preview = view.findViewById(R.id.lighting_preview);
            for (int i = 0; i < 6; i++) {
                colors[i] = view.findViewById(COLOR_IDS[i]);
            }
        }
    }
}
