/*
 * RecyclerView adapter over a fixed list of apps. Each row shows the app's icon and uses the
 * checkbox's own text as the label. Every tick or untick is reported at once to the listener given
 * to the constructor, which is the only place selection is tracked.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * Rows of the media-button apps: icon and label with a box to tick; a tick goes to the listener.
 */
public class ie4 extends RecyclerView.Adapter<ie4.b> {
    /**
     * Called with true when a box is ticked and with false when it is unticked, together with the
     * app of that row.
     */
    public interface a {
        void a(t94 app, boolean isSelected);
    }

    public final ArrayList<t94> c;
    public final Context d;
    public final a e;

    public ie4(ArrayList<t94> apps, Context context, a listener) {
        c = apps;
        d = context;
        e = listener;
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new b(LayoutInflater.from(d).inflate(R.layout.item_choose_app_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        t94 app = c.get(position);
        holder.t.setImageDrawable(app.a);
        // The old listener is removed first, so a recycled box reports changes only for the app it
        // now shows.
        holder.u.setOnCheckedChangeListener(null);
        holder.u.setText(app.c);
        holder.u.setOnCheckedChangeListener((box, checked) -> e.a(app, checked));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    /**
     * t holds the icon, and u is the checkbox that also carries the label.
     */
    public static class b extends RecyclerView.ViewHolder {
        public final ImageView t;
        public final CheckBox u;

        public b(View itemView) {
            super(itemView);
            t = itemView.findViewById(R.id.app_icon);
            u = itemView.findViewById(R.id.app_check);
        }
    }
}
